/*
 * Realm record of the recalls found for one VIN.
 */
package com.telvedex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecallResult extends RealmObject {

    /**
     * recalls stays null until the first addRecall, so getRecalls can return null.
     */
    public RecallResult() {
        this.recalls = null;
    }

    private String vin;
    private RealmList<Recall> recalls;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public RealmList<Recall> getRecalls() {
        return recalls;
    }

    public void addRecall(Recall recall) {
        if(recalls == null) {
            recalls = new RealmList<>();
        }
        recalls.add(recall);
    }
}
