/*
 * Feeds a single-choice drop-down with the labels of a RealmList of FormOption, led by an empty
 * entry, and narrows them by a case-insensitive substring match. The constructor fills
 * dataListAll, and dataList, which every row lookup reads, starts as that same list. The inner
 * filter builds matches from dataListAll in performFiltering, which Android's Filter runs off the
 * main thread. publishResults then points dataList at the result and notifies observers, so
 * getCount, getView and getItem reflect the latest filter.
 */
package com.telvedex.sdk.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.model.FormOption
import io.realm.RealmList
import timber.log.Timber
import java.util.Locale

class SingleDropDownAdapter(
    context: Context,
    private val options: RealmList<FormOption>
) : ArrayAdapter<String>(context, LayoutIds.form_single_drop_down_item) {
    private val filter: SingleDropDownFilter
    /**
     * Full label list the filter searches, never shown directly once a filter result is published.
     */
    private var dataListAll: MutableList<String> = ArrayList()
    /**
     * Same list object as dataListAll until the first filter result replaces it.
     */
    private var dataList: MutableList<String>

    override fun getCount(): Int {
        // Reports zero rows unless options.isValid() holds, whatever dataList contains.
        var size = 0
        if (options.isValid()) {
            size = dataList.size
        }
        return size
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        var view = view
        if (options.size < i) {
            return view!!
        }
        val layoutInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A recycled view is reused and only gets new text; a row is inflated only when none is
        // supplied.
        if (view == null) {
            view = layoutInflater.inflate(LayoutIds.form_single_drop_down_item, viewGroup, false)
        }
        val textView: TextView? = view?.findViewById(android.R.id.text1)
        textView?.text = dataList[i]
        return view!!
    }

    override fun getFilter(): SingleDropDownFilter {
        return filter
    }

    override fun getItem(i: Int): String? {
        var str: String? = null
        // An index past the filtered list yields null rather than throwing.
        if (dataList.size > i) {
            str = dataList[i]
        }
        return str
    }

    override fun getItemId(i: Int): Long {
        // The id is just the position, so the same label gets a different id once filtering shifts
        // it.
        return i.toLong()
    }

    init {
        filter = SingleDropDownFilter()
        // The list starts with an empty entry ahead of the option labels
        dataListAll.add("")
        for (formOption in options) {
            dataListAll.add(formOption.label)
        }
        dataList = dataListAll
    }

    inner class SingleDropDownFilter : Filter() {
        private val lock = Any()
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // This rebuild from options adds no leading empty entry, unlike the constructor.
            if (dataListAll.size == 0) {
                synchronized(lock) {
                    dataListAll = ArrayList()
                    for (formOption in options) {
                        dataListAll.add(formOption.label)
                    }
                }
            }
            // A null or empty constraint returns the full list, empty entry included.
            if (charSequence == null || charSequence.isEmpty()) {
                synchronized(lock) {
                    Timber.e("Adapter prefix was here")
                    filterResults.values = dataListAll
                    filterResults.count = dataListAll.size
                }
            } else {
                // For example, "Ab" becomes "ab" and matches the label "Cabin". The empty entry
                // never matches a non-empty constraint.
                val lowerCase = charSequence.toString().lowercase(Locale.getDefault())
                val arrayList = ArrayList<String>()
                for (next in dataListAll) {
                    if (next.lowercase(Locale.getDefault()).contains(lowerCase)) {
                        Timber.e("Adapter prefix %s match item %s", charSequence, next)
                        arrayList.add(next)
                    }
                }
                filterResults.values = arrayList
                filterResults.count = arrayList.size
            }
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
            if (filterResults.values != null) {
                @Suppress("UNCHECKED_CAST")
                dataList = filterResults.values as ArrayList<String>
            } else {
                dataList.clear()
            }
            // When nothing matches, observers get notifyDataSetInvalidated instead of
            // notifyDataSetChanged.
            if (filterResults.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }
}
