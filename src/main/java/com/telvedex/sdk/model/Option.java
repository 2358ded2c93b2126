/*
 * Realm-persisted choice with a label and a value; only those two fields have accessors here.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class Option extends RealmObject {
    String id;
    Integer serverId;
    String label;
    String valueName;
    String action;
    String prompt;


    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Backs getValue and setValue even though it is declared after them.
     */
    String value;
}
