package com.telvedex.sdk.network;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * REST calls to the app's own backend, relative to Record360SDK.baseUrl. The token arguments are
 * the user's whole Authorization value ("Token ..."). ApiGenerator adds the device id and package
 * name headers to every call.
 */
public interface Record360Api {

    @POST("api/sessions")
    Observable<UserResponse> login(@Body UserRequest userRequest);

    @FormUrlEncoded
    @POST("api/password_resets")
    Observable<Response<ResponseBody>> resetUserPassword(@Field("username") String username);

    /** Looks an existing asset up; a 404 means there is none. */
    @GET("api/assets/find")
    Observable<AssetResponse> getAssetForReferenceNumber(@Header("Authorization") String token, @Query("reference_number") String referenceNumber);

    /** Finds the asset of the reference number, or creates it. */
    @POST("api/assets")
    Observable<AssetResponse> getAssetForReferenceNumber(@Header("Authorization") String token, @Body AssetRequest assetRequest);

    @PATCH("api/assets/{asset_id}")
    Observable<AssetResponse> addExtendedDataForAsset(@Header("Authorization") String token, @Path("asset_id") String assetId, @Body AssetRequest assetRequest);

    @POST("api/transactions")
    Observable<Response<ResponseBody>> createTransaction(@Header("Authorization") String token, @Body TransactionPostRequest transactionPostRequest);

    @PUT("api/transactions/{draft_id}")
    Observable<Response<ResponseBody>> updateTransaction(@Header("Authorization") String token, @Path("draft_id") String draftId, @Body TransactionPostRequest transactionPostRequest);

    /** A presigned PUT url for a media file, and the size already stored under that name. */
    @GET("api/files/upload_url")
    Observable<FileUrlResponse> getUrlForFileWithNonce(@Header("Authorization") String token, @Query("file_name") String fileName, @Query("nonce") String nonce);

    @GET("api/logs/upload_url")
    Observable<FileUrlResponse> getUrlForLogFile(@Header("Authorization") String token, @Query("file_name") String fileName);

    @POST("api/logs")
    Observable<Response<ResponseBody>> uploadSupportLog(@Header("Authorization") String token, @Header(ApiGenerator.DEVICE_ID_HEADER) String deviceId, @Body LogPostRequest logPostRequest);

    @GET("api/workflows/{workflow_version}")
    Observable<WorkflowResponse> getWorkflow(@Header("Authorization") String token, @Path("workflow_version") String workflowVersion);
}
