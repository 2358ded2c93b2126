/*
 * Gson model for the "attachmentCreate" result, holding the new attachment in the same
 * AttachmentObject shape that attachment lists use.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName

class CreateAttachmentResponse {

    @JvmField
    @SerializedName("attachmentCreate")
    var attachmentCreateResponse: AttachmentCreateObject? = null

    class AttachmentCreateObject {

        @JvmField
        @SerializedName("attachment")
        var attachment: AttachmentsResponse.AttachmentObject? = null
    }
}
