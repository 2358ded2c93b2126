/*
 * Shows one dated group of tasks in a RecyclerView as a header row at position 0, followed by one
 * card per task, and the header can collapse or expand the cards. Adapter position p maps to task
 * index p - 1, so every task lookup subtracts one. Tapping the header flips an observable flag,
 * which changes getItemCount and sends insert or remove notifications for positions 1 to n. The
 * header is then rebound so its arrow turns. Card taps go to the caller's listener with a click
 * code, the adapter position and the adapterIndex given at construction, and the caller can report
 * a new status back through updateCompletion.
 */
package com.telvedex.sdk.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.ColorResources
import com.telvedex.sdk.DrawableIds
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.network.GetAllTasksResponse.TaskResponse
import com.telvedex.sdk.utils.LocalizationUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates

internal class TasksAdapter(
    private val taskGroup: TaskGroup,
    private val adapterIndex: Int,
    val onTaskClickedListener: (taskResponse: TaskResponse, clickCode: Int, position: Int, adapterIndex: Int) -> Unit
) : RecyclerView.Adapter<TasksAdapter.TaskGroupHolder>() {

    /**
     * The observer runs after the new value is stored, so getItemCount already matches the new
     * state when RecyclerView gets the notifications. Example: with 3 tasks, collapsing removes
     * positions 1 to 3 and the count drops from 4 to 1; expanding inserts them again. Position 0
     * is only changed, never removed, so the header is rebound with the new arrow rotation.
     */
    private var isExpanded by Delegates.observable(true) { _, _, expanded ->
        if (expanded) {
            notifyItemRangeInserted(1, taskGroup.tasksList.size)
            notifyItemChanged(0)
        } else {
            notifyItemRangeRemoved(1, taskGroup.tasksList.size)
            notifyItemChanged(0)
        }
    }

    /**
     * position is an adapter position, so it must be 1 or more. The "completed" and "idle" strings
     * are what TaskCardViewHolder.bind checks against. The task object inside the list is changed
     * in place, and notifyItemChanged rebinds that card with its new look.
     */
    fun updateCompletion(position: Int, completed: Boolean) {
        taskGroup.tasksList[position - 1].status = if (completed) "completed" else "idle"
        notifyItemChanged(position)
    }

    /**
     * One listener is shared by every header bind, and each tap inverts the current expansion
     * state.
     */
    private val onHeaderClickListener = View.OnClickListener {
        isExpanded = !isExpanded
    }

    // View type 0 is the group header, 1 is a task card
    override fun getItemViewType(position: Int) =
        if (position == 0) 0 else 1

    /**
     * The +1 counts the header, which stays visible when the group is collapsed.
     */
    override fun getItemCount() =
        if (isExpanded) taskGroup.tasksList.size + 1 else 1

    // Click codes: 0 = card, 1 = status indicator, 2 = start inspection button
    override fun onBindViewHolder(holder: TaskGroupHolder, position: Int) {
        // Each click lambda captures the position it was bound with and reads the task from the
        // list again when tapped.
        if (holder is TaskGroupHolder.HeaderViewHolder) {
            holder.bind(taskGroup.date, isExpanded, onHeaderClickListener)
        } else if (holder is TaskGroupHolder.TaskCardViewHolder) {
            holder.bind(taskGroup.tasksList[position - 1])
            holder.itemView.setOnClickListener {
                onTaskClickedListener(
                    taskGroup.tasksList[position - 1],
                    0,
                    position,
                    adapterIndex
                )
            }
            holder.startInspectionButton.setOnClickListener {
                onTaskClickedListener(
                    taskGroup.tasksList[position - 1],
                    2,
                    position,
                    adapterIndex
                )
            }
            holder.statusIndicator.setOnClickListener {
                onTaskClickedListener(
                    taskGroup.tasksList[position - 1],
                    1,
                    position,
                    adapterIndex
                )
            }
        }
    }

    /**
     * Inflating with attachToRoot false leaves it to RecyclerView to add the row to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskGroupHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            TaskGroupHolder.HeaderViewHolder(
                parent,
                layoutInflater.inflate(
                    LayoutIds.task_group_header,
                    parent,
                    false
                )
            )
        } else {
            TaskGroupHolder.TaskCardViewHolder(
                parent,
                layoutInflater.inflate(
                    LayoutIds.task_card,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Both holders keep the parent so they can reach its context for strings, colors and
     * drawables.
     */
    sealed class TaskGroupHolder(val parent: ViewGroup, itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Formats the weekday, the month and the two-digit day in the device locale; each holder
         * gets its own formatter.
         */
        val dateFormat = SimpleDateFormat("EEE, MMM dd", Locale.getDefault())

        class HeaderViewHolder(parent: ViewGroup, itemView: View) :
            TaskGroupHolder(parent, itemView) {

            val collapseIcon: AppCompatImageView =
                itemView.findViewById(ViewIdResources.collapse_icon)
            private val title: AppCompatTextView = itemView.findViewById(ViewIdResources.header_title)

            // The title says today, then tomorrow, and only if neither applies falls back to the
            // formatted date.
            fun bind(date: Date, isExpanded: Boolean, onHeaderClickedListener: View.OnClickListener) {
                title.text = when {
                    DateUtils.isToday(date.time) -> parent.context.getString(StringResources.today)
                    LocalizationUtils.isTomorrow(date.time) -> parent.context.getString(StringResources.tomorrow)
                    else -> dateFormat.format(date)
                }
                // 180 degrees while expanded and 0 while collapsed, so the arrow shows which way
                // the next tap will go.
                collapseIcon.rotation = if (isExpanded) 180f else 0f

                itemView.setOnClickListener(onHeaderClickedListener)
            }
        }

        class TaskCardViewHolder(parent: ViewGroup, itemView: View) :
            TaskGroupHolder(parent, itemView) {

            private val title: AppCompatTextView = itemView.findViewById(ViewIdResources.title)
            private val subtitle: AppCompatTextView = itemView.findViewById(ViewIdResources.subtitle)
            private val priorityImage: AppCompatImageView = itemView.findViewById(ViewIdResources.priority_image)
            private val type: AppCompatTextView = itemView.findViewById(ViewIdResources.type)
            private val userName: AppCompatTextView = itemView.findViewById(ViewIdResources.username)
            val statusIndicator: AppCompatImageView = itemView.findViewById(ViewIdResources.status_indicator)
            val startInspectionButton: AppCompatButton = itemView.findViewById(ViewIdResources.start_inspection_button)

            /**
             * Every text color is set in both branches because a recycled holder would otherwise
             * keep the colors of the card it showed before.
             */
            fun bind(taskResponse: TaskResponse) {
                // Setting plain text first clears any strikethrough span left from an earlier
                // completed task on this reused holder.
                title.text = taskResponse.name
                subtitle.text = taskResponse.unit?.externalId
                type.text = taskResponse.type?.capitalize()
                // A null assignee shows the localized unassigned label.
                userName.text = taskResponse.assignee?.name ?: parent.context.getString(StringResources.unassigned)
                // A null isHighPriority counts as not high priority, so the icon is hidden.
                priorityImage.visibility = if (taskResponse.isHighPriority == true) View.VISIBLE else View.GONE

                if (taskResponse.status == "completed") {
                    val spannableStringText = SpannableString(title.text)
                    spannableStringText.setSpan(StrikethroughSpan(), 0, spannableStringText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    title.text = spannableStringText
                    title.setTextColor(ContextCompat.getColor(parent.context, ColorResources.record360_grey))
                    subtitle.setTextColor(ContextCompat.getColor(parent.context, ColorResources.record360_task_completed_grey))
                    type.setTextColor(ContextCompat.getColor(parent.context, ColorResources.record360_task_completed_grey))
                    userName.setTextColor(ContextCompat.getColor(parent.context, ColorResources.record360_task_completed_grey))
                } else {
                    title.setTextColor(ContextCompat.getColor(parent.context, ColorResources.record360_accent))
                    subtitle.setTextColor(ContextCompat.getColor(parent.context, ColorResources.record360_accent))
                    type.setTextColor(ContextCompat.getColor(parent.context, ColorResources.record360_grey))
                    userName.setTextColor(ContextCompat.getColor(parent.context, ColorResources.record360_accent))
                }

                statusIndicator.setImageDrawable(if (taskResponse.status == "completed") ContextCompat.getDrawable(parent.context, DrawableIds.ic_checkmark_completed) else ContextCompat.getDrawable(parent.context, DrawableIds.ic_checkmark_incomplete))
                // The start button shows only for inspection tasks that are not yet completed.
                startInspectionButton.visibility = if (taskResponse.type == "inspection" && taskResponse.status != "completed") View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Holds one header date and the tasks under it; the adapter reads tasksList and changes only
     * each task's status.
     */
    data class TaskGroup(val date: Date, val tasksList: List<TaskResponse>)
}
