/*
 * Declares the getter and setter pairs that a Realm proxy for IdentityMedia implements: four
 * string fields, two primitive booleans and a boxed Long.
 */
package io.realm;

/** The stored fields of IdentityMedia: one realmGet$/realmSet$ pair per field. */
public interface IdentityMediaRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$source();
    public void realmSet$source(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public boolean realmGet$isLinked();
    public void realmSet$isLinked(boolean value);
    /**
     * fileSize is a boxed Long, so unlike isLinked and isFront it can be null; unboxing it without
     * a check throws.
     */
    public Long realmGet$fileSize();
    public void realmSet$fileSize(Long value);
    public boolean realmGet$isFront();
    public void realmSet$isFront(boolean value);
}
