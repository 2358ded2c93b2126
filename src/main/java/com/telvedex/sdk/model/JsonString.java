package com.telvedex.sdk.model;

/** A JSON value kept as its text, as the template's field map arrives. */
public class JsonString {

    private String jsonString;

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }
}
