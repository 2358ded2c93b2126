package io.realm;

/** The stored fields of GroupItemKeyNotation: one realmGet$/realmSet$ pair per field. */
public interface GroupItemKeyNotationRealmProxyInterface {
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
