/*
 * Shows a fixed list of activity log entries in a RecyclerView, one row per entry with the event
 * text, the user's name and a formatted creation time. The list is passed in once and has no
 * setter, so showing new entries needs a new adapter.
 */
package com.telvedex.sdk.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.R
import com.telvedex.sdk.network.ActivitiesResponse
import com.telvedex.sdk.utils.LocalizationUtils
import java.text.SimpleDateFormat
import java.util.Locale

class ActivitiesAdapter(
	private val activities: List<ActivitiesResponse.ActivityObject>,
) : RecyclerView.Adapter<ActivitiesAdapter.ActivityItemViewHolder>() {

	override fun getItemCount() = activities.size

	override fun onBindViewHolder(holder: ActivityItemViewHolder, position: Int) {
		holder.bind(activities[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityItemViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		return ActivityItemViewHolder(inflater, parent)
	}

	class ActivityItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
		RecyclerView.ViewHolder(inflater.inflate(R.layout.activity_log_item, parent, false)) {

		private var eventName: AppCompatTextView = itemView.findViewById(R.id.log_text)
		private var userName: AppCompatTextView = itemView.findViewById(R.id.user_name)
		private var date: AppCompatTextView = itemView.findViewById(R.id.date)

		/**
		 * Made once per view holder and reused by every bind; the pattern gives a two-digit month,
		 * an unpadded day, a two-digit year, 24-hour time and the zone name of the default time
		 * zone.
		 */
		private val dateFormat = SimpleDateFormat("MM-d-yy | HH:mm z", Locale.getDefault())

		fun bind(activity: ActivitiesResponse.ActivityObject) {
			eventName.text = activity.event
			// If the activity has no user, the text is set to null and the field shows empty.
			userName.text = activity.user?.name
			date.text = dateFormat.format(LocalizationUtils.getUTCDateFromServerV2Format(activity.createdAt))
		}

	}
}
