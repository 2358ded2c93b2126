/*
 * Realm-persisted record of one asset: ids, a check-in flag, several JSON text blobs, coordinates,
 * the emails it was sent to, and lists of photos, signatures and videos. Every public getter and
 * setter goes through a realmGet$/realmSet$ accessor instead of the field, so a Realm proxy
 * subclass that overrides those accessors can serve managed data while an unmanaged instance uses
 * the plain fields. Coordinates and emails are stored as lists of wrapper objects. The list
 * setters replace the contents rather than append, except that setVideos keeps the old list when
 * given nothing.
 */
package com.telvedex.sdk.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.AssetRealmProxyInterface;

import java.util.List;

public class Asset extends RealmObject implements AssetRealmProxyInterface {

    private String assetId;
    private String externalId;
    private RealmList<Signature> signatures;
    private Boolean isCheckIn;
    private RealmList<Photo> photos;
    private RealmList<Video> videos;
    private String assetFormJson;
    private RealmList<RealmArrayDouble> coordinates;
    private RealmList<RealmArrayString> emailSentToList;
    private String draftId;
    private String assetPdfFormJson;
    private String assetCommentLogJson;
    private String assetExtendedJson;
    private String assetMappingDataJson;

    /**
     * When this instance is a Realm proxy, its object context is injected before any field access;
     * a plain new Asset() skips this step.
     */
    public Asset() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getAssetCommentLogJson() {
        return realmGet$assetCommentLogJson();
    }

    public String getAssetExtendedJson() {
        return realmGet$assetExtendedJson();
    }

    public String getAssetMappingDataJson() {
        return realmGet$assetMappingDataJson();
    }

    public String getAssetPdfFormJson() { return realmGet$assetPdfFormJson(); }

    public String getAssetFormJson() {
        return realmGet$assetFormJson();
    }

    /**
     * Returns a Boolean, so an unset flag comes back as null, and unboxing it to boolean would
     * throw.
     */
    public Boolean getCheckIn() {
        return realmGet$isCheckIn();
    }

    public RealmList<RealmArrayDouble> getCoordinates() {
        return realmGet$coordinates();
    }

    public void setAssetId(String assetId) {
        realmSet$assetId(assetId);
    }

    public String getDraftId() {
        return realmGet$draftId();
    }

    public String getExternalId() {
        return realmGet$externalId();
    }

    public RealmList<Photo> getPhotos() {
        return realmGet$photos();
    }

    public RealmList<Signature> getSignatures() {
        return realmGet$signatures();
    }

    public RealmList<Video> getVideos() {
        return realmGet$videos();
    }

    public String getAssetId() {
        return realmGet$assetId();
    }

    public RealmList<RealmArrayString> getEmailSentToList() {
        return realmGet$emailSentToList();
    }

    public void setAssetCommentLogJson(String assetCommentLogJson) {
        realmSet$assetCommentLogJson(assetCommentLogJson);
    }

    public void setAssetExtendedJson(String assetExtendedJson) {
        realmSet$assetExtendedJson(assetExtendedJson);
    }

    public void setAssetMappingDataJson(String assetMappingDataJson) {
        realmSet$assetMappingDataJson(assetMappingDataJson);
    }

    public void setAssetFormJson(String assetFormJson) {
        realmSet$assetFormJson(assetFormJson);
    }

    public void setAssetPdfFormJson(String assetPdfFormJson) {
        realmSet$assetPdfFormJson(assetPdfFormJson);
    }

    public void setCheckIn(Boolean checkIn) {
        realmSet$isCheckIn(checkIn);
    }

    // Stored as [longitude, latitude].
    public void setCoordinates(Double latitude, Double longitude) {
        // An existing list has its wrapper objects deleted from Realm, not just removed from the
        // list, so old coordinate rows do not linger. A null list is replaced with a new
        // RealmList.
        if (realmGet$coordinates() != null) {
            realmGet$coordinates().deleteAllFromRealm();
        } else {
            realmSet$coordinates(new RealmList<>());
        }

        // The values go at explicit indexes 0 and 1 of the emptied list; for example,
        // setCoordinates(40.7, -74.0) stores [-74.0, 40.7].
        realmGet$coordinates().add(0, new RealmArrayDouble(longitude));
        realmGet$coordinates().add(1, new RealmArrayDouble(latitude));
    }

    public void setDraftId(String draftId) {
        realmSet$draftId(draftId);
    }

    public void setEmailSentToList(List<String> emailList) {
        // Uses the same clear-then-fill pattern as setCoordinates. A null or empty emailList
        // leaves an empty list. Otherwise each address becomes its own RealmArrayString, in the
        // given order, with duplicates kept.
        if (realmGet$emailSentToList() != null) {
            realmGet$emailSentToList().deleteAllFromRealm();
        } else {
            realmSet$emailSentToList(new RealmList<>());
        }
        if (emailList != null && emailList.size() > 0) {
            for (String emailSent : emailList) {
                realmGet$emailSentToList().add(new RealmArrayString(emailSent));
            }
        }
    }

    public void setExternalId(String ExternalId) {
        this.realmSet$externalId(ExternalId);
    }

    public void setPhotos(List<Photo> photos) {
        // Always installs a new list, so null or empty input clears the photos. The previous Photo
        // objects are dropped from the list but, unlike in setCoordinates, are not deleted from
        // Realm.
        realmSet$photos(new RealmList<>());
        if (photos != null && photos.size() > 0) {
            for (Photo photo : photos) {
                realmGet$photos().add(photo);
            }
        }
    }

    public void setSignatures(List<Signature> signatures) {
        // Works like setPhotos: null or empty input leaves an empty signature list.
        realmSet$signatures(new RealmList<>());
        if (signatures != null && signatures.size() > 0) {
            for (Signature signature : signatures) {
                realmGet$signatures().add(signature);
            }
        }
    }

    public void setVideos(List<Video> videos) {
        // Unlike setPhotos and setSignatures, a null or empty list returns without touching
        // videos, so the previous list stays in place.
        if (videos != null && videos.size() > 0) {
            realmSet$videos(new RealmList<>());
            for (Video video : videos) {
                realmGet$videos().add(video);
            }
        }
    }

    /**
     * These accessors implement AssetRealmProxyInterface, and the public getters and setters above
     * delegate to them.
     */
    @Override
    public String realmGet$assetCommentLogJson() {
        return assetCommentLogJson;
    }

    @Override
    public String realmGet$assetExtendedJson() {
        return assetExtendedJson;
    }

    @Override
    public String realmGet$assetFormJson() {
        return assetFormJson;
    }

    @Override
    public String realmGet$assetId() {
        return assetId;
    }

    @Override
    public String realmGet$assetMappingDataJson() {
        return assetMappingDataJson;
    }

    @Override
    public String realmGet$assetPdfFormJson() {
        return assetPdfFormJson;
    }

    /**
     * Returns a raw RealmList to match the interface; getCoordinates turns it into
     * RealmList<RealmArrayDouble> through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$coordinates() {
        return coordinates;
    }

    @Override
    public String realmGet$draftId() {
        return draftId;
    }

    @Override
    public RealmList realmGet$emailSentToList() {
        return emailSentToList;
    }

    @Override
    public String realmGet$externalId() {
        return externalId;
    }

    @Override
    public Boolean realmGet$isCheckIn() {
        return isCheckIn;
    }

    @Override
    public RealmList realmGet$photos() {
        return photos;
    }

    @Override
    public RealmList realmGet$signatures() {
        return signatures;
    }

    @Override
    public RealmList realmGet$videos() {
        return videos;
    }

    @Override
    public void realmSet$assetCommentLogJson(String assetCommentLogJson) {
        this.assetCommentLogJson = assetCommentLogJson;
    }

    @Override
    public void realmSet$assetExtendedJson(String assetExtendedJson) {
        this.assetExtendedJson = assetExtendedJson;
    }

    @Override
    public void realmSet$assetFormJson(String assetFormJson) {
        this.assetFormJson = assetFormJson;
    }

    @Override
    public void realmSet$assetId(String assetId) {
        this.assetId = assetId;
    }

    @Override
    public void realmSet$assetMappingDataJson(String assetMappingDataJson) {
        this.assetMappingDataJson = assetMappingDataJson;
    }

    @Override
    public void realmSet$assetPdfFormJson(String assetPdfFormJson) {
        this.assetPdfFormJson = assetPdfFormJson;
    }

    @Override
    public void realmSet$coordinates(RealmList coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public void realmSet$draftId(String draftId) {
        this.draftId = draftId;
    }

    @Override
    public void realmSet$emailSentToList(RealmList emailSentToList) {
        this.emailSentToList = emailSentToList;
    }

    @Override
    public void realmSet$externalId(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public void realmSet$isCheckIn(Boolean isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    @Override
    public void realmSet$photos(RealmList photos) {
        this.photos = photos;
    }

    @Override
    public void realmSet$signatures(RealmList signatures) {
        this.signatures = signatures;
    }

    @Override
    public void realmSet$videos(RealmList videos) {
        this.videos = videos;
    }

}
