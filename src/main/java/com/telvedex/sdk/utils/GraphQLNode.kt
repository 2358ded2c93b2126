/*
 * Gson fills node from the JSON "node" field, or leaves it null.
 */
package com.telvedex.sdk.utils

import com.google.gson.annotations.SerializedName

class GraphQLNode<T> {
    @SerializedName("node")
    val node: T? = null
}
