/*
 * Shows filter choices in a bottom sheet as a single-selection list, with a check mark on the
 * chosen row. selectedPosition holds the chosen index. A tap first reports the item to the
 * listener, then moves or clears the selection and redraws all rows.
 */
package com.telvedex.sdk.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.ViewIdResources

class FilterBottomSheetAdapter(
    private val options: List<FilterSheetItem>,
    private val onOptionClickedListener: (item: FilterSheetItem) -> Unit
) : RecyclerView.Adapter<FilterBottomSheetAdapter.FilterSheetItemViewHolder>() {

    /**
     * removable decides whether tapping the already selected row can clear the selection.
     */
    data class FilterSheetItem(val label: String, private var selected: Boolean, val removable: Boolean)

    class FilterSheetItemViewHolder(inflater: LayoutInflater, parent: ViewGroup)
        : RecyclerView.ViewHolder(inflater.inflate(
        LayoutIds.filter_bottom_sheet_item, parent, false
    )) {

        private val labelView = itemView.findViewById<AppCompatTextView>(ViewIdResources.label)
        private val selectedIcon = itemView.findViewById<AppCompatImageView>(ViewIdResources.check_mark)

        /**
         * The check mark comes from the adapter's position comparison and not from the item.
         */
        fun bind(filterSheetItem: FilterSheetItem, isSelected: Boolean) {
            labelView.text = filterSheetItem.label
            selectedIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
        }

    }

    /**
     * -1 means no row is checked. A caller that sets it directly needs a notify call before the
     * check marks redraw.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: FilterSheetItemViewHolder, position: Int) {
        holder.bind(options[position], position == selectedPosition)
        holder.itemView.setOnClickListener {
            // The listener runs before selectedPosition changes, so reading selectedPosition
            // inside it gives the previous selection.
            onOptionClickedListener(options[position])
            // Tapping the selected option again clears the selection if it is removable
            selectedPosition = if (selectedPosition == position && options[position].removable) -1 else position
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterSheetItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FilterSheetItemViewHolder(inflater, parent)
    }

}
