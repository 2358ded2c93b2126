/*
 * Shows a row of task-list filters, each drawn as a label and an icon, and reports taps to the
 * caller. Each Filter subclass narrows a list of task responses by one criterion through
 * applyFilterToList. It also keeps its label and icon in step with that criterion through an
 * update method, which its init block runs first. On a tap the adapter hands the filter to the
 * listener, which may change it, and then rebinds every row so the new label and icon appear. The
 * adapter itself never calls applyFilterToList.
 */
package com.telvedex.sdk.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.DrawableIds
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.network.GetAllTasksResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FilterAdapter(
    private val filters: List<Filter>,
    private val onFilterClickedListener: (Filter) -> Unit
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    /**
     * Inflates filter_item without attaching it to the parent, since RecyclerView attaches row
     * views itself.
     */
    class FilterViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(
        LayoutIds.filter_item, parent, false)) {

        private val label = itemView.findViewById<AppCompatTextView>(ViewIdResources.filter_title)
        private val icon = itemView.findViewById<AppCompatImageView>(ViewIdResources.filter_icon)

        /**
         * Reads the lateinit label and icon, so this throws if the filter's update method never
         * assigned them.
         */
        fun bind(filter: Filter) {
            label.text = filter.label
            icon.setImageDrawable(filter.icon)
        }

    }

    /**
     * The private constructor lets only the nested classes below subclass Filter; filterType tells
     * them apart: assignee 0, type 1, status 2, due date 3.
     */
    abstract class Filter private constructor(val filterType: Int, var enabled: Boolean) {

        /**
         * Assigned by each subclass's update method, first from its init block; reading either
         * before that throws UninitializedPropertyAccessException.
         */
        lateinit var label: String
        lateinit var icon: Drawable

        /**
         * By default the list passes through unchanged.
         */
        open fun applyFilterToList(tasks: List<GetAllTasksResponse.TaskResponse>)
                : List<GetAllTasksResponse.TaskResponse> = tasks

        class TaskTypeFilter(context: Context, taskType: String, enabled: Boolean)
            : Filter(filterType = 1, enabled) {

            var taskType: String = "all"
                private set

            init { updateWithTaskType(context, taskType) }

            override fun applyFilterToList(tasks: List<GetAllTasksResponse.TaskResponse>)
            : List<GetAllTasksResponse.TaskResponse> {
                // Only taskType is lowercased, so a filter built with "Inspection" keeps tasks
                // whose type is exactly "inspection"; "all" in any case returns the list as it is.
                if (taskType.lowercase(Locale.getDefault()) != "all") {
                    return tasks.filter {
                        it.type == taskType.lowercase(Locale.getDefault())
                    }
                }
                return tasks
            }

            // Unknown task types leave the label and icon unchanged
            fun updateWithTaskType(context: Context, taskType: String) {
                this.taskType = taskType
                when(taskType.lowercase(Locale.getDefault())) {
                    "all" -> {
                        label = context.getString(StringResources.type)
                        // ContextCompat.getDrawable returns null for a missing drawable, and
                        // checkNotNull turns that into an IllegalStateException.
                        icon = checkNotNull(ContextCompat.getDrawable(
                            context, DrawableIds.ic_filter))
                    }
                    "inspection" -> {
                        label = context.getString(StringResources.inspection)
                        icon = checkNotNull(ContextCompat.getDrawable(
                            context, DrawableIds.ic_cancel))
                    }
                    "task" -> {
                        label = context.getString(StringResources.task)
                        icon = checkNotNull(ContextCompat.getDrawable(
                            context, DrawableIds.ic_cancel))
                    }
                }
            }
        }

        class TaskStatusFilter(context: Context, taskStatus: String, enabled: Boolean)
            : Filter(filterType = 2, enabled) {

            var taskStatus: String = "ALL"

            init { updateTaskStatus(context, taskStatus) }

            override fun applyFilterToList(tasks: List<GetAllTasksResponse.TaskResponse>)
                    : List<GetAllTasksResponse.TaskResponse> {
                // Only "completed" (case-sensitive) keeps finished tasks; every other value, the
                // default "ALL" included, keeps just the tasks whose status is not "completed", so
                // no value shows both kinds together.
                val compareFunction: (GetAllTasksResponse.TaskResponse) -> Boolean =
                    if(taskStatus == "completed") {
                        { it.status == taskStatus }
                    } else {
                        { it.status != "completed" }
                    }
                return tasks.filter(compareFunction)
            }

            fun updateTaskStatus(context: Context, taskStatus: String) {
                this.taskStatus = taskStatus
                icon = checkNotNull(ContextCompat.getDrawable(context, DrawableIds.ic_cancel))
                // The label follows the same split: "completed" gets the completed text and
                // anything else the incomplete text.
                label = when(this.taskStatus) {
                    "completed" -> context.getString(StringResources.completed)
                    else -> context.getString(StringResources.incomplete)
                }
            }
        }

        class TaskAssigneeFilter(context: Context, userId: String?, enabled: Boolean)
            : Filter(filterType = 0, enabled) {

            /**
             * Null means no assignee restriction.
             */
            var userId: String? = null
                private set

            init { updateAssignee(context, userId) }

            override fun applyFilterToList(tasks: List<GetAllTasksResponse.TaskResponse>)
                    : List<GetAllTasksResponse.TaskResponse> {
                if (userId != null) {
                    return tasks.filter {
                        // With a userId set, tasks with no assignee drop out, because a null
                        // assigneeId never equals a non-null userId.
                        it.assignee?.assigneeId == userId
                    }
                }
                return tasks
            }

            fun updateAssignee(context: Context, userId: String?) {
                this.userId = userId
                icon = checkNotNull(ContextCompat.getDrawable(context, DrawableIds.ic_filter))
                // With no user the row reads as all tasks; any non-null id gives the my-tasks
                // text.
                label = when (userId) {
                    null -> context.getString(StringResources.all_tasks)
                    else -> context.getString(StringResources.my_tasks)
                }
            }
        }

        class DueByFilter(context: Context, date: Date?, enabled: Boolean)
            : Filter(filterType = 3, enabled) {

            /**
             * Declared above the init block so it is already built when updateDate formats a date
             * during construction; below init it would still be null at that point.
             */
            private val dateFormat = SimpleDateFormat("EEE, MMM dd", Locale.getDefault())
            var date: Date? = null
                private set

            init { updateDate(context, date) }

            override fun applyFilterToList(tasks: List<GetAllTasksResponse.TaskResponse>)
                    : List<GetAllTasksResponse.TaskResponse> {
                val dueDate = date
                if (dueDate != null) {
                    return tasks.filter { it.isSameDay(dueDate) }
                }
                return tasks
            }

            fun updateDate(context: Context, updatedDate: Date?) {
                date = updatedDate
                // With no date the row shows the due-date prompt and calendar icon; with a date it
                // shows the formatted day and the cancel icon.
                if (updatedDate == null) {
                    label = context.getString(StringResources.due_date)
                    icon = checkNotNull(ContextCompat.getDrawable(
                        context, DrawableIds.ic_calendar))
                } else {
                    label = dateFormat.format(updatedDate)
                    icon = checkNotNull(ContextCompat.getDrawable(
                        context, DrawableIds.ic_cancel))
                }
            }
        }
    }

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(filters[position])
        // The lambda captures position from this bind; notifyDataSetChanged rebinds every row
        // after each tap, so the captured positions are refreshed.
        holder.itemView.setOnClickListener {
            val filter = filters[position]
            onFilterClickedListener(filter)
            // Runs after the listener so any label or icon it changed is redrawn; a full refresh
            // is used because the adapter is not told which rows changed.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FilterViewHolder(inflater, parent)
    }

}
