/*
 * Shows a fixed list of feature cards, each with a title, a description and an icon loaded by
 * Glide from the feature's icon name. Tapping a card passes that feature's key to the click
 * callback given to the constructor.
 */
package com.telvedex.sdk.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvedex.sdk.DrawableIds
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.ViewIdResources

/**
 * Adapter for secondary feature cards on the home screen.
 */
internal class FeatureCardAdapter(
    private val features: List<Feature>,
    private val onFeatureClickedListener : (key: String) -> Unit
) : RecyclerView.Adapter<FeatureCardAdapter.FeatureViewHolder>() {

    data class Feature(
        val key: String,
        val title: String,
        val iconName: String?,
        val description: String
    )

    /**
     * Keeps `parent` as a field so `bind` can use its context for Glide.
     */
    class FeatureViewHolder(
        inflater: LayoutInflater,
        private val parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutIds.card_home_secondary, parent, false)) {
        
        private var iconView: ImageView = itemView.findViewById(ViewIdResources.icon)
        private var titleView: TextView = itemView.findViewById(ViewIdResources.title)
        private var descriptionView: TextView = itemView.findViewById(ViewIdResources.description)
        
        fun bind(feature: Feature) {
            descriptionView.text = feature.description
            titleView.text = feature.title

            // The placeholder is chosen from the icon name: "tasks" gives ic_tasks, while null or
            // any other name gives ic_placeholder.
            val placeholder = when (feature.iconName) {
                "tasks" -> DrawableIds.ic_tasks
                else -> DrawableIds.ic_placeholder
            }

            // The icon name itself is the model Glide loads; the placeholder shows while the load
            // is in progress, and the result is sized to 28 by 28.
            Glide.with(parent.context)
                .load(feature.iconName)
                .placeholder(placeholder).override(28,28).into(iconView)
        }
    }

    override fun getItemCount(): Int = features.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        return FeatureViewHolder(LayoutInflater.from(parent.context), parent)
    }
    
    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(features[position])
        // The listener reads the key by the position this bind was given, so tapping the card
        // reports that feature's key.
        holder.itemView.setOnClickListener { onFeatureClickedListener(features[position].key) }
    }
}
