/*
 * Realm-persisted comment with a body, a creation timestamp string, an author string and a
 * newComment flag. Timestamps are text produced by the SDK's shared DATE_FORMAT when the object is
 * constructed or when refreshTimestamp is called. The exception is the four-argument constructor,
 * which takes createdAt as given. As in the other models, all access goes through
 * realmGet$/realmSet$ accessors so a Realm proxy can redirect storage.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.Record360SDK;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.CommentRealmProxyInterface;

import java.util.Date;

public class Comment extends RealmObject implements CommentRealmProxyInterface {
    String body;
    String createdAt;
    boolean newComment;
    String user;

    public Comment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Marks the comment as not new and stamps the current time; body and user stay null until
        // they are set.
        realmSet$newComment(false);
        realmSet$createdAt(Record360SDK.DATE_FORMAT.format(new Date()));
    }

    public String getBody() { return realmGet$body(); }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public String getUser() {
        return realmGet$user();
    }

    public boolean isNewComment() { return realmGet$newComment(); }

    /**
     * Overwrites createdAt with the current time formatted by DATE_FORMAT. Apart from the
     * constructors and realmSet$createdAt, this is the only way createdAt changes.
     */
    public void refreshTimestamp() {
        realmSet$createdAt(Record360SDK.DATE_FORMAT.format(new Date()));
    }

    public void setBody(String body) {
        realmSet$body(body);
    }

    /**
     * Stamps createdAt with the current time and leaves user null.
     */
    public Comment(String body, boolean newComment) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$newComment(newComment);
        realmSet$body(body);
        realmSet$createdAt(Record360SDK.DATE_FORMAT.format(new Date()));
    }

    /**
     * Takes createdAt as given, with no formatting or check, so its text need not match
     * DATE_FORMAT.
     */
    public Comment(String body, String createdAt, String user, boolean newComment) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$body(body);
        realmSet$createdAt(createdAt);
        realmSet$newComment(newComment);
        realmSet$user(user);
    }

    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public boolean realmGet$newComment() {
        return newComment;
    }

    @Override
    public String realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$newComment(boolean newComment) {
        this.newComment = newComment;
    }

    @Override
    public void realmSet$user(String user) {
        this.user = user;
    }

}
