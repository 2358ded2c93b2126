/*
 * Supplies the context and user id that TaskListViewModel's constructor requires; a request for
 * any other class throws IllegalArgumentException.
 */
package com.telvedex.sdk.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TaskListViewModelFactory(private val context: Context, private val userId: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for TaskListViewModel or any of its supertypes.
        if (modelClass.isAssignableFrom(TaskListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TaskListViewModel(context, userId) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
