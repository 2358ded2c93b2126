/*
 * Records one captured identity image as a Realm object that also serves as a MediaInterface. Each
 * constructor gives the instance a new random UUID as its primary key and a creation timestamp
 * formatted to text with the shared DATE_FORMAT. Each also starts the instance unlinked, and
 * setLinked changes that later. Content type is reported as JPEG regardless of the stored url or
 * source.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.Record360SDK;
import io.realm.annotations.PrimaryKey;

import io.realm.RealmObject;
import io.realm.IdentityMediaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.UUID;

public class IdentityMedia extends RealmObject implements MediaInterface, IdentityMediaRealmProxyInterface {
    /**
     * Primary key; each constructor assigns a fresh random UUID, so separately built instances get
     * distinct keys unless the id is overwritten.
     */
    @PrimaryKey
    private String id;
    private String url;
    private String source;
    /**
     * Kept as formatted text rather than a Date, so sorting or parsing it depends on DATE_FORMAT's
     * pattern.
     */
    private String createdAt;
    private boolean isLinked;
    private boolean isFront;
    private Long fileSize;

    /**
     * Leaves url and fileSize null, sets source to an empty string and isFront to false.
     */
    public IdentityMedia() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(UUID.randomUUID().toString());
        realmSet$isLinked(false);
        realmSet$isFront(false);
        realmSet$source("");
        realmSet$createdAt(Record360SDK.DATE_FORMAT.format(new Date()));
    }

    @Override
    public String getUrl() {
        return realmGet$url();
    }

    public boolean isFront() {
        return realmGet$isFront();
    }

    public boolean isLinked() {
        return realmGet$isLinked();
    }

    public void setLinked(boolean linked) {
        realmSet$isLinked(linked);
    }

    /**
     * Constant, independent of url or source.
     */
    @Override
    public String getContentType() {
        return "image/jpeg";
    }

    public void setUrl(String url) {
        this.realmSet$url(url);
    }

    /**
     * Builds a record for an image already at url; the timestamp is taken when the object is
     * constructed, not when it is saved.
     */
    public IdentityMedia(String url, String source, boolean isFront) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(UUID.randomUUID().toString());
        realmSet$source(source);
        realmSet$url(url);
        realmSet$isLinked(false);
        realmSet$isFront(isFront);
        realmSet$createdAt(Record360SDK.DATE_FORMAT.format(new Date()));
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public boolean realmGet$isLinked() {
        return isLinked;
    }

    @Override
    public void realmSet$isLinked(boolean isLinked) {
        this.isLinked = isLinked;
    }

    @Override
    public Long realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public void realmSet$fileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public boolean realmGet$isFront() {
        return isFront;
    }

    @Override
    public void realmSet$isFront(boolean isFront) {
        this.isFront = isFront;
    }
}
