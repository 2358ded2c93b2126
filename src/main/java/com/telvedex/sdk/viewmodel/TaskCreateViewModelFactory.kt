/*
 * Lets the ViewModel provider build a TaskCreateViewModel with the company id, API and user token
 * it needs, because that class has no no-argument constructor.
 */
package com.telvedex.sdk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvedex.sdk.network.Record360GraphQLApi

class TaskCreateViewModelFactory(private val companyId: Int,
                                 private val record360GraphQLApi: Record360GraphQLApi,
                                 private val userToken: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is TaskCreateViewModel or one of its supertypes.
        if (modelClass.isAssignableFrom(TaskCreateViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TaskCreateViewModel(companyId, record360GraphQLApi, userToken) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
