/*
 * Holds the form state for a new task and sends it to the task repository when the user submits.
 * Creating the view model starts a location search with an empty name. Choosing a location through
 * setLocation clears the assignee and reloads users for that location. Unset ids are held as -1
 * and unset text as empty strings. createTask reports its progress through createdTaskResource,
 * while getFollowUpTask packs the same fields into a Task locally without a network call.
 */
package com.telvedex.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.telvedex.sdk.model.Task
import com.telvedex.sdk.network.GetAllTasksResponse
import com.telvedex.sdk.network.LocationV2Response
import com.telvedex.sdk.network.Record360GraphQLApi
import com.telvedex.sdk.network.UserResponseV2Object
import com.telvedex.sdk.repository.LocationRepository
import com.telvedex.sdk.repository.TasksRepository
import com.telvedex.sdk.repository.UserRepository
import com.telvedex.sdk.utils.GraphQLNode
import com.telvedex.sdk.utils.Resource
import com.telvedex.sdk.utils.TaskCreateUtility
import timber.log.Timber
import java.util.UUID
import kotlinx.coroutines.launch

class TaskCreateViewModel(
    private val companyId: Int,
    private val record360GraphQLApi: Record360GraphQLApi,
    private val userToken: String
) : ViewModel() {

    /**
     * All three repositories share the one API instance, and each request made below also passes
     * userToken.
     */
    private var tasksRepository = TasksRepository(record360GraphQLApi)
    private var locationRepository = LocationRepository(record360GraphQLApi)
    private var userRepository = UserRepository(Gson(), record360GraphQLApi)

    /**
     * Each createTask run sets this to Loading, then to either Success or Error, both tagged with
     * the CREATE_TASK code's ordinal.
     */
    val createdTaskResource: MutableLiveData<Resource<GetAllTasksResponse.TaskResponse>> = MutableLiveData<Resource<GetAllTasksResponse.TaskResponse>>()

    val assigneeName = MutableLiveData("")
    /**
     * -1 means no assignee; removeAssignee resets it to that value and setUser replaces it.
     */
    private val assigneeId = MutableLiveData(-1)
    val description = MutableLiveData("")
    val dueBy = MutableLiveData("")
    val isHighPriority = MutableLiveData(false)
    val hasSelectedPriority = MutableLiveData(false)
    val name =  MutableLiveData("")

    /**
     * The setter is private, so callers can change the held value but cannot swap out the LiveData
     * itself.
     */
    var unitRefNum: MutableLiveData<String> = MutableLiveData("")
        private set
    val unitId: MutableLiveData<Int> = MutableLiveData(-1)
    val locationId: MutableLiveData<Int> = MutableLiveData(-1)
    val locationName = MutableLiveData("")

    private val isCreatingFolloUp = MutableLiveData<Boolean>(false)

    internal val locationList: MutableLiveData<ArrayList<GraphQLNode<LocationV2Response>>> = MutableLiveData<ArrayList<GraphQLNode<LocationV2Response>>>()
    internal val userList: MutableLiveData<ArrayList<GraphQLNode<UserResponseV2Object>>> = MutableLiveData<ArrayList<GraphQLNode<UserResponseV2Object>>>()

    init {
        searchLocation(companyId, "")
    }

    private fun searchLocation(companyId: Int, locationName: String) {
        viewModelScope.launch {
            try {
                val result = locationRepository.getLocationListForCompany(companyId, locationName, userToken)
                result?.apply {
                    // Assigned directly with value because coroutines launched in viewModelScope
                    // run on the main dispatcher by default.
                    locationList.value = this
                }
            } catch (e: Exception) {
                Timber.e(e, "Error searching for locations")
            }
        }
    }

    private fun searchUsers(locationId: Int, name: String) {
        viewModelScope.launch {
            try {
                val result = userRepository.getUserListForLocation(locationId, name, userToken)
                result?.apply {
                    userList.postValue(this)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error searching for users")
            }
        }
    }

    fun checkForMissingInfo(isFollowUpTask: Boolean): TaskCreateUtility.ValidationCodes {
        return TaskCreateUtility.checkForMissingInfo(name.value,
            unitId.value,
            locationId.value,
            dueBy.value,
            isFollowUpTask)
    }

    fun createTask(){
        viewModelScope.launch {
            // Loading is published before the request so observers can show progress; Success or
            // Error below replaces it.
            createdTaskResource.value = Resource.Loading(null)
            try {
                // The !! reads hold because every field starts with a non-null default, and unset
                // ids go through as -1. Description and priority are passed as possibly null
                // values.
                val modifyTasksResponse = tasksRepository.createTask(assigneeId.value!!, description.value, dueBy.value!!, locationId.value!!,
                    name.value!!, TaskCreateUtility.getIntValForBoolean(isHighPriority.value), unitId.value!!, userToken)
                modifyTasksResponse?.apply {
                    createdTaskResource.value = Resource.Success(TaskDetailViewModel.TaskDetailCodes.CREATE_TASK.ordinal, modifyTasksResponse)
                } ?: run {
                    createdTaskResource.value = Resource.Error(TaskDetailViewModel.TaskDetailCodes.CREATE_TASK.ordinal, "Error: did not receive task on create")
                }
            } catch (e: TasksRepository.TaskRepoError) {
                createdTaskResource.value = Resource.Error(TaskDetailViewModel.TaskDetailCodes.CREATE_TASK.ordinal, "Error: could not create task")
            }
        }
    }

    fun getFollowUpTask() : Task {
        // Each call makes a fresh random id, so two calls give two distinct tasks even when all
        // other fields match.
        val id = UUID.randomUUID().toString()
        return Task(id, name.value!!, unitId.value!!, unitRefNum.value!!, locationId.value!!, locationName.value!!, description.value.toString(),
            assigneeId.value!!, assigneeName.value!!, dueBy.value!!, isHighPriority.value!!)
    }

    fun removeAssignee() {
        Timber.i("Assignee was removed")
        assigneeName.value = ""
        assigneeId.value = -1
    }

    fun removeUnit() {
        Timber.i("Unit was removed")
        unitId.value = -1
        unitRefNum.value = ""
    }

    fun searchLocationWithName(name: String) {
        searchLocation(companyId, name)
    }

    fun searchUsersWithName(name: String) {
        // Uses the location id currently held, which is -1 if no location has been chosen.
        locationId?.value?.apply {
            searchUsers(this, name)
        }
    }

    fun setLocation(updatedName: String?, updatedLocationId: Int) {
        // Updates only on a real change. With location 5 named A, setLocation(null, 5) and
        // setLocation(A, 5) do nothing, while setLocation(B, 5) and setLocation(null, 6) go ahead.
        // A null name keeps the old name.
        if (locationId.value != updatedLocationId || (updatedName != null &&
                    !updatedName.equals(locationName.value))) {
            Timber.i("Set location to: $updatedLocationId $updatedName")
            locationId.value = updatedLocationId
            updatedName?.apply {
                locationName.value = this
            }

            //remove user if location changed
            removeAssignee()

            searchUsers(updatedLocationId, "")
        }
    }

    fun setUser(updateName: String, updatedUserId: Int) {
        // Compares ids only, so passing the same id with a new name keeps the old name.
        if (assigneeId.value != updatedUserId) {
            Timber.i("Set user to: $updatedUserId $updateName")
            assigneeName.value = updateName
            assigneeId.value = updatedUserId
        }
    }

}
