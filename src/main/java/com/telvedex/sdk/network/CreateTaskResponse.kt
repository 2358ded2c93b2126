/*
 * Gson model for the "taskCreate" result, holding the new task as a TaskResponse.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName

class CreateTaskResponse {

    @SerializedName("taskCreate")
    var taskCreateResponse: TaskCreateObject? = null
        /**
         * Callers can read but not assign it; Gson sets the field by reflection.
         */
        private set

    class TaskCreateObject {

        @JvmField
        @SerializedName("task")
        var task: GetAllTasksResponse.TaskResponse? = null
    }
}
