/*
 * Shows a single-choice list in which each row has a string and a radio button, and the adapter
 * remembers at most one selected index. A tap on the row or on its radio button stores that index.
 * It then rebinds all rows so that only the matching row is checked, and passes the item and its
 * position to the callback.
 */
package com.telvedex.sdk.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.ViewIdResources

class ChoiceAdapter(private val list: List<String?>, private val onItemClickListener: (String?, position: Int) -> Unit) :
    RecyclerView.Adapter<ChoiceAdapter.ChoiceItemViewHolder>() {
    class ChoiceItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(LayoutIds.recycler_choice_item, parent, false)) {

        private var titleView: TextView? = null
        var selectedButton: RadioButton? = null
            private set
        init {
            titleView = itemView.findViewById(ViewIdResources.choice_title)
            selectedButton = itemView.findViewById(ViewIdResources.selected_button)
            // Rows start unchecked; onBindViewHolder then sets the real state.
            selectedButton?.isChecked = false
        }

        fun setChecked(checked: Boolean) {
            selectedButton?.isChecked = checked
        }

        fun setTitle(title: String?) {
            titleView?.text = title
        }
    }

    /**
     * Null until the first tap, so no row is checked at first.
     */
    private var position: Int? = null
    private fun selectedAnItem(position: Int) {
        this.position = position
        // The full rebind is what clears the check on the row picked before.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ChoiceItemViewHolder, position: Int) {
        holder.setTitle(list[position])
        holder.setChecked(this.position == position)
        holder.itemView.setOnClickListener {
            selectedAnItem(position)
            onItemClickListener(list[position], position)
        }
        // The radio button takes its own clicks, so the row listener alone would not see taps on
        // it.
        holder.selectedButton?.setOnClickListener {
            selectedAnItem(holder.adapterPosition)
            onItemClickListener(list[position], position)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ChoiceItemViewHolder(inflater, parent)
    }

}
