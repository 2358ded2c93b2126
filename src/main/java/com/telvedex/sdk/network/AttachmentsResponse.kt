/*
 * Gson model for a list of attachments read from the JSON "nodes" array, nested under comments;
 * the attachment-create result reuses AttachmentObject. Absent keys leave fields null.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName

class AttachmentsResponse {

    @JvmField
    @SerializedName("nodes")
    var attachments: List<AttachmentObject>? = null

    class AttachmentObject {

        @JvmField
        @SerializedName("createdAt")
        var createdAt: String? = null

        @JvmField
        @SerializedName("description")
        var description: String? = null

        @JvmField
        @SerializedName("filename")
        var filename: String? = null

        @JvmField
        @SerializedName("id")
        var id: String? = null

        @JvmField
        @SerializedName("url")
        var url: String? = null
    }
}
