/*
 * Declares the accessors a Realm proxy for UploadMedia provides: four string fields plus a
 * primitive long fileSize and int errorCount.
 */
package io.realm;

/** The stored fields of UploadMedia: one realmGet$/realmSet$ pair per field. */
public interface UploadMediaRealmProxyInterface {
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$uploadUrl();
    public void realmSet$uploadUrl(String value);
    /**
     * fileSize and errorCount are primitives, so unlike the boxed sizes in other proxies they can
     * never be null.
     */
    public long realmGet$fileSize();
    public void realmSet$fileSize(long value);
    public String realmGet$contentType();
    public void realmSet$contentType(String value);
    public String realmGet$transactionId();
    public void realmSet$transactionId(String value);
    public int realmGet$errorCount();
    public void realmSet$errorCount(int value);
}
