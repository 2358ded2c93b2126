/*
 * Shows follow-up tasks in a RecyclerView as a header row, then one row per task, then a trailing
 * "add" row. The task list is read from transactionManager once at construction and again only
 * when reloadTasks runs. Because of the header, each task's adapter position is one more than its
 * list index, and every lookup subtracts that offset. A task row's menu button opens an
 * edit/delete popup that passes that task to the matching callback, and the add row calls the add
 * callback. The adapter never changes tasks itself, so changes made through the callbacks appear
 * only after reloadTasks re-reads the list.
 */
package com.telvedex.sdk.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.R
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.model.Task

class FollowUpTaskAdapter(
    private val transactionManager: TransactionManager,
    private val onAddFollowUpTaskListener: () -> Unit,
    private val onDeleteFollowUpTaskListener: (Task) -> Unit,
    private val onEditFollowUpTaskListener: (Task) -> Unit
) : RecyclerView.Adapter<FollowUpTaskAdapter.FollowUpTaskViewHolder>() {

    /**
     * Snapshot of the manager's list; a null list becomes empty, so the adapter then shows just
     * the header and add rows (item count 2).
     */
    private var followUpTasks: List<Task> = transactionManager.followUpTasks ?: mutableListOf()

    // One header row and one "add" row surround the task rows.
    override fun getItemCount(): Int {
        return followUpTasks.count() + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_HEADER
            // With 3 tasks, position 0 is the header, positions 1 to 3 are tasks and position 4 is
            // the add row; with no tasks, position 1 is the add row.
            followUpTasks.count() + 1 -> VIEW_ADD_TEXT
            else -> VIEW_TASK_ROW
        }
    }

    /**
     * Takes a list index, not an adapter position, and anchors the popup to the end side of the
     * tapped view.
     */
    private fun showPopup(view: View, position: Int) {
        val popup = PopupMenu(view.context, view, Gravity.END)
        popup.setOnMenuItemClickListener {
            when {
                it.itemId == R.id.edit -> {
                    // The task is looked up in followUpTasks when the menu item is tapped, not
                    // when the popup was built; returning true marks the click as handled.
                    onEditFollowUpTaskListener(followUpTasks[position])
                    true
                }
                it.itemId == R.id.delete -> {
                    onDeleteFollowUpTaskListener(followUpTasks[position])
                    true
                }
                else -> false
            }
        }
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.edit_delete_menu, popup.menu)
        popup.show()
    }

    fun reloadTasks() {
        // notifyDataSetChanged rebinds every row because no per-item difference is computed.
        followUpTasks = transactionManager.followUpTasks ?: mutableListOf()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FollowUpTaskViewHolder, position: Int) {
        when (holder) {
            is FollowUpTaskViewHolder.TaskRowViewHolder -> {
                // Subtracting one maps adapter position to list index, e.g. position 1 binds
                // followUpTasks[0].
                holder.bind(followUpTasks[position - 1].name, View.OnClickListener {
                    showPopup(it, position - 1)
                })
            }
            is FollowUpTaskViewHolder.AddTaskViewHolder -> {
                holder.bind (View.OnClickListener {
                    onAddFollowUpTaskListener()
                })
            }
            is FollowUpTaskViewHolder.HeaderViewHolder -> {
            }
        }
    }

    /**
     * Any view type other than header or task row is inflated as the add row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowUpTaskViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_HEADER -> {
                val view = layoutInflater.inflate(R.layout.row_section_header, parent, false)
                FollowUpTaskViewHolder.HeaderViewHolder(parent, view)
            }
            VIEW_TASK_ROW -> {
                val view = layoutInflater.inflate(R.layout.row_with_title_and_menu_button, parent, false)
                FollowUpTaskViewHolder.TaskRowViewHolder(parent, view)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.row_add_item, parent, false)
                FollowUpTaskViewHolder.AddTaskViewHolder(parent, view)
            }
        }
    }

    /**
     * Sealed, so the when in onBindViewHolder is checked for all three row kinds; parent is kept
     * only for its context when loading strings.
     */
    sealed class FollowUpTaskViewHolder(parent: ViewGroup, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        class HeaderViewHolder (parent: ViewGroup, itemView: View) : FollowUpTaskViewHolder(parent, itemView) {
            private val headerTextView: AppCompatTextView = itemView.findViewById(R.id.header_text)

            init {
                // Header text is set once at creation because it never depends on position, which
                // is why binding does nothing for the header.
                headerTextView.text = parent.context.getString(R.string.follow_up_task)
            }
        }

        class AddTaskViewHolder (parent: ViewGroup, itemView: View) : FollowUpTaskViewHolder(parent, itemView) {
            private val buttonTitle: AppCompatButton = itemView.findViewById(R.id.add_title)

            init {
                buttonTitle.text = parent.context.getString(R.string.add_follow_up_task)
            }

            fun bind(clickListener: View.OnClickListener) {
                buttonTitle.setOnClickListener(clickListener)
            }
        }

        class TaskRowViewHolder(parent: ViewGroup, itemView: View) : FollowUpTaskViewHolder(parent, itemView) {
            private val rowTitle: AppCompatTextView = itemView.findViewById(R.id.row_title)
            private val menuButton: AppCompatImageButton = itemView.findViewById(R.id.menu_button)

            fun bind(taskName:String, onClickListener: View.OnClickListener) {
                rowTitle.text = taskName
                menuButton.setOnClickListener(onClickListener)
            }
        }
    }

    companion object {
        /**
         * Values returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val VIEW_HEADER = 0
        private const val VIEW_TASK_ROW = 1
        private const val VIEW_ADD_TEXT = 2
    }
}
