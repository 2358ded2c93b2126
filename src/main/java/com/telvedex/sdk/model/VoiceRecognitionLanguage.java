/*
 * Holds one language's voice-recognition assets in Realm: its code, one dictionary file, a list of
 * acoustic model files and a list of keywords. Acoustic model files are found by a Realm query
 * matching fileName to the URL passed in. Lookups return 0 or null when the list, the file or the
 * dictionary is missing, and the setters do nothing in those cases. The dictionary, or a file with
 * the right name, must therefore exist before its date and size can be updated. The keywords are
 * exposed as a map sorted by keyword.
 */
package com.telvedex.sdk.model;

import timber.log.Timber;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings({"WeakerAccess", "unused"})
public class VoiceRecognitionLanguage extends RealmObject {

    private String languageCode;
    private VoiceRecognitionFile dictionaryFile;
    private RealmList<VoiceRecognitionFile> acousticModelFiles;
    private RealmList<VoiceKeyword> keywordsList;

    public VoiceRecognitionLanguage() {
    }

    public void addAcousticModelFile(VoiceRecognitionFile file) {
        // The list is created on first add, so a language without model files can hold a null
        // list.
        if (realmGet$acousticModelFiles() == null) {
            realmSet$acousticModelFiles(new RealmList<>());
        }
        realmGet$acousticModelFiles().add(file);
    }

    // Returns the size of the model file whose fileName equals url. It returns 0 when the list is
    // null or empty, or when no file matches.
    public long getAcousticModelFileSize(String url) {
        if (realmGet$acousticModelFiles() == null || realmGet$acousticModelFiles().size() <= 0) return 0L;
        VoiceRecognitionFile results =
                (VoiceRecognitionFile) realmGet$acousticModelFiles().where().equalTo("fileName", url).findFirst();
        if (results != null) {
            return results.getFileSize();
        }
        return 0L;
    }

    public RealmList<VoiceRecognitionFile> getAcousticModelFiles() {
        return realmGet$acousticModelFiles();
    }

    // Collects model file names in list order, skipping null or empty names with a warning. It
    // returns null rather than an empty list when nothing usable is found.
    public List<String> getAcousticModelFilesAsList() {
        RealmList<VoiceRecognitionFile> acousticModelFiles = getAcousticModelFiles();
        if (acousticModelFiles == null || acousticModelFiles.size() <= 0) {
            return null;
        }
        List<String> urlList = new ArrayList<>();
        // Becomes true once any name is added, so it tracks whether urlList is non-empty.
        boolean goToNextStep = false;
        for (VoiceRecognitionFile model : acousticModelFiles) {
            String url = model.getFileName();
            if (url != null && url.length() > 0) {
                goToNextStep = true;
                urlList.add(url);
            } else {
                Timber.w("Acoustic Model contains null urls");
            }
        }
        if (goToNextStep) {
            return urlList;
        } else {
            return null;
        }
    }

    // Returns the last-modified string of the model file whose name equals url, or null when the
    // list is empty or the file is not found.
    public String getAcousticModelLastUpdated(String url) {
        if (realmGet$acousticModelFiles() == null || realmGet$acousticModelFiles().size() <= 0) return null;
        VoiceRecognitionFile results =
                (VoiceRecognitionFile) realmGet$acousticModelFiles().where().equalTo("fileName", url).findFirst();
        if (results != null) {
            return results.getLastModifiedDate();
        }
        return null;
    }

    public VoiceRecognitionFile getDictionaryFile() {
        return realmGet$dictionaryFile();
    }

    public long getDictionaryFileSize() {
        if (realmGet$dictionaryFile() != null) {
            return realmGet$dictionaryFile().getFileSize();
        }
        return 0;
    }

    public String getDictionaryLastUpdated() {
        if (realmGet$dictionaryFile() != null) {
            return realmGet$dictionaryFile().getLastModifiedDate();
        }
        return null;
    }

    // Maps each keyword to its threshold. Because a TreeMap with natural ordering rejects null
    // keys, every keyword must be non-null.
    public Map<String, String> getKeywordsAsMap() {
        RealmList<VoiceKeyword> keywords = getKeywordsList();
        if (keywords == null || keywords.size() <= 0) return null;
        // The TreeMap sorts entries by keyword, and a repeated keyword keeps its last threshold.
        // For example, [stop=0.5, go=0.2, stop=0.7] gives {go=0.2, stop=0.7}.
        Map<String, String> keywordMap = new TreeMap<>();
        for (VoiceKeyword item : keywords) {
            keywordMap.put(item.getKeyword(), item.getThreshold());
        }
        return keywordMap;
    }

    public RealmList<VoiceKeyword> getKeywordsList() {
        return realmGet$keywordsList();
    }

    // Updates the date and size of the model file named url. It adds no entry when none matches,
    // so use addAcousticModelFile first.
    public void setAcousticModelLastUpdated(String url, String lastModifiedDate, long fileSize) {
        if (realmGet$acousticModelFiles() == null || realmGet$acousticModelFiles().size() <= 0) return;
        VoiceRecognitionFile results =
                (VoiceRecognitionFile) realmGet$acousticModelFiles().where().equalTo("fileName", url).findFirst();
        if (results != null) {
            results.setLastModifiedDate(lastModifiedDate);
            results.setFileSize(fileSize);
        }
    }

    public void setDictionaryFile(VoiceRecognitionFile file) {
        realmSet$dictionaryFile(file);
    }

    // Does nothing until setDictionaryFile has stored a file.
    public void setDictionaryLastUpdated(String value, long fileSize) {
        if (realmGet$dictionaryFile() != null) {
            realmGet$dictionaryFile().setLastModifiedDate(value);
            realmGet$dictionaryFile().setFileSize(fileSize);
        }
    }

    public void setKeywordsList(RealmList<VoiceKeyword> keywordsList) {
        realmSet$keywordsList(keywordsList);
    }

    public void setLanguageCode(String languageCode) {
        realmSet$languageCode(languageCode);
    }

    public RealmList realmGet$acousticModelFiles() {
        return this.acousticModelFiles;
    }

    public void realmSet$acousticModelFiles(RealmList value) {
        this.acousticModelFiles = value;
    }

    public VoiceRecognitionFile realmGet$dictionaryFile() {
        return this.dictionaryFile;
    }

    public void realmSet$dictionaryFile(VoiceRecognitionFile value) {
        this.dictionaryFile = value;
    }

    public RealmList realmGet$keywordsList() {
        return this.keywordsList;
    }

    public void realmSet$keywordsList(RealmList value) {
        this.keywordsList = value;
    }

    public String realmGet$languageCode() {
        return this.languageCode;
    }

    public void realmSet$languageCode(String value) {
        this.languageCode = value;
    }
}
