/*
 * Rotates the collapse arrow of task-group headers when their item changes. Both record methods
 * capture the header's current arrow rotation in a HeaderItemInfo before and after layout.
 * animateChange then rotates the icon from the old angle to the new one, while the default change
 * animation still runs through super. Returning true from canReuseUpdatedViewHolder keeps one
 * holder for both states, so the arrow turns on the bound view.
 */
package com.telvedex.sdk.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.ui.TasksAdapter

class ExpandableTaskGroupAnimator : DefaultItemAnimator() {

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        holder: RecyclerView.ViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo
    ): Boolean {
        // Both infos must come from headers. For example, a pre-layout angle of 0 and a
        // post-layout angle of 180 turn the arrow half a circle.
        if (preInfo is HeaderItemInfo && postInfo is HeaderItemInfo && holder is TasksAdapter.TaskGroupHolder.HeaderViewHolder) {

            val animator =
                ObjectAnimator.ofFloat(
                    holder.collapseIcon,
                    View.ROTATION,
                    preInfo.arrowRotation,
                    postInfo.arrowRotation
                )
            // Pins the final angle once the animation ends, so the icon rests at the post-layout
            // rotation.
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator?) {
                    holder.collapseIcon.rotation = postInfo.arrowRotation
                }
            })
            animator.start()

        }

        return super.animateChange(oldHolder, holder, preInfo, postInfo)
    }

    override fun recordPostLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder
    ): ItemHolderInfo {
        // Header holders get a HeaderItemInfo carrying the arrow angle; all other holders keep the
        // default info.
        return if (viewHolder is TasksAdapter.TaskGroupHolder.HeaderViewHolder) {
            HeaderItemInfo().setFrom(viewHolder)
        } else {
            super.recordPostLayoutInformation(state, viewHolder)
        }
    }

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: MutableList<Any>
    ): ItemHolderInfo {
        return if (viewHolder is TasksAdapter.TaskGroupHolder.HeaderViewHolder) {
            HeaderItemInfo().setFrom(viewHolder)
        } else {
            super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
        }
    }

    /**
     * With true, RecyclerView passes the same holder as oldHolder and holder, so no second view is
     * made for the change.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
