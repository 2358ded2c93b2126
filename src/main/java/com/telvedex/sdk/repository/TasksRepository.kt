/*
 * Wraps a GraphQL backend for tasks, task comments and comment attachments. Each suspend call
 * switches to Dispatchers.IO, puts request variables into a QueryContainerBuilder and calls
 * record360GraphQLApi. It then checks the HTTP status, the body, the GraphQL error list and the
 * typed data, in that order. Inside each request, any throwable ends up as a TaskRepoError with
 * code 500. getUpdateCompletionQueryParams and getUpdateTaskQueryParams only build variables; a
 * caller passes their non-null result to updateTask.
 */
package com.telvedex.sdk.repository

import com.telvedex.sdk.network.AttachmentsResponse
import com.telvedex.sdk.network.CommentsResponse
import com.telvedex.sdk.network.CreateAttachmentResponse
import com.telvedex.sdk.network.CreateCommentResponse
import com.telvedex.sdk.network.CreateTaskResponse
import com.telvedex.sdk.network.GetAllTasksResponse
import com.telvedex.sdk.network.GetTaskResponse
import com.telvedex.sdk.network.Record360GraphQLApi
import com.telvedex.sdk.network.UpdateTaskResponse
import com.telvedex.sdk.utils.LocalizationUtils
import com.telvedex.sdk.utils.TaskCreateUtility
import timber.log.Timber
import io.github.wax911.library.model.request.QueryContainerBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.Calendar
import java.util.Date

/**
 * Holds no state besides the API, so calls are independent and may run concurrently.
 */
class TasksRepository(val record360GraphQLApi: Record360GraphQLApi) {

    /**
     * With a dueOn date, the query covers that whole day, from its start through its end. Without
     * one, only dueSince is sent, set to the start of the current day, so it has no upper bound.
     * Returns null when the data or its taskList is missing.
     */
    suspend fun getTasks(accessToken: String, dueOn: Date?): List<GetAllTasksResponse.TaskResponse>? = withContext(Dispatchers.IO) {
        try {
            // Calendar.getInstance starts from the current time in the default time zone. It keeps
            // that time when dueOn is null.
            val calendar = Calendar.getInstance()
            if (dueOn != null) {
                calendar.time = dueOn
            }
            // todayEnd holds the start of the chosen day, turned into the UTC string the server
            // expects.
            val todayEnd = LocalizationUtils.getUTCDateStringInServerV2Format(
                LocalizationUtils.getStartOfDay(
                    calendar
                )
            )
            val request = QueryContainerBuilder()
                .putVariable("dueSince", todayEnd)
            // getEndOfDay reuses the same calendar, so both bounds refer to the same local day.
            if (dueOn != null) {
                request.putVariable(
                    "dueUntil", LocalizationUtils.getUTCDateStringInServerV2Format(LocalizationUtils.getEndOfDay(calendar))
                )
            }
            val response = record360GraphQLApi.getAllTasks(accessToken, request)
            if (response.isSuccessful()) {
                val r = response.body()
                if (r != null) {
                    val errors = r.errors
                    // Here a present but empty error list counts as success. Some later methods
                    // only test for null.
                    if (errors.isNullOrEmpty()) {
                        val data = r.data as GetAllTasksResponse?
                        return@withContext if (data == null) {
                            null
                        } else data.taskList?.tasks
                    } else {
                        // The loop throws on its first pass. Only the first error is logged and
                        // wrapped, and the rest are dropped.
                        for (error in errors) {
                            Timber.w(error.message)
                            throw TaskRepoError(
                                500,
                                Throwable(error.message)
                            )
                        }
                    }
                }
            }
            // Reached when the HTTP call fails or the body is null. The thrown error then carries
            // no cause.
            throw TaskRepoError(
                500,
                null
            )
        } catch (e: Throwable) {
            // TaskRepoError is rethrown as is so it is not wrapped twice. Anything else, such as
            // an I/O failure or a bad cast, is wrapped with code 500.
            if (e is TaskRepoError) {
                throw e
            } else {
                throw TaskRepoError(500, e)
            }
        }
    }

    /**
     * Same flow as getTasks, except that some "Not found" errors are tolerated. A null taskId is
     * still sent as the id variable.
     */
    suspend fun getTaskDetail(taskId: String?, userToken: String): GetAllTasksResponse.TaskResponse? = withContext(Dispatchers.IO) {
        try {
            val request = QueryContainerBuilder()
                .putVariable("id", taskId)
            val response = record360GraphQLApi.getTaskDetail(userToken, request)
            if (response.isSuccessful()) {
                val r = response.body()
                if (r != null) {
                    val errors = r.errors
                    if (errors != null) {
                        for (error in errors) {
                            // A "Not found" error is skipped when the task has no activity log.
                            if (error.message == "Not found") {
                                // If data or task is null, activityLog is also null, so the error
                                // is skipped. The method then returns null at the data check below
                                // instead of throwing.
                                val getTaskData = r.data as GetTaskResponse?
                                val task = getTaskData?.task
                                val activityLog = task?.activitiesResponse
                                if (activityLog == null) {
                                    Timber.i("Ignoring error for missing activity log")
                                    continue
                                }
                            }
                            // Any error other than a skipped "Not found" aborts the whole call,
                            // even when data was returned.
                            Timber.w(error.message)
                            throw TaskRepoError(
                                500,
                                Throwable(error.message)
                            )
                        }
                    }
                    // Reached only when every error was skipped or the list was null or empty.
                    val data = r.data as GetTaskResponse?
                    return@withContext if (data == null) {
                        null
                    } else data.task
                }
            }
            throw TaskRepoError(
                500,
                null
            )
        } catch (e: Throwable) {
            if (e is TaskRepoError) {
                throw e
            } else {
                throw TaskRepoError(500, e)
            }
        }
    }

    fun getUpdateCompletionQueryParams(taskId: String?, completed: Boolean): QueryContainerBuilder? {
        // A null taskId gives null with no builder, so a caller must check before calling
        // updateTask, which takes a non-null builder.
        return taskId?.let {
            val queryBuilder = QueryContainerBuilder()
            queryBuilder.putVariable("id", taskId)
            // completed is read as the current state, so the status flips: true sends "idle" and
            // false sends "completed".
            queryBuilder.putVariable("status", if (completed) "idle" else "completed")
            return@let queryBuilder
        }
    }

    /**
     * Builds an update holding only the fields that differ from originalTask, plus its id. Returns
     * null when nothing differs, so the caller can skip the request. The value -1 marks a cleared
     * assignee or unit.
     */
    fun getUpdateTaskQueryParams(
        originalTask: GetAllTasksResponse.TaskResponse,
        name: String?,
        status: String?,
        description: String?,
        dueBy: String?,
        isHighPriority: Boolean?,
        assigneeId: Int?,
        locationId: Int?,
        unitId: Int?
    ): QueryContainerBuilder? {
        val queryBuilder = QueryContainerBuilder()
        queryBuilder.putVariable("id", originalTask.id)
        var noChanges = true
        // A null or empty name is never sent, so this path cannot clear a name.
        if (originalTask.name != name && !name.isNullOrEmpty()) {
            queryBuilder.putVariable("taskName", name)
            noChanges = false
        }
        // Any difference counts, so a null status with a non-null original sends status null.
        if (originalTask.status != status) {
            queryBuilder.putVariable("status", status)
            noChanges = false
        }
        // Null and empty are treated as equal. An original "" with a new null sends nothing, while
        // an original "abc" with a new "" sends "".
        if (originalTask.description != description && !(originalTask.description.isNullOrEmpty() && description.isNullOrEmpty())) {
            queryBuilder.putVariable("description", description)
            noChanges = false
        }
        // Plain string comparison, so two different texts for the same instant still count as a
        // change.
        if (originalTask.dueBy != dueBy) {
            queryBuilder.putVariable("dueBy", dueBy)
            noChanges = false
        }
        // Compared as nullable Booleans, so null against false counts as a change.
        if (originalTask.isHighPriority != isHighPriority) {
            queryBuilder.putVariable("priority", TaskCreateUtility.getIntValForBoolean(isHighPriority))
            noChanges = false
        }
        val originalAssignee = originalTask.assignee?.assigneeId?.toInt()
        if (originalAssignee != assigneeId) {
            // For example, original 5 and new -1 sends assignee null. Original 5 and new 7 sends
            // "7". A null assigneeId also sends null. Both branches mark a change.
            noChanges = if (assigneeId != -1) {
                queryBuilder.putVariable("assignee", assigneeId?.toString())
                false
            } else {
                queryBuilder.putVariable("assignee", null)
                false
            }
        }
        val originalLocation = originalTask.location?.locationId?.toInt()
        // Unlike assignee and unit, a location of -1 or null is never sent, so a location cannot
        // be cleared here and neither counts as a change.
        if (originalLocation != locationId) {
            if (locationId != -1 && locationId != null) {
                queryBuilder.putVariable("location", locationId.toString())
                noChanges = false
            }
        }
        // Follows the same rules as assignee: -1 or null sends unit null, and any other value is
        // sent as a string.
        val originalUnit = originalTask.unit?.id?.toInt()
        if (originalUnit != unitId) {
            noChanges = if (unitId != -1) {
                queryBuilder.putVariable("unit", unitId?.toString())
                false
            } else {
                queryBuilder.putVariable("unit", null)
                false
            }
        }
        return if (noChanges) null else queryBuilder
    }

    /**
     * Sends a builder made by one of the two query helpers. It tolerates "Not found" in the same
     * way as getTaskDetail and returns the task nested in taskUpdateObject.
     */
    suspend fun updateTask(queryContainerBuilder: QueryContainerBuilder, accessToken: String): GetAllTasksResponse.TaskResponse? =
        withContext(Dispatchers.IO) {
            try {
                val response = record360GraphQLApi.updateTask(
                    accessToken, queryContainerBuilder
                )
                if (response.isSuccessful()) {
                    val r = response.body()
                    if (r != null) {
                        val errors = r.errors
                        if (errors != null) {
                            for (error in errors) {
                                // A "Not found" error is skipped when the updated task has no activity log.
                                if (error.message == "Not found") {
                                    // A missing data, taskUpdateObject or task all leave
                                    // activityLog null, so the error is skipped and the call may
                                    // return null.
                                    val taskUpdateResponse = r.data as UpdateTaskResponse?
                                    val update =
                                        taskUpdateResponse?.taskUpdateObject
                                    val task = update?.task
                                    val activityLog =
                                        task?.activitiesResponse
                                    if (activityLog == null) {
                                        Timber.i("Ignoring error for missing activity log")
                                        continue
                                    }
                                }
                                Timber.w(error.message)
                                throw TaskRepoError(
                                    500,
                                    Throwable(error.message)
                                )
                            }
                        }
                        val data = r.data as UpdateTaskResponse?
                        return@withContext if (data == null) {
                            null
                        } else data.taskUpdateObject?.task
                    }
                }
                throw TaskRepoError(
                    500,
                    null
                )
            } catch (e: Throwable) {
                if (e is TaskRepoError) {
                    throw e
                } else {
                    throw TaskRepoError(500, e)
                }
            }
        }

    @Throws(TaskRepoError::class)
    suspend fun createTask(
        assigneeId: Int,
        description: String?,
        dueBy: String?,
        locationId: Int,
        name: String?,
        priority: Int,
        unitId: Int,
        userToken: String
    ): GetAllTasksResponse.TaskResponse? = withContext(Dispatchers.IO) {
        try {
            // Assignee and location are always sent as strings, -1 included, while priority goes
            // as an Int.
            val query = QueryContainerBuilder()
                .putVariable("assignee", assigneeId.toString())
                .putVariable("description", description)
                .putVariable("dueBy", dueBy)
                .putVariable("location", locationId.toString())
                .putVariable("name", name)
                .putVariable("priority", priority)
            // The unit is left out entirely for -1, and sent as an Int otherwise.
            if (unitId != -1) {
                query.putVariable("unit", unitId)
            }
            val response = record360GraphQLApi.createTask(userToken, query)
            if (response.isSuccessful()) {
                val r = response.body()
                if (r != null) {
                    val errors = r.errors
                    // Unlike the detail and update calls, every error aborts here, with no "Not
                    // found" exemption.
                    if (errors != null) {
                        for (error in errors) {
                            Timber.w(error.message)
                            throw TaskRepoError(
                                500,
                                Throwable(error.message)
                            )
                        }
                    }
                    // Returns null when the data or its taskCreateResponse is missing.
                    val data = r.data as CreateTaskResponse?
                    return@withContext if (data == null) {
                        null
                    } else data.taskCreateResponse?.task
                }
            }
            throw TaskRepoError(
                500,
                null
            )
        } catch (e: Throwable) {
            if (e is TaskRepoError) {
                throw e
            } else {
                throw TaskRepoError(500, e)
            }
        }
    }

    /**
     * Posts body as a comment on the object whose id is taskId, sent as targetId.
     */
    suspend fun createComment(taskId: String?, body: String?, userToken: String): CommentsResponse.CommentObject? = withContext(Dispatchers.IO) {
        try {
            val queryBuilder = QueryContainerBuilder()
                .putVariable("targetId", taskId)
                .putVariable("body", body)
            val response = record360GraphQLApi.createComment(userToken, queryBuilder)
            if (response.isSuccessful()) {
                val r = response.body()
                if (r != null) {
                    val errors = r.errors
                    if (errors != null) {
                        for (error in errors) {
                            Timber.w(error.message)
                            throw TaskRepoError(
                                500,
                                Throwable(error.message)
                            )
                        }
                    }
                    // Returns null when the data or its commentCreateResponse is missing, and
                    // throws on any GraphQL error.
                    val data = r.data as CreateCommentResponse?
                    return@withContext if (data == null) {
                        null
                    } else data.commentCreateResponse?.comment
                }
            }
            throw TaskRepoError(
                500,
                null
            )
        } catch (e: Throwable) {
            if (e is TaskRepoError) {
                throw e
            } else {
                throw TaskRepoError(500, e)
            }
        }
    }

    /**
     * Sends a GraphQL multipart upload made of three form parts: operations holds the mutation and
     * variables, map binds a file part to a variable, and the third part carries the bytes. The
     * attachment targets the comment given by commentId.
     */
    suspend fun createAttachment(
        commentId: String?,
        userToken: String,
        filename: String?,
        fileBytes: ByteArray?
    ): AttachmentsResponse.AttachmentObject? = withContext(Dispatchers.IO) {
        try {
            // The JSON is built by hand. file stays null in the variables, and the server fills it
            // from the part named in map. commentId is placed directly inside the JSON string.
            val operations = MultipartBody.Part.createFormData(
                "operations",
                "{\"operationName\":null,\"query\":\"mutation (\$targetType:AttachmentTarget!, \$targetId: ID!, \$description: String!, \$file: File!) {\\n" +
                        "  attachmentCreate(input: {targetType: \$targetType, targetId: \$targetId, description: \$description, file: \$file}) {\\n" +
                        " attachment {\\n" +
                        " id\\n" +
                        " url\\n" +
                        " type\\n" +
                        " filename\\n" +
                        " }\\n" +
                        " }\\n" +
                        " }\",\"variables\":{\"file\":null,\"targetType\":\"Comment\",\"targetId\": \"$commentId\",\"description\":\"Android Attachment\"}}"
            )
            // This maps the part named "1" to variables.file. The key must equal property below,
            // or the file is not linked to the mutation.
            val map = MultipartBody.Part.createFormData("map", "{\"1\": [\"variables.file\"]}")
            // The part is always labeled image/jpeg, whatever the filename.
            val mediaType = MediaType.parse("image/jpeg")
            val property = "1"
            // filename becomes the file name of the form part, and fileBytes becomes its body.
            val filePart = MultipartBody.Part.createFormData(property, filename, RequestBody.create(mediaType, fileBytes))
            val response = record360GraphQLApi.createAttachment(userToken, operations, map, filePart)
            if (response.isSuccessful()) {
                val r = response.body()
                if (r != null) {
                    val errors = r.errors
                    if (errors != null) {
                        for (error in errors) {
                            Timber.w(error.message)
                            throw TaskRepoError(
                                500,
                                Throwable(error.message)
                            )
                        }
                    }
                    // Stays null unless both data and attachmentCreateResponse are present.
                    val data = r.data as CreateAttachmentResponse?
                    var attachment: AttachmentsResponse.AttachmentObject? = null
                    if (data != null) {
                        val attachmentResponse = data.attachmentCreateResponse
                        if (attachmentResponse != null) {
                            attachment = attachmentResponse.attachment
                        }
                    }
                    return@withContext attachment
                }
            }
            // As in the other calls, a failed HTTP status or a null body ends here.
            throw TaskRepoError(
                500,
                null
            )
        } catch (e: Throwable) {
            if (e is TaskRepoError) {
                throw e
            } else {
                throw TaskRepoError(500, e)
            }
        }
    }

    /**
     * errorCode is always 500 in this class. error holds the wrapped failure, or null for an HTTP
     * failure or an empty body. It is kept only in this field and is not passed to Throwable as
     * its cause.
     */
    class TaskRepoError(val errorCode: Int, val error: Throwable?) : Throwable()
}
