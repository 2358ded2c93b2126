/*
 * Gson maps the JSON "edges" array into list, which stays null when the array is absent.
 */
package com.telvedex.sdk.utils

import com.google.gson.annotations.SerializedName

class GraphQLEdge<T> {
    @SerializedName("edges")
    val list: ArrayList<T>? = null
}
