package com.telvedex.sdk.network;

import android.content.Context;

import com.google.gson.Gson;
import com.telvedex.sdk.Record360SDK;

import io.github.wax911.library.converter.GraphConverter;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The app's backend is at Record360SDK.baseUrl (REST calls under it,
 * GraphQL at graphql/v2); the processing and recall services are at norrilinBaseUrl and
 * recallMastersBaseUrl, which default to paths under the same base URL.
 */
public class ApiGenerator {

    public static final String DEVICE_ID_HEADER = "X-Device-Id";
    public static final String PACKAGE_NAME_HEADER = "X-Package-Name";

    /** Base URL of the licence-document processing service; null means Record360SDK.baseUrl + "/norrilin/". */
    public static String norrilinBaseUrl;

    /** Base URL of the VIN recall service; null means Record360SDK.baseUrl + "/recall_masters/". */
    public static String recallMastersBaseUrl;

    public static <T> T createRecord360Service(Class<T> serviceClass, Gson gson, String deviceId, String packageName) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(headers(deviceId, packageName))
                .build();
        return new Retrofit.Builder()
                .baseUrl(Record360SDK.baseUrl + "/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson != null ? gson : new Gson()))
                .build()
                .create(serviceClass);
    }

    public static <T> T createRecord360GraphQLService(Class<T> serviceClass, String deviceId, Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(headers(deviceId, context != null ? context.getPackageName() : null))
                .build();
        return new Retrofit.Builder()
                .baseUrl(Record360SDK.baseUrl + "/graphql/")
                .client(client)
                .addConverterFactory(GraphConverter.create(context))
                .build()
                .create(serviceClass);
    }

    public static <T> T createNorrilinService(Class<T> serviceClass, Gson gson) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(norrilinBaseUrl != null ? norrilinBaseUrl : Record360SDK.baseUrl + "/norrilin/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(serviceClass);
    }

    public static <T> T createRecallMastersService(Class<T> serviceClass, Gson gson, int timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(recallMastersBaseUrl != null ? recallMastersBaseUrl : Record360SDK.baseUrl + "/recall_masters/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(serviceClass);
    }

    /** Adds the device id and package name headers unless the call already sets them. */
    private static Interceptor headers(String deviceId, String packageName) {
        return chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            if (deviceId != null && request.header(DEVICE_ID_HEADER) == null) {
                builder.header(DEVICE_ID_HEADER, deviceId);
            }
            if (packageName != null && request.header(PACKAGE_NAME_HEADER) == null) {
                builder.header(PACKAGE_NAME_HEADER, packageName);
            }
            return chain.proceed(builder.build());
        };
    }
}
