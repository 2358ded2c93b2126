/*
 * Holds voice-recognition settings in Realm: a base URL, a disable switch and a list of
 * per-language entries. Entries can be added to the list or looked up by their language code.
 */
package com.telvedex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class VoiceMap extends RealmObject {

    private String baseUrl;
    private Boolean disableVoiceMap;
    private RealmList<VoiceRecognitionLanguage> languages;

    public VoiceMap() {
    }

    public void addLanguage(VoiceRecognitionLanguage language) {
        // The list is created on first add, so a VoiceMap with no languages can hold a null list.
        if (realmGet$languages() == null) {
            realmSet$languages(new RealmList<>());
        }
        realmGet$languages().add(language);
    }

    public String getBaseUrl() {
        return realmGet$baseUrl();
    }

    public RealmList<VoiceRecognitionLanguage> getLanguages() {
        return realmGet$languages();
    }

    // Returns the first language whose languageCode equals the argument, or null when the list is
    // null or nothing matches. The query names the field by the string "languageCode", so renaming
    // that field in VoiceRecognitionLanguage breaks this lookup.
    public VoiceRecognitionLanguage getVoiceRecognitionLanguage(String languageCode) {
        if (realmGet$languages() == null) return null;
        VoiceRecognitionLanguage results =
                (VoiceRecognitionLanguage) realmGet$languages().where().equalTo("languageCode", languageCode).findFirst();
        if (results != null) {
            return results;
        } else {
            return null;
        }
    }

    public boolean isVoiceMapDisabled() {
        // An unset switch reads as enabled, that is false.
        return realmGet$disableVoiceMap() != null && realmGet$disableVoiceMap();
    }

    public void setBaseUrl(String baseUrl) {
        realmSet$baseUrl(baseUrl);
    }

    public void setDisableVoiceMap(Boolean disableVoiceMap) {
        realmSet$disableVoiceMap(disableVoiceMap);
    }

    public String realmGet$baseUrl() {
        return this.baseUrl;
    }

    public void realmSet$baseUrl(String value) {
        this.baseUrl = value;
    }

    public Boolean realmGet$disableVoiceMap() {
        return this.disableVoiceMap;
    }

    public void realmSet$disableVoiceMap(Boolean value) {
        this.disableVoiceMap = value;
    }

    public RealmList realmGet$languages() {
        return this.languages;
    }

    public void realmSet$languages(RealmList value) {
        this.languages = value;
    }
}
