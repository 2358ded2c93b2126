package com.telvedex.sdk.model;

import io.realm.RealmObject;

/**
 * Wraps one Double so numbers can be kept in a Realm list.
 */
public class RealmArrayDouble extends RealmObject {

  public RealmArrayDouble(){}

  RealmArrayDouble(Double value){
    this.value = value;
  }

  Double value;

  public Double getValue() {
    return value;
  }
}
