/*
 * Lists GraphQL location nodes as single-title rows and passes the tapped row's node to
 * onLocationClicked. updateList swaps in a new list and redraws every row.
 */
package com.telvedex.sdk.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.R
import com.telvedex.sdk.network.LocationV2Response
import com.telvedex.sdk.utils.GraphQLNode

internal class LocationAdapter(private var locations: List<GraphQLNode<LocationV2Response>>, private var onLocationClicked: (GraphQLNode<LocationV2Response>) -> Unit) : RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    override fun getItemCount(): Int {
        return locations.count()
    }

    fun updateList(updatedLocations: List<GraphQLNode<LocationV2Response>>) {
        locations = updatedLocations
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // The click listener reads locations[position] when tapped, so it uses whichever list is
        // current at that moment.
        holder.bind(locations[position])
        holder?.itemView?.setOnClickListener {
            onLocationClicked(locations[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): LocationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return LocationViewHolder(layoutInflater, parent)
    }

    class LocationViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.row_with_title, parent, false)) {

        private val textView: AppCompatTextView

        init {
            textView = itemView.findViewById(R.id.item_title)
        }

        fun bind(location: GraphQLNode<LocationV2Response>) {
            // A null node sets the text to null, which TextView shows as an empty title.
            textView.text = location.node?.name
        }
    }
}
