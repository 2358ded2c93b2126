/*
 * Gson target for the "user" object in a login response; UserResponse.getUser reads its fields
 * directly.
 */
package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;

public class UserResponseObject {

    @SerializedName("id")
    String serverId;

    @SerializedName("username")
    String username;

    @SerializedName("location")
    LocationResponseObject locationResponseObject;
}
