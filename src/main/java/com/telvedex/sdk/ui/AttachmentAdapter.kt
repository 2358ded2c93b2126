/*
 * Shows a list of attachments as RecyclerView rows, all in one layout picked by the viewType given
 * to the constructor: 0 gives download rows that show only a filename, and any other value gives
 * upload rows with a filename and a cancel icon. onCreateViewHolder builds the holder for that
 * type. onBindViewHolder fills it through the sealed holder's bind and wires the row click to pass
 * the attachment at that position to the callback.
 */
package com.telvedex.sdk.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.DrawableIds
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.ViewIdResources

class AttachmentAdapter(private var viewType: Int, private var attachments: List<Attachment>, private val onAttachmentClickedListener: ((Attachment) -> Unit)): RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    /**
     * Each subclass finds its own views in the inflated row, so bind only has to set the filename
     * text.
     */
    sealed class AttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(attachment: Attachment)

        class UploadAttachmentViewHolder(parent: ViewGroup, itemView: View) : AttachmentViewHolder(itemView) {
            private var label: AppCompatTextView = itemView.findViewById(ViewIdResources.filter_title)
            private var icon: AppCompatImageView = itemView.findViewById(ViewIdResources.filter_icon)

            init {
                // The cancel icon is set once when the holder is made, since it is the same on
                // every upload row; bind then changes only the label.
                icon.setImageDrawable(ContextCompat.getDrawable(parent.context, DrawableIds.ic_cancel))
            }

            override fun bind(attachment: Attachment) {
                label.text = attachment.filename
            }
        }

        class DownloadAttachmentViewHolder(itemView: View) : AttachmentViewHolder(itemView) {
            private var label: AppCompatTextView = itemView.findViewById(ViewIdResources.title)

            override fun bind(attachment: Attachment) {
                label.text = attachment.filename
            }
        }
    }

    override fun getItemCount(): Int {
        return attachments.size
    }

    /**
     * Every row reports the same type, so one adapter never mixes upload and download rows.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(attachments[position])
        holder.itemView.setOnClickListener {
            onAttachmentClickedListener(attachments[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 gives the download layout; 1, -1 or any other number falls through to the upload
        // layout.
        return when(viewType) {
            0 -> {
                val itemView = inflater.inflate(LayoutIds.row_with_title_and_icon, parent, false)
                AttachmentViewHolder.DownloadAttachmentViewHolder(itemView)
            }
            else -> {
                val itemView = inflater.inflate(LayoutIds.filter_item, parent, false)
                AttachmentViewHolder.UploadAttachmentViewHolder(parent, itemView)
            }
        }
    }

    /**
     * uri and downloadUrl may both be null; CommentsAdapter, for one, builds download items with a
     * null uri and the server's url.
     */
    data class Attachment(val uri: Uri?, val filename: String, val downloadUrl: String?)
}
