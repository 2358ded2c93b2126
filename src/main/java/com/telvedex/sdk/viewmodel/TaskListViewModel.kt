/*
 * Holds the four task list filters, built once from the context and user id, and exposes them in
 * filterList in the order assignee, status, type, due date.
 */
package com.telvedex.sdk.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvedex.sdk.ui.FilterAdapter

class TaskListViewModel(context: Context, private val userId: String) : ViewModel() {

    /**
     * The assignee filter starts from the given userId.
     */
    val taskAssigneeFilter = FilterAdapter.Filter.TaskAssigneeFilter(context, userId, true)
    val typeFilter = FilterAdapter.Filter.TaskTypeFilter(context, "all", true)
    val dateFilter = FilterAdapter.Filter.DueByFilter(context, null, true)
    val statusFilter = FilterAdapter.Filter.TaskStatusFilter(context, "ALL", false)

    val filterList = MutableLiveData(arrayListOf<FilterAdapter.Filter>(
        taskAssigneeFilter,
        statusFilter,
        typeFilter,
        dateFilter)
    )

    fun setFilterFragmentType(type: String) {
    }

}
