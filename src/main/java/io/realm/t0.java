package io.realm;

/** The stored fields of DeviceId: one realmGet$/realmSet$ pair per field. */
public interface t0 {
    public String realmGet$deviceId();
    public void realmSet$deviceId(String value);
}
