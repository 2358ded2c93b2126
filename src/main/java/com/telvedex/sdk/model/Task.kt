/*
 * A Realm-stored task record; every constructor parameter has a default, which gives Realm its
 * no-arg constructor, and id defaults to a fresh random UUID string.
 */
package com.telvedex.sdk.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class Task(

    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    var name: String = "",
    var unitId: Int = -1,
    var unitName: String = "",
    var locationId: Int = -1,
    var locationName: String = "",
    var description: String = "",
    var assigneeId: Int = -1,
    var assigneeName: String = "",
    var dueDate: String = "",
    var isHighPriority: Boolean = false,
    var isUploaded: Boolean = false
) : RealmObject() {
}
