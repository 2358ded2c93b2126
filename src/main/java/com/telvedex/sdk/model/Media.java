/*
 * Wraps a video, photo or signature as one sortable media item, holding its URL, a note, a parsed
 * creation date and a list rank. Each constructor sets the rank from the media kind and whether it
 * is asset media, then parses the date string through setCreatedAt. compareTo sorts by that rank
 * first, so videos come before photos, which come before signatures, with non-asset items ahead of
 * asset items of the same kind. Items of equal rank are then sorted by creation date.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.utils.LocalizationUtils;

import timber.log.Timber;

import java.text.ParseException;
import java.util.Date;

public class Media implements Comparable<Media> {
    private String url;
    private String notation;
    private Date createdAt;
    private String durationString;
    private boolean isVideo;
    private boolean isAssetMedia;
    /**
     * Sort key: 0/1 for video, 2/3 for photo and 4/5 for signature, with the odd value marking
     * asset media; isSignature relies on 4 and 5.
     */
    private int listRank;

    public Media(Video video, String notation, String createdAt, boolean notification, boolean assetMedia) {
        this.url = video.getUrl();
        this.notation = notation;

        if (null != video.getDuration()) {
            // The duration is truncated to a whole number before formatting, so 12.9 becomes 12.
            this.durationString = LocalizationUtils.getDurationString((long) video.getDuration().doubleValue());
        }

        this.isVideo = true;
        this.isAssetMedia = assetMedia;
        if (assetMedia) {
            listRank = 1;
        } else {
            listRank = 0;
        }

        setCreatedAt(createdAt);
    }

    public Media(Photo photo, String createdAt, boolean notification, boolean assetMedia) {
        this.url = photo.getUrl();
        this.notation = photo.getNotation();
        this.isAssetMedia = assetMedia;
        if (assetMedia) {
            listRank = 3;
        } else {
            listRank = 2;
        }
        this.isVideo = false;

        setCreatedAt(createdAt);
    }

    public Media(Signature signature, String signerName, String createdAt, boolean assetMedia) {
        this.url = signature.getUrl();
        this.notation = signerName;
        this.isVideo = false;
        this.isAssetMedia = assetMedia;
        if (assetMedia) {
            listRank = 5;
        } else {
            listRank = 4;
        }
        setCreatedAt(createdAt);
    }

    /**
     * Leaves createdAt null and uses rank 4, so isSignature returns true and compareTo places this
     * item after dated items of rank 4.
     */
    public Media() {
        this.url = null;
        this.notation = null;
        this.isVideo = false;
        this.isAssetMedia = false;
        this.listRank = 4; // Default listRank for empty signature
    }

    /**
     * If parsing fails, the date falls back to the current time instead of staying unset.
     */
    private void setCreatedAt(String createdAt) {
        try {
            this.createdAt = Record360SDK.DATE_FORMAT.parse(createdAt);
        } catch (ParseException e) {
            Timber.e(e);
            this.createdAt = new Date();
        }
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDurationString() {
        return durationString;
    }

    public String getMediaName() {
        if (null != url) {
            String[] tempArray = url.split("/");
            // Returns the last path segment, so "a/b/c.jpg" gives "c.jpg".
            return tempArray[tempArray.length - 1];

        } else {
            return null;
        }
    }

    public String getNotation() {
        return notation;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAssetMedia() {
        return isAssetMedia;
    }

    public boolean isSignature() {
        return listRank == 5 || listRank == 4;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setNotation(String notation) {
        this.notation = notation;
    }

    @Override
    public int compareTo(Media another) {
        if (this.listRank != another.listRank) {
            return Integer.compare(this.listRank, another.listRank);
        } else {
            if (this.createdAt == null || another.createdAt == null) {
                // A null date sorts after any non-null one, and two null dates compare equal.
                return this.createdAt == null ? (another.createdAt == null ? 0 : 1) : -1;
            }
            return this.createdAt.compareTo(another.createdAt);
        }
    }
}
