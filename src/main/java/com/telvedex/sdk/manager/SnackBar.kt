/*
 * Builds a custom bottom bar on the Material transient-bar base, using one SnackBarView as both
 * its content and its content-view callback. Each factory finds a container from the given view,
 * builds a SnackBarView with a different last argument, and wraps it. The init block then strips
 * the default background and padding and sets slide animation with long duration.
 */
package com.telvedex.sdk.manager

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.utils.SnackBarView

class SnackBar(
    parent: ViewGroup,
    content: SnackBarView
) : BaseTransientBottomBar<SnackBar>(parent, content, content) {

    /**
     * Clears the base bar's own background and padding so that only the SnackBarView's drawing
     * shows.
     */
    init {
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
        animationMode = ANIMATION_MODE_SLIDE
        duration = LENGTH_LONG
    }

    companion object {

        fun makeWithAction(view: View, onClickListener: View.OnClickListener): SnackBar {
            // Throws IllegalArgumentException when no container is found; the listener goes on the
            // action button before the bar is built.
            val parent = ViewContainerFinder.findContainer(view) ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            val snackBarView = SnackBarView(view.context, null, 0, 0)
            snackBarView.findViewById<AppCompatButton>(ViewIdResources.action_button).setOnClickListener(onClickListener)
            return SnackBar(parent, snackBarView)
        }

        fun makePlain(view: View) : SnackBar {
            val parent = ViewContainerFinder.findContainer(view) ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            val snackBarView = SnackBarView(view.context, null, 0, 1)
            return SnackBar(parent, snackBarView)
        }

        fun makeAlternate(view: View) : SnackBar {
            val parent = ViewContainerFinder.findContainer(view) ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            val snackBarView = SnackBarView(view.context, null, 0, 2)
            return SnackBar(parent, snackBarView)
        }
    }
}
