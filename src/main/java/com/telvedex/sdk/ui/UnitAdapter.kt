/*
 * Shows search results from the template reader as clickable rows, with a fixed first row that
 * reports a null selection. The filter runs searchAssets with the typed constraint, then hands the
 * result list to publishResults, which swaps it into returnedIds and redraws every row.
 * getItemCount and onBindViewHolder both shift positions by one to make room for the fixed row.
 * Each click passes the row's pair, or null for the fixed row, to onUnitClicked, and only the
 * pair's first element is shown.
 */
package com.telvedex.sdk.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.manager.TemplateConfigReader

/**
 * Adapter listing the units that match a search, preceded by a row that removes the unit.
 */
class UnitAdapter(
    private val templateManager: TemplateConfigReader,
    private val onUnitClicked: (Pair<String, String>?) -> Unit
) : RecyclerView.Adapter<UnitAdapter.UnitViewHolder>(), Filterable {

    /**
     * Replaced as a whole on each filter result; it starts empty, so before any search only the
     * remove row is listed.
     */
    private var returnedIds: List<Pair<String, String>> = arrayListOf()

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                // A null search result becomes an empty list, so the count is 0 and publishResults
                // still receives a list to cast.
                val data = templateManager.searchAssets(constraint.toString()) ?: arrayListOf()
                return FilterResults().apply {
                    values = data
                    count = data.size
                }
            }

            /**
             * Android delivers this on the main thread, so the list swap and the full refresh both
             * run there.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                returnedIds = results.values as ArrayList<Pair<String, String>>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the remove entry: three matches give four rows.
        return returnedIds.size + 1
    }

    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        // Position 0 is the remove row; any later position n reads returnedIds[n - 1], so row 2
        // shows index 1.
        if (position == 0) {
            holder.showRemoveUnit()
            holder.itemView.setOnClickListener {
                onUnitClicked(null)
            }
        } else {
            holder.bind(returnedIds[position - 1])
            holder.itemView.setOnClickListener {
                onUnitClicked(returnedIds[position - 1])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return UnitViewHolder(inflater, parent)
    }

    /**
     * Every row, including the remove row, inflates the same title layout; parent is kept to
     * resolve the remove-unit text.
     */
    class UnitViewHolder(inflater: LayoutInflater, private val parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(LayoutIds.row_with_title, parent, false)) {

        private val textView: AppCompatTextView = itemView.findViewById(ViewIdResources.item_title)

        fun bind(unitPair: Pair<String, String>) {
            textView.text = unitPair.first
        }

        fun showRemoveUnit() {
            textView.text = parent.context.getText(StringResources.remove_unit)
        }
    }

}
