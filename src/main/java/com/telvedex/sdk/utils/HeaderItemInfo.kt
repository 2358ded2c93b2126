package com.telvedex.sdk.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
import com.telvedex.sdk.ui.TasksAdapter

/**
 * Carries a header's collapse-arrow angle between layouts for the task-group animator. It defaults
 * to 180 when the holder is not a header.
 */
class HeaderItemInfo : ItemHolderInfo() {

    internal var arrowRotation: Float = 180f
        private set

    override fun setFrom(holder: RecyclerView.ViewHolder): ItemHolderInfo {
        if (holder is TasksAdapter.TaskGroupHolder.HeaderViewHolder) {
            // Reads the angle before super records the holder's bounds.
            arrowRotation = holder.collapseIcon.rotation
        }

        return super.setFrom(holder)
    }
}
