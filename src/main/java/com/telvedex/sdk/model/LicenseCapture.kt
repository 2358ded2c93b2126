/*
 * Persists one license capture: its source, OFAC and face-match results left null until set, and
 * the license JSON.
 */
package com.telvedex.sdk.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class LicenseCapture(
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    var source: String = "",
    var ofacResult: Boolean? = null,
    var facialRecognitionResult: Boolean? = null,
    var licenseJsonString: String? = null
) : RealmObject()
