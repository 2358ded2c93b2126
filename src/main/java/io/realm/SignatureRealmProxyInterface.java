/*
 * Declares realmGet$ and realmSet$ pairs for five string properties and one RealmList of
 * RealmArrayDouble; k2 in this document implements it and reads and writes each of these values
 * through a backing row.
 */
package io.realm;

import com.telvedex.sdk.model.RealmArrayDouble;

public interface SignatureRealmProxyInterface {
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$signatoryName();
    public void realmSet$signatoryName(String value);
    public String realmGet$signatureOnlyUriPath();
    public void realmSet$signatureOnlyUriPath(String value);
    public String realmGet$mappingKey();
    public void realmSet$mappingKey(String value);
    public RealmList<RealmArrayDouble> realmGet$geoCoordinates();
    public void realmSet$geoCoordinates(RealmList<RealmArrayDouble> value);
}
