package com.telvedex.sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pspdfkit.annotations.c_2;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.c.c0;
import com.pspdfkit.c.f0;
import com.pspdfkit.c.m0;
import com.pspdfkit.c.t;
import com.pspdfkit.document.PdfDocument;
import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.FieldMapping;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;
import com.telvedex.sdk.model.License;
import com.telvedex.sdk.model.LicenseCapture;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.Video;
import com.telvedex.sdk.network.OfacResponse;
import com.telvedex.sdk.StringResources;

import util.log.Logger2;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads and writes the current transaction's records in Realm. Each public method except
 * isPdfFormFilled opens its own Realm and closes it in a finally block, so no managed object
 * returned by these queries should outlive the call.
 */
public class TransactionManager {

    private final TemplateConfigReader moduleRepository;
    private final AnalyticsTracker assetRepository;
    private final RealmManager realmManager;
    public final ConditionalManager syncHelper;
    private final StorageManager storageManager;

    private final Gson gson;

    private Context context;

    private RecallCheckManager captureController;


    /**
     * Stores the ink strokes of a signature annotation as a JSON object with "paths" and "stroke".
     * Only form elements of signature type whose o() result equals the given annotation are
     * written, and each match gets its own Realm and write transaction.
     */
    public void saveSignature(InkAnnotation readOnlyInkAnnotation, c0 page, String signerId, String type) {

        final List<List<PointF>> lines = readOnlyInkAnnotation.getLines();
        // The points go through Gson twice to turn the nested point lists into a JsonArray tree,
        // which is the shape toPointArrays takes.
        String pdfPathJSON = gson.toJson(lines);
        JsonArray pathJson = gson.fromJson(pdfPathJSON, JsonArray.class);
        JsonObject data = new JsonObject();
        data.add("paths", PdfTemplateManager.toPointArrays(pathJson));
        data.addProperty("stroke", readOnlyInkAnnotation.getLineWidth());

        for (final t formElement : page.getFormElements()) {

            if (formElement.i() == f0.SIGNATURE) {
                m0 formField = (m0) formElement;
                final c_2 ac= formField.o();
                if (ac != null && ac.equals(readOnlyInkAnnotation)) {

                    Realm realm = realmManager.openRealm();

                    try {

                        realm.executeTransaction(realm1-> savePdfFormFields(realm, signerId, type, formElement, data, realm1));

                    } finally {

                        if (realm != null) {

                            realm.close();

                        }

                    }

                }
            }
        }
    }

    /**
     * formInfo is the source name split into at most three parts: form key, control id or label,
     * and an optional option id. Returns null when nothing matches.
     */
    private String getFormFieldValue(String[] formInfo, String rawName, Boolean overridePostControls) {

        // Any other part count is logged and yields null rather than throwing.
        if (formInfo.length != 2 && formInfo.length != 3) {

            Logger2.error("Unable to parse form field name: %s", rawName);

        } else {
            final Form firstForm = getForm(formInfo[0]);
            // True when the form key does not match the transaction types for the given flag.
            // Pre/post controls only fall back to the stored value when this is true and
            // overridePostControls is Boolean.TRUE.
            final boolean isPostControl = !moduleRepository.matchesTransactionTypes(formInfo[0], overridePostControls);

            if (firstForm == null) {
                // no such form: fall back to the stored value
                if (formInfo.length > 2) {
                    final String assetValue = getAssetFormValue(formInfo[0], formInfo[1], formInfo[2]);
                    return assetValue;
                } else {
                    final String assetValue = getAssetFormValue(formInfo[0], formInfo[1], null);
                    return assetValue;
                }

            } else {

                String controlId = formInfo[1];
                // A control matches on either its id or its label.
                RealmQuery<FormControl> controlWithOption = firstForm.getControls().where();
                controlWithOption.equalTo("id", controlId);
                controlWithOption.or();
                controlWithOption.equalTo("label", controlId);
                RealmResults<FormControl> controls = controlWithOption.findAll();
                // An option id is looked up first. If no option's mapping id matches, the search
                // continues below with the control's mapping id.
                if (formInfo.length == 3 && formInfo[2] != null && formInfo[2].length() > 0) {
                    String optionId = formInfo[2];
                    for (FormControl control : controls) {
                        if (control.isPrePostControl() && overridePostControls != null && overridePostControls && isPostControl) {
                            // pre/post control that does not apply here, so use the stored value instead
                            final String assetValue = getAssetFormValue(formInfo[0], formInfo[1], formInfo[2]);
                            return assetValue;
                        } else {
                            Iterable<FormOption> options = control.getOptions();
                            for (FormOption option : options) {
                                if (option.getMappingId().equals(optionId)) {
                                    return option.getSelectedValue();
                                }
                            }
                        }

                    }
                }

                // three-part names match a control mapping id ending with a dot
                if (formInfo.length == 3) {
                    controlId += ".";
                }

                RealmList<FormControl> controlsList = firstForm.getControls();
                for (FormControl control : controlsList) {
                    // This check runs on every control before its mapping id is compared, so any
                    // pre/post control met in list order ends the search with the stored value.
                    if (control.isPrePostControl() && overridePostControls != null && overridePostControls && isPostControl) {
                        // pre/post control that does not apply here, so use the stored value instead
                        final String assetValue = getAssetFormValue(formInfo[0], formInfo[1], null);
                        return assetValue;

                    } else {

                        if (control.getMappingId().equals(controlId)) {
                            if (control.getType().equals("MultiDropDownList")) {
                                String selectedValues = null;
                                for (FormOption option : control.getOptions()) {

                                    // Boolean.valueOf is true only for "true" in any case. Null or
                                    // other text counts as unselected.
                                    if (Boolean.valueOf(option.getSelectedValue())) {
                                        if (selectedValues == null || selectedValues.length() == 0) {
                                            selectedValues = option.getLabel();
                                        } else {
                                            selectedValues = selectedValues + ", " + option.getLabel();
                                        }
                                    }

                                }

                                // Labels of selected options are joined in option order, for
                                // example A and C selected out of A, B, C gives "A, C". Returns
                                // null when none is selected.
                                return selectedValues;

                            } else {
                                final String selectedValue = control.getSelectedValue();
                                return selectedValue;
                            }
                        }
                    }
                }
            }
        }

        return null;

    }

    /**
     * Resolves one PDF field from the mapping's source. Every branch returns null when the source
     * has no value, and each Realm opened here is closed before returning.
     */
    private String getMappedFieldValue(FieldMapping mapping, Map<String, String> providedValues, String fallbackTransactionValue, Boolean preControl) {

        switch (mapping.getSourceTarget()) {
            case Provided:

                // With no provided values the mapping resolves to null.
                if (providedValues != null) {

                    return providedValues.get(mapping.getSourceFieldName());

                }

                break;
            case Asset:
                Realm realm = realmManager.openRealm();
                try {
                    // Only "external_id" and "check_in" are read from the asset. Other names give
                    // null.
                    if (mapping.getSourceFieldName().equals("external_id")) {

                        final Asset asset = getAsset(realm);
                        if (asset != null) {
                            return asset.getExternalId();
                        }

                    } else if (mapping.getSourceFieldName().equals("check_in")) {

                        final Asset asset = getAsset(realm);
                        if (asset != null && asset.getCheckIn() != null) {
                            return asset.getCheckIn().toString();
                        }

                    }
                } finally {
                    realm.close();
                }

                break;
            case Transaction:

                Realm realmTransaction = realmManager.openRealm();

                try {

                    if (mapping.getSourceFieldName().equals("external_id")) {
                        // A fallback value takes the place of the stored reference number.
                        if (fallbackTransactionValue != null) {

                            return fallbackTransactionValue;
                        } else {
                            Transaction transaction = getTransaction(realmTransaction);
                            if (transaction != null) {

                                return transaction.getReferenceNumber();
                            }
                        }
                    } else if (mapping.getSourceFieldName().equals("check_in")) {
                        // With a fallback value, check_in comes from preControl ("true", "false"
                        // or null), not from the stored transaction.
                        if (fallbackTransactionValue != null) {
                            return preControl != null ? preControl.toString() : null;
                        } else {
                            Transaction transaction = getTransaction(realmTransaction);
                            if (transaction != null && transaction.getCheckIn() != null) {
                                return transaction.getCheckIn().toString();
                            }
                        }
                    }

                } finally {

                    realmTransaction.close();

                }

                break;
            case DriversLicense:

                Realm licenseRealm = realmManager.openRealm();

                try {
                    Transaction transaction = getTransaction(licenseRealm);

                    if (transaction != null && transaction.getLicenses() != null) {

                        // The first segment's last character is the capture index, for example
                        // "x2.y" reads capture 2 and field "y". Only one digit is read. A
                        // non-digit throws NumberFormatException, and a name without a dot makes
                        // split[1] throw.
                        String[] split = mapping.getSourceFieldName().split("\\.");
                        Integer captureIndex = Integer.valueOf(split[0].substring(split[0].length() - 1));
                        // An index past the captures taken so far is logged and gives null.
                        if (transaction.getLicenseCaptures() != null && captureIndex < transaction.getLicenseCaptures().size()) {

                            LicenseCapture capture = transaction.getLicenseCaptures().get(captureIndex);
                            if (capture.getLicenseJsonString() != null) {

                                License driversLicense = gson.fromJson(capture.getLicenseJsonString(), License.class);
                                return driversLicense.getDataField(split[1]);

                            }

                        } else {

                            Logger2.info("Could not map license to pdf: No license yet at index %s", captureIndex);

                        }

                    }

                } finally {

                    licenseRealm.close();

                }

                break;

            case Form:

                final String rawFormFieldName = mapping.getSourceFieldName();
                // The limit of 3 keeps extra dots in the last part, for example "a.b.c.d" becomes
                // "a", "b", "c.d".
                String[] formInfo = rawFormFieldName.split("\\.", 3);
                final String value = getFormFieldValue(formInfo, mapping.getSourceFieldName(), preControl);
                return value;

            case PdfForm:

                String[] moduleFieldNames = mapping.getSourceFieldName().split("\\.", 3);
                // Only the first two parts are used: module key, then a key in the stored form
                // fields JSON.
                if (moduleFieldNames.length == 2 || moduleFieldNames.length == 3) {

                    Realm pdfRealm = realmManager.openRealm();

                    try{

                        RealmQuery<com.telvedex.sdk.model.Module> pdfQuery = moduleRepository.queryModulesByKey("PF", pdfRealm).where();
                        pdfQuery.equalTo("moduleKey", moduleFieldNames[0]);

                        com.telvedex.sdk.model.Module module = pdfQuery.findFirst();

                        if (module != null) {

                            RealmQuery<PdfForm> query = pdfRealm.where(PdfForm.class);
                            // The PDF form must match both the module's template id and its module
                            // key.
                            query.equalTo("formTemplateId", module.getPdfTemplateId());
                            query.and();
                            query.equalTo("moduleKey", module.getModuleKey());
                            PdfForm pdfForm = query.findFirst();

                            if (pdfForm != null && pdfForm.getFormFieldsJson() != null) {

                                JsonObject json = gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
                                if (json.has(moduleFieldNames[1])) {

                                    // Gson's getAsString throws when the stored value is a JSON
                                    // object, array or null.
                                    return json.get(moduleFieldNames[1]).getAsString();

                                }

                            }

                        }


                    }finally {

                        if (pdfRealm != null) {

                            pdfRealm.close();

                        }

                    }

                } else {

                    Logger2.error("Unable to parse field name: %s", mapping.getSourceFieldName());

                }

                break;

            case AssetExtended:

                Realm assetRealm = realmManager.openRealm();

                try {

                    Asset asset = getAsset(assetRealm);
                    if (asset != null) {

                        String assetExtendedJson = asset.getAssetExtendedJson();
                        if (assetExtendedJson != null && assetExtendedJson.length() > 0) {

                            JsonObject jsonObject = new Gson().fromJson(assetExtendedJson, JsonObject.class);
                            Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();
                            for (Map.Entry<String, JsonElement> entry : entries) {

                                // Keys match exactly and are case-sensitive.
                                if (entry.getKey().equals(mapping.getSourceFieldName())) {

                                    return entry.getValue().getAsString();

                                }

                            }

                        }

                    }

                } finally {

                    assetRealm.close();

                }

                break;

        }

        return null;
    }

    private void setDamageReferenceNumber2(Realm realm, String damageId, Realm realm1) {

        // Expects a current transaction. A null from getTransaction throws NullPointerException
        // here.
        Transaction transaction = getTransaction(realm);
        transaction.setDamageReferenceNumber(damageId);

    }

    private void setLicenseFacialRecognition(Realm realm, String source, boolean success, Realm realm1) {

        Transaction transaction = getTransaction(realm);
        if (transaction != null && transaction.getLicenseCaptures() != null) {

            // Only the first capture with the given source is updated.
            RealmQuery<LicenseCapture> captures = transaction.getLicenseCaptures().where();
            captures.equalTo("source", source);
            LicenseCapture capture = captures.findFirst();
            if (capture != null) {

                capture.setFacialRecognitionResult(success);

            }

        }

    }

    /**
     * Deletes the current transaction's signatures that have neither a url nor a signatory name.
     *
     * @return true if signatures were deleted
     */
    public boolean removeIncompleteSignatures() {
        boolean removedSignatures = false;
        Realm realm = realmManager.openRealm();

        try {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && transaction.getSignatures() != null) {
                RealmQuery<Signature> signatures = transaction.getSignatures().where();
                signatures.y("url");
                signatures.or();
                signatures.equalTo("url", "");
                RealmQuery<Signature> emptySignatures = signatures.findAll().where().y("signatoryName").or().equalTo("signatoryName", "");
                RealmResults<Signature> deletedSignatures = emptySignatures.findAll();

                // Returns false without opening a write transaction when nothing matches.
                if (deletedSignatures != null && deletedSignatures.size() > 0) {

                    // Realm requires deleteAllFromRealm to run inside a write transaction.
                    realm.executeTransaction(r -> deletedSignatures.deleteAllFromRealm());
                    removedSignatures = true;

                }

            }

        } finally {

            if (realm != null) {
                realm.close();
            }

        }

        return removedSignatures;
    }

    public void initCaptureController(Activity activity, RecallCheckManager.RecallCheckListener listener) {

        // Replaces any earlier controller, which is no longer referenced from here.
        captureController = new RecallCheckManager(activity, gson, listener, this);

    }

    void saveOfacResponse(OfacResponse response, boolean newResponse, int responseCode, String ofacTransactionID) {

        Realm realm = realmManager.openRealm();
        try {
            Transaction transaction = getTransaction(realm);

            // The transaction is read before the write transaction starts and passed in as is,
            // even when it is null.
            realm.executeTransaction(realm1 -> setOfacCheckResult(transaction, ofacTransactionID, responseCode, response, newResponse, realm1));
        } finally {

            if (realm != null) {

                realm.close();

            }
        }

    }

    /**
     * Returns true in every case. A failed delete is only logged.
     */
    public boolean deleteTransaction() {

        Realm realm = realmManager.openRealm();

        try {

            Transaction transaction = getTransaction(realm);
            if (transaction != null) {

                // The sync helper is released and the cancel tracked before the delete, while the
                // transaction's reference number can still be read.
                syncHelper.release();
                assetRepository.trackCancelInspection(transaction.getReferenceNumber());

                if (!realmManager.deleteTransaction(transaction, realm)) {
                    logDeleteError(new Throwable("Could not properly delete transaction with ref: " + transaction.getReferenceNumber()));
                }

            }

        } finally {

            if (realm != null) {

                realm.close();

            }

        }

        return true;

    }

    /**
     * False when there is no current transaction.
     */
    public boolean isModuleValidated(String moduleKey) {

        Realm realm = realmManager.openRealm();

        try {

            Transaction transaction = getTransaction(realm);

            if (transaction != null) {

                return transaction.isModuleValidated(moduleKey);

            }

        } finally {

            if (realm != null) {

                realm.close();

            }

        }

        return false;

    }

    /**
     * A null or empty list does nothing, not even the database delete.
     */
    public void deletePhotos(final List<Media> mediasToRemove) {

        if (mediasToRemove != null && mediasToRemove.size() > 0) {

            Logger2.info("Going to delete all photos from current inspection");
            Realm realm = realmManager.openRealm();

            try{

                final Transaction transaction = getTransaction(realm);


                realm.executeTransaction(realm1 -> {
                    // The rows deleted are chosen by the query on "url" over the transaction's
                    // photos, not by mediasToRemove. Each one is unlinked from the transaction
                    // before its object is deleted.
                    RealmQuery<Photo> query = transaction.getPhotos().where();
                    query.x("url");
                    RealmResults<Photo> deletedPhotos = query.findAll();
                    for (Photo photo : deletedPhotos) {

                        Logger2.info("Removing photo from inspection with id: %s", photo.getUrl());
                        transaction.removePhoto(photo);

                    }
                    deletedPhotos.deleteAllFromRealm();
                    Logger2.info("Deleted all photos from current inspection");
                });

            } finally {

                if (realm != null) {

                    realm.close();

                }

            }

            // Stored files are deleted only after the write transaction has run and the Realm is
            // closed. The list alone decides which files go.
            for (final Media media : mediasToRemove) {

                storageManager.deleteMedia(media);

            }

        }

    }

    /**
     * Same steps as deletePhotos, applied to the transaction's videos.
     */
    public void deleteVideos(final List<Media> mediasToRemove) {

        if (mediasToRemove != null && mediasToRemove.size() > 0) {

            Logger2.info("Going to delete all videos from current inspection");
            Realm realm = realmManager.openRealm();

            try{

                final Transaction transaction = getTransaction(realm);

                realm.executeTransaction(realm1 -> {
                    RealmQuery<Video> query = transaction.getVideos().where();
                    query.x("url");
                    RealmResults<Video> deletedPhotos = query.findAll();
                    for (Video video : deletedPhotos) {

                        Logger2.info("Removing video from inspection with id: %s", video.getUrl());
                        transaction.removeVideo(video);

                    }
                    deletedPhotos.deleteAllFromRealm();
                    Logger2.info("Deleted all videos from current inspection");
                });

            } finally {

                if (realm != null) {

                    realm.close();

                }

            }

            for (final Media media : mediasToRemove) {

                storageManager.deleteMedia(media);

            }

        }

    }

    /**
     * Writes one field value inside a single write transaction. Both the outer Realm and the
     * transaction's Realm are passed on.
     */
    public void fillPdfDocument(final String name, final String value, final String form, final String documentName, final PdfDocument document){

        Realm realm = realmManager.openRealm();
        try{

            final Transaction transaction = getTransaction(realm);
            realm.executeTransaction(realm1 -> {

                savePdfFormField(form, documentName, transaction, name, value, realm, document, realm1);

            });

        } finally {

            if (realm != null) {

                realm.close();

            }

        }

    }

    /**
     * Uses the caller's Realm and leaves it open. Returns false when no matching PDF form is
     * found.
     */
    public boolean isPdfFormFilled(final String formName, final String documentName, Realm realm) {

        Transaction transaction = getTransaction(realm);
        PdfForm pdfForm = findPdfForm(formName, documentName, transaction);
        // isValid is false for an object deleted from or detached from its Realm, so reading it
        // then would throw.
        if (pdfForm != null && pdfForm.isValid()) {

            return pdfForm.isFilledFromContractValues();

        }

        return false;

    }

    /**
     * Returns the name of the first form, in stored order, that fails validation. Regular forms
     * are checked before PDF forms. Returns null when all pass or there is no transaction.
     */
    public String getFirstInvalidFormName() {

        Realm realm = realmManager.openRealm();

        try{

            Transaction transaction = getTransaction(realm);

            if (transaction != null && transaction.getForms() != null) {

                for (Form form : transaction.getForms()) {

                    // Forms that do not match the transaction types for the current check-in state
                    // are skipped.
                    if (moduleRepository.matchesTransactionTypes(form.getKey(), getCheckIn())) {

                        for (FormControl control : form.getControls()) {

                            // A bad numeric value fails the form even when the control is optional
                            // or read-only.
                            if (control.hasInvalidNumericValue()) {

                                return form.getName();

                            } else if (control.isRequired() && !control.isReadOnly() && control.isPassingConditions()) {

                                if (control.getType().equals("PassFail")) {

                                    for (FormOption option : control.getVisibleOptions()) {

                                        if (!option.isReadOnly()) {

                                            String selectedValue = option.getSelectedValue();
                                            if (selectedValue == null || selectedValue.length() == 0) {
                                                return form.getName();
                                            }

                                        }

                                    }

                                }else if (control.getType().equals("Checkbox")) {

                                    for (FormOption option : control.getVisibleOptions()) {

                                        if (!option.isReadOnly()) {

                                            String selectedValue = option.getSelectedValue();

                                            // The value is lowercased before comparing, so the
                                            // localized "false" string must be lowercase to match.
                                            // Every visible editable option must be set and not
                                            // false.
                                            if (selectedValue == null
                                                    || selectedValue.length() == 0
                                                    || selectedValue.toLowerCase().equals(context.getString(StringResources.string_false))
                                                    ){
                                                return form.getName();
                                            }

                                        }

                                    }

                                }else if (control.getType().equals("MultiDropDownList")) {

                                    // at least one editable option has to be selected
                                    boolean atLeastOneTrue = false;
                                    // Read-only options don't count, so a list whose visible
                                    // options are all read-only, or that has none, fails.
                                    for (FormOption option : control.getVisibleOptions()) {

                                        String selectedValue = option.getSelectedValue();
                                        if (!option.isReadOnly() && selectedValue != null) {

                                            String s = context.getString(StringResources.string_true);
                                            if (selectedValue.toLowerCase().equals(s)){
                                                atLeastOneTrue = true;
                                            }

                                        }

                                    }

                                    if (!atLeastOneTrue){
                                        return form.getName();
                                    }

                                } else if (control.getType().equals("CommentLog")) {

                                    if (!control.hasCurrentComment()) {
                                        return form.getName();
                                    }

                                } else {

                                    String selectedValue = control.getSelectedValue();
                                    if (selectedValue == null || selectedValue.length() == 0) {
                                        return form.getName();
                                    }

                                }

                            }

                        }

                    }

                }

                // PDF forms are checked only after every regular form has passed.
                if (transaction.getPdfForms() != null) {

                    String invalidFormName = PdfTemplateManager.findInvalidModuleName(transaction.getPdfForms(), getCheckIn(), moduleRepository, realm, context);
                    if (invalidFormName != null) {

                        return invalidFormName;

                    }

                }

            }


        } finally {

            if (realm != null) {

                realm.close();

            }

        }

        return null;

    }
}
