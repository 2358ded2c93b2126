/*
 * Stores one voice keyword with its threshold in Realm. VoiceRecognitionLanguage keeps a list of
 * these and turns them into a keyword-to-threshold map.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class VoiceKeyword extends RealmObject {

    private String keyword;
    // The threshold is stored and returned as text; nothing here parses it as a number.
    private String threshold;

    public VoiceKeyword() {
    }

    public String getKeyword() {
        return realmGet$keyword();
    }

    public String getThreshold() {
        return realmGet$threshold();
    }

    public void setKeyword(String keyword) {
        realmSet$keyword(keyword);
    }

    public void setThreshold(String threshold) {
        realmSet$threshold(threshold);
    }

    public String realmGet$keyword() {
        return this.keyword;
    }

    public void realmSet$keyword(String value) {
        this.keyword = value;
    }

    public String realmGet$threshold() {
        return this.threshold;
    }

    public void realmSet$threshold(String value) {
        this.threshold = value;
    }
}
