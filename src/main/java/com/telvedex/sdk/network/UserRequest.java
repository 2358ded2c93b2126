/*
 * Builds the login request body. Gson serializes it as {"user":{"username":u,"password":p}},
 * nesting the two constructor arguments under the outer "user" key.
 */
package com.telvedex.sdk.network;

import com.google.gson.annotations.SerializedName;

public class UserRequest {
    @SerializedName("user")
    private UserCredentials userCredentials;

    public UserRequest(String username, String password) {
        userCredentials = new UserCredentials(username, password);
    }

    private class UserCredentials {
        @SerializedName("username")
        private String username;
        @SerializedName("password")
        private String password;

        UserCredentials(final String username, final String password) {
            this.username = username;
            this.password = password;
        }
    }
}
