/*
 * Declares get and set pairs for the six Video properties that a3 implements over a stored row.
 * fileSize and duration are boxed, so they can be null. geoCoordinates is a RealmList of
 * RealmArrayDouble objects rather than a plain value.
 */
package io.realm;

import com.telvedex.sdk.model.RealmArrayDouble;

public interface VideoRealmProxyInterface {
    public Long realmGet$fileSize();
    public void realmSet$fileSize(Long value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$resolution();
    public void realmSet$resolution(String value);
    public Double realmGet$duration();
    public void realmSet$duration(Double value);
    public RealmList<RealmArrayDouble> realmGet$geoCoordinates();
    public void realmSet$geoCoordinates(RealmList<RealmArrayDouble> value);
}
