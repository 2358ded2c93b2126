package com.telvedex.sdk.network

import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The licence-document processing service (document data, face match, OFAC watch list), relative
 * to ApiGenerator's Norrilin base URL.
 */
interface NorrilinApi {

    @Multipart
    @POST("documents/process")
    fun processLicense(
        @Query("region") region: Int,
        @Query("getFacialImage") getFacialImage: Boolean,
        @Query("facialMatchThreshold") facialMatchThreshold: Int,
        @Query("verifyRegion") verifyRegion: Boolean,
        @Query("visualBarcodeCheck") visualBarcodeCheck: Boolean,
        @Query("getSignatureImage") getSignatureImage: Boolean,
        @Query("dpiThreshold") dpiThreshold: Int,
        @Query("sharpnessThreshold") sharpnessThreshold: Int,
        @Query("glareThreshold") glareThreshold: Int,
        @Query("cardFullView") cardFullView: Boolean,
        @Query("faceFieldCorrelationCheck") faceFieldCorrelationCheck: Boolean,
        @Query("parseMrz") parseMrz: Boolean,
        @Part files: List<MultipartBody.Part>
    ): Observable<Response<DriversLicenseResponse>>

    @Multipart
    @POST("faces/match")
    fun facialMatchCheck(
        @Query("liveness") liveness: Boolean,
        @Part files: List<MultipartBody.Part>
    ): Observable<Response<FacialRecognitionResponse>>

    @POST("watchlist/check")
    fun ofacCheck(@Body ofacRequest: OfacRequest): Observable<OfacResponse>
}
