/*
 * Stores one signed-in user's account record in Realm: identity, location, company, role, auth
 * token, the assigned template and several yes/no flags. The two constructors fill defaults and
 * stamp the activity time through refreshUserActivityTime. The public getters and setters delegate
 * to the realmGet$/realmSet$ accessor pairs at the end of the class, which read and write the
 * fields. The boolean-style queries read a null flag as false. getLastUserActivityAt fills a
 * missing activity time lazily inside a transaction on the default Realm before returning it.
 */
package com.telvedex.sdk.model;

import com.telvedex.sdk.Record360SDK;

import timber.log.Timber;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.Date;

@SuppressWarnings("WeakerAccess,unused")
public class User extends RealmObject {

    private String serverId;
    private String locationId;
    private String locationName;
    private String companyId;
    private String industry;
    private String role;
    private String username;
    /**
     * Raw auth token as stored; getHttpAuthToken adds the "Token " prefix when a header value is
     * needed.
     */
    private String token;
    private String workflowId;
    private Template template;
    private String templateUpdatedAt;
    /**
     * The flags are boxed and may be null; agreedToTerms, areTasksEnabled and watchedIntroVideo
     * turn null into false instead of failing on auto-unboxing.
     */
    private Boolean watchedIntroVideo;
    private Boolean userAgreedToTerms;
    private Boolean active;
    private Boolean tasksEnabled;
    private String dataMappingJson;
    private Boolean isDemoCompany;
    /**
     * Activity time is kept as a string formatted with Record360SDK.DATE_FORMAT, written only by
     * refreshUserActivityTime.
     */
    private String lastUserActivityAt;

    /**
     * Realm model classes need a public no-arg constructor; this one leaves every field null.
     */
    public User() {
    }

    /**
     * Short form: companyId, industry and role become empty strings rather than null, and the user
     * starts active, with tasks off, not a demo company, terms not agreed and intro not watched.
     * The activity time is stamped now.
     */
    public User(String serverId, String locationId, String username, String workflowId, Template template, String templateUpdatedAt, String token) {
        realmSet$locationId(locationId);
        realmSet$serverId(serverId);
        realmSet$username(username);
        realmSet$template(template);
        realmSet$templateUpdatedAt(templateUpdatedAt);
        realmSet$token(token);
        realmSet$watchedIntroVideo(false);
        realmSet$workflowId(workflowId);
        realmSet$userAgreedToTerms(false);
        realmSet$active(true);
        realmSet$tasksEnabled(false);
        realmSet$companyId("");
        realmSet$industry("");
        realmSet$role("");
        realmSet$isDemoCompany(false);
        refreshUserActivityTime();
    }

    /**
     * Full form: the boxed active, tasksEnabled and isDemoCompany values are copied as given, so a
     * null stays null. areTasksEnabled then reads false, while getIsDemoCompany returns the null.
     * Terms and intro video always start false here.
     */
    public User(String serverId,
            String companyId,
            String industry,
            String role,
            String locationId,
            String locationName,
            String username,
            String workflowId,
            Template template,
            String templateUpdatedAt,
            String token,
            Boolean active,
            Boolean tasksEnabled,
            Boolean isDemoCompany) {

        realmSet$locationId(locationId);
        realmSet$locationName(locationName);
        realmSet$serverId(serverId);
        realmSet$username(username);
        realmSet$template(template);
        realmSet$templateUpdatedAt(templateUpdatedAt);
        realmSet$token(token);
        realmSet$watchedIntroVideo(false);
        realmSet$workflowId(workflowId);
        realmSet$userAgreedToTerms(false);
        realmSet$active(active);
        realmSet$tasksEnabled(tasksEnabled);
        realmSet$companyId(companyId);
        realmSet$industry(industry);
        realmSet$role(role);
        realmSet$isDemoCompany(isDemoCompany);
        refreshUserActivityTime();
    }

    public boolean agreedToTerms() {
        return realmGet$userAgreedToTerms() != null && realmGet$userAgreedToTerms();
    }

    public boolean areTasksEnabled() {
        return realmGet$tasksEnabled() != null && realmGet$tasksEnabled();
    }

    public String getCompanyId() {
        return realmGet$companyId();
    }

    /**
     * Prefixes the stored token, so the token "abc123" yields "Token abc123".
     */
    public String getHttpAuthToken() {
        return "Token " + realmGet$token();
    }

    public String getIndustry() {
        return realmGet$industry();
    }

    /**
     * Unlike the other flag queries, this returns the boxed value, so callers can receive null.
     */
    public Boolean getIsDemoCompany() {
        return realmGet$isDemoCompany();
    }

    /**
     * Returns the stored activity time. When it is missing, the current time is first written
     * inside a transaction on the default Realm, so the write is allowed even when this User is
     * managed by that Realm.
     */
    public String getLastUserActivityAt() {
        if (realmGet$lastUserActivityAt() == null) {
            Timber.i("lastUserActivity was updated");
            // Sets the missing activity time through the default Realm
            try (Realm mRealm = Realm.getDefaultInstance()) {
                // try-with-resources closes the Realm instance once executeTransaction has run the
                // write synchronously on this thread.
                mRealm.executeTransaction(this::refreshActivityInTransaction);
            }
        }
        return realmGet$lastUserActivityAt();
    }

    /**
     * Matches the one-Realm-argument shape executeTransaction expects. The argument is ignored
     * because the write only touches this object's field.
     */
    private void refreshActivityInTransaction(Realm realm) {
        refreshUserActivityTime();
    }

    public String getLocationId() {
        return realmGet$locationId();
    }

    public String getLocationName() {
        return realmGet$locationName();
    }

    public String getRole() {
        return realmGet$role();
    }

    public String getServerId() {
        return realmGet$serverId();
    }

    public Template getTemplate() {
        return realmGet$template();
    }

    public String getTemplateUpdatedAt() {
        return realmGet$templateUpdatedAt();
    }

    public String getToken() {
        return realmGet$token();
    }

    public String getUsername() {
        return realmGet$username();
    }

    public String getWorkflowId() {
        return realmGet$workflowId();
    }

    /**
     * Compares without regard to case, so "USER" or "user" gives true and "admin" gives false. A
     * null role gives false instead of throwing.
     */
    public boolean isUserRole() {
        if (realmGet$role() != null) {
            return realmGet$role().equalsIgnoreCase("user");
        }
        return false;
    }

    /**
     * Overwrites the activity time with the current time. On a Realm-managed User this must run
     * inside a write transaction, as it does in getLastUserActivityAt.
     */
    public void refreshUserActivityTime() {
        realmSet$lastUserActivityAt(Record360SDK.DATE_FORMAT.format(new Date()));
    }

    public void setLocationName(String locationName) {
        realmSet$locationName(locationName);
    }

    public void setTemplate(Template template) {
        realmSet$template(template);
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public void setUserAgreedToTerms(boolean userAgreedToTerms) {
        realmSet$userAgreedToTerms(userAgreedToTerms);
    }

    public void setWatchedIntroVideo(boolean watchedIntroVideo) {
        realmSet$watchedIntroVideo(watchedIntroVideo);
    }

    public void setWorkflowId(String workflowId) {
        realmSet$workflowId(workflowId);
    }

    public boolean watchedIntroVideo() {
        return realmGet$watchedIntroVideo() != null && realmGet$watchedIntroVideo();
    }

    /**
     * Each realmGet$/realmSet$ pair reads or writes its field directly, with no null handling or
     * defaults.
     */
    public Boolean realmGet$active() {
        return this.active;
    }

    public void realmSet$active(Boolean value) {
        this.active = value;
    }

    public String realmGet$companyId() {
        return this.companyId;
    }

    public void realmSet$companyId(String value) {
        this.companyId = value;
    }

    public String realmGet$dataMappingJson() {
        return this.dataMappingJson;
    }

    public void realmSet$dataMappingJson(String value) {
        this.dataMappingJson = value;
    }

    public String realmGet$industry() {
        return this.industry;
    }

    public void realmSet$industry(String value) {
        this.industry = value;
    }

    public Boolean realmGet$isDemoCompany() {
        return this.isDemoCompany;
    }

    public void realmSet$isDemoCompany(Boolean value) {
        this.isDemoCompany = value;
    }

    public String realmGet$lastUserActivityAt() {
        return this.lastUserActivityAt;
    }

    public void realmSet$lastUserActivityAt(String value) {
        this.lastUserActivityAt = value;
    }

    public String realmGet$locationId() {
        return this.locationId;
    }

    public void realmSet$locationId(String value) {
        this.locationId = value;
    }

    public String realmGet$locationName() {
        return this.locationName;
    }

    public void realmSet$locationName(String value) {
        this.locationName = value;
    }

    public String realmGet$role() {
        return this.role;
    }

    public void realmSet$role(String value) {
        this.role = value;
    }

    public String realmGet$serverId() {
        return this.serverId;
    }

    public void realmSet$serverId(String value) {
        this.serverId = value;
    }

    public Boolean realmGet$tasksEnabled() {
        return this.tasksEnabled;
    }

    public void realmSet$tasksEnabled(Boolean value) {
        this.tasksEnabled = value;
    }

    public Template realmGet$template() {
        return this.template;
    }

    public void realmSet$template(Template value) {
        this.template = value;
    }

    public String realmGet$templateUpdatedAt() {
        return this.templateUpdatedAt;
    }

    public void realmSet$templateUpdatedAt(String value) {
        this.templateUpdatedAt = value;
    }

    public String realmGet$token() {
        return this.token;
    }

    public void realmSet$token(String value) {
        this.token = value;
    }

    public Boolean realmGet$userAgreedToTerms() {
        return this.userAgreedToTerms;
    }

    public void realmSet$userAgreedToTerms(Boolean value) {
        this.userAgreedToTerms = value;
    }

    public String realmGet$username() {
        return this.username;
    }

    public void realmSet$username(String value) {
        this.username = value;
    }

    public Boolean realmGet$watchedIntroVideo() {
        return this.watchedIntroVideo;
    }

    public void realmSet$watchedIntroVideo(Boolean value) {
        this.watchedIntroVideo = value;
    }

    public String realmGet$workflowId() {
        return this.workflowId;
    }

    public void realmSet$workflowId(String value) {
        this.workflowId = value;
    }
}
