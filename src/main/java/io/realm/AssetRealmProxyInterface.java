/*
 * Declares the accessor contract for an asset record, with a matching realmGet$ and realmSet$
 * method for each of fourteen fields. The fields are three id strings, a Boolean check-in flag,
 * five JSON strings, and five lists: coordinates, videos, photos, signatures and emailSentToList.
 * Every value uses a reference type, so a getter can return null, including the Boolean flag.
 * Lists are typed as RealmList of the model classes imported above.
 */
package io.realm;

import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Video;

public interface AssetRealmProxyInterface {
    public String realmGet$assetId();
    public void realmSet$assetId(String value);
    public String realmGet$draftId();
    public void realmSet$draftId(String value);
    public String realmGet$externalId();
    public void realmSet$externalId(String value);
    public Boolean realmGet$isCheckIn();
    public void realmSet$isCheckIn(Boolean value);
    public RealmList<RealmArrayDouble> realmGet$coordinates();
    public void realmSet$coordinates(RealmList<RealmArrayDouble> value);
    public RealmList<Video> realmGet$videos();
    public void realmSet$videos(RealmList<Video> value);
    public RealmList<Photo> realmGet$photos();
    public void realmSet$photos(RealmList<Photo> value);
    public String realmGet$assetFormJson();
    public void realmSet$assetFormJson(String value);
    public String realmGet$assetMappingDataJson();
    public void realmSet$assetMappingDataJson(String value);
    public String realmGet$assetExtendedJson();
    public void realmSet$assetExtendedJson(String value);
    public RealmList<Signature> realmGet$signatures();
    public void realmSet$signatures(RealmList<Signature> value);
    public String realmGet$assetPdfFormJson();
    public void realmSet$assetPdfFormJson(String value);
    public String realmGet$assetCommentLogJson();
    public void realmSet$assetCommentLogJson(String value);
    public RealmList<RealmArrayString> realmGet$emailSentToList();
    public void realmSet$emailSentToList(RealmList<RealmArrayString> value);
}
