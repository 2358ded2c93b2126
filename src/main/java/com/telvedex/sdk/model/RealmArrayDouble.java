/*
 * Wraps one Double as a Realm object so that lists of numbers, such as photo and signature
 * coordinates, can be stored; the proxy interface accessors read and write the field directly.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;
import io.realm.RealmArrayDoubleRealmProxyInterface;

public class RealmArrayDouble extends RealmObject implements RealmArrayDoubleRealmProxyInterface {

  public RealmArrayDouble(){}

  RealmArrayDouble(Double value){
    this.value = value;
  }

  Double value;

  public Double getValue() {
    return value;
  }

  @Override
  public Double realmGet$value() {
    return value;
  }

  @Override
  public void realmSet$value(Double value) {
    this.value = value;
  }
}
