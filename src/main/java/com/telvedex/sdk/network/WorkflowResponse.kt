/*
 * Wraps a workflow object found under the workflow key; the field is internal, so only this module
 * can read it.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName

class WorkflowResponse {
    @SerializedName("workflow")
    internal var workflowResponseObject: WorkflowResponseObject? = null
}
