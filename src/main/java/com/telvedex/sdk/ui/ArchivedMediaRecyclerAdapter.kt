/*
 * Lists media items that share one archive status, each row showing the name, a status label and a
 * type icon, and reports a tapped item through the callback given at construction. The status is
 * fixed for the adapter's life, so every row shows the same label; only the media list can change,
 * through refreshWithData.
 */
package com.telvedex.sdk.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.R
import com.telvedex.sdk.model.Media
import com.telvedex.sdk.model.Transaction

internal class ArchivedMediaRecyclerAdapter(
    private val archiveStatus: Transaction.ArchiveStatus,
    private var media: List<Media>,
    private val onMediaClickListener: (Media) -> Unit
) : RecyclerView.Adapter<ArchivedMediaRecyclerAdapter.ArchivedMediaViewHolder>() {

    /**
     * parent is kept only to reach a Context for strings and drawables.
     */
    class ArchivedMediaViewHolder(inflater: LayoutInflater, private val parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.media_recycler_view_archived_item, parent, false)) {

        private var mediaIconView: ImageView = itemView.findViewById(R.id.media_icon)
        private var archiveMessageView =  itemView.findViewById<AppCompatTextView>(R.id.archive_message)
        private var mediaNameView = itemView.findViewById<AppCompatTextView>(R.id.media_name)
        private var archiveStatusView = itemView.findViewById<AppCompatTextView>(R.id.archive_status)

        fun bind(media: Media, archiveStatus: Transaction.ArchiveStatus) {
            // The per-item message is always hidden in list rows.
            archiveMessageView.visibility = View.GONE
            mediaNameView.text = media.mediaName
            // ARCHIVED shows the archived label; any other status shows restoring.
            archiveStatusView.text =  when (archiveStatus) {
                Transaction.ArchiveStatus.ARCHIVED -> parent.context.getString(R.string.archived)
                else -> parent.context.getString(R.string.restoring)
            }
            // Video is tested before signature, so an item flagged as both gets the video icon,
            // and one flagged as neither gets the image icon.
            if (media.isVideo) {
                mediaIconView.setImageDrawable(AppCompatResources.getDrawable(parent.context, R.drawable.ic_archived_video))
            } else if (media.isSignature) {
                mediaIconView.setImageDrawable(AppCompatResources.getDrawable(parent.context, R.drawable.ic_archived_signature))
            } else {
                mediaIconView.setImageDrawable(AppCompatResources.getDrawable(parent.context, R.drawable.ic_archived_image))
            }
        }
    }

    override fun getItemCount() = media.size

    override fun onBindViewHolder(holder: ArchivedMediaViewHolder, position: Int) {
        holder.bind(media[position], archiveStatus)
        // The listener is set again on each bind so a recycled row reports the item it now shows
        // rather than the one it showed before.
        holder.itemView.setOnClickListener {
            onMediaClickListener(media[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchivedMediaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ArchivedMediaViewHolder(inflater, parent)
    }

    fun refreshWithData(mediaList: List<Media>) {
        // Replaces the whole list and redraws every row, with no per-item change animation.
        media = mediaList
        notifyDataSetChanged()
    }

}
