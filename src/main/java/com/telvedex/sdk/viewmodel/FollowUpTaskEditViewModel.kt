package com.telvedex.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.model.Task
import com.telvedex.sdk.network.LocationV2Response
import com.telvedex.sdk.network.Record360GraphQLApi
import com.telvedex.sdk.network.UserResponseV2Object
import com.telvedex.sdk.repository.LocationRepository
import com.telvedex.sdk.repository.UserRepository
import com.telvedex.sdk.utils.GraphQLNode
import com.telvedex.sdk.utils.TaskCreateUtility
import io.realm.Realm
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.ArrayList

/**
 * Helper ViewModel class for editing an existing task.
 *
 * @param companyId The Id of the company for the current project
 * @param followUpTaskId The Id to fetch the task object for editing
 * @param username The current user's username
 * @param transactionManager Used to fetch the task for editing
 * @param record360GraphQLApi Used for making network request for locations or users
 * @param userToken The current user's authorization token from sign-in
 */
class FollowUpTaskEditViewModel(
        private val companyId: Int,
        followUpTaskId: String,
        username: String,
        private val transactionManager: TransactionManager,
        private val record360GraphQLApi: Record360GraphQLApi,
        private val userToken: String,
) : ViewModel() {

    /** Repositories for making network requests for locations and users */
    private var locationRepository: LocationRepository = LocationRepository(record360GraphQLApi)
    private var userRepository: UserRepository = UserRepository(Gson(), record360GraphQLApi)

    /** The task object being editted */
    private val task: Task?

    // =============================================================================================
    // Fields in task
    // =============================================================================================

    /** Notes about the task */
    val name: MutableLiveData<String?>

    /** Reference number of unit for task (optional) */
    val unitRefNum: MutableLiveData<String?>

    /** Id of unit for task */
    val unitId: MutableLiveData<Int?>

    /** Name of location for the task */
    val location: MutableLiveData<String?>

    /** Id of location for the task */
    val locationId: MutableLiveData<Int?>

    /** List of locations within the company */
    internal val locationList: MutableLiveData<ArrayList<GraphQLNode<LocationV2Response>>>

    /** Name of the assignee for the task */
    val user: MutableLiveData<String?>

    /** Id of the assignee for the task */
    val userId: MutableLiveData<Int?>

    /** List of all users within a location */
    internal val userList: MutableLiveData<ArrayList<GraphQLNode<UserResponseV2Object>>>

    /** Date that the task's due */
    val dueBy: MutableLiveData<String?>

    /** Flag indicates if the task is high priority or not */
    val isHighPriority: MutableLiveData<Boolean?>

    /** Name of the user creating the task */
    val createdBy: MutableLiveData<String?>

    /** Description of this task */
    val description: MutableLiveData<String?>

    /**
     * Loads the task by its "id" field. findFirst gives null when nothing matches, so every field
     * filled from the task below then starts as null.
     */
    init {
        val query = transactionManager.followUpTasks.where()
        query.equalTo("id", followUpTaskId)
        task = query.findFirst()

        name = MutableLiveData(task?.name)
        unitRefNum = MutableLiveData(task?.unitName)
        unitId = MutableLiveData(task?.unitId)
        location = MutableLiveData(task?.locationName)
        locationId = MutableLiveData(task?.locationId)
        locationList = MutableLiveData()
        user = MutableLiveData(task?.assigneeName)
        userId = MutableLiveData(task?.assigneeId)
        userList = MutableLiveData()
        dueBy = MutableLiveData(task?.dueDate)
        isHighPriority = MutableLiveData(task?.isHighPriority)
        // Filled from the signed-in username rather than from the stored task.
        createdBy = MutableLiveData(username)
        description = MutableLiveData<String?>(task?.description ?: null)

        // Search locations for the company
        searchLocation(companyId, "")
        // Skipped when the task is missing or has no location id, because users are looked up
        // per location.
        locationId.value?.let { searchUsers(it, "") }
    }

    // =============================================================================================
    // Network functions
    // =============================================================================================

    /**
     * Search the company for a location
     *
     * @param companyId The Id of the company to search
     * @param locationName The querying location name
     */
    private fun searchLocation(companyId: Int, locationName: String) {
        // Runs on the viewModelScope main dispatcher and is cancelled when the ViewModel is
        // cleared, so results arrive after init has returned.
        viewModelScope.launch {
            try {
                val graphQLNodeList =
                        locationRepository.getLocationListForCompany(companyId, locationName, userToken)
                // A null result or a thrown exception leaves the previous list in place, so a
                // failed search never clears what is shown.
                if (graphQLNodeList != null) {
                    locationList.value = graphQLNodeList
                }
            } catch (exception: Exception) {
                Timber.d(exception, "Error searching for locations")
            }
        }
    }

    /**
     * Search the location for a user
     *
     * @param locationId The Id of the location to search
     * @param name The querying user name
     */
    private fun searchUsers(locationId: Int, name: String) {
        viewModelScope.launch {
            try {
                val graphQLNodeList =
                        userRepository.getUserListForLocation(locationId, name, userToken)
                if (graphQLNodeList != null) {
                    // postValue delivers on a later main-loop pass. If several searches finish
                    // close together, observers may see only the last list.
                    userList.postValue(graphQLNodeList)
                }
            } catch (exception: Exception) {
                Timber.d(exception, "Error searching for users")
            }
        }
    }

    // =============================================================================================
    // Task edit
    // =============================================================================================

    /**
     * Check the validity of this task object, this will return a Validation code indicating the
     * valid state
     *
     * Before saving a task, this function must be called to check for valid input otherwise saving
     * a task without proper input will crash the app.
     *
     * @return TaskCreateUtility.ValidationCodes validation code
     */
    fun checkForMissingInfo(): TaskCreateUtility.ValidationCodes {
        // Only name, unitId, locationId and dueBy are checked here. saveTask also applies !! to
        // userId and isHighPriority.
        return TaskCreateUtility.checkForMissingInfo(
                this.name.value,
                this.unitId.value,
                this.locationId.value,
                this.dueBy.value,
                true
        )
    }

    /** Remove this task from db */
    fun deleteTask() {
        // Does nothing when no task was found for the id.
        task?.let { transactionManager.removeFollowUpTask(it) }
    }

    /** Disconnect the assignee of this task, i.e. clear the assignee name and set the Id to -1 */
    fun removeAssignee() {
        Timber.e("Assignee was removed")
        // -1 together with an empty name marks "no assignee", and saveTask writes these values as
        // they are. This must run on the main thread, as setValue requires.
        user.value = ""
        userId.value = -1
    }

    /** Disconnect the unit of this task, i.e. set the unit Id to -1 and clear the unit name */
    fun removeUnit() {
        Timber.e("Unit was removed")
        // -1 together with an empty reference marks "no unit", and saveTask persists them
        // unchanged.
        unitId.value = -1
        unitRefNum.value = ""
    }

    /**
     * Persist the current task object to db
     */
    fun saveTask() {
        // Save the task after editing has completed
        if (task != null && task.isManaged && task.isValid) {
            // Save the current edit changes
            Realm.getDefaultInstance().use { realm -> realm.executeTransaction {
                // Save the edited data
                task.name = name.value.toString()
                // Calling toString() on a null value stores the text "null" rather than an empty
                // string.
                task.unitName = unitRefNum.value.toString()
                // A null here throws NullPointerException. executeTransaction then cancels and
                // rethrows, so none of this edit's fields are written, including the name set
                // above.
                task.unitId = unitId.value!!
                task.locationName = location.value.toString()
                task.locationId = locationId.value!!
                task.assigneeId = userId.value!!
                task.assigneeName = user.value.toString()
                task.dueDate = dueBy.value.toString()
                task.isHighPriority = isHighPriority.value!!
                task.description = description.value.toString()
            } }
        }
    }

    // =============================================================================================
    // Search
    // =============================================================================================

    /**
     * Search locations with name
     *
     * @param name Searching name
     */
    fun searchLocationWithName(name: String) {
        // Always searches within the company given at construction.
        searchLocation(companyId, name)
    }

    /**
     * Search users with name
     *
     * @param name Searching name
     */
    fun searchUsersWithName(name: String) {
        // Skipped while no location is set, because users are looked up per location.
        locationId.value?.let { searchUsers(it, name) }
    }

    // =============================================================================================
    // Assignment
    // =============================================================================================

    /**
     * Set the current task's location, this will perform additional cleanup for the task such as
     * removing the current assignee of this task and search for the new assignee
     *
     * @param updatedName Updated location name
     * @param updatedLocationId Updated location Id
     */
    fun setLocation(updatedName: String, updatedLocationId: Int) {
        // Make sure we are setting to a different location
        if (locationId.value == null || locationId.value != updatedLocationId) {
            // Choosing the location that is already set does nothing, so the current assignee is
            // kept.
            Timber.e("Set location to: $updatedLocationId $updatedName")
            locationId.value = updatedLocationId
            location.value = updatedName
            // Assignees belong to a location, so switching location clears the assignee and
            // reloads the user list for the new id.
            removeAssignee()

            // Load users for this new location
            searchUsers(updatedLocationId, "")
        }
    }

    /**
     * Set the current task's user
     *
     * @param updateName Updated user name
     * @param updatedUserId Updated user Id
     */
    fun setUser(updateName: String, updatedUserId: Int) {
        // Make sure we are setting to a different user
        if (userId.value == null || userId.value != updatedUserId) {
            Timber.e("Set user to: $updatedUserId $updateName")
            // The id updates at once, but the name only updates on a later main-loop pass. An
            // observer of userId can briefly see the old name.
            user.postValue(updateName)
            userId.value = updatedUserId
        }
    }
}
