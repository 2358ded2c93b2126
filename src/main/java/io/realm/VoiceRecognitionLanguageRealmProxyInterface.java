/*
 * Declares the accessor contract that i3 implements: the lists acousticModelFiles and
 * keywordsList, the single dictionaryFile reference and the languageCode string, each with a
 * realmGet$ and a realmSet$ method.
 */
package io.realm;

import com.telvedex.sdk.model.VoiceKeyword;
import com.telvedex.sdk.model.VoiceRecognitionFile;

public interface VoiceRecognitionLanguageRealmProxyInterface {
    public RealmList<VoiceRecognitionFile> realmGet$acousticModelFiles();
    public void realmSet$acousticModelFiles(RealmList<VoiceRecognitionFile> value);
    public VoiceRecognitionFile realmGet$dictionaryFile();
    public void realmSet$dictionaryFile(VoiceRecognitionFile value);
    public RealmList<VoiceKeyword> realmGet$keywordsList();
    public void realmSet$keywordsList(RealmList<VoiceKeyword> value);
    public String realmGet$languageCode();
    public void realmSet$languageCode(String value);
}
