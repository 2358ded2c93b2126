/*
 * Holds a parsed login response, made of an auth token and a nested user object, and turns it into
 * a User.
 */
package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;
import com.telvedex.sdk.model.User;

public class UserResponse {

    @SerializedName("auth_token")
    private String authenticationToken;

    @SerializedName("user")
    private UserResponseObject userResponseObject;


    /**
     * Takes the id and username from the user object, the location id and last update from its
     * location, and the workflow id and template from that location's workflow, then adds the
     * token. A missing user, location or workflow object throws NullPointerException.
     */
    public User getUser() {
        return new User(userResponseObject.serverId,
                userResponseObject.locationResponseObject.locationId,
                userResponseObject.username,
                userResponseObject.locationResponseObject.workflowResponseObject.id,
                userResponseObject.locationResponseObject.workflowResponseObject.template,
                userResponseObject.locationResponseObject.lastUpdate,
                authenticationToken);
    }

}
