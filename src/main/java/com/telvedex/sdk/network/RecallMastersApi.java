package com.telvedex.sdk.network;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** The VIN recall service, relative to ApiGenerator's recall base URL. */
public interface RecallMastersApi {

    @GET("recalls")
    Observable<RecallCheckResponse> recallCheck(@Query("vin") String vin, @Query("user_id") String userServerId);
}
