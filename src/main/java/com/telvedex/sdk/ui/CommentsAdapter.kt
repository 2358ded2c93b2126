/*
 * Lists comments, and each row shows the author name, a formatted update time, the body and, when
 * the comment has attachments, a nested list of them. The click callback given to the constructor
 * is passed through bind into an AttachmentAdapter built for each row. A tap on any attachment in
 * any comment therefore reaches the same callback.
 */
package com.telvedex.sdk.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.network.CommentsResponse
import com.telvedex.sdk.utils.LocalizationUtils
import java.text.SimpleDateFormat
import java.util.Locale

class CommentsAdapter(private var comments: List<CommentsResponse.CommentObject>, private val onAttachmentClickedListener: ((AttachmentAdapter.Attachment) -> Unit)) :
    RecyclerView.Adapter<CommentsAdapter.CommentRowViewHolder>() {

    class CommentRowViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(LayoutIds.comment_list_row, parent, false)) {

        private var userName: AppCompatTextView = itemView.findViewById(ViewIdResources.user_name)
        private var dateTime: AppCompatTextView = itemView.findViewById(ViewIdResources.date_time)
        private var commentBody: AppCompatTextView = itemView.findViewById(ViewIdResources.comment_body)
        private var attachment: RecyclerView = itemView.findViewById(ViewIdResources.attachment)
        /**
         * The pattern gives the abbreviated month, the day, the year, a bar, then a 12-hour clock
         * with an AM/PM marker, in the device's default locale.
         */
        private val dateFormat = SimpleDateFormat("MMM d yyyy | hh:mm aaa", Locale.getDefault())

        init {
            // The inner list takes no part in nested scrolling, so scroll gestures go to the outer
            // comment list.
            attachment.isNestedScrollingEnabled = false
        }

        fun bind(comment: CommentsResponse.CommentObject, onAttachmentClickedListener: ((AttachmentAdapter.Attachment) -> Unit)) {
            userName.text = comment.userResponse?.name
            val utcDate = LocalizationUtils.getUTCDateFromServerV2Format(comment.updatedAt)
            dateTime.text = dateFormat.format(utcDate)
            commentBody.text = comment.body

            // The comparison is true when attachmentsResponse or its list is null as well as when
            // the list is empty, so only a non-empty list shows the nested view.
            if (comment.attachmentsResponse?.attachments?.isEmpty() != false) {
                attachment.visibility = View.GONE
            } else {
                attachment.visibility = View.VISIBLE
                // Each server attachment becomes a download row (type 0) with no local uri, and a
                // null filename makes !! throw. A new adapter is set on every bind because holders
                // are reused for other comments.
                attachment.adapter = comment.attachmentsResponse?.attachments?.map { AttachmentAdapter.Attachment(null, it.filename!!, it.url) }?.let { AttachmentAdapter(0, it, onAttachmentClickedListener) }
            }
        }
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    override fun onBindViewHolder(holder: CommentRowViewHolder, position: Int) {
        holder.bind(comments[position], onAttachmentClickedListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentRowViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CommentRowViewHolder(inflater, parent)
    }
}
