/*
 * Gson model for a face comparison result: a match flag, a numeric confidence rating, the web
 * response code and description, plus private authorization and transaction details.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName

class FacialRecognitionResponse {

    @SerializedName("FacialMatchConfidenceRating")
    val confidenceRating: Int = 0

    /**
     * Primitive Boolean: a missing key or JSON null leaves false.
     */
    @SerializedName("FacialMatch")
    val isFacialMatch: Boolean = false

    @SerializedName("ManualReview")
    private val manualReview: Boolean? = null

    @SerializedName("ResponseCodeAuthorization")
    private val responseCodeAuth: Int? = null

    @SerializedName("ResponseMessageAuthorization")
    private val responseMessageAuth: String? = null

    @SerializedName("TransactionId")
    private val transactionId: String? = null

    @SerializedName("WebResponseCode")
    val webResponseCode: Int? = null

    @SerializedName("WebResponseDescription")
    val webResponseDesc: String? = null
}
