/*
 * Describes one voice-recognition asset file in Realm: its name, its last-modified date as a
 * string and its size. VoiceRecognitionLanguage looks these up by fileName and updates the date
 * and size.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class VoiceRecognitionFile extends RealmObject {

    // VoiceRecognitionLanguage queries this field by the string "fileName" and passes URLs as the
    // value, so it holds the file's URL.
    private String fileName;
    private String lastModifiedDate;
    // The size is boxed so that it can be unset.
    private Long fileSize;

    public VoiceRecognitionFile() {
    }

    // A primitive long is taken and boxed, so this constructor always stores a size.
    public VoiceRecognitionFile(String fileName, String lastModifiedDate, long fileSize) {
        realmSet$fileName(fileName);
        realmSet$lastModifiedDate(lastModifiedDate);
        realmSet$fileSize(fileSize);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public long getFileSize() {
        // An unset size reads as 0.
        return realmGet$fileSize() != null ? realmGet$fileSize() : 0;
    }

    public String getLastModifiedDate() {
        return realmGet$lastModifiedDate();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public void setFileSize(long fileSize) {
        realmSet$fileSize(fileSize);
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        realmSet$lastModifiedDate(lastModifiedDate);
    }

    public String realmGet$fileName() {
        return this.fileName;
    }

    public void realmSet$fileName(String value) {
        this.fileName = value;
    }

    public Long realmGet$fileSize() {
        return this.fileSize;
    }

    public void realmSet$fileSize(Long value) {
        this.fileSize = value;
    }

    public String realmGet$lastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void realmSet$lastModifiedDate(String value) {
        this.lastModifiedDate = value;
    }
}
