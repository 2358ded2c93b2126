/*
 * Wraps one String as a Realm object so strings can be stored in object lists.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class RealmArrayString extends RealmObject {

  public RealmArrayString(){}

  RealmArrayString(String string){
    this.string = string;
  }

  String string;

  public String getString() {
    return string;
  }
}
