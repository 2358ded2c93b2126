/*
 * Builds the JSON body for posting an upload transaction. The constructor copies a stored
 * UploadTransaction into a nested PostTransaction, whose SerializedName keys define the object
 * sent under "transaction". It copies media lists, workflow modules, recipient emails and
 * coordinates, and parses the stored JSON strings into Gson trees. Many fields are set only when
 * the source has data. With Gson's default settings, fields left null are omitted from the output.
 */
package com.telvedex.sdk.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.Recall;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.Video;

import java.util.ArrayList;

public class TransactionPostRequest {
    @SerializedName("transaction")
    PostTransaction transaction;

    /**
     * Precondition: uploadTransaction is non-null. getEmailSentTos and getGeoCoordinates are
     * looped over without a null check, so they must return collections. When a recall result
     * exists, its getRecalls must be non-null.
     */
    TransactionPostRequest(UploadTransaction uploadTransaction) {
        this.transaction = new PostTransaction();
        if (uploadTransaction.getWorkflowId() != null) {
            this.transaction.workflowId = uploadTransaction.getWorkflowId();
        }
        // Null or empty source lists leave the field null rather than an empty array. Only the
        // list is new: the Photo, Video, Signature and Recall elements are the same references.
        if (uploadTransaction.getPhotos() != null && uploadTransaction.getPhotos().size() > 0) {
            this.transaction.photos = new ArrayList<>();
            this.transaction.photos.addAll(uploadTransaction.getPhotos());
        }
        if (uploadTransaction.getVideos() != null && uploadTransaction.getVideos().size() > 0) {
            this.transaction.videos = new ArrayList<>();
            this.transaction.videos.addAll(uploadTransaction.getVideos());
        }
        if (uploadTransaction.getSignatures() != null && uploadTransaction.getSignatures().size() > 0) {
            this.transaction.signatures = new ArrayList<>();
            this.transaction.signatures.addAll(uploadTransaction.getSignatures());
        }
        if (uploadTransaction.getRecallResult() != null && uploadTransaction.getRecallResult().getRecalls().size() > 0) {
            this.transaction.recalls = new ArrayList<>();
            this.transaction.recalls.addAll(uploadTransaction.getRecallResult().getRecalls());
        }
        // Blank and null module strings are dropped, so ["a", "", null] becomes ["a"]. Unlike the
        // media lists, a source holding only blank entries still produces an empty, non-null list.
        if (uploadTransaction.getWorkflowModules() != null && uploadTransaction.getWorkflowModules().size() > 0) {
            if (this.transaction.workflowModules == null) {
                this.transaction.workflowModules = new ArrayList<>();
            }
            for (RealmArrayString rvs : uploadTransaction.getWorkflowModules()) {
                String result = rvs.getString();
                if (result != null && result.length() > 0) {
                    this.transaction.workflowModules.add(result);
                }
            }
        }
        // Notations, extended data and ident docs are stored as strings and parsed here, so they
        // are embedded as nested JSON instead of quoted text. Malformed text makes parse throw.
        // Text of the wrong shape (for example an array where an object is expected) makes
        // getAsJsonObject or getAsJsonArray throw, and construction fails.
        JsonParser jsonParser = new JsonParser();
        if (uploadTransaction.getPdfFormJson() != null) {
            // Assigned without parsing, so getPdfFormJson must already return a JsonArray.
            this.transaction.pdfFormsJson = uploadTransaction.getPdfFormJson();
        }
        if (uploadTransaction.getNotations() != null) {
            this.transaction.notationsJson = jsonParser.parse(uploadTransaction.getNotations()).getAsJsonObject();
        }
        if (uploadTransaction.getExtendedData() != null) {
            this.transaction.extendedDataJson = jsonParser.parse(uploadTransaction.getExtendedData()).getAsJsonObject();
        }
        if (uploadTransaction.getDriversLicenses() != null) {
            this.transaction.identDocsJson = jsonParser.parse(uploadTransaction.getDriversLicenses()).getAsJsonArray();
        }

        // The list is created on the first element seen. An empty source leaves emails null, but
        // blank-only entries give an empty list.
        for (RealmArrayString rvs : uploadTransaction.getEmailSentTos()) {
            if (this.transaction.emails == null) {
                this.transaction.emails = new ArrayList<>();
            }
            String email = rvs.getString();
            if (email != null && email.length() > 0) {
                this.transaction.emails.add(email);
            }
        }
        // Null coordinate values are skipped, so the list can be shorter than the stored one.
        for (RealmArrayDouble geoCoord : uploadTransaction.getGeoCoordinates()) {
            if (this.transaction.geoCoordinates == null) {
                this.transaction.geoCoordinates = new ArrayList<>();
            }
            Double coord = geoCoord.getValue();
            if (coord != null) {
                this.transaction.geoCoordinates.add(coord);
            }
        }
        // draft is sent as false only when a draft id exists; otherwise it stays null and is
        // omitted.
        if (uploadTransaction.getDraftId() != null) {
            this.transaction.draft = false;
        }
        this.transaction.assetId = uploadTransaction.getAssetId();
        this.transaction.isCheckIn = uploadTransaction.isCheckIn();
        this.transaction.isDamage = uploadTransaction.isHasNewDamage();
        this.transaction.nonce = uploadTransaction.getNonce();
    }

    /**
     * Field keys must match what the server reads. locationId is never assigned by the
     * constructor, so it stays null.
     */
    private class PostTransaction {
        @SerializedName("workflow_modules")
        ArrayList<String> workflowModules;

        @SerializedName("photos")
        ArrayList<Photo> photos;

        @SerializedName("videos")
        ArrayList<Video> videos;

        @SerializedName("signatures")
        ArrayList<Signature> signatures;

        @SerializedName("recalls")
        ArrayList<Recall> recalls;

        @SerializedName("location_id")
        String locationId;

        @SerializedName("asset_id")
        String assetId;

        @SerializedName("email_recipients")
        ArrayList<String> emails;

        @SerializedName("geo_coord")
        ArrayList<Double> geoCoordinates;

        @SerializedName("workflow_id")
        String workflowId;

        @SerializedName("draft")
        Boolean draft;

        @SerializedName("nonce")
        String nonce;

        @SerializedName("ident_docs")
        JsonArray identDocsJson;

        @SerializedName("notations")
        JsonObject notationsJson;

        @SerializedName("extended")
        JsonObject extendedDataJson;

        @SerializedName("forms")
        JsonArray pdfFormsJson;

        @SerializedName("check_in")
        Boolean isCheckIn;

        @SerializedName("damage")
        Boolean isDamage;
    }

}
