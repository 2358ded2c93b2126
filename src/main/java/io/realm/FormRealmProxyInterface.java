package io.realm;

/** The stored fields of Form: one realmGet$/realmSet$ pair per field. */
public interface FormRealmProxyInterface {
    public RealmList realmGet$controls();
    public void realmSet$controls(RealmList value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
