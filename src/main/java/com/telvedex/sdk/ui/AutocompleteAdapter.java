/*
 * Feeds an autocomplete dropdown with suggestions from TemplateConfigReader searches. The Filter
 * from getFilter picks searchAssets or searchEmails by the adapter's type, and publishResults
 * swaps the result list into returnedIds and refreshes the dropdown. getCount, getItem and getView
 * then read that list, while getReturnedId gives the second value of a chosen entry.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.telvedex.sdk.LayoutIds;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.manager.TemplateConfigReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown adapter for asset or email suggestions. Each result is a Pair whose first is shown and
 * returned by getItem, and whose second is returned by getReturnedId.
 */
class AutocompleteAdapter extends BaseAdapter implements Filterable {

    /**
     * Replaced as a whole by publishResults, never edited in place; it starts empty, so getCount
     * is 0 before any search.
     */
    private List<Pair<String, String>> returnedIds = new ArrayList<>();

    private final LayoutInflater layoutInflater;
    private final TemplateConfigReader templateManager;
    private AutocompleteAdapter.Type type;

    AutocompleteAdapter(Context context, TemplateConfigReader templateManager, AutocompleteAdapter.Type type) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.templateManager = templateManager;
        this.type = type;
    }

    @Override
    public int getCount() {
        return returnedIds.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Pair<String, String>> resultList;
                // A null constraint or a null type yields an empty list instead of a search.
                if (constraint != null) {
                    if (type == AutocompleteAdapter.Type.ASSET) {
                        resultList = templateManager.searchAssets(constraint.toString());
                    } else if (type == AutocompleteAdapter.Type.EMAIL){
                        resultList = templateManager.searchEmails(constraint.toString());
                    } else {
                        // No valid type, return an empty list
                        resultList = new ArrayList<>();
                    }
                } else {
                    // Nothing is entered
                    resultList = new ArrayList<>();
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                filterResults.count = resultList.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only a non-empty result replaces returnedIds; a null or empty one leaves the
                // previous list in place and calls notifyDataSetInvalidated.
                if (results != null && results.count > 0) {
                    returnedIds = (List<Pair<String, String>>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public Object getItem(int position) {
        // Returns the shown text; the Filter's default convertResultToString calls toString on it,
        // so choosing an entry puts first into the text field.
        return returnedIds.get(position).first;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    String getReturnedId(int position){
        // A position at or past the end gives null instead of throwing.
        if (position < returnedIds.size()) {
            return returnedIds.get(position).second;
        } else {
            return null;
        }
    }

    /**
     * Returns the adapter's own list object; after the next publishResults swap, a caller holding
     * it still sees the old list.
     */
    List<Pair<String, String>> getReturnedIds() {
        return returnedIds;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; the row's text is rewritten below in either
        // case.
        if(convertView == null){
            convertView = layoutInflater.inflate(LayoutIds.autocomplete_dropdown_item, parent, false);
        }

        Pair<String, String> responseId = returnedIds.get(position);

        TextView autocompleteTextView = (TextView) convertView.findViewById(ViewIdResources.autocomplete_dropdown_item);
        autocompleteTextView.setText(responseId.first);
        return convertView;
    }

    public enum Type {
        ASSET,
        EMAIL
    }
}
