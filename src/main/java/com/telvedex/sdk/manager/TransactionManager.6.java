package com.telvedex.sdk.manager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pspdfkit.c.c0;
import com.pspdfkit.c.t;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.q;
import com.telvedex.sdk.Record360Activity;
import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.FieldMapping;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.LicenseCapture;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Task;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.Video;

import timber.log.Timber;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransactionManager {
    private final TemplateConfigReader moduleRepository;
    private final UploadProgressTracker resourceProvider;
    private final RealmManager realmManager;
    private final String baseUrl;
    private final Gson gson;
    private RecallCheckManager captureController;
    private Context context;
    private Record360Activity.Record360Interface contractListener;

    /**
     * Nothing is written for a null or empty imageId or when there is no transaction. A photo is
     * matched on its "url" field, and an id that matches no photo changes nothing.
     */
    public void setPhotoNotation(final String imageId, final String notation) {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && imageId != null && imageId.length() > 0) {
                realm.executeTransaction(rlm -> {
                    RealmQuery<Photo> query = transaction.getPhotos().where();
                    query.m("url", imageId);
                    Photo photo = query.r();
                    if (photo != null) {
                        photo.setNotation(notation);
                    }
                });
            }
            Timber.i("updating " + imageId + ": to notation of " + notation);
        }
    }

    /**
     * Returns the index of the first stored address that isValidEmail rejects. It returns -1 when
     * all pass, when there are none, or when there is no transaction.
     */
    public int getFirstInvalidEmailIndex() {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && transaction.getEmailSentTo() != null) {
                RealmList<RealmArrayString> emailsSentTo = transaction.getEmailSentTo();
                for (int i = 0; i < emailsSentTo.size(); i++) {
                    if (!isValidEmail(emailsSentTo.get(i).getString())) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns true after the first module linked to this template that passes the checks, so at
     * most one write happens per call. Any exception is passed to a.c and reported as false.
     */
    public boolean applyModuleFormData(final String pdfFormId) {
        Map<String, String> fieldData;
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            RealmQuery<com.telvedex.sdk.model.Module> query = realm.where(com.telvedex.sdk.model.Module.class);
            query.m("pdfTemplateId", pdfFormId);
            RealmResults<com.telvedex.sdk.model.Module> modules = query.q();
            List<String> moduleKeys = getWorkflowModuleKeys();
            if (modules != null && modules.size() > 0) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    // A null key list means the workflow names no modules, and every module is
                    // then accepted. A non-null list limits the fill to its modules.
                    if (transaction != null && transaction.isValid() && module != null && (moduleKeys == null || moduleKeys.contains(module.getModuleKey()))) {
                        // When a contract listener is set, it receives the computed values and its
                        // returned map is what gets stored.
                        if (this.contractListener != null) {
                            Record360Activity.Record360Interface record360Interface = this.contractListener;
                            fieldData = record360Interface.onContractFieldData(buildPdfFormValues(transaction.getReferenceNumber(), transaction.getCheckIn(), transaction.getDraftId() != null, pdfFormId, getWorkflowModuleKeys()));
                        } else {
                            fieldData = buildPdfFormValues(transaction.getReferenceNumber(), transaction.getCheckIn(), transaction.getDraftId() != null, pdfFormId, getWorkflowModuleKeys());
                        }
                        Map<String, String> finalFieldData = fieldData;
                        // The write uses the same realm and transaction that were read above, so
                        // both must stay open until the write finishes.
                        realm.executeTransaction(rlm -> updatePdfFormTemplate(realm, pdfFormId, finalFieldData, transaction, rlm));
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * With no transaction, the status reads as ACTIVE.
     */
    public Transaction.ArchiveStatus getArchiveStatus() {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                return transaction.getArchiveStatus();
            }
            return Transaction.ArchiveStatus.ACTIVE;
        }
    }

    /**
     * The transaction is saved, then the upload is started, and only then are receivers told. The
     * reference number is read after the save.
     */
    public void notifyTransactionComplete() {
        saveTransaction();
        this.resourceProvider.startUpload();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent("com.telvedex.sdk.ON_TRANSACTION_COMPLETE").putExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER", getReferenceNumber()));
    }

    /**
     * Reads the first Asset in the given realm without regard to the current transaction. The
     * caller owns the realm and must keep it open while using the result.
     */
    public Asset getAsset(Realm realm) {
        return (Asset) realm.where(Asset.class).r();
    }

    /**
     * Unlike getMedia, this does not check the transaction or its check-in mode. It only needs an
     * Asset to exist.
     */
    public MediaSnapshot getMediaSummary() {
        MediaSnapshot summary = new MediaSnapshot();
        summary.media = new ArrayList<>();
        summary.createdDate = null;
        try (Realm realm = this.realmManager.openRealm()) {
            Asset asset = getAsset(realm);
            if (asset != null) {
                Iterator it = asset.getVideos().iterator();
                while (it.hasNext()) {
                    Video video = (Video) it.next();
                    summary.media.add(new Media(video, this.baseUrl, video.getCreatedAt(), false, true));
                    // Each item's timestamp is passed to parseDate together with the running
                    // value. createdDate therefore depends on every item seen, and it stays null
                    // when there is no asset.
                    summary.createdDate = parseDate(video.getCreatedAt(), summary.createdDate);
                }
                it = asset.getPhotos().iterator();
                while (it.hasNext()) {
                    Photo photo = (Photo) it.next();
                    summary.media.add(new Media(photo, photo.getCreatedAt(), false, true));
                    summary.createdDate = parseDate(photo.getCreatedAt(), summary.createdDate);
                }
                Iterator it2 = asset.getSignatures().iterator();
                while (it2.hasNext()) {
                    Signature sig = (Signature) it2.next();
                    // Signatures without a URL are left out of both the list and the date.
                    if (sig.getUrl() != null) {
                        summary.media.add(toMedia(sig, true));
                        summary.createdDate = parseDate(sig.getCreatedAt(), summary.createdDate);
                    }
                }
            }
        }
        // Collections.sort needs Media to be Comparable. Videos, photos and signatures are ordered
        // together rather than by kind.
        Collections.sort(summary.media);
        return summary;
    }

    /**
     * Returns -1 when there is no transaction or no asset id can be found. A stored id that is not
     * numeric makes Integer.parseInt throw NumberFormatException.
     */
    public int getAssetIdNumber() {
        int ret = -1;
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                // A missing id is copied from the Asset into the transaction, so later calls read
                // it directly.
                if (transaction.getAssetId() == null) {
                    Asset asset = getAsset(realm);
                    if (asset != null) {
                        realm.c();
                        transaction.setAssetId(asset.getAssetId());
                        Timber.i("Setting asset id to %s", asset.getAssetId());
                        realm.m();
                    }
                }
                if (transaction.getAssetId() != null) {
                    ret = Integer.parseInt(transaction.getAssetId());
                }
            }
        }
        return ret;
    }

    /**
     * Media are listed only when the transaction is check-in or add-media. In every other case the
     * result is an empty list, never null.
     */
    public List<Media> getMedia() {
        List<Media> ret = new ArrayList<>();
        try (Realm realm = this.realmManager.openRealm()) {
            Asset asset = null;
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                if (transaction.isCheckInOrAddMedia()) {
                    asset = getAsset(realm);
                }
                if (asset != null) {
                    for (Video video : asset.getVideos()) {
                        ret.add(new Media(video, this.baseUrl, video.getCreatedAt(), false, true));
                    }
                    for (Photo photo : asset.getPhotos()) {
                        ret.add(new Media(photo, photo.getCreatedAt(), false, true));
                    }
                    for (Signature sig : asset.getSignatures()) {
                        if (sig.getUrl() != null) {
                            ret.add(toMedia(sig, true));
                        }
                    }
                }
            }
        }
        Collections.sort(ret);
        return ret;
    }

    /**
     * FALSE is returned only when there is no transaction. Otherwise the stored value is passed on
     * unchanged.
     */
    public Boolean getCheckIn() {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                Boolean checkIn = transaction.getCheckIn();
                return checkIn;
            }
            return Boolean.FALSE;
        }
    }

    public String getCurrentModuleKey() {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                return transaction.getCurrentModuleKey();
            }
            return null;
        }
    }

    /**
     * Returns null, not an empty list, when the transaction is missing or lists no modules.
     * Callers treat null as "all modules allowed".
     */
    public List<String> getWorkflowModuleKeys() {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                RealmList<RealmArrayString> workflowModules = transaction.getWorkflowModules();
                if (workflowModules != null && workflowModules.size() > 0) {
                    List<String> modules = new ArrayList<>();
                    Iterator it = workflowModules.iterator();
                    while (it.hasNext()) {
                        modules.add(((RealmArrayString) it.next()).getString());
                    }
                    return modules;
                }
            }
            return null;
        }
    }

    /**
     * Always returns a list, which is empty when there is no valid transaction or no recorded
     * addresses.
     */
    public ArrayList<String> getSentEmails() {
        ArrayList<String> emailSentTo = new ArrayList<>();
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && transaction.isValid()) {
                RealmList<RealmArrayString> emailsSentTo = transaction.getEmailSentTo();
                if (emailsSentTo != null && emailsSentTo.size() > 0) {
                    for (RealmArrayString item : emailsSentTo) {
                        emailSentTo.add(item.getString());
                    }
                }
            }
        }
        return emailSentTo;
    }

    /**
     * Null means there is no transaction, no captures, or no capture from this source. Otherwise
     * the stored result is returned as it is.
     */
    public Boolean getFacialRecognitionResult(String captureSource) {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction == null || transaction.getLicenseCaptures() == null) {
                return null;
            }
            RealmQuery<LicenseCapture> query = transaction.getLicenseCaptures().where();
            query.m("source", captureSource);
            LicenseCapture licenseCapture = query.r();
            if (licenseCapture == null) {
                return null;
            }
            Boolean passed = licenseCapture.getFacialRecognitionResult();
            return passed;
        }
    }

    public RealmList<Task> getFollowUpTasks() {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            RealmList<Task> followUpTasks = null;
            if (transaction != null && transaction.isValid()) {
                followUpTasks = transaction.getFollowUpTasks();
            }
            return followUpTasks;
        }
    }

    /**
     * Null is returned when the transaction is missing or invalid, when no form matches both the
     * template id and the module key, or when the form has no fields JSON.
     */
    public JsonObject getPdfFormFields(String pdfTemplateId, String moduleKey) {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction == null || !transaction.isValid()) {
                return null;
            }
            RealmQuery<PdfForm> query = transaction.getPdfForms().where();
            query.m("formTemplateId", pdfTemplateId);
            query.a().m("moduleKey", moduleKey);
            PdfForm pdfForm = query.r();
            if (pdfForm == null || pdfForm.getFormFieldsJson() == null) {
                return null;
            }
            JsonObject jsonObject = gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
            return jsonObject;
        }
    }

    /**
     * Returns true only if at least one PDF form element received a value. It returns false when
     * there are no PdfForm mappings or none of them group under a key.
     */
    public boolean fillPdfForms() {
        Iterator it;
        List<FieldMapping> fieldMappings = getFieldMappings(getWorkflowModuleKeys(), FieldMapping.FieldMappingTarget.PdfForm);
        if (fieldMappings == null) {
            return false;
        }
        try (Realm realm = this.realmManager.openRealm()) {
            // Group the mappings by the module key in front of the first dot of the destination field name
            Map<String, List<FieldMapping>> modulePdfFormFieldMappings = new HashMap<>();
            // Each destination name is read as "moduleKey.fieldName", so "inspection.odometer" is
            // stored under "inspection".
            for (FieldMapping fieldMapping : fieldMappings) {
                String fullDestinationFieldName = fieldMapping.getDestinationFieldName();
                String[] fieldNames = fullDestinationFieldName.split("\\.");
                String moduleKey = fieldNames[0];
                if (modulePdfFormFieldMappings.containsKey(moduleKey)) {
                    modulePdfFormFieldMappings.get(moduleKey).add(fieldMapping);
                } else {
                    List<FieldMapping> newFieldMappingList = new ArrayList<>();
                    newFieldMappingList.add(fieldMapping);
                    modulePdfFormFieldMappings.put(moduleKey, newFieldMappingList);
                }
            }
            if (modulePdfFormFieldMappings.isEmpty()) {
                return false;
            }
            boolean formModified = false;
            it = modulePdfFormFieldMappings.keySet().iterator();
            while (it.hasNext()) {
                String moduleKey2 = (String) it.next();
                // Module keys the workflow does not list are skipped. As elsewhere, a null
                // workflow list allows every key.
                if (getWorkflowModuleKeys() == null || getWorkflowModuleKeys().contains(moduleKey2)) {
                    RealmQuery<com.telvedex.sdk.model.Module> query = realm.where(com.telvedex.sdk.model.Module.class);
                    query.m("moduleKey", moduleKey2);
                    com.telvedex.sdk.model.Module module = (com.telvedex.sdk.model.Module) query.r();
                    if (module != null) {
                        RealmQuery<PdfFormTemplate> pdfFormTemplateQuery = realm.where(PdfFormTemplate.class);
                        pdfFormTemplateQuery.m("id", module.getPdfTemplateId());
                        PdfFormTemplate pdfFormTemplate = (PdfFormTemplate) pdfFormTemplateQuery.r();
                        // The template is filled only when it exists and isPdfFormFilled agrees
                        // for this module.
                        if (pdfFormTemplate != null && isPdfFormFilled(module.getPdfTemplateId(), moduleKey2, realm)) {
                            try {
                                DocumentSource pdfDocumentSource = new DocumentSource(Uri.fromFile(new File(pdfFormTemplate.getLocalFilePath())), null, pdfFormTemplate.getContentSignature());
                                PdfDocument pdfDocument = q.g(this.context, pdfDocumentSource);
                                c0 formProvider = pdfDocument.getFormProvider();
                                // Only the mappings grouped under the current module key are
                                // applied to this template.
                                Iterator it2 = ((List) modulePdfFormFieldMappings.get(moduleKey2)).iterator();
                                while (it2.hasNext()) {
                                    FieldMapping fieldMapping2 = (FieldMapping) it2.next();
                                    String destinationFieldName = fieldMapping2.getDestinationFieldName();
                                    String[] formFieldNames = destinationFieldName.split("\\.");
                                    // The part after the first dot names the form field, and any
                                    // further dotted parts are ignored.
                                    String formFieldName = formFieldNames[1];
                                    if (fieldMapping2.getSourceTarget() == FieldMapping.FieldMappingTarget.DriversLicense) {
                                        t formElement = formProvider.getFormElementWithName(formFieldName);
                                        if (formElement != null) {
                                            String driversLicenseValue = getMappedFieldValue(fieldMapping2, null, null, getCheckIn());
                                            // A null or empty license value leaves the form
                                            // element unchanged. Form-sourced values below are
                                            // applied even when empty.
                                            if (driversLicenseValue != null && driversLicenseValue.length() > 0) {
                                                applyFormElementValue(formFieldName, driversLicenseValue, formElement, module.getPdfTemplateId(), moduleKey2, pdfDocument);
                                                formModified = true;
                                            }
                                        } else {
                                            Timber.w("Could not map license to pdf: Form field %s was not found", formFieldName);
                                        }
                                    } else if (fieldMapping2.getSourceTarget() == FieldMapping.FieldMappingTarget.Form) {
                                        String formValue = getMappedFieldValue(fieldMapping2, null, null, getCheckIn());
                                        t formElement2 = formProvider.getFormElementWithName(formFieldName);
                                        if (formElement2 != null) {
                                            applyFormElementValue(formFieldName, formValue, formElement2, module.getPdfTemplateId(), moduleKey2, pdfDocument);
                                            formModified = true;
                                        } else {
                                            // Fall back to every element whose name contains the field name
                                            boolean matched = false;
                                            for (t element : formProvider.getFormElements()) {
                                                if (element.f().contains(formFieldName)) {
                                                    applyFormElementValue(formFieldName, formValue, element, module.getPdfTemplateId(), moduleKey2, pdfDocument);
                                                    matched = true;
                                                    formModified = true;
                                                }
                                            }
                                            if (!matched) {
                                                Timber.w("Could not map form value to pdf: Form field %s was not found", formFieldName);
                                            }
                                        }
                                    }
                                }
                            } catch (IOException ex) {
                                Timber.e(ex);
                            }
                        }
                    }
                }
            }
            return formModified;
        }
    }

    public Form getForm(String formKey) {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction == null) {
                return null;
            }
            RealmQuery<Form> query = transaction.getForms().where();
            query.m("key", formKey);
            Form form = query.r();
            return form;
        }
    }

    /**
     * Only mappings whose destination starts with "signatory_name" and whose source is PdfForm or
     * Form are applied. Each one opens its own realm and write.
     */
    public void applySignatoryNames() {
        List<FieldMapping> fieldMappings = getFieldMappings(getWorkflowModuleKeys(), FieldMapping.FieldMappingTarget.Transaction);
        if (fieldMappings != null) {
            for (FieldMapping fieldMapping : fieldMappings) {
                String destinationFieldName = fieldMapping.getDestinationFieldName();
                if (destinationFieldName.startsWith("signatory_name") && (fieldMapping.getSourceTarget() == FieldMapping.FieldMappingTarget.PdfForm || fieldMapping.getSourceTarget() == FieldMapping.FieldMappingTarget.Form)) {
                    try (Realm realm = this.realmManager.openRealm()) {
                        realm.executeTransaction(rlm -> mapSignature(realm, fieldMapping, destinationFieldName, rlm));
                    }
                }
            }
        }
    }

    /**
     * The form JSON is keyed by the module key that moduleRepository resolves from formKey, not by
     * formKey itself.
     */
    public String getAssetFormValue(String formKey, String fieldKey, String itemKey) {
        try (Realm realm = this.realmManager.openRealm()) {
            Asset asset = getAsset(realm);
            if (asset == null || asset.getAssetFormJson() == null) {
                return null;
            }
            JsonObject form = (JsonObject) this.gson.fromJson(asset.getAssetFormJson(), JsonObject.class);
            // Null is returned when the asset or its form JSON is missing or the module or field
            // key is absent. It is also returned when the field needs an itemKey and none is
            // given.
            String moduleName = this.moduleRepository.resolveModuleKey(formKey);
            if (!(form.z() || !form.has(moduleName))) {
                JsonObject module = form.getAsJsonObject(moduleName);
                if (!(module.z() || !module.has(fieldKey))) {
                    JsonElement field = module.H(fieldKey);
                    if (field.z()) {
                        return null;
                    }
                    String strVal;
                    if (field.B()) {
                        strVal = field.x();
                        return strVal;
                    } else if (field.A() && itemKey != null) {
                        JsonObject checkboxObject = field.m();
                        if (checkboxObject.has(itemKey)) {
                            JsonElement fieldValue = checkboxObject.H(itemKey);
                            if (!fieldValue.z() && fieldValue.B()) {
                                strVal = fieldValue.x();
                                return strVal;
                            }
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * This is an inner class, so an instance can only be created through a TransactionManager.
     */
    public class MediaSnapshot {
        public List<Media> media;
        public Date createdDate;
    }

}
