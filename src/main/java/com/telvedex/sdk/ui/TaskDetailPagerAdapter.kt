/*
 * Supplies the two pages of the task detail pager. Position 0 creates a TaskDetailsFragment and
 * every other position a TaskCommentsFragment, each with an empty arguments Bundle.
 * FragmentStateAdapter creates the pages on demand and keeps their state through the given
 * fragment manager and lifecycle.
 */
package com.telvedex.sdk.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TaskDetailPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return 2
    }


    override fun createFragment(position: Int): Fragment {
        return if (position != 0) {
            val commentsArgs = Bundle()
            TaskCommentsFragment().apply {
                arguments = commentsArgs
            }
        } else {
            val detailsArgs = Bundle()
            TaskDetailsFragment()
                .apply {
                    arguments = detailsArgs
                }
        }
    }
}
