/*
 * Realm-persisted PNG signature record implementing MediaInterface: a mapping key, URL, path to a
 * signature-only image, signatory name, creation timestamp and a geolocation stored as wrapped
 * doubles. The creation time is stamped on construction. Coordinates pass through setCoordinates
 * and getCoordinatesAsArrayList in longitude-then-latitude order, the same layout Photo uses.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.Record360SDK;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;

public class Signature extends RealmObject implements MediaInterface {

    private String mappingKey;
    private String url;
    private String createdAt;
    private String signatureOnlyUriPath;
    private String signatoryName;
    private RealmList<RealmArrayDouble> geoCoordinates;

    @Override
    public String getContentType() {
        return "image/png";
    }

    /**
     * Stamps the creation time with the SDK-wide date format; setCreatedAt can overwrite it.
     */
    public Signature() {
        this.createdAt = Record360SDK.DATE_FORMAT.format(new Date());
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public RealmList<RealmArrayDouble> getGeoCoordinates() {
        return geoCoordinates;
    }

    /**
     * Returns the stored values in list order; geoCoordinates must be non-null, which
     * setCoordinates ensures.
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
            // Managed coordinate objects are deleted from the database so that replacing them
            // leaves no unlinked rows; an unmanaged list is just emptied.
            if (geoCoordinates.isManaged()) {
                geoCoordinates.deleteAllFromRealm();
            } else {
                geoCoordinates.clear();
            }
        } else {
            geoCoordinates = new RealmList<>();
        }
        // Index 0 holds longitude and index 1 latitude; for example, setCoordinates(51.5, -0.1)
        // stores [-0.1, 51.5].
        geoCoordinates.add(0, new RealmArrayDouble(longitude));
        geoCoordinates.add(1, new RealmArrayDouble(latitude));
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setMappingKey(String mappingKey) {
        this.mappingKey = mappingKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSignatureOnlyUriPath() {
        return signatureOnlyUriPath;
    }

    public void setSignatureOnlyUriPath(String signatureOnlyUriPath) {
        this.signatureOnlyUriPath = signatureOnlyUriPath;
    }

    public String getSignatoryName() {
        return signatoryName;
    }

    public void setSignatoryName(String signatoryName) {
        this.signatoryName = signatoryName;
    }
}
