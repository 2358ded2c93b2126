/*
 * Realm record of one recall: a title and a numeric severity rank, which getRecallRank turns into
 * a RecallRank value.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.utils.RecallRankColor.RecallRank;

import io.realm.RealmObject;

public class Recall extends RealmObject {
    private Integer severityRank;
    private String title;

    public Recall() {
    }

    public Integer getSeverityRank() {
        return severityRank;
    }

    public void setSeverityRank(Integer severityRank) {
        this.severityRank = severityRank;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Maps 5 down to 1 onto EXTREME_RISK through ZERO_RISK; any other number, such as 0 or 7,
     * falls to MEDIUM_RISK. A null severityRank throws NullPointerException when the switch
     * unboxes it.
     */
    public RecallRank getRecallRank() {
        RecallRank recallRank;
        switch (getSeverityRank()){
            case 5:
                recallRank = RecallRank.EXTREME_RISK;
                break;
            case 4:
                recallRank = RecallRank.HIGH_RISK;
                break;
            case 3:
                recallRank = RecallRank.MEDIUM_RISK;
                break;
            case 2:
                recallRank = RecallRank.LOW_RISK;
                break;
            case 1:
                recallRank = RecallRank.ZERO_RISK;
                break;
            default:
                recallRank = RecallRank.MEDIUM_RISK;
        }
        return recallRank;

    }

    public void setTitle(String title) {
        this.title = title;
    }
}
