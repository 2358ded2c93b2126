/*
 * Parses the authenticate result and turns its nested user, company, location and workflow data
 * into the SDK's User model. AuthObject.getUser steps through the nullable nesting, parses the
 * workflow template JSON with the Gson instance the caller supplies, and scans the enabled
 * features for the task-assignment key. isActive combines the location and user active flags.
 */
package com.telvedex.sdk.network

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.telvedex.sdk.model.Template
import com.telvedex.sdk.model.User

class UserAuthV2Response {
    /// Global Objects from Login request

    @JvmField
    @SerializedName("authenticate")
    var authObject: AuthObject? = null


    class AuthObject {
        @JvmField
        @SerializedName("user")
        var userResponseObject: UserResponseV2Object? = null

        @JvmField
        @SerializedName("token")
        var token: String? = null

        fun getUser(gson: Gson): User? {
            // A user without a location yields no User at all, even when every other field is
            // present.
            if (this.userResponseObject?.locationResponseObject == null) {
                return null
            }
            val locationResponse = this.userResponseObject?.locationResponseObject
            // The template arrives as a raw JsonObject and is parsed into Template here; a missing
            // workflow, body or template leaves base null.
            val base =
                locationResponse?.workflowResponseObject?.body?.template
                    ?.let {
                         gson.fromJson(
                            it,
                            Template::class.java
                        )
                    }
            var hasTaskFeature = false
            this.userResponseObject?.enabledFeatures?.let {
                it.forEach {
                    // Requires an exact string match; a duplicate entry simply sets the same flag
                    // again.
                    if (it == "dashboard_feature_task_assignment") {
                        hasTaskFeature = true

                    }
                }
            }
            // The arguments are positional, so their order must match the User constructor. The
            // demo flag falls back to false when there is no company.
            return User(
                this.userResponseObject?.id,
                this.userResponseObject?.companyResponseObject?.id,
                this.userResponseObject?.companyResponseObject?.industry,
                this.userResponseObject?.role,
                this.userResponseObject?.locationResponseObject?.locationId,
                this.userResponseObject?.locationResponseObject?.name,
                this.userResponseObject?.name,
                this.userResponseObject?.locationResponseObject?.workflowResponseObject?.id,
                base,
                this.userResponseObject?.locationResponseObject?.lastUpdate,
                token,
                this.userResponseObject?.active,
                hasTaskFeature,
                this.userResponseObject?.companyResponseObject?.isDemoCompany ?: false
            )
        }

        fun isActive(): Boolean {
            // Elvis binds tighter than &&, so this reads as (location active ?: true) && (user
            // active ?: true), and missing data counts as active. For example, location
            // active=false with user active=true gives false, while no location and user
            // active=null gives true.
            return this.userResponseObject?.locationResponseObject?.active ?: true && this.userResponseObject?.active ?: true
        }
    }
}
