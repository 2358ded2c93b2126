/*
 * Gson target whose users key holds UserResponseV2Object entries wrapped in GraphQLNode inside a
 * GraphQLEdge.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName
import com.telvedex.sdk.utils.GraphQLEdge
import com.telvedex.sdk.utils.GraphQLNode

class UserListResponse {
    @SerializedName("users")
    val edge: GraphQLEdge<GraphQLNode<UserResponseV2Object>>? = null
}
