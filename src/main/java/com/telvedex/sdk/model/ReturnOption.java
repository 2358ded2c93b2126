/*
 * Realm record pairing a label with a Boolean value.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

public class ReturnOption extends RealmObject {

    private String label;
    /**
     * Boxed, so an unset value reads as null rather than false.
     */
    private Boolean value;

    public ReturnOption() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }
}
