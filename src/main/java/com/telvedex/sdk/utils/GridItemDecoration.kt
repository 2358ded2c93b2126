/*
 * Adds even gaps between grid cells. Each side is decided from the adapter position and span
 * count, treating every item as one span. For example, with 3 spans and spacing 12, position 0
 * gets left 0 and right 6, position 1 gets 6 and 6, and position 2 gets 6 and 0. Position 3 also
 * gets top 12 when addTopSpacing is set. Items that span the whole row get no offsets.
 */
package com.telvedex.sdk.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(private val spacing: Int, private val addTopSpacing: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        val layoutManagerSpanCount = getTotalSpanCount(parent)
        val spanSize = getItemSpanSize(parent, pos)
        // Under a non-grid layout manager both helpers return 1, so every item hits this check and
        // gets no offsets.
        if (layoutManagerSpanCount == spanSize) { // this item spans the whole row
            return
        }

        // top spacing only below the first row, and only when addTopSpacing is set
        outRect.top = if (!isInTheFirstRow(pos, layoutManagerSpanCount) && addTopSpacing) spacing else 0
        outRect.left = if (isFirstInRow(pos, layoutManagerSpanCount)) 0 else spacing / 2
        outRect.right = if (isLastInRow(pos, layoutManagerSpanCount)) 0 else spacing / 2
        outRect.bottom = 0
    }

    ///////////////////////////////////////////////////////////////////////////
    // INTERNALS
    ///////////////////////////////////////////////////////////////////////////
    private fun getItemSpanSize(parent: RecyclerView, position: Int): Int {
        // Falls back to 1 when the layout manager is not a grid.
        val layoutManager = parent.layoutManager
        var result = 1
        if (layoutManager is GridLayoutManager) {
            result = layoutManager.spanSizeLookup.getSpanSize(position)
        }
        return result
    }

    private fun getTotalSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        var result = 1
        if (layoutManager is GridLayoutManager) {
            result = layoutManager.spanCount
        }
        return result
    }

    /**
     * Column 0: with 3 spans, positions 0, 3 and 6 are first in their row.
     */
    private fun isFirstInRow(position: Int, layoutManagerSpanCount: Int) =
            (position % layoutManagerSpanCount == 0)

    /**
     * An item is last when the next position starts a row, so position 2 is last with 3 spans.
     */
    private fun isLastInRow(position: Int, spanCount: Int) =
            isFirstInRow(position + 1, spanCount)

    private fun isInTheFirstRow(position: Int, layoutManagerSpanCount: Int) =
            (position < layoutManagerSpanCount)
}
