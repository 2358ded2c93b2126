/*
 * Declares paired realmGet$ and realmSet$ methods for four string properties, one getter and one
 * setter per property name.
 */
package io.realm;

public interface CDWDataRealmProxyInterface {
    public String realmGet$acceptText();
    public void realmSet$acceptText(String value);
    public String realmGet$declineText();
    public void realmSet$declineText(String value);
    public String realmGet$resultAcceptText();
    public void realmSet$resultAcceptText(String value);
    public String realmGet$resultDeclineText();
    public void realmSet$resultDeclineText(String value);
}
