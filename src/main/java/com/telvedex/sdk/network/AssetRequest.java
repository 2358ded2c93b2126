package com.telvedex.sdk.network;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/** Body of the asset find-or-create call, and of the extended-data update. */
public class AssetRequest {

    @SerializedName("reference_number")
    String referenceNumber;

    /** Left out of the body when null. */
    @SerializedName("extended")
    JsonObject extended;

    public AssetRequest(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public AssetRequest(String referenceNumber, JsonObject extended) {
        this.referenceNumber = referenceNumber;
        this.extended = extended;
    }
}
