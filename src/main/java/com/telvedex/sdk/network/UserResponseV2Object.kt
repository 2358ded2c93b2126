/*
 * Gson target for a user returned by the v2 API, including the user's location, company and
 * enabled feature keys. AuthObject.getUser reads most of these fields to build a User, and
 * UserListResponse reuses the class for each listed user.
 */
package com.telvedex.sdk.network

import com.google.gson.annotations.SerializedName

class UserResponseV2Object {
    @JvmField
    @SerializedName("id")
    var id: String? = null

    @JvmField
    @SerializedName("role")
    var role: String? = null

    @JvmField
    @SerializedName("name")
    var name: String? = null

    @JvmField
    @SerializedName("email")
    var email: String? = null

    @JvmField
    @SerializedName("location")
    var locationResponseObject: LocationV2Response? = null

    @JvmField
    @SerializedName("company")
    var companyResponseObject: CompanyV2Response? = null

    /**
     * Nullable but starting at true: an absent key keeps true, while an explicit JSON null sets
     * null. isActive treats null as true as well.
     */
    @JvmField
    @SerializedName("active")
    var active: Boolean? = true

    @JvmField
    @SerializedName("enabledFeatures")
    var enabledFeatures: ArrayList<String>? = null

    class CompanyV2Response {
        @JvmField
        @SerializedName("industry")
        var industry: String? = null

        @JvmField
        @SerializedName("id")
        var id: String? = null

        /**
         * getUser passes this on as the demo flag; it stays false when the key is missing.
         */
        @JvmField
        @SerializedName("demo")
        var isDemoCompany: Boolean = false
    }
}
