/*
 * Binds a list of Media to RecyclerView rows, each showing a Glide thumbnail and a tag line, and
 * passes row taps to onMediaClickListener. refreshWithData replaces the list and redraws every
 * row. Each MediaViewHolder inflates media_recycler_view_item once and keeps its thumbnail and tag
 * views, and bind then picks the tag text and background from the item's video, notation and asset
 * flags.
 */
package com.telvedex.sdk.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvedex.sdk.DrawableIds
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.model.Media

/**
 * media is a var so refreshWithData can swap in a new list, and getItemCount always reports the
 * current list's size.
 */
class MediaRecyclerAdapter(private var media: List<Media>,
                           private val onMediaClickListener: ((media: Media) -> Unit)) : RecyclerView.Adapter<MediaRecyclerAdapter.MediaViewHolder>() {

    override fun getItemCount(): Int = media.size

    fun refreshWithData(mediaList: List<Media>) {
        media = mediaList
        // No diff is computed, so every visible row is rebound against the new list.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.bind(media[position])
        // The listener is set again on each bind because holders are recycled between positions.
        holder.itemView.setOnClickListener { onMediaClickListener(media[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return MediaViewHolder(layoutInflater, parent)
    }

    /**
     * parent is kept so bind can reach a Context for colors, drawables and strings.
     */
    class MediaViewHolder(inflater: LayoutInflater, private val parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(LayoutIds.media_recycler_view_item, parent, false)) {

        private val thumbnailView: ImageView = itemView.findViewById(ViewIdResources.thumbnail_view)
        private val tagTitle: TextView = itemView.findViewById(ViewIdResources.tag_text)

        fun bind(media: Media) {

            // A video shows its durationString, aligned to the end. A picture with a notation
            // shows that notation, centered. A picture without one shows no_tags on a transparent
            // background if it is asset media, and otherwise add_tags on the red gradient. Every
            // branch sets the alignment, background and text, so a recycled holder keeps nothing
            // from the row it showed before.
            when (media.isVideo) {
                true -> {
                    tagTitle.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END)
                    tagTitle.setBackgroundColor(parent.context.resources.getColor(android.R.color.transparent))
                    tagTitle.text = media.durationString
                }
                false -> {
                    tagTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)

                    when (media.notation != null) {
                        true -> {
                            tagTitle.setBackgroundColor(parent.context.resources.getColor(android.R.color.transparent))
                            tagTitle.text = media.notation
                        }
                        false -> {
                            when (media.isAssetMedia) {
                                true -> {
                                    tagTitle.background = parent.context.resources.getDrawable(android.R.color.transparent)
                                    tagTitle.text = parent.context.getString(StringResources.no_tags)
                                }
                                else -> {
                                    tagTitle.background = parent.context.resources.getDrawable(DrawableIds.red_gradient)
                                    tagTitle.text = parent.context.getString(StringResources.add_tags)
                                }
                            }
                        }
                    }
                }
            }

            // Videos are requested asBitmap so the thumbnail is a single still Bitmap. Both paths
            // center-crop to fill the thumbnail view.
            if (media.isVideo) Glide.with(itemView.context).asBitmap().load(Uri.parse(media.url)).centerCrop().into(thumbnailView)
            else Glide.with(itemView.context).load(Uri.parse(media.url)).centerCrop().into(thumbnailView)
        }
    }
}
