/*
 * Declares accessor pairs for a label string and a nullable Boolean value.
 */
package io.realm;

public interface ReturnOptionRealmProxyInterface {
    public String realmGet$label();
    public void realmSet$label(String value);
    public Boolean realmGet$value();
    public void realmSet$value(Boolean value);
}
