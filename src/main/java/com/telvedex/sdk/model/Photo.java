/*
 * Realm-persisted JPEG photo record implementing MediaInterface: a notation, URL, resolution,
 * creation timestamp, file size and a geolocation held as a list of wrapped doubles. The timestamp
 * is stamped at construction. setCoordinates and getCoordinatesAsArrayList convert between
 * latitude/longitude arguments and the stored two-element list.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.Record360SDK;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;

public class Photo extends RealmObject implements MediaInterface {

    private String notation;
    private String url;
    private String resolution;
    private String createdAt;
    private RealmList<RealmArrayDouble> geoCoordinates;
    private Long fileSize;

    @Override
    public String getContentType() {
        return "image/jpeg";
    }

    /**
     * Stamps the creation time with the SDK-wide date format; setCreatedAt can overwrite it.
     */
    public Photo() {
        this.createdAt = Record360SDK.DATE_FORMAT.format(new Date());
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public RealmList<RealmArrayDouble> getGeoCoordinates() {
        return geoCoordinates;
    }

    /**
     * Unwraps each stored value in list order, longitude first; geoCoordinates must be non-null,
     * so setCoordinates has to run first.
     */
    public ArrayList<Double> getCoordinatesAsArrayList() {
      ArrayList<Double> doubles = new ArrayList<>();
      for (int i = 0; i < geoCoordinates.size(); i++) {
        doubles.add(geoCoordinates.get(i).getValue());
      }
      return doubles;
    }

    public void setCoordinates(Double latitude, Double longitude) {
        if (geoCoordinates != null) {
            // A managed list's elements are separate Realm objects, so deleting them from the
            // database avoids leaving unlinked rows behind; an unmanaged list is just emptied.
            if (geoCoordinates.isManaged()) {
                geoCoordinates.deleteAllFromRealm();
            } else {
                geoCoordinates.clear();
            }
        } else {
            geoCoordinates = new RealmList<>();
        }
        // Longitude goes before latitude: setCoordinates(40.0, -74.0) stores [-74.0, 40.0].
        geoCoordinates.add(0, new RealmArrayDouble(longitude));
        geoCoordinates.add(1, new RealmArrayDouble(latitude));
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getNotation() {
        return notation;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setNotation(String notation) {
        this.notation = notation;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
