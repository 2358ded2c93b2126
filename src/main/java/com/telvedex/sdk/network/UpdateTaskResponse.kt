/*
 * Holds the result of an update-task mutation; the task sits under taskUpdate.task, and either
 * level may be null.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName

class UpdateTaskResponse {

    @JvmField
    @SerializedName("taskUpdate")
    var taskUpdateObject: TaskUpdateObject? = null

    class TaskUpdateObject {
        @JvmField
        @SerializedName("task")
        var task : GetAllTasksResponse.TaskResponse? = null
    }
}
