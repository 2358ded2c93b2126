package com.telvedex.sdk.network;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/** Recalls of a VIN; each recall object holds at least "risk_rank" and "name". */
public class RecallCheckResponse {

    @SerializedName("vin")
    String vin;

    @SerializedName("recalls")
    JsonArray recalls;

    /** Empty or null when the check succeeded. */
    @SerializedName("error_description")
    String errorDescription;

    public String getVin() {
        return vin;
    }

    public JsonArray getRecalls() {
        return recalls;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
