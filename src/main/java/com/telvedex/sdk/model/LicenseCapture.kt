package com.telvedex.sdk.model

import io.realm.RealmObject
import java.util.UUID

/**
 * The result fields default to null, which is distinct from false.
 */
open class LicenseCapture(
    var id: String = UUID.randomUUID().toString(),
    var source: String = "",
    var ofacResult: Boolean? = null,
    var facialRecognitionResult: Boolean? = null,
    var licenseJsonString: String? = null
) : RealmObject()
