/*
 * Lists users to choose as assignee, with a fixed first row for choosing no one. Taps report the
 * chosen node through the callback, or null for that first row. Positions after the first map to
 * the user list shifted by one, and updateList swaps the list and redraws all rows.
 */
package com.telvedex.sdk.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.R
import com.telvedex.sdk.network.UserResponseV2Object
import com.telvedex.sdk.utils.GraphQLNode

internal class AssigneeAdapter(private var users: List<GraphQLNode<UserResponseV2Object>>,
															 private var onAssigneeClicked: (GraphQLNode<UserResponseV2Object>?) -> Unit,
) : RecyclerView.Adapter<AssigneeAdapter.AssigneeViewHolder>() {

	class AssigneeViewHolder(inflater: LayoutInflater, private val parent: ViewGroup)
		: RecyclerView.ViewHolder(inflater.inflate(R.layout.row_with_title_subtitle, parent, false)){

		private val title: AppCompatTextView = itemView.findViewById(R.id.item_title)
		private val subtitle: AppCompatTextView = itemView.findViewById(R.id.item_subtitle)

		fun bind(name: String?, email: String?) {
			title.text = name
			subtitle.text = email
		}

		/**
		 * Used only for position 0, whose tap reports null.
		 */
		fun showUnassigned() {
			title.text = parent.context.getString(R.string.no_assignee)
			subtitle.text = parent.context.getString(R.string.unassigned)
		}

	}

	// One extra row at position 0 for "no assignee"
	override fun getItemCount() = users.size + 1

	override fun onBindViewHolder(holder: AssigneeViewHolder, position: Int) {
		if (position == 0) {
			holder.showUnassigned()
			holder.itemView.setOnClickListener {
				onAssigneeClicked(null)
			}
		} else {
			// With three users there are four rows, and position 2 shows users[1].
			users[position - 1].run {
				node?.let {
					holder.bind(it.name, it.email)
					holder.itemView.setOnClickListener {
						onAssigneeClicked(users[position-1])
					}
				} ?: run {
					// A node without data shows blank text and drops any listener left from the
					// row's earlier use, so tapping it does nothing.
					holder.bind(null, null)
					holder.itemView.setOnClickListener(null)
				}
			}
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): AssigneeViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		return AssigneeViewHolder(inflater, parent)
	}

	fun updateList(updatedUserList: List<GraphQLNode<UserResponseV2Object>>) {
		// Replacing the list changes the row count, which is always the new size plus one.
		users = updatedUserList
		notifyDataSetChanged()
	}
}
