/*
 * Stores one recorded video in Realm for the media handling behind MediaInterface: its URL,
 * resolution, duration, file size, creation time and a geo position. The content type is fixed as
 * MP4. The constructor stamps the creation time. setCoordinates stores the position as two wrapped
 * doubles in longitude-then-latitude order, and getCoordinatesAsArrayList reads them back in that
 * same order.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.Record360SDK;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;

public class Video extends RealmObject implements MediaInterface {

    /**
     * Creation time as a string formatted with Record360SDK.DATE_FORMAT, set when the object is
     * constructed unless setCreatedAt replaces it.
     */
    private String createdAt;
    private String url;
    private String resolution;
    private Double duration;
    private Long fileSize;
    /**
     * Holds a coordinate pair as RealmArrayDouble wrappers: index 0 is longitude and index 1 is
     * latitude.
     */
    private RealmList<RealmArrayDouble> geoCoordinates;

    /**
     * Duration is explicitly left null, meaning unknown, until setDuration is called.
     */
    public Video() {
        realmSet$createdAt(Record360SDK.DATE_FORMAT.format(new Date()));
        realmSet$duration(null);
    }

    /**
     * Unwraps the stored doubles in list order, for example [-74.0, 40.7] for longitude then
     * latitude. A null list gives an empty result rather than null.
     */
    public ArrayList<Double> getCoordinatesAsArrayList() {
        ArrayList<Double> list = new ArrayList<>();
        for (int t = 0; realmGet$geoCoordinates() != null && t < realmGet$geoCoordinates().size(); t++) {
            list.add(((RealmArrayDouble) realmGet$geoCoordinates().get(t)).realmGet$value());
        }
        return list;
    }

    @Override
    public String getContentType() {
        return "video/mp4";
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public Double getDuration() {
        return realmGet$duration();
    }

    public RealmList<RealmArrayDouble> getGeoCoordinates() {
        return realmGet$geoCoordinates();
    }

    public String getResolution() {
        return realmGet$resolution();
    }

    @Override
    public String getUrl() {
        return realmGet$url();
    }

    /**
     * Replaces any stored pair with the new one, creating the list if it is null.
     */
    public void setCoordinates(Double latitude, Double longitude) {
        if (realmGet$geoCoordinates() != null) {
            if (realmGet$geoCoordinates().isManaged()) {
                // Managed wrappers are deleted from the Realm rather than just unlinked, so old
                // coordinate objects do not linger; this needs an open write transaction.
                realmGet$geoCoordinates().deleteAllFromRealm();
            } else {
                realmGet$geoCoordinates().clear();
            }
        } else {
            realmSet$geoCoordinates(new RealmList<>());
        }
        // Fixed indices set the order, so setCoordinates(40.7, -74.0) stores [-74.0, 40.7].
        realmGet$geoCoordinates().add(0, new RealmArrayDouble(longitude));
        realmGet$geoCoordinates().add(1, new RealmArrayDouble(latitude));
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setDuration(Double duration) {
        realmSet$duration(duration);
    }

    public void setFileSize(Long fileSize) {
        realmSet$fileSize(fileSize);
    }

    public void setResolution(String resolution) {
        realmSet$resolution(resolution);
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String realmGet$createdAt() {
        return this.createdAt;
    }

    public void realmSet$createdAt(String value) {
        this.createdAt = value;
    }

    public Double realmGet$duration() {
        return this.duration;
    }

    public void realmSet$duration(Double value) {
        this.duration = value;
    }

    public Long realmGet$fileSize() {
        return this.fileSize;
    }

    public void realmSet$fileSize(Long value) {
        this.fileSize = value;
    }

    public RealmList realmGet$geoCoordinates() {
        return this.geoCoordinates;
    }

    public void realmSet$geoCoordinates(RealmList value) {
        this.geoCoordinates = value;
    }

    public String realmGet$resolution() {
        return this.resolution;
    }

    public void realmSet$resolution(String value) {
        this.resolution = value;
    }

    public String realmGet$url() {
        return this.url;
    }

    public void realmSet$url(String value) {
        this.url = value;
    }
}
