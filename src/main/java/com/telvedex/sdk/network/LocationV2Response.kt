/*
 * Gson fills these read-only fields from a location JSON object, and any key the JSON lacks keeps
 * its initial value. The workflow and company objects reuse other response types.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName

class LocationV2Response {
    @SerializedName("id")
    val locationId: String? = null
    @SerializedName("updatedAt")
    val lastUpdate: String? = null
    @SerializedName("active")
    val active : Boolean = true
    @SerializedName("name")
    val name: String? = null

    @SerializedName("workflow")
    val workflowResponseObject: WorkflowResponseObjectV2? = null
    @SerializedName("company")
    val company: UserResponseV2Object.CompanyV2Response? = null
}
