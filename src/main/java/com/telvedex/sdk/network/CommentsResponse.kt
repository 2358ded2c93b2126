/*
 * Gson model for a task's comment list from JSON "nodes". Each comment carries body, id, update
 * time, its author as UserObject and its own nested AttachmentsResponse; comment creation reuses
 * CommentObject.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName

class CommentsResponse {

    @JvmField
    @SerializedName("nodes")
    var comments: List<CommentObject>? = null

    class CommentObject {

        @JvmField
        @SerializedName("attachments")
        var attachmentsResponse: AttachmentsResponse? = null

        @JvmField
        @SerializedName("body")
        var body: String? = null

        @JvmField
        @SerializedName("id")
        var id: String? = null

        @JvmField
        @SerializedName("updatedAt")
        var updatedAt: String? = null

        @JvmField
        @SerializedName("user")
        var userResponse: GetAllTasksResponse.TaskResponse.UserObject? = null
    }
}
