package com.telvedex.sdk.manager;
import android.content.Context;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.Comment;
import com.telvedex.sdk.model.FieldMapping;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;
import com.telvedex.sdk.model.LicenseCapture;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.UploadTransaction;

import timber.log.Timber;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles transaction tasks, such as creating Transaction objects, filling forms from field data
 * and preparing upload transactions.
 */

public class TransactionManager {

    private Context context;

    private final SettingsManager settingsManager;
    private final RealmManager realmManager;
    private final TemplateConfigReader moduleRepository;
    private final AnalyticsTracker assetRepository;
    private final LocationTracker locationProvider;
    private final StorageManager storageManager;
    private final Gson gson;
    private final String defaultSignatoryName;
    private RecallCheckManager captureController;

    /**
     * Each capture's stored JSON string is parsed and added to one array, and the array is saved
     * as a single JSON string. Captures that parse to null are skipped. A null or empty list
     * leaves the upload's licence field untouched.
     */
    private void addDriversLicenses(RealmList<LicenseCapture> licenseCaptures, UploadTransaction uploadTrans){
        if(licenseCaptures != null && licenseCaptures.size()>0){
            JsonArray array = new JsonArray();
            for (LicenseCapture capture: licenseCaptures
            ) {
                JsonObject obj = gson.fromJson(capture.getLicenseJsonString(), JsonObject.class);
                if(obj!=null) {
                    array.C(obj);
                }
            }
            uploadTrans.setDriversLicenses(gson.toJson(array));
        }
    }

    /**
     * Builds a new Transaction from the workflow modules and the supplied field data, fills one
     * Form per matching form module, and hands the result to renderRealm.
     */
    private void createTransaction(String companyId, String refNum, Boolean checkIn,
                                   String contractID, List workflowModuleKeys,
                                   Realm renderRealm, boolean isDraft,
                                   String archivePreferenceString,
                                   Map fieldData, Realm realm) {
        Transaction thisTransaction = new Transaction();
        thisTransaction.setWorkflowId(companyId);
        thisTransaction.setCreatedAt();
        thisTransaction.setReferenceNumber(refNum);
        thisTransaction.setCheckIn(checkIn);
        thisTransaction.setFormKey(contractID);
        thisTransaction.setWorkflowModules(workflowModuleKeys);
        thisTransaction.setInstructions(renderRealm.r0(moduleRepository.getInstructions(workflowModuleKeys, renderRealm, checkIn)));

        Asset rAsset = realmManager.openRealm().where(Asset.class).r();
        if (rAsset != null){
            thisTransaction.setAssetId(rAsset.getAssetId());
        }
        // Check-in, add-media and draft transactions keep the archive preference and add
        // recipients to any already present. Every other transaction has its recipient list
        // replaced by the workflow list and its archive status cleared.
        if (thisTransaction.isCheckInOrAddMedia() || isDraft) {
            // save archive status for later

            thisTransaction.setArchiveStatus(archivePreferenceString);

            if (isDraft) {
                // check if we have a contract draft to attach
                thisTransaction.setDraftId(rAsset.getDraftId());
            }
            if (moduleRepository.shouldCopyAssetEmails(workflowModuleKeys, thisTransaction.isCheckIn())) {
                // copy to the added transaction
                thisTransaction.copyEmailSentTo(renderRealm.r0(rAsset.getEmailSentToList()));
            }
            if (thisTransaction.isCheckIn() && moduleRepository.hasCheckInEmails(workflowModuleKeys)) {
                List<String> listEmails = moduleRepository.getEmailRecipients(workflowModuleKeys, renderRealm);
                listEmails = filterValidEmails(listEmails);
                thisTransaction.addEmailSentTo(listEmails);
            }
        } else {
            List<String> listEmails = moduleRepository.getEmailRecipients(workflowModuleKeys, renderRealm);
            listEmails = filterValidEmails(listEmails);
            thisTransaction.setEmailSentTo(listEmails);
            thisTransaction.setArchiveStatus(null);
        }

        if (fieldData != null) {
            if (fieldData.containsKey("email_sent_to_list")) {
                // Recipients from field data are appended after the workflow recipients, so they
                // add to that list rather than replace it.
                String emailString = (String) fieldData.get("email_sent_to_list");
                List<String> otherEmails = parseEmailList(emailString);
                if (otherEmails != null && otherEmails.size() > 0){
                    thisTransaction.addEmailSentTo(otherEmails);
                }
            }
            List<FieldMapping> transactionMappings = getFieldMappings(workflowModuleKeys, FieldMapping.FieldMappingTarget.Transaction);
            if (transactionMappings != null) {
                int signatoryCount = 0;
                for (FieldMapping fieldMapping : transactionMappings) {
                    // Only mappings whose destination name starts with "signatory_name" become
                    // signatures, for example "signatory_name" and "signatory_name_2".
                    if (fieldMapping.getDestinationFieldName().startsWith("signatory_name")) {
                        if(fieldData.containsKey(fieldMapping.getDestinationFieldName())){
                            String value = (String) fieldData.get(fieldMapping.getDestinationFieldName());
                            // The first non-empty name is always taken. Later names are taken only
                            // if the workflow allows multiple signatures, so the order of the
                            // mappings decides which name wins.
                            if (value != null && value.length() > 0 && (signatoryCount == 0 || moduleRepository.allowsMultipleSignatures(workflowModuleKeys))) {
                                Signature signature = new Signature();
                                signature.setMappingKey(fieldMapping.getDestinationFieldName());
                                signature.setSignatoryName(value);
                                thisTransaction.addSignature(signature);
                                signatoryCount++;
                            }
                        }
                    }
                }
            }
        }

        // Without a known location the coordinates are set explicitly to null, not left unset.
        Location lastLoc = locationProvider.getLastLocation();
        if (lastLoc != null) {
            thisTransaction.setCoordinates(lastLoc.getLatitude(), lastLoc.getLongitude());
        } else {
            thisTransaction.setCoordinates(null, null);
        }

        // create and save form
        RealmResults<com.telvedex.sdk.model.Module> formModules = moduleRepository.getModulesOfType("F", renderRealm);
        if (formModules != null) {
            for (com.telvedex.sdk.model.Module formModule : formModules) {
                // A null key list lets every form module through. When contractID is given, only
                // that module gets a form.
                if (workflowModuleKeys != null && !workflowModuleKeys.contains(formModule.getModuleKey())) {continue;}
                if (contractID != null && !formModule.getModuleKey().equals(contractID)) { continue; }

                Form newForm = new Form();
                newForm.setKey(formModule.getModuleKey());
                newForm.setName(formModule.getModuleName());

                List<FormControl> formControls = renderRealm.r0(formModule.getFormControls());
                for (FormControl control : formControls) {
                    String selectedValue;
                    switch (control.getType()) {
                        // text based controls
                        case "Textbox":
                        case "BarcodeScanTextbox":
                        case "DateSelector":
                        case "SingleDropDownList":
                        case "NorrilinTextbox":
                            if (fieldData != null) {
                                // Field data keys use the form name, not the module key. Form
                                // "Inspection" with mapping id "odometer" looks up
                                // "Inspection.odometer".
                                String key = newForm.getName() + "." + control.getMappingId();
                                selectedValue = (String) fieldData.get(key);
                            } else {
                                selectedValue = null;
                            }
                            // A missing value falls back to a valid default. When
                            // shouldClear(checkIn) is true and no default applies, the control
                            // keeps whatever it already holds.
                            if (selectedValue == null && control.hasValidDefaultValue(context)) {
                                control.setSelectedValue(control.getDefaultValue());
                            } else if (!control.shouldClear(checkIn)) {
                                control.setSelectedValue(selectedValue);
                            }
                            break;

                        case "CommentLog":
                            // a comment log holds a JSON array of comments
                            if (fieldData != null) {
                                String key = newForm.getName() + "." + control.getMappingId();
                                selectedValue = (String) fieldData.get(key);
                            } else {
                                selectedValue = null;
                            }

                            // The value must be a JSON array of objects with "user", "time" and
                            // "body" fields.
                            if (selectedValue != null && !control.shouldClear(checkIn)) {
                                JsonArray array = gson.fromJson(selectedValue, JsonArray.class);
                                for (int i = 0; i < array.size(); i++) {
                                    JsonElement obj = array.F(i);
                                    // Each entry is parsed on its own, so one malformed comment is
                                    // logged and skipped while the rest are still added.
                                    try {
                                        if (obj.A()) {
                                            String user = obj.getAsJsonObject().H("user").x();
                                            String time = obj.getAsJsonObject().H("time").x();
                                            String body = obj.getAsJsonObject().H("body").x();

                                            control.addCommentToLog(new Comment(body, time, user, false));
                                        } else {
                                            Timber.i("Did not receive proper comment structure");
                                        }
                                    } catch (Exception error) {
                                        Timber.e(error, "Error parsing comment");
                                    }
                                }
                            }
                            // continues with the option lookup below

                        // options have labels
                        case "Radio":
                            // we need to find out if this field has been set
                            if (fieldData != null) {
                                String key = newForm.getName() + "." + control.getMappingId();
                                selectedValue = (String) fieldData.get(key);
                            } else {
                                selectedValue = null;
                            }

                            // The value is applied only when it equals an option label exactly. An
                            // unmatched value leaves the control unset, and the default is not
                            // tried in that case.
                            if (selectedValue != null && !control.shouldClear(checkIn)) {
                                // if we have a suggested value saved,
                                // we need to look it up in our options
                                for (FormOption option : control.getOptions()) {
                                    if (selectedValue.equals(option.getLabel())) {
                                        control.setSelectedValue(selectedValue);
                                        break;
                                    }
                                }
                            } else if (control.hasValidDefaultValue(context)) {
                                control.setSelectedValue(control.getDefaultValue());
                            }
                            break;

                        case "Checkbox":
                            for (FormOption option : control.getOptions()) {
                                if (fieldData != null) {
                                    // Checkbox and PassFail values are keyed per option, for
                                    // example "Inspection.damage.scratch".
                                    String key = newForm.getName() + "." + control.getMappingId() + "." + option.getMappingId();
                                    selectedValue = (String) fieldData.get(key);
                                } else {
                                    selectedValue = null;
                                }
                                // Order of precedence: supplied value, then option default, then
                                // control default, then "False". Every checkbox option therefore
                                // ends with a value.
                                if (selectedValue != null && !control.shouldClear(checkIn) && !option.shouldClear(checkIn)) {
                                    option.setSelectedValue(selectedValue, control.getType(), context);
                                } else if (option.hasValidDefaultValue(control.getType(), context)) {
                                    option.setSelectedValue(option.getDefaultValue(), control.getType(), context);
                                } else if (control.hasValidDefaultValue(context)) {
                                    option.setSelectedValue(control.getDefaultValue(), control.getType(), context);
                                } else {
                                    option.setSelectedValue("False", control.getType(), context);
                                }
                            }
                            break;

                        case "MultiDropDownList":
                            // we need to find out if this field has been set
                            if (fieldData != null) {
                                String key = newForm.getName() + "." + control.getMappingId();
                                selectedValue = (String) fieldData.get(key);
                            } else {
                                selectedValue = null;
                            }
                            // An empty string is treated like a missing value, so the default can
                            // still apply.
                            if (selectedValue != null && selectedValue.length() > 0 && !control.shouldClear(checkIn)) {
                                // if we have a suggested value saved,
                                // we need to look it up in our options
                                for (FormOption option : control.getOptions()) {
                                    String value = "False";
                                    // An option is True when its label occurs anywhere in the
                                    // value. "Red, Blue" marks both "Red" and "Blue".
                                    if (selectedValue.contains(option.getLabel())) {
                                        value = "True";
                                    }
                                    option.setSelectedValue(value, control.getType(), context);
                                }
                            } else if (control.hasValidDefaultValue(context)) {
                                for (FormOption option : control.getOptions()) {
                                    String value = "False";
                                    if (control.getDefaultValue().contains(option.getLabel())) {
                                        value = "True";
                                    }
                                    option.setSelectedValue(value, control.getType(), context);
                                }
                            }
                            break;

                        case "PassFail":
                            for (FormOption option : control.getOptions()) {
                                if (fieldData != null) {
                                    String key = newForm.getName() + "." + control.getMappingId() + "." + option.getMappingId();
                                    selectedValue = (String) fieldData.get(key);
                                } else {
                                    selectedValue = null;
                                }
                                // Same precedence as Checkbox, but with no final "False". An
                                // option with no value and no default is left as it is.
                                if (selectedValue != null && !control.shouldClear(checkIn) && !option.shouldClear(checkIn)) {
                                    option.setSelectedValue(selectedValue, control.getType(), context);
                                } else if (option.hasValidDefaultValue(control.getType(), context)) {
                                    option.setSelectedValue(option.getDefaultValue(), control.getType(), context);
                                } else if (control.hasValidDefaultValue(context)){
                                    option.setSelectedValue(control.getDefaultValue(), control.getType(), context);
                                }
                            }
                            break;
                    }
                }
                newForm.setControls(formControls);
                thisTransaction.addForm(newForm);
            }
        }
        // Tracked after the forms are built, so the draft id and creation time set above are
        // available.
        assetRepository.trackStartInspection(refNum, thisTransaction.getDraftId(), thisTransaction.getCreatedAt(), checkIn, companyId);
        renderRealm.L0(thisTransaction);
    }

    /**
     * Returns null when there is no template, no map JSON, or the JSON parses to null. Returns an
     * empty list when nothing matches. A null target keeps every destination. A null or empty key
     * list keeps every mapping.
     */
    private List<FieldMapping> getFieldMappings(List<String> moduleKeys, FieldMapping.FieldMappingTarget destinationTarget) {
        // try-with-resources closes this Realm when the block exits, including on the early
        // return.
        try (Realm realm = realmManager.openRealm()) {
            Template template = moduleRepository.getTemplate(realm);
            if (template != null) {
                String mapJson = template.getFieldMapJson();
                if (mapJson != null) {
                    Gson gson = new Gson();
                    JsonArray jsonArray = gson.fromJson(mapJson, JsonArray.class);
                    if (jsonArray != null) {
                        ArrayList<FieldMapping> fieldMappings = new ArrayList<>();
                        for (JsonElement obj : jsonArray) {
                            FieldMapping mapping = new FieldMapping(obj.getAsJsonObject());
                            if (destinationTarget != null) {
                                if (mapping.getDestinationTarget() != destinationTarget) {
                                    continue;
                                }
                            }
                            if (moduleKeys != null && moduleKeys.size() > 0) {
                                String[] sourceArray = null;
                                if (mapping.getSourceTarget() == FieldMapping.FieldMappingTarget.Form) {
                                    // Only the first dotted segment is compared with the module
                                    // keys. "checkout.fuel.level" is kept when "checkout" is a
                                    // workflow key.
                                    sourceArray = mapping.getSourceFieldName().split("\\.", 3);
                                } else if (mapping.getSourceTarget() == FieldMapping.FieldMappingTarget.PdfForm) {
                                    sourceArray = mapping.getSourceFieldName().split("\\.", 3);
                                } else if(mapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.Form ||
                                 mapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.PdfForm) {
                                    sourceArray = mapping.getDestinationFieldName().split("\\.", 3);
                                } else {
                                    // Mappings with no form or PDF form on either side are kept
                                    // regardless of the module keys.
                                    fieldMappings.add(mapping);
                                }
                                if (sourceArray != null) {
                                    if (sourceArray.length > 0 && moduleKeys.contains(sourceArray[0])) {
                                        fieldMappings.add(mapping);
                                    }
                                }
                            } else {
                                fieldMappings.add(mapping);
                            }
                        }
                        return fieldMappings;
                    }
                }
            }
        }
        return null;
    }

    private void updatePdfFormTemplate(Realm realm, String pdfTemplateId, Map fieldData, Transaction transaction, Realm mappedRealm) {
        RealmQuery<PdfFormTemplate> query = realm.where(PdfFormTemplate.class);
        query.m("id", pdfTemplateId);
        PdfFormTemplate formTemplate = query.r();

        if (formTemplate != null) {
            // The template's field JSON is rebuilt first, so the PDF forms are filled against the
            // current field list.
            String formFields = PdfTemplateManager.buildFormFieldsJson(context, pdfTemplateId);
            formTemplate.setFormFieldsJson(formFields);
            List<String> workflowModuleKeys = getWorkflowModuleKeys();
            fillPdfForms(workflowModuleKeys, realm, fieldData, transaction);
        }
    }

    /**
     * Converts a finished Transaction into an UploadTransaction and then deletes it. An upload
     * with the same reference number is reused, so the finish event is tracked only when the
     * upload is first created.
     */
    private void saveUploadTransaction(Realm realm, Transaction transaction, Realm renderRealm){
        RealmQuery<UploadTransaction> query = realm.where(UploadTransaction.class);
        query.m("referenceNumber", transaction.getReferenceNumber());
        UploadTransaction inTrans = query.r();
        UploadTransaction newTrans;
        if (inTrans == null) {
            newTrans = new UploadTransaction(transaction, realmManager.getUploadInfo(realm));
            assetRepository.trackFinishInspection(newTrans.getReferenceNumber());
        } else {
            newTrans = inTrans;
        }
        realmManager.prepareIdentityMedia(newTrans.getIdentityMedia());
        if(transaction.getLicenseCaptures()!=null) {
            addDriversLicenses(transaction.getLicenseCaptures(), newTrans);
            // The captures are cleared only after addDriversLicenses has copied them into JSON.
            RealmList<LicenseCapture> cleanup = transaction.getLicenseCaptures();
            cleanup.y();
        }

        applyAssetExtendedData(newTrans);
        serializeNotations(newTrans);
        buildExtendedData(newTrans);
        // The PDF forms are serialised before their list is cleared below. Moving the cleanup
        // above this call would leave nothing to serialise.
        buildPdfFormsJson(newTrans, transaction.getPdfForms());
        realm.L0(newTrans);

        if(transaction.getPdfForms()!=null && transaction.getPdfForms().size()>0){
            RealmList<PdfForm> cleanup2 = transaction.getPdfForms();
            cleanup2.y();
        }
        if(transaction.getValidatedModules()!=null){
            transaction.getValidatedModules().y();
        }

        // Deletion comes last because every step above reads from the transaction.
        transaction.deleteFromRealm();
    }

    /**
     * Leaves everything unchanged when there is no transaction or nothing has been accepted.
     */
    private void clearCdwAcceptance(Realm tempRealm, Realm realm2) {
        Transaction transaction1 = getTransaction(tempRealm);
        if(transaction1 != null){
            if(transaction1.hasAcceptedCDW() != null){
                transaction1.setHasAcceptedCDW(null);
            }
        }
    }
    /**
     * Returns a null or empty list as given. Placeholders are resolved before validation, and
     * entries that are not valid afterwards are dropped.
     */
    private List<String> filterValidEmails(List<String> emailList){
        if (emailList != null && emailList.size() > 0) {
            List<String> validList = new ArrayList<>();
            for (int count = 0; count < emailList.size(); count++) {
                String nextEmail = emailList.get(count);
                nextEmail = resolveUserPlaceholder(nextEmail);
                if(isValidEmail(nextEmail)){
                    validList.add(nextEmail);
                }
            }
            return validList;
        }
        return emailList;
    }

    /**
     * Keeps one PdfForm per template id and module key. An existing form is refilled in place.
     * Otherwise a new form is attached to the transaction.
     */
    private void fillPdfForms(List<String> moduleKeys, Realm realm, Map<String, String> fieldData, Transaction transaction) {
        RealmResults<com.telvedex.sdk.model.Module> pdfModules = moduleRepository.getModulesOfType("PF", realm);
        if (pdfModules != null) {
            for (com.telvedex.sdk.model.Module pdfModule : pdfModules) {
                if (moduleKeys != null && !moduleKeys.contains(pdfModule.getModuleKey())) {
                    continue;
                }
                // get pdf def
                RealmQuery<PdfFormTemplate> query = realm.where(PdfFormTemplate.class);
                query.m("id", pdfModule.getPdfTemplateId());
                PdfFormTemplate formTemplate = query.r();
                if (formTemplate != null) {
                    // check if a pdf form already exists for this module
                    RealmQuery<PdfForm> formQuery = realm.where(PdfForm.class);
                    formQuery.m("formTemplateId", pdfModule.getPdfTemplateId());
                    formQuery.a();
                    formQuery.m("moduleKey", pdfModule.getModuleKey());
                    PdfForm existingForm = formQuery.r();
                    if (existingForm != null && existingForm.getFormFieldsJson() != null) {
                        JsonObject obj = gson.fromJson(existingForm.getFormFieldsJson(), JsonObject.class);
                        fillJsonFromMap(obj, fieldData, pdfModule.getModuleKey(), existingForm);
                        if (!obj.z()) {
                            existingForm.setFormFieldsJson(gson.toJson(obj));
                        }
                        // Marked as filled even when the map supplied no fields.
                        existingForm.setFilledFromContractValues(true);
                        realm.L0(existingForm);
                    } else {
                        PdfForm newForm = new PdfForm(formTemplate.getId(), pdfModule.getModuleKey());
                        JsonObject obj = new JsonObject();
                        fillJsonFromMap(obj, fieldData, pdfModule.getModuleKey(), newForm);
                        if (!obj.z()) {
                            newForm.setFormFieldsJson(gson.toJson(obj));
                        }
                        newForm.setFilledFromContractValues(true);
                        transaction.addPdfForm(newForm);
                    }
                }
            }
        }
    }

    private void applyAssetExtendedData(UploadTransaction newTrans) {
        try (Realm realm = realmManager.openRealm()) {
            // generate extended data json
            List<FieldMapping> extendedMaps = getFieldMappings((getWorkflowModuleKeys()), FieldMapping.FieldMappingTarget.AssetExtended);
            if (extendedMaps != null && extendedMaps.size() > 0) {
                JsonObject outExtendedData = new JsonObject();
                for (FieldMapping fieldMapping : extendedMaps) {
                    Asset asset = getAsset(realm);
                    Map<String, String> assetData = parseAssetMappingData(asset);
                    String signatoryName = getDefaultSignatoryName();
                    String fieldValue = getMappedFieldValue(fieldMapping, assetData, signatoryName, getCheckIn());
                    if (fieldValue != null && fieldValue.length() > 0) {
                        String outFieldName = fieldMapping.getDestinationFieldName();
                        // trim a trailing dot
                        if (fieldValue.endsWith(".")) {
                            fieldValue = fieldValue.substring(0, fieldValue.length() - 1);
                        }
                        if (outFieldName.endsWith(".")) {
                            outFieldName = outFieldName.substring(0, outFieldName.length() - 1);
                        }
                        outExtendedData.addProperty(outFieldName, fieldValue);
                    }
                }
                if (!outExtendedData.z() && outExtendedData.size() > 0) {
                    String outExtString = gson.toJson(outExtendedData);
                    Timber.i("added Ext Data successfully %s", outExtString);
                    newTrans.setAssetExtendedData(outExtString);
                }
            }
        }
    }

    /**
     * Renames a signature that already has this mapping key. Otherwise a new signature is added
     * when the workflow allows several or none exist yet.
     */
    private void mapSignature(Realm realm, FieldMapping fieldMapping, String fieldValue, Realm renderRealm) {
        Transaction transaction1 = getTransaction(realm);
        // Assumes a transaction exists in this realm.
        Boolean checkIn = transaction1.getCheckIn();

        // get signatory name
        String signatoryName = getMappedFieldValue(fieldMapping, null, null, checkIn);
        if (signatoryName != null) {
            RealmList<Signature> signatureList = transaction1.getSignatures();
            boolean hasSignature = signatureList != null && signatureList.size() > 0;
            Signature existingSignature = null;
            if (hasSignature) {
                RealmQuery<Signature> signatureQuery = signatureList.where();
                signatureQuery.m("mappingKey", fieldMapping.getDestinationFieldName());
                existingSignature = signatureQuery.r();
            }
            if(existingSignature != null){
                existingSignature.setSignatoryName(signatoryName);
            } else {
                List<String> existingWorkflow = getWorkflowModuleKeys();
                if (moduleRepository.allowsMultipleSignatures(existingWorkflow) || !hasSignature) {
                    Signature newSignature = new Signature();
                    newSignature.setSignatoryName(signatoryName);
                    newSignature.setMappingKey(fieldValue);
                    transaction1.addSignature(newSignature);
                    Timber.i("Mapped Signature from %s to %s", fieldMapping.getSourceFieldName(), fieldValue);
                }
            }
        }
    }

    private void applyRealmChanges(){
        try(Realm mappedRealm = realmManager.openRealm()) {
            mappedRealm.A0(monitor2 -> {
                deleteRecallResult(mappedRealm, monitor2);
            });
        }
    }

    private PdfForm findPdfForm(String formTemplateId, String moduleKey, Transaction transaction) {
        // isValid is false once the object is deleted or its Realm is closed, so such transactions
        // return null instead of being queried.
        if (transaction != null && transaction.isValid()) {
            RealmQuery<PdfForm> query = transaction.getPdfForms().where();
            // Both the template id and the module key must match, because one template can serve
            // several modules.
            query.m("formTemplateId", formTemplateId);
            query.a();
            query.m("moduleKey", moduleKey);
            return query.r();
        }
        return null;
    }


}
