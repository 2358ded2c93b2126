/*
 * Gson model wrapping one "task" JSON object as a TaskResponse.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName

class GetTaskResponse {

    @JvmField
    @SerializedName("task")
    var task: GetAllTasksResponse.TaskResponse? = null
}
