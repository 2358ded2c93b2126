/*
 * Declares realmGet$ and realmSet$ pairs for five properties: two boxed Boolean results, which can
 * hold null, and three strings, each exposed through one getter and one setter.
 */
package io.realm;

public interface LicenseCaptureRealmProxyInterface {
    public Boolean realmGet$facialRecognitionResult();
    public void realmSet$facialRecognitionResult(Boolean value);
    public Boolean realmGet$ofacResult();
    public void realmSet$ofacResult(Boolean value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$licenseJsonString();
    public void realmSet$licenseJsonString(String value);
    public String realmGet$source();
    public void realmSet$source(String value);
}
