/*
 * Gson target for a v2 workflow whose body keeps the template as raw JSON; AuthObject.getUser
 * later parses that JSON into a Template.
 */
package com.telvedex.sdk.network

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class WorkflowResponseObjectV2 {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("body")
    val body: WorkflowBody? = null

    inner class WorkflowBody{
        @SerializedName("id")
        private val id: String? = null

        @SerializedName("template")
        val template: JsonObject? = null
    }
}
