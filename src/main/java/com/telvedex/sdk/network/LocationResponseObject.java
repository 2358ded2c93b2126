package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills this from the "location" object of the legacy login reply.
 */
public class LocationResponseObject {

    @SerializedName("id")
    String locationId;

    @SerializedName("updated_at")
    String lastUpdate;

    @SerializedName("workflow")
    WorkflowResponseObject workflowResponseObject;
}
