/*
 * Realm-persisted wrapper around one device id string. The value is read through getDeviceId and
 * is assigned either by the one-argument constructor or through realmSet$deviceId.
 */
package com.telvedex.sdk.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.DeviceIdRealmProxyInterface;

public class DeviceId extends RealmObject implements DeviceIdRealmProxyInterface {
    String deviceId;

    public DeviceId() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    /**
     * There is no public setter, so apart from realmSet$deviceId this constructor is the way the
     * id gets its value.
     */
    public DeviceId(String deviceId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceId(deviceId);
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
