/*
 * Builds a TaskDetailViewModel for one task id. Each create call makes new task, location and user
 * repositories over the shared API. It hands these to the view model together with noAssigneeText,
 * the content resolver and the user token.
 */
package com.telvedex.sdk.viewmodel

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.telvedex.sdk.network.Record360GraphQLApi
import com.telvedex.sdk.repository.LocationRepository
import com.telvedex.sdk.repository.TasksRepository
import com.telvedex.sdk.repository.UserRepository

class TaskDetailViewModelFactory(private val taskId: String, private val noAssigneeText: String,
                                 private val contentResolver: ContentResolver, private val record360GraphQLApi: Record360GraphQLApi,
                                 private val userToken: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class falls through to the exception below.
        if (modelClass.isAssignableFrom(TaskDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TaskDetailViewModel(taskId, noAssigneeText, contentResolver, TasksRepository(record360GraphQLApi),
                LocationRepository(record360GraphQLApi), UserRepository(Gson(), record360GraphQLApi), userToken) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
