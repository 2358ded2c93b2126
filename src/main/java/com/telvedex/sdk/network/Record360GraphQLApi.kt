/*
 * Declares the Retrofit endpoints for one GraphQL service. Every operation posts to the same
 * relative path v2, and the @GraphQuery name tells the GraphQL library which operation to send
 * with the variables from the QueryContainerBuilder. Each suspend call returns the raw Retrofit
 * Response wrapping a GraphContainer, so callers must check both the HTTP status and the
 * container's errors list, as LocationRepository does. Every call but userAuthenticate sends a
 * token in the Authorization header.
 */
package com.telvedex.sdk.network

import io.github.wax911.library.annotation.GraphQuery
import io.github.wax911.library.model.body.GraphContainer
import io.github.wax911.library.model.request.QueryContainerBuilder

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface Record360GraphQLApi {
    @GraphQuery("GetTasks")
    @Headers("Content-Type: application/json")
    @POST("v2")
    suspend fun getAllTasks(
        @Header("Authorization") authToken: String,
        @Body body: QueryContainerBuilder,
    ): Response<GraphContainer<GetAllTasksResponse>>

    @GraphQuery("GetTaskDetail")
    @Headers("Content-Type: application/json")
    @POST("v2")
    suspend fun getTaskDetail(
        @Header("Authorization") authToken: String,
        @Body body: QueryContainerBuilder,
    ): Response<GraphContainer<GetTaskResponse>>

    @GraphQuery("CreateTaskComment")
    @Headers("Content-Type: application/json")
    @POST("v2")
    suspend fun createComment(
        @Header("Authorization") authToken: String,
        @Body body: QueryContainerBuilder,
    ): Response<GraphContainer<CreateCommentResponse>>

    @GraphQuery("CreateAttachment")
    @Multipart
    @POST("v2")
    suspend fun createAttachment(
        @Header("Authorization") header: String,
        @Part operations: MultipartBody.Part,
        @Part map: MultipartBody.Part,
        @Part image: MultipartBody.Part,
    ): Response<GraphContainer<CreateAttachmentResponse>>

    @GraphQuery("CreateTask")
    @Headers("Content-Type: application/json")
    @POST("v2")
    suspend fun createTask(
        @Header("Authorization") authToken: String,
        @Body body: QueryContainerBuilder,
    ): Response<GraphContainer<CreateTaskResponse>>

    @GraphQuery("GetAssignableUsers")
    @Headers("Content-Type: application/json")
    @POST("v2")
    suspend fun getAssignableUsers(
        @Header("Authorization") authToken: String,
        @Body body: QueryContainerBuilder,
    ): Response<GraphContainer<UserListResponse>>

    /**
     * Its data has the same AuthObject shape as the login result, so it can go through
     * AuthObject.getUser just like a login response.
     */
    @GraphQuery("GetUser")
    @Headers("Content-Type: application/json")
    @POST("v2")
    suspend fun getUser(
        @Header("Authorization") authToken: String,
        @Body body: QueryContainerBuilder,
    ): Response<GraphContainer<UserAuthV2Response.AuthObject>>

    @GraphQuery("GetLocations")
    @Headers("Content-Type: application/json")
    @POST("v2")
    suspend fun getLocations(
        @Header("Authorization") authToken: String,
        @Body body: QueryContainerBuilder,
    ): Response<GraphContainer<LocationListResponse>>

    /**
     * Sends no Authorization header, and the AuthObject in its result holds a token field.
     */
    @GraphQuery("UserAuthenticate")
    @Headers("Content-Type: application/json")
    @POST("v2")
    suspend fun userAuthenticate(
        @Body body: QueryContainerBuilder,
    ): Response<GraphContainer<UserAuthV2Response>>

    /**
     * Its result wraps a single task with the same shape as the items in GetAllTasksResponse.
     */
    @GraphQuery("UpdateTask")
    @Headers("Content-Type: application/json")
    @POST("v2")
    suspend fun updateTask(
        @Header("Authorization") authToken: String,
        @Body body: QueryContainerBuilder,
    ): Response<GraphContainer<UpdateTaskResponse>>

}
