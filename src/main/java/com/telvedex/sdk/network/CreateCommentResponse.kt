/*
 * Gson model for the "commentCreate" result; the created comment is read into the CommentObject
 * that comment lists use.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName

class CreateCommentResponse {

    @JvmField
    @SerializedName("commentCreate")
    var commentCreateResponse: CommentCreateObject? = null

    class CommentCreateObject {

        @JvmField
        @SerializedName("comment")
        var comment: CommentsResponse.CommentObject? = null
    }
}
