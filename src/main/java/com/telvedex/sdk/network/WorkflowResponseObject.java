/*
 * Gson target for a location's workflow, holding its id and Template; UserResponse reads the
 * fields directly within this package.
 */
package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;
import com.telvedex.sdk.model.Template;

public class WorkflowResponseObject {

    @SerializedName("id")
    String id;

    @SerializedName(value = "template")
    Template template;

    public String getId() {
        return id;
    }

    public Template getTemplate() {
        return template;
    }
}
