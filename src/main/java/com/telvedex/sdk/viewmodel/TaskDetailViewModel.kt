/*
 * Backs a task detail screen: on construction it loads one task, copies its fields into editable
 * LiveData for two-way binding, and keeps the server response as a snapshot. Edits are sent by
 * building an update query from that snapshot plus the current field values, so updateTask does
 * nothing until the first load has stored the snapshot. New comments are created first, then each
 * pending attachment is uploaded against the comment id, and the comment is published only when
 * every upload has finished. Location and user pickers are filled by searches scoped to the
 * current company and location ids.
 */
package com.telvedex.sdk.viewmodel

import android.content.ContentResolver
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telvedex.sdk.manager.StorageManager
import com.telvedex.sdk.network.AttachmentsResponse
import com.telvedex.sdk.network.CommentsResponse.CommentObject
import com.telvedex.sdk.network.GetAllTasksResponse.TaskResponse
import com.telvedex.sdk.network.LocationV2Response
import com.telvedex.sdk.network.UserResponseV2Object
import com.telvedex.sdk.repository.LocationRepository
import com.telvedex.sdk.repository.TasksRepository
import com.telvedex.sdk.repository.TasksRepository.TaskRepoError
import com.telvedex.sdk.repository.UserRepository
import com.telvedex.sdk.ui.AttachmentAdapter.Attachment
import com.telvedex.sdk.utils.Event
import com.telvedex.sdk.utils.GraphQLNode
import com.telvedex.sdk.utils.Resource

import timber.log.Timber

import io.github.wax911.library.model.request.QueryContainerBuilder

import kotlinx.coroutines.launch

/**
 * taskId and userToken are passed to every repository call; noAssigneeText is what the assignee
 * field shows when no user is set.
 */
class TaskDetailViewModel(
    val taskId: String,
    private val noAssigneeText: String,
    private val contentResolver: ContentResolver,
    private val tasksRepository: TasksRepository,
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    private val userToken: String
) : ViewModel() {

    /**
     * Results carry ordinal() of these codes, not the constant, so observers compare by position
     * and reordering the entries changes what they receive.
     */
    enum class TaskDetailCodes {
        GET_TASK, UPDATE_TASK, UPDATE_TASK_AND_EXIT, CREATE_COMMENT, CREATE_ATTACHMENT, CREATE_TASK
    }

    //region Private INSTANCE VARIABLES
    private val _commentResource = MutableLiveData<Resource<CommentObject?>>()
    /**
     * Last task returned by the server, replaced after every successful load or update;
     * checkForTaskUpdates builds from it.
     */
    private val _originalTask = MutableLiveData<TaskResponse>()
    private val _taskResource = MutableLiveData<Resource<TaskResponse>>()
    /**
     * One-shot Event whose value says whether the screen should navigate back after saving.
     */
    private val _updateTask = MutableLiveData<Event<Boolean>>()

    /**
     * Holds the new comment while its attachments upload; it is published and cleared by
     * handleAttachmentFinished.
     */
    private var createdComment: CommentObject? = null
    /**
     * Count of attachments finished for the current comment, successful or not.
     */
    private var amtOfCreatedAttachments = 0
    //endregion

    //region Public INSTANCE VARIABLES
    val createdCommentResource: LiveData<Resource<CommentObject?>> = _commentResource
    val taskResource: LiveData<Resource<TaskResponse>> = _taskResource

    val name = MutableLiveData("")
    val unitRefNum = MutableLiveData("")
    /**
     * -1 stands for no selection in the id fields, matching what removeAssignee writes.
     */
    val unitId = MutableLiveData(-1)
    /**
     * Company scope for location searches; starts at -1, so a search before the task loads uses
     * -1.
     */
    private val companyId = MutableLiveData(-1)
    val location = MutableLiveData("")
    /**
     * Has no initial value, so user searches by name do nothing until a location is known.
     */
    private val locationId = MutableLiveData<Int>()
    internal val locationList = MutableLiveData<ArrayList<GraphQLNode<LocationV2Response>>>()
    val type = MutableLiveData("task")
    val status = MutableLiveData("idle")
    val user = MutableLiveData(noAssigneeText)
    private val userId = MutableLiveData(-1)
    internal val userList = MutableLiveData<ArrayList<GraphQLNode<UserResponseV2Object>>>()
    val dueBy = MutableLiveData("")
    val isHighPriority = MutableLiveData(false)
    val createdBy = MutableLiveData("")
    val description = MutableLiveData("")
    private val mutableCommentCount = MutableLiveData<Int>()
    /**
     * Starts as a java.util.ArrayList because addAttachment, removeAttachment and
     * handleAttachmentFinished cast it to MutableList and change it in place.
     */
    val attachmentsList = MutableLiveData<List<Attachment>>(java.util.ArrayList<Attachment>())
    /**
     * Also cast to MutableList and appended to in place when a comment is created.
     */
    val comments = MutableLiveData<List<CommentObject?>?>(java.util.ArrayList<CommentObject>())
    val newCommentBody = MutableLiveData("")
    val tabPosition = MutableLiveData<Int>()
    //endregion

    //region PRIVATE FUNCTIONS
    private fun createAttachment(commentId: String, fileName: String, uri: Uri) {
        viewModelScope.launch {
            try {
                // Reads the whole file into memory before uploading.
                val byteArray: ByteArray = StorageManager.readBytes(contentResolver, uri)
                val attachmentResponse = tasksRepository.createAttachment(
                    commentId,
                    userToken,
                    fileName,
                    byteArray
                )
                if (attachmentResponse != null) {
                    if (createdComment != null) {
                        if (createdComment?.attachmentsResponse == null) {
                            createdComment?.attachmentsResponse = AttachmentsResponse()
                        }
                        if (createdComment?.attachmentsResponse?.attachments == null) {
                            createdComment?.attachmentsResponse?.attachments = ArrayList()
                        }
                        (createdComment?.attachmentsResponse?.attachments as MutableList<AttachmentsResponse.AttachmentObject>?)?.add(attachmentResponse)
                        Timber.i(
                            "Successfully created attachment with id %s and filename %s",
                            attachmentResponse.id,
                            attachmentResponse.filename
                        )
                        handleAttachmentFinished()
                    }
                } else {
                    // An upload that returns nothing still counts toward completion, so the
                    // comment is published once the rest finish, and that Success replaces this
                    // Error.
                    _commentResource.value = Resource.Error(
                        TaskDetailCodes.CREATE_ATTACHMENT.ordinal,
                        "Error: did not receive and attachment",
                        null
                    )
                    handleAttachmentFinished()
                }
            } catch (e: TaskRepoError) {
                _commentResource.value = Resource.Error(
                    TaskDetailCodes.CREATE_ATTACHMENT.ordinal,
                    e.message.toString(),
                    null
                )
                handleAttachmentFinished()
            }
        }
    }

    private fun handleAttachmentFinished() {
        // The comment is reported as created only after every queued attachment has finished,
        // whether it uploaded, failed or was skipped. The counter is compared with the size of
        // the pending list, then reset together with that list and the stored comment so the
        // next comment starts from zero. With 3 attachments, the third to finish clears the list
        // and publishes the comment.
        amtOfCreatedAttachments++
        if (amtOfCreatedAttachments == attachmentsList.value?.size) {
            (attachmentsList.value as MutableList<Attachment>?)?.clear()
            // Items were changed in place, which LiveData does not notice, so the same list is
            // assigned again to notify observers.
            attachmentsList.value = attachmentsList.value
            amtOfCreatedAttachments = 0
            createdComment?.let { handleSuccessfulCommentCreation(it) }
            createdComment = null
        }
    }

    private fun getTask(taskId: String, userToken: String) {
        viewModelScope.launch {
            // Loading is posted before the request so the screen can show progress.
            _taskResource.value = Resource.Loading(null)
            try {
                val taskResponse = tasksRepository.getTaskDetail(taskId, userToken)
                if (taskResponse != null) {
                    // Success is set before setTask runs, so observers of taskResource react
                    // before the editable fields hold the new values.
                    _taskResource.value =
                        Resource.Success(TaskDetailCodes.GET_TASK.ordinal, taskResponse)
                    setTask(taskResponse)
                } else {
                    _taskResource.value = Resource.Error(
                        TaskDetailCodes.GET_TASK.ordinal,
                        "Error: did not receive task",
                        null
                    )
                }
            } catch (e: TaskRepoError) {
                // The message joins the error code with the nested error message, or "Error" when
                // that message is null.
                _taskResource.value = Resource.Error(
                    TaskDetailCodes.GET_TASK.ordinal,
                    "Error with update task " + e.errorCode + ": cause: " + (if (e.error?.message != null) e.error?.message else "Error"),
                    null
                )
            }
        }
    }

    /**
     * Without pending attachments the comment is published at once; otherwise publishing waits for
     * every attachment to report through handleAttachmentFinished.
     */
    private fun handleCommentCreated(commentObject: CommentObject) {
        if (attachmentsList.value == null || attachmentsList.value!!.isEmpty()) {
            handleSuccessfulCommentCreation(commentObject)
        } else {
            createdComment = commentObject
            // Iterates a copy because handleAttachmentFinished can clear attachmentsList while
            // this loop is still running.
            for (attachment in attachmentsList.value!!.toList()) {
                val id = commentObject.id
                val uri = attachment.uri
                if (id != null && uri != null) {
                    createAttachment(id, attachment.filename, uri)
                } else {
                    // An entry without a comment id or uri cannot upload, so it is counted as
                    // finished immediately to keep the total reachable.
                    handleAttachmentFinished()
                }
            }
        }
    }

    /**
     * Appends the comment in place, reassigns the list to notify observers, posts Success and
     * raises the comment count.
     */
    private fun handleSuccessfulCommentCreation(createdComment: CommentObject) {
        if (comments.value != null) {
            (comments.value as MutableList<CommentObject?>).add(createdComment)
        } else {
            comments.value = arrayListOf<CommentObject?>(createdComment)
        }
        comments.value = comments.value
        _commentResource.value =
            Resource.Success(TaskDetailCodes.CREATE_COMMENT.ordinal, createdComment)
        incrementCommentCount()
    }

    private fun incrementCommentCount() {
        // Adds one to the current count, for example 4 becomes 5.
        mutableCommentCount.value = if (getCommentCount().value != null) (getCommentCount().value!! + 1) else 0
    }

    /**
     * The result replaces locationList only when non-null; any exception is logged and the
     * previous list is kept.
     */
    private fun searchLocation(
        companyId: Int,
        locationName: String,
        userToken: String,
        locationRepository: LocationRepository
    ) {
        viewModelScope.launch {
            try {
                val response = locationRepository.getLocationListForCompany(
                    companyId,
                    locationName,
                    userToken
                )
                if (response != null) {
                    locationList.value = response
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Same pattern as searchLocation: a non-null result replaces userList, and failures leave the
     * old list in place.
     */
    private fun searchUsers(
        locationId: Int,
        name: String,
        userToken: String,
        userRepository: UserRepository
    ) {
        viewModelScope.launch {
            try {
                val response = userRepository.getUserListForLocation(locationId, name, userToken)
                if (response != null) {
                    userList.value = response
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Overwrites every editable field with the server values, discarding unsaved edits, and stores
     * the response as the new snapshot for update queries.
     */
    private fun setTask(taskObject: TaskResponse) {
        comments.value = taskObject.commentsResponse?.comments as MutableList<CommentObject?>?
        mutableCommentCount.value = taskObject.commentsResponse?.comments?.size ?: 0
        _originalTask.value = taskObject
        createdBy.value = taskObject.requester?.name
        description.value = taskObject.description
        name.value = taskObject.name
        type.value = taskObject.type
        unitRefNum.value = taskObject.unit?.externalId
        unitId.value = taskObject.unit?.id?.toInt()
        status.value = taskObject.status
        user.value = taskObject.assignee?.name
        userId.value = taskObject.assignee?.assigneeId?.toInt()
        dueBy.value = taskObject.dueBy
        isHighPriority.value = taskObject.isHighPriority
        location.value = taskObject.location?.name
        locationId.value = taskObject.location?.locationId?.toInt()
        // The company id and location search change only when the response has a company id;
        // otherwise the previous companyId stays.
        if (taskObject.location?.company != null && taskObject.location?.company?.id != null) {
            // The 0 fallback is not reached because the id was checked for null just above.
            val companyId: Int = taskObject.location?.company?.id?.toInt() ?: 0
            this@TaskDetailViewModel.companyId.value = companyId
            searchLocation(companyId, "", userToken, locationRepository)
        }
        // Refreshes the assignee choices for the task's location with an empty name filter.
        if (taskObject.location?.locationId != null) {
            searchUsers(
                locationId = taskObject.location?.locationId!!.toString().toInt(),
                "", userToken, userRepository
            )
        }
    }
    //endregion

    //region INIT
    init {
        // Runs after every property above is initialized, which getTask needs because its results
        // are written into them.
        tabPosition.value = 0
        mutableCommentCount.value = 0
        getTask(taskId, userToken)
    }
    //endregion

    //region PUBLIC FUNCTIONS
    fun addAttachment(attachment: Attachment) {
        // When the list is null nothing is added, but observers are still notified.
        if (attachmentsList.value != null) {
            (attachmentsList.value as MutableList<Attachment>).add(attachment)
        }
        attachmentsList.value = attachmentsList.value
    }

    /**
     * Returns null until a task has loaded, since the query is built from the stored snapshot
     * together with the current edited values.
     */
    fun checkForTaskUpdates(): QueryContainerBuilder? {
        return _originalTask.value?.let {
            tasksRepository.getUpdateTaskQueryParams(
                it, name.value,
                status.value, description.value, dueBy.value, isHighPriority.value,
                userId.value, locationId.value, unitId.value
            )
        }
    }

    fun createComment() {
        viewModelScope.launch {
            // The previous comment result is replaced by Loading before the request starts.
            _commentResource.value = Resource.Loading(null)
            try {
                Timber.i(
                    "Creating comment on task: " + taskId + " withText: " + newCommentBody.value
                )
                val commentResponse =
                    tasksRepository.createComment(taskId, newCommentBody.value.toString(), userToken)
                if (commentResponse != null) {
                    handleCommentCreated(commentResponse)
                } else {
                    _commentResource.value = Resource.Error(
                        TaskDetailCodes.CREATE_COMMENT.ordinal,
                        "Error: did not receive comment",
                        null
                    )
                }
            } catch (e: TaskRepoError) {
                // The exception details are not included in this message.
                _commentResource.value = Resource.Error(
                    TaskDetailCodes.CREATE_COMMENT.ordinal,
                    "Error: could not create comment",
                    null
                )
            }
        }
    }

    /**
     * Only "completed" toggles back to "idle"; any other value, including null or "idle", becomes
     * "completed".
     */
    fun flipTaskStatus() {
        status.value = if (status.value != null && status.value == "completed")
            "idle"
        else
            "completed"
    }

    fun getCommentCount(): LiveData<Int> {
        return mutableCommentCount
    }

    fun getUpdateTaskEvent(): LiveData<Event<Boolean>> {
        return _updateTask
    }

    /**
     * Clears the assignee both as shown text and as id; setLocation calls this because users
     * belong to a location.
     */
    fun removeAssignee() {
        Timber.i("Assignee was removed")
        user.value = noAssigneeText
        userId.value = -1
    }

    fun removeAttachment(attachment: Attachment) {
        if (attachmentsList.value != null) {
            (attachmentsList.value as MutableList<Attachment>).remove(attachment)
        }
        attachmentsList.value = attachmentsList.value
    }

    fun searchLocationWithName(name: String) {
        companyId.value?.let { searchLocation(it, name, userToken, locationRepository) }
    }

    /**
     * Does nothing while locationId is null, that is before a task with a location has loaded or a
     * location was picked.
     */
    fun searchUsersWithName(name: String) {
        locationId.value?.let { searchUsers(it, name, userToken, userRepository) }
    }

    fun setLocation(updatedName: String, updatedLocationId: Int, updatedCompanyId: Int?) {
        // Users are searched per location, so moving to another location clears the assignee and
        // reloads the user list. Picking the current location again does nothing. A location
        // listed without its company keeps the current one, which the location search was for.
        if (locationId.value == null || locationId.value != updatedLocationId) {
            Timber.i("Set location to: $updatedLocationId $updatedName")
            locationId.value = updatedLocationId
            location.value = updatedName
            companyId.value = updatedCompanyId ?: companyId.value
            removeAssignee()
            searchUsers(updatedLocationId, "", userToken, userRepository)
        }
    }

    fun setUser(updateName: String, updatedUserId: Int) {
        // Choosing the current user again changes nothing and logs nothing.
        if (userId.value == null || userId.value != updatedUserId) {
            Timber.i("Set user to: $updatedUserId $updateName")
            user.value = updateName
            userId.value = updatedUserId
        }
    }

    /**
     * The caller's code comes back as the ordinal in the Success or Error, letting the screen tell
     * a plain save from a save and exit.
     */
    fun updateTask(taskDetailCode: TaskDetailCodes) {
        viewModelScope.launch {
            try {
                val params = checkForTaskUpdates()
                // Without a snapshot nothing is posted, not even Loading, so the caller gets no
                // result.
                params?.let {
                    _taskResource.value = Resource.Loading(null)
                    val taskResponse = tasksRepository.updateTask(params, userToken)
                    if (taskResponse != null) {
                        _taskResource.value = Resource.Success(taskDetailCode.ordinal, taskResponse)
                        // Reloads all fields from the saved task and repeats the location and user
                        // searches.
                        setTask(taskResponse)
                    } else {
                        _taskResource.value =
                            Resource.Error(taskDetailCode.ordinal, "Error did not return task", null)
                    }
                }
            } catch (e: TaskRepoError) {
                _taskResource.value = Resource.Error(
                    taskDetailCode.ordinal,
                    "Error with update task " + e.errorCode + ": cause: " + (e.error?.message ?: "Error"),
                    null
                )
            }
        }
    }

    /**
     * Only signals the screen; the save itself happens when the screen calls updateTask.
     */
    fun userClickedUpdateTask(shouldNavigateBack: Boolean) {
        _updateTask.value = Event(shouldNavigateBack)
    }
    //endregion
}
