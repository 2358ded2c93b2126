/*
 * Gson model of a task's activity list: JSON "nodes" fills activities, each with a creation time,
 * event text and the acting user as UserObject.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName

class ActivitiesResponse {

    @JvmField
    @SerializedName("nodes")
    var activities: List<ActivityObject>? = null

    class ActivityObject {

        @JvmField
        @SerializedName("createdAt")
        var createdAt: String? = null

        @JvmField
        @SerializedName("event")
        var event: String? = null

        @JvmField
        @SerializedName("user")
        var user: GetAllTasksResponse.TaskResponse.UserObject? = null
    }
}
