/*
 * Dagger module that builds the REST and GraphQL API clients and tags both with a device
 * identifier kept in Realm. Each provider opens a Realm, reads or creates the stored DeviceId,
 * closes the Realm, and then passes the string to ApiGenerator.
 */
package com.telvedex.sdk.dagger

import android.content.Context
import com.google.gson.Gson
import com.telvedex.sdk.manager.RealmManager
import com.telvedex.sdk.model.DeviceId
import com.telvedex.sdk.network.ApiGenerator
import com.telvedex.sdk.network.Record360Api
import com.telvedex.sdk.network.Record360GraphQLApi
import dagger.Module
import dagger.Provides
import io.realm.Realm
import java.util.UUID

@Module
internal class NetworkModule {

    /**
     * Reads the first stored DeviceId. On first run it generates a random UUID and persists it in
     * a transaction, so later calls reuse the same value.
     */
    private fun getOrCreateDeviceId(transactionRealm: Realm) : String {

        var deviceIdAsString: String
        val deviceId: DeviceId? = transactionRealm.where(DeviceId::class.java).findFirst()

        if (deviceId == null) {
            deviceIdAsString = UUID.randomUUID().toString()
            val newDeviceId = DeviceId(deviceIdAsString)
            val saveDeviceIdTransaction = SaveDeviceIdTransaction(transactionRealm, newDeviceId)
            transactionRealm.executeTransaction(saveDeviceIdTransaction)

        } else {
            deviceIdAsString = deviceId.getDeviceId()
        }

        return deviceIdAsString
    }

    @Provides
    fun provideRecord360Api(context: Context, gson: Gson?, realmManager: RealmManager) : Record360Api {

        val realm= realmManager.openRealm()
        val deviceIdAsString = this.getOrCreateDeviceId(realm)
        // The Realm is closed before the service is built, and only the id string outlives it.
        realm.close()

        val packageName: String = context.packageName
        return ApiGenerator.createRecord360Service(Record360Api::class.java, gson, deviceIdAsString, packageName)
    }

    @Provides
    fun provideRecord360GraphQLApi(context: Context?, realmManager: RealmManager) : Record360GraphQLApi {

        val realm= realmManager.openRealm()
        val deviceIdAsString = this.getOrCreateDeviceId(realm)
        realm.close()

        // Unlike the REST client, the GraphQL client receives the Context instead of the package
        // name.
        return ApiGenerator.createRecord360GraphQLService(Record360GraphQLApi::class.java, deviceIdAsString, context)
    }
}
