/*
 * Builds FollowUpTaskEditViewModel instances for a ViewModelProvider, holding the six constructor
 * arguments and passing them through unchanged whenever that class, or a supertype of it, is
 * requested.
 */
package com.telvedex.sdk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.network.Record360GraphQLApi

/**
 * The FollowUpTaskEditViewModelFactory is a factory used for instantiating new
 * FollowUpTaskEditViewModel instances.
 */
class FollowUpTaskEditViewModelFactory(
        private val companyId: Int,
        private val followUpTaskId: String,
        private val username: String,
        private val transactionManager: TransactionManager,
        private val record360GraphQLApi: Record360GraphQLApi,
        private val userToken: String,
) : ViewModelProvider.Factory {

    /**
     * The cast to T holds because create only returns after checking that T is
     * FollowUpTaskEditViewModel or a supertype of it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FollowUpTaskEditViewModel::class.java)) {
            return FollowUpTaskEditViewModel(companyId, followUpTaskId, username, transactionManager, record360GraphQLApi, userToken) as T
        }
        // Any other requested class ends here, so the provider never receives a mismatched
        // ViewModel.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
