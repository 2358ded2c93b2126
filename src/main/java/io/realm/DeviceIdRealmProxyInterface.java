package io.realm;

/** The stored fields of DeviceId: one realmGet$/realmSet$ pair per field. */
public interface DeviceIdRealmProxyInterface {
    public String realmGet$deviceId();
    public void realmSet$deviceId(String value);
}
