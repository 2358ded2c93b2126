/*
 * Gson model reading "locations" as a GraphQLEdge of GraphQLNode items holding LocationV2Response.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName
import com.telvedex.sdk.utils.GraphQLEdge
import com.telvedex.sdk.utils.GraphQLNode

class LocationListResponse {
    @JvmField
    @SerializedName("locations")
    var edge: GraphQLEdge<GraphQLNode<LocationV2Response>>? = null
}
