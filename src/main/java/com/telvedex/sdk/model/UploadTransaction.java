/*
 * A Realm-stored record of one inspection transaction, built from a Transaction and the User who
 * made it, that carries everything an upload needs. The constructor takes the transaction's media,
 * forms, tasks and coordinates, plus the user's name and auth token, and gives the record a fresh
 * random id and nonce. The helpers derive upload decisions from that state: which PDF form entries
 * carry values, whether every follow-up task is done, and whether asset extended data still has to
 * be sent. compareTo orders records by their parsed creation time.
 */
package com.telvedex.sdk.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvedex.sdk.Record360SDK;

import timber.log.Timber;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Persisted through Realm because it extends RealmObject, and sorted by the creation time in
 * createdAt.
 */
public class UploadTransaction extends RealmObject implements Comparable<UploadTransaction> {
  /**
   * Random UUID set by the constructor, separate from referenceNumber, which
   * UploadTransactionProgress reports as its id.
   */
  private String id;
  private String assetId;
  private String draftId;
  private String referenceNumber;
  private String damageReferenceNumber;
  private String createdAt;
  private String extendedData;
  private String assetExtendedData;
  /**
   * Starts false in the constructor; shouldUploadAssetExtData sets it to true when there is no
   * asset extended data to send.
   */
  private boolean uploadedAssetExtData;
  private Boolean isCheckIn;
  private RealmList<Form> forms;
  private RealmList<Task> followUpTasks;
  private String driversLicenses;
  private RealmList<RealmArrayString> emailSentTo;
  private RealmList<Photo> photos;
  private RealmList<Video> videos;
  private RealmList<Signature> signatures;
  private String notations;
  private String username;
  private String authenticationToken;
  private boolean hasUploaded;
  private RealmList<IdentityMedia> identityMedia;
  /**
   * A second random UUID, generated apart from id, so the two values differ.
   */
  private String nonce;

  private RecallResult recallResult;

  private RealmList<PdfForm> pdfForms;
  /**
   * Raw JSON array text, read only by getPdfFormJson; pdfForms itself is set to null by the
   * constructor.
   */
  private String pdfFormsJson;

  private RealmList<RealmArrayDouble> geoCoordinates;
  private Boolean hasAcceptedCDW;
  private String formKey;

  private Boolean hasNewDamage;

  private String workflowId;
  private RealmList<RealmArrayString> workflowModules;

  /**
   * Realm builds instances through a public no-argument constructor; every field keeps its default
   * here.
   */
  public UploadTransaction() {
  }

  public String getAssetExtendedData() {
    return assetExtendedData;
  }

  public String getAssetId() {
    return assetId;
  }

  public String getAuthenticationToken() {
    return authenticationToken;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public String getDamageReferenceNumber() {
    return damageReferenceNumber;
  }

  public String getDraftId() {
    return draftId;
  }

  public String getDriversLicenses() {
    return driversLicenses;
  }

  public RealmList<RealmArrayString> getEmailSentTos() {
    return emailSentTo;
  }

  public String getExtendedData() {
    return extendedData;
  }

  public RealmList<Task> getFollowUpTasks() {
    return followUpTasks;
  }

  public String getFormKey() {
    return formKey;
  }

  public RealmList<Form> getForms() {
    return forms;
  }

  public RealmList<RealmArrayDouble> getGeoCoordinates() {
    return geoCoordinates;
  }

  public String getId() {
    return id;
  }

  public RealmList<IdentityMedia> getIdentityMedia() {
    return identityMedia;
  }

  public String getNonce() {
    return nonce;
  }

  public String getNotations() {
    return notations;
  }

  /**
   * Parses pdfFormsJson again on each call and keeps only the objects whose "values" member is a
   * non-null, non-empty object. For example, [{"values":{"a":1}},{"values":{}},{"name":"x"}] gives
   * back only the first entry. Every element must be a JSON object, and any non-null "values" must
   * be an object too, or the getAs calls throw. It returns null, not an empty array, when the text
   * is null or empty or when no entry qualifies.
   */
  public JsonArray getPdfFormJson() {

    if (pdfFormsJson != null && pdfFormsJson.length() > 0) {
      Gson gson = new Gson();
      JsonArray jsonArray = gson.fromJson(pdfFormsJson, JsonArray.class);
      JsonArray formsNeedSubmit = new JsonArray();
      for (JsonElement jsonElement : jsonArray) {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        if (jsonObject.has("values")) {
          if (!jsonObject.get("values").isJsonNull()) {
            JsonObject valuesObject = jsonObject.get("values").getAsJsonObject();
            if (valuesObject.size() > 0) {
              formsNeedSubmit.add(jsonObject);
            }
          }
        }
      }

      // A newly built JsonArray is not JSON null, so the size check alone decides whether null is
      // returned.
      if (!formsNeedSubmit.isJsonNull() && formsNeedSubmit.size() > 0) {
        return formsNeedSubmit;
      }
    }

    return null;
  }

  public RealmList<PdfForm> getPdfForms() {
    return pdfForms;
  }

  public RealmList<Photo> getPhotos() {
    return photos;
  }

  public RecallResult getRecallResult() {
    return recallResult;
  }

  public String getReferenceNumber() {
    return referenceNumber;
  }

  public RealmList<Signature> getSignatures() {
    return signatures;
  }

  public String getUsername() {
    return username;
  }

  public RealmList<Video> getVideos() {
    return videos;
  }

  public String getWorkflowId() {
    return workflowId;
  }

  public RealmList<RealmArrayString> getWorkflowModules() {
    return workflowModules;
  }

  /**
   * Returns null when workflowModules is null or empty; otherwise returns a new list of each
   * entry's string, skipping null entries.
   */
  public List<String> getWorkflowModulesAsList(){

    List<String> workflows = null;

    if (workflowModules != null && workflowModules.size() > 0){
      workflows = new ArrayList<>();
      for(RealmArrayString workflow : workflowModules){
        if (workflow != null) {
          workflows.add(workflow.getString());
        }
      }
    }

    return workflows;
  }

  public Boolean hasAcceptedCDW() {
    return hasAcceptedCDW;
  }

  public boolean hasUploaded() {
    return hasUploaded;
  }

  /**
   * True when the task list is null or empty. Otherwise it stops at the first task not yet
   * uploaded; for tasks flagged [true, false, true] it returns false after checking the second
   * task.
   */
  public boolean hasUploadedTasks() {
    boolean hasUploadedAllTasks = true;
    RealmList<Task> realmList = getFollowUpTasks();
    if (realmList != null && realmList.size() > 0) {
      for (Task task : realmList) {
        hasUploadedAllTasks = task.isUploaded();
        if (!hasUploadedAllTasks) {
          break;
        }
      }
    }
    return hasUploadedAllTasks;
  }

  public Boolean isCheckIn() {
    return isCheckIn;
  }

  public Boolean isHasNewDamage() {
    return hasNewDamage;
  }

  public void setAssetExtendedData(String assetExtendedData) {
    this.assetExtendedData = assetExtendedData;
  }

  public void setAssetId(String assetId) {
    this.assetId = assetId;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public void setDraftId(String draftId) {
    this.draftId = draftId;
  }

  public void setDriversLicenses(String driversLicenses) {
    this.driversLicenses = driversLicenses;
  }

  public void setExtendedData(String extendedData) {
    this.extendedData = extendedData;
  }

  public void setHasUploaded(boolean hasUploaded) {
    this.hasUploaded = hasUploaded;
  }

  public void setNotations(String notations) {
    this.notations = notations;
  }

  public void setPdfFormsJson(String pdfFormsJson) {
    this.pdfFormsJson = pdfFormsJson;
  }

  public void setUploadedAssetExtData(boolean uploadedAssetExtData) {
    this.uploadedAssetExtData = uploadedAssetExtData;
  }

  /**
   * When asset extended data is null or empty, this marks it as already uploaded and so returns
   * false. Otherwise it returns the opposite of the stored flag. If Realm manages this object,
   * that write is allowed only inside a Realm write transaction.
   */
  public boolean shouldUploadAssetExtData() {
    if (assetExtendedData == null || assetExtendedData.length() == 0) {
      setUploadedAssetExtData(true);
    }
    return !uploadedAssetExtData;
  }

  /**
   * Stores the list references returned by the Transaction getters along with the user's name and
   * HTTP auth token. The upload state starts cleared: hasUploaded and uploadedAssetExtData are
   * false.
   */
  public UploadTransaction(Transaction transaction, User user) {
    id = UUID.randomUUID().toString();
    assetId = transaction.getAssetId();
    hasAcceptedCDW = transaction.hasAcceptedCDW();
    referenceNumber = transaction.getReferenceNumber();
    damageReferenceNumber = transaction.getDamageReferenceNumber();
    createdAt = transaction.getCreatedAt();
    followUpTasks = transaction.getFollowUpTasks();
    geoCoordinates = transaction.getCoordinates();
    pdfForms = null;
    isCheckIn = transaction.getCheckIn();
    hasNewDamage = transaction.hasNewDamage();
    uploadedAssetExtData = false;
    forms = transaction.getForms();
    photos = transaction.getPhotos();
    videos = transaction.getVideos();
    signatures = transaction.getSignatures();
    driversLicenses = transaction.getLicenses();
    emailSentTo = transaction.getEmailSentTo();
    username = user.getUsername();
    authenticationToken = user.getHttpAuthToken();
    hasUploaded = false;
    identityMedia = transaction.getIdentityMedias();
    // Drawn separately from id, so the two UUIDs differ.
    nonce = UUID.randomUUID().toString();
    recallResult = transaction.getRecallResult();
    formKey = transaction.getFormKey();
    draftId = transaction.getDraftId();
    workflowId = transaction.getWorkflowId();
    workflowModules = transaction.getWorkflowModules();
  }

  /**
   * Parses both createdAt strings with the shared Record360SDK.DATE_FORMAT. If either string fails
   * to parse, the error is logged and 0 is returned, so the two records count as equal in
   * ordering.
   */
  @Override
  public int compareTo(UploadTransaction uploadTransaction) {
    int compareResult = 0; //equals
    try {
      Date date1 = Record360SDK.DATE_FORMAT.parse(this.getCreatedAt());
      Date date2 = Record360SDK.DATE_FORMAT.parse(uploadTransaction.getCreatedAt());

      compareResult = date1.compareTo(date2);
    } catch (ParseException e) {
      Timber.d(e, "Error parsing dates");
    }
    return compareResult;
  }
}
