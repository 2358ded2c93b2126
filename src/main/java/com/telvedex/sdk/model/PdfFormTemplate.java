/*
 * Realm record for a downloadable PDF form template: its id as primary key, file name, local path,
 * field definitions as a JSON string, download state and file metadata. Besides plain accessors,
 * it provides formFieldsWereUpdated, which decides whether a newly received field JSON differs
 * from the stored one. Callers can use it to tell when the template's fields changed.
 */
package com.telvedex.sdk.model;

import com.google.common.collect.MapDifference;
import io.realm.annotations.PrimaryKey;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;

import java.util.Map;

public class PdfFormTemplate extends RealmObject {

    @PrimaryKey
    private String id;
    private String fileName;
    private String formFieldsJson;
    private String localFilePath;
    private String     contentSignature;
    private Boolean    isDownloaded;
    private String     lastModifiedDate;
    private Long       fileSize;

    public PdfFormTemplate() {
    }

    /**
     * The id doubles as the initial file name; size and modification date stay null, and the
     * template starts as not downloaded.
     */
    public PdfFormTemplate(String id) {
        this.id = id;
        this.fileName = id;
        this.lastModifiedDate = null;
        this.fileSize = null;
        this.isDownloaded = false;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    /**
     * A null flag reads as not downloaded.
     */
    public boolean isDownloaded() {
        return isDownloaded != null && isDownloaded;
    }

    public void setDownloaded(Boolean downloaded) {
        isDownloaded = downloaded;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getId() {
        return id;
    }

    public String getContentSignature() {
        return contentSignature;
    }

    public void setContentSignature(String contentSignature) {
        this.contentSignature = contentSignature;
    }

    public String getFormFieldsJson() {
        return formFieldsJson;
    }

    public void setFormFieldsJson(String formFieldsJson) {
        this.formFieldsJson = formFieldsJson;
    }

    /**
     * Parses both strings as flat string-to-string maps; a null new JSON always yields false.
     */
    public boolean formFieldsWereUpdated(String newFormFieldsJson){
        if(newFormFieldsJson != null) {
            Gson gson = new Gson();
            Map<String, String> map1 = gson.fromJson(this.getFormFieldsJson(), new TypeToken<Map<String, String>>() {
            }.getType());
            Map<String, String> map2 = gson.fromJson(newFormFieldsJson, new TypeToken<Map<String, String>>() {
            }.getType());
            // Guava compares keys and values. For example, old {"a":"1"} and new {"a":"2"} differ,
            // so this returns true, while equal maps return false.
            if(map1 != null && map2 != null){
                MapDifference<String, String> difference = Maps.difference(map1, map2);
              return !difference.areEqual();
            }
            else if(map1 == null && map2 != null && map2.size() > 0) {
                return true;
            }
        }
        return false;
    }
}
