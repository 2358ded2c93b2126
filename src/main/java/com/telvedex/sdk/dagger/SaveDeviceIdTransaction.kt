/*
 * Realm transaction that inserts a DeviceId through the constructor's Realm, not through the
 * callback argument.
 */
package com.telvedex.sdk.dagger

import com.telvedex.sdk.model.DeviceId
import io.realm.Realm

internal class SaveDeviceIdTransaction(private val realm: Realm, private val deviceId: DeviceId) : Realm.Transaction {

    override fun execute(r: Realm) {
        realm.insert(deviceId)
    }
}
