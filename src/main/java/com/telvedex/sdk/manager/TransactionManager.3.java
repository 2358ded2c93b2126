package com.telvedex.sdk.manager;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pspdfkit.c.b0;
import com.pspdfkit.c.c0;
import com.pspdfkit.c.f0;
import com.pspdfkit.c.k0;
import com.pspdfkit.c.m0;
import com.pspdfkit.c.n;
import com.pspdfkit.c.t;
import com.pspdfkit.document.PdfDocument;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.Comment;
import com.telvedex.sdk.model.FieldMapping;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.User;

import timber.log.Timber;
import io.realm.Realm;
import io.realm.RealmList;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class TransactionManager {
    private RecallCheckManager captureController;
    private Context context;
    private final Gson gson;
    private final RealmManager realmManager;
    private final StorageManager storageManager;
    private final TemplateConfigReader moduleRepository;
    private final SettingsManager settingsManager;
    private final String signatoryPrefix;
    private final String defaultSignatoryName;

    /**
     * Builds the notations JSON, keyed by form name, from forms that match the transaction types
     * for getCheckIn(). Controls or options that fail their conditions are left out. Each form is
     * added even when none of its controls produced a value.
     */
    private void serializeNotations(UploadTransaction transaction) {
        // Build form json
        JsonObject formsJson = new JsonObject();
        for (Form form : transaction.getForms()) {
            if (moduleRepository.matchesTransactionTypes(form.getKey(), getCheckIn())) {
                JsonObject formJson = new JsonObject();
                for (FormControl control : form.getControls()) {
                    // check condition
                    if (!control.isPassingConditions()) {
                        Timber.i("Not including control %s in notations for %s because does not pass conditional",
                                control.getMappingId(), form.getKey());
                        continue;
                    }
                    switch (control.getType()) {
                        case "Textbox":
                        case "Radio":
                        case "SingleDropDownList":
                        case "NorrilinTextbox":
                        case "BarcodeScanTextbox":
                        case "DateSelector":
                            try {
                                formJson.F(control.getMappingId(), control.getSelectedValue());
                            } catch (Exception e) {
                                Timber.e(e, "Error serializing control");
                            }
                            break;
                        case "MultiDropDownList":
                            // The labels of selected options are joined with ", ". Boolean.valueOf
                            // counts only "true" in any case, and a null value counts as not
                            // selected. Selections of A and C with B unselected give "A, C".
                            String selectedValuesConcatenated = null;
                            for (FormOption option : control.getOptions()) {
                                if (option.isPassingConditions()) {
                                    if (Boolean.valueOf(option.getSelectedValue())) {
                                        if (selectedValuesConcatenated == null || selectedValuesConcatenated.length() == 0) {
                                            selectedValuesConcatenated = option.getLabel();
                                        } else {
                                            selectedValuesConcatenated += ", " + option.getLabel();
                                        }
                                    }
                                } else {
                                    Timber.i("Not including option %s in notations for %s because does not pass conditional",
                                            option.getMappingId(), form.getKey());
                                }
                            }
                            // When no option is selected, the control gets no entry at all rather
                            // than an empty string.
                            if (selectedValuesConcatenated != null && selectedValuesConcatenated.length() > 0) {
                                try {
                                    formJson.F(control.getMappingId(), selectedValuesConcatenated);
                                } catch (Exception e) {
                                    Timber.e(e, "Error serializing control");
                                }
                            }
                            break;
                        // These types never produce an entry.
                        case "Label":
                        case "HTMLLabel":
                        case "NorrilinButton":
                            // do nothing
                            break;
                        case "PassFail":
                            JsonObject passFailControlJson = new JsonObject();
                            for (FormOption option : control.getOptions()) {
                                // check conditions
                                if (option.isPassingConditions()) {
                                    // include only if selected
                                    if (option.getSelectedValue() == null) {
                                        continue;
                                    }
                                    // check to see if something special should be sent
                                    String onsendIfValue = null;
                                    // The option's own onlySendIfValue wins over the control's,
                                    // and both sides are lowercased, so the match ignores case.
                                    // With a send-if value of "Fail", a selection of "fail" is
                                    // included and "pass" is left out. With no send-if value,
                                    // every selected option is included.
                                    if (option.getOnlySendIfValue() != null) {
                                        onsendIfValue = option.getOnlySendIfValue().toLowerCase();
                                    } else if (control.getOnlySendIfValue() != null) {
                                        onsendIfValue = control.getOnlySendIfValue().toLowerCase();
                                    }
                                    // only serialized "send if" options for this option if it is the only send if value
                                    if (onsendIfValue == null || option.getSelectedValue().toLowerCase().equals(onsendIfValue)) {
                                        try {
                                            passFailControlJson.F(option.getMappingId(), option.getSelectedValue());
                                        } catch (Exception e) {
                                            Timber.e(e, "Error serializing option");
                                        }
                                    }
                                } else {
                                    Timber.i("Not including option %s in notations for %s because does not pass conditional",
                                            option.getMappingId(), form.getKey());
                                }
                            }
                            // if json element has entries, add to overall form json
                            if (!passFailControlJson.z() && passFailControlJson.size() > 0) {
                                try {
                                    formJson.C(control.getMappingId(), passFailControlJson);
                                } catch (Exception e) {
                                    Timber.e(e, "Error serializing control");
                                }
                            }
                            break;
                        case "Checkbox":
                            JsonObject checkboxJson = new JsonObject();
                            for (FormOption option : control.getOptions()) {
                                if (option.isPassingConditions()) {
                                    // include only if selected
                                    // check to see if something special should be sent
                                    if (option.getSelectedValue() != null) {
                                        String onsendIfValue = null;
                                        if (option.getOnlySendIfValue() != null) {
                                            onsendIfValue = option.getOnlySendIfValue().toLowerCase();
                                        } else if (control.getOnlySendIfValue() != null) {
                                            onsendIfValue = control.getOnlySendIfValue().toLowerCase();
                                        }
                                        // only serialized "send if" options for this option if it is the only send if value
                                        if (onsendIfValue == null || option.getSelectedValue().toLowerCase().equals(onsendIfValue)) {
                                            try {
                                                checkboxJson.F(option.getMappingId(), option.getSelectedValue());
                                            } catch (Exception e) {
                                                Timber.e(e, "Error serializing option");
                                            }
                                        }
                                    }
                                } else {
                                    Timber.i("Not including option %s in notations for %s because does not pass conditional",
                                            option.getMappingId(), form.getKey());
                                }
                            }
                            // if json element has entries, add to overall form json
                            if (!checkboxJson.z() && checkboxJson.size() > 0) {
                                try {
                                    formJson.C(control.getMappingId(), checkboxJson);
                                } catch (Exception e) {
                                    Timber.e(e, "Error serializing control");
                                }
                            }
                            break;
                        case "CommentLog":
                            RealmList<Comment> logValues = control.getCommentLogValues();
                            if (logValues != null && logValues.size() > 0) {
                                JsonArray logJson = new JsonArray();
                                for (Comment comment : logValues) {
                                    // Only comments marked new are sent, and a log with no new
                                    // comments adds no entry.
                                    if (comment.isNewComment()) {
                                        JsonObject entryJson = new JsonObject();
                                        entryJson.F("time", comment.getCreatedAt());
                                        entryJson.F("body", comment.getBody());
                                        logJson.C(entryJson);
                                    }
                                }
                                if (logJson.size() > 0) {
                                    formJson.C(control.getMappingId(), logJson);
                                }
                            }
                            break;
                        default:
                            Timber.w("Serialize unknown control: %s", control.getType());
                    }
                }
                try {
                    formsJson.C(form.getName(), formJson);
                } catch (Exception e) {
                    Timber.e(e, "Error serializing control");
                }
            }
        }
        // add signature name value if present
        RealmList<Signature> transactionSignatures = transaction.getSignatures();
        // Empty or null signatory names are skipped. If every name is empty, signatureNames stays
        // null.
        if (transactionSignatures != null && transactionSignatures.size() > 0) {
            String signatureNames = null;
            for (Signature signature : transactionSignatures) {
                String signatoryName = signature.getSignatoryName();
                if (signatoryName != null && signatoryName.length() > 0) {
                    if (signatureNames == null) {
                        signatureNames = signatoryName;
                    } else {
                        signatureNames += ", " + signatoryName;
                    }
                }
            }
            try {
                JsonObject signatureJson = new JsonObject();
                List<String> moduleKeys = null;
                // moduleKeys stays null when the transaction has no workflow modules.
                if (transaction.getWorkflowModules() != null && transaction.getWorkflowModules().size() > 0) {
                    moduleKeys = new ArrayList<>();
                    for (RealmArrayString key : transaction.getWorkflowModules()) {
                        moduleKeys.add(key.getString());
                    }
                }
                signatureJson.F(moduleRepository.getSignatureName(moduleKeys), signatureNames);
                formsJson.C(context.getString(StringResources.signature_name), signatureJson);
            } catch (Exception e) {
                Timber.e(e, "Error serializing option");
            }
        }
        // add damage reference number if present
        String refNumber = transaction.getDamageReferenceNumber();
        if (refNumber != null && refNumber.length() > 0) {
            String key = context.getString(StringResources.damage_reference_number);
            JsonObject refJson = new JsonObject();
            try {
                refJson.F(key, refNumber);
                // The outer key carries a trailing ":" while the inner key does not.
                formsJson.C(key + ":", refJson);
            } catch (Exception e) {
                Timber.e(e, "Error serializing option");
            }
        }
        // add _schema value for form
        String formKey = transaction.getFormKey();
        if (formKey != null && formKey.length() > 0) {
            JsonObject schemaJson = new JsonObject();
            schemaJson.F("form", formKey);
            formsJson.C("_schema", schemaJson);
        }
        // add CDW notification if needed
        Boolean cdwAccepted = transaction.hasAcceptedCDW();
        // A null value means the CDW question was not answered. Both true and false produce an
        // entry.
        if (cdwAccepted != null) {
            formsJson.D(context.getString(StringResources.cdw_notations_label), cdwAccepted);
        }
        // build json
        transaction.setNotations(gson.u(formsJson, JsonObject.class));
    }

    /**
     * Returns a value fit for the element's type, or null when it does not fit. Every failed check
     * breaks out of the switch to the final return null. TEXT values pass through unchanged and
     * are not trimmed.
     */
    private String normalizeFieldValue(String value, t element) {
        switch (element.i()) {
            case TEXT:
                return value;
            case CHECKBOX:
                // Checkbox input is trimmed and compared without case, so " PASS " becomes "true"
                // and "No" becomes "false".
                String normalizedValue1 = value.toLowerCase().trim();
                if (normalizedValue1.equals("true") || normalizedValue1.equals("false")) {
                    return normalizedValue1;
                }
                if (normalizedValue1.equals("pass") || normalizedValue1.equals("yes")) {
                    return "true";
                }
                if (normalizedValue1.equals("fail") || normalizedValue1.equals("no")) {
                    return "false";
                }
                Timber.i("Improper value %s found, did not match checkbox possible values in form element %s",
                        value, element.e());
                break;
            case RADIOBUTTON:
                // check that value matches a listed radio button
                List<k0> radioOptions = ((k0) element).t();
                // A radio element with no options never matches, so any value gives null.
                if (radioOptions != null && radioOptions.size() > 0) {
                    for (k0 radioOption : radioOptions) {
                        if (radioOption.r().equalsIgnoreCase(value)) {
                            return value;
                        }
                    }
                    Timber.i("Improper value %s found, did not find matching radio button value in form element %s",
                            value, element.e());
                }
                break;
            case LISTBOX:
            case COMBOBOX:
                // check that value is in list
                n choiceElement = (n) element;
                List<b0> choiceOptions = choiceElement.p();
                // multi-select
                if (choiceElement.r() && value.startsWith("[") && value.endsWith("]")) {
                    ArrayList<String> multiValues = gson.l(value, new TypeToken<List<String>>() {
                    }.getType());
                    String matchedValues = matchChoiceOptions(multiValues, choiceOptions);
                    if (matchedValues == null) {
                        Timber.i("Improper value %s found: not an option in form element %s",
                                value, element.e());
                    }
                    return matchedValues;
                } else if (choiceElement.r() && value.contains(",")) {
                    // Splitting "Red, Blue" leaves " Blue" with a leading space, which
                    // matchChoiceOptions trims before comparing.
                    ArrayList<String> multiValues = new ArrayList<>(Arrays.asList(value.split(",")));
                    String matchedValues = matchChoiceOptions(multiValues, choiceOptions);
                    if (matchedValues == null) {
                        Timber.i("Improper value %s found: not an option in form element %s",
                                value, element.e());
                    }
                    return matchedValues;
                }

                for (b0 choiceOption : choiceOptions) {
                    if (choiceOption.a().equalsIgnoreCase(value)) {
                        // A single-select match returns the caller's value as given, not the
                        // option's text.
                        return value;
                    }
                }
                Timber.i("Improper value %s found, did not match choice options in form element %s",
                        value, element.e());
                break;
            case SIGNATURE:
                // check that the mapping exists and it is valid json
                try {
                    JsonObject signatureJson = gson.k(value, JsonObject.class);
                    // check that json has stroke and paths mappings
                    if (signatureJson.L("stroke") && signatureJson.L("paths")) {
                        return value;
                    }
                } catch (JsonSyntaxException e) {
                    Timber.e(e, "Invalid mapping for signature form element");
                    return null;
                }
        }
        return null;
    }

    private void removeModuleKeyFromTransaction(Realm mainRealmOfApp, String formTemplateId, Realm realmToRemove) {
        Transaction originalTransaction = getTransaction(mainRealmOfApp);
        // Does nothing when there is no transaction.
        if (originalTransaction != null) {
            originalTransaction.removeModuleKey(formTemplateId);
        }
    }

    /**
     * Null or empty input returns without touching pdfFormsJson. A Realm is opened and closed for
     * each form.
     */
    private void buildPdfFormsJson(UploadTransaction transaction, RealmList<PdfForm> pdfFormList) {
        if (transaction == null || pdfFormList == null || pdfFormList.size() <= 0) {
            return;
        }

        Gson gson = new Gson();
        JsonArray pdfFormArrayJson = new JsonArray();
        for (PdfForm pdfForm : pdfFormList) {
            try (Realm realm = realmManager.openRealm()) {
                if (!moduleRepository.matchesTransactionTypes(
                        moduleRepository.getModuleKeyByPdfTemplateId(pdfForm.getFormTemplateId(), realm),
                        getCheckIn()
                )) {
                    continue;
                }

                PdfFormTemplate pdfFormTemplate = realm.N0(PdfFormTemplate.class)
                        .m("id", pdfForm.getFormTemplateId())
                        .r();

                if (pdfFormTemplate == null) { continue; }
                // A form is sent only if it holds a signature or its fields differ from the
                // template. Unchanged, unsigned forms are skipped.
                if (!(pdfForm.containsASignature() || pdfFormTemplate.formFieldsWereUpdated(pdfForm.getFormFieldsJson()))) { continue; }


                JsonObject pdfFormJson = new JsonObject();
                pdfFormJson.F("form_template_id", pdfForm.getFormTemplateId());

                JsonObject formFieldsJson = new JsonObject();
                JsonObject savedFormFieldsJson = gson.k(pdfForm.getFormFieldsJson(), JsonObject.class);
                for (Map.Entry<String, JsonElement> entry : savedFormFieldsJson.G()) {
                    // Empty strings are dropped. "true"/"false" in any case, [..] strings and {..}
                    // strings each take their own branch. An array with no elements is left out.
                    if (entry.getValue() == null) { continue; }
                    if (entry.getValue().B()) {
                        String value = entry.getValue().x();
                        if (value == null || value.length() <= 0) { continue; }
                        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                            formFieldsJson.D(entry.getKey(), entry.getValue().c());
                        } else if (value.startsWith("[") && value.endsWith("]")) {
                            JsonArray valuesJson = gson.k(value, JsonArray.class);
                            if (valuesJson.size() > 0) {
                                formFieldsJson.C(entry.getKey(), valuesJson);
                            }
                        } else if (value.startsWith("{") && value.endsWith("}")) {
                            JsonObject valueObject = gson.k(value, JsonObject.class);
                            if (valueObject != null && !valueObject.z()) {
                                formFieldsJson.C(entry.getKey(), valueObject);
                            }
                        } else {
                            formFieldsJson.F(entry.getKey(), value);
                        }
                    } else if (entry.getValue().A()) {
                        if (!entry.getValue().z()) {
                            formFieldsJson.C(entry.getKey(), entry.getValue());
                        }
                    }
                }
                pdfFormJson.C("values", formFieldsJson);
                pdfFormArrayJson.C(pdfFormJson);
            }
        }
        transaction.setPdfFormsJson(gson.s(pdfFormArrayJson));
    }

    /**
     * Returns the matching option texts, or null when the input list is empty or nothing matches.
     * A match uses the option's own text, not the input's casing or spacing. With options "Red",
     * "Blue" and "Green", the input ["red", " Blue"] gives both "Red" and "Blue" in array form.
     * The input ["red"] alone gives the plain string "Red". An input value that appears twice is
     * added twice.
     */
    private String matchChoiceOptions(ArrayList<String> multiValues, List<b0> choiceOptions) {
        String matchedValuesString = null;
        if (multiValues != null && multiValues.size() > 0) {
            JsonArray jsonArray = new JsonArray();
            // loop through multi-values to check that at least the one exists
            for (String multiValue : multiValues) {
                // loop through choice options to find match
                for (b0 choiceOption : choiceOptions) {
                    // check for match
                    if (choiceOption.a().equalsIgnoreCase(multiValue.trim())) {
                        jsonArray.E(choiceOption.a());
                    }
                }
            }
            // stringify array
            if (jsonArray.size() == 1) {
                matchedValuesString = jsonArray.F(0).x();
            } else if (jsonArray.size() > 1) {
                matchedValuesString = gson.s(jsonArray);
            }
        }
        return matchedValuesString;
    }

    /**
     * Returns the later of the parsed date and testDate, and an equal time counts as testDate. A
     * null input or a parse failure returns testDate, which may itself be null.
     */
    private Date parseDate(String dateToParse, Date testDate) {
        Date valueDate = testDate;
        if (dateToParse != null) {
            try {
                valueDate = Record360SDK.DATE_FORMAT.parse(dateToParse);
                if (testDate != null && !valueDate.after(testDate)) {
                    valueDate = testDate;
                }
            } catch (ParseException e) {
                Timber.e(e, "Parse error");
            }
        }
        return valueDate;
    }

    /**
     * The form must match both formTemplateId and moduleKey. A missing or invalid form, null field
     * JSON, or an absent field name leaves everything untouched.
     */
    private void removeFormFieldValue(Transaction transaction, String formTemplateId, String moduleKey, String fieldName, Realm realm, PdfDocument pdfDocument, Realm realmToRemove) {
        PdfForm pdfForm = transaction.getPdfForms()
                .M()
                .m("formTemplateId", formTemplateId)
                .a()
                .m("moduleKey", moduleKey)
                .r();

        if (pdfForm == null || !pdfForm.isValid() || pdfForm.getFormFieldsJson() == null) {
            return;
        }

        JsonObject formFieldsJson = gson.k(pdfForm.getFormFieldsJson(), JsonObject.class);

        if (formFieldsJson == null || !formFieldsJson.L(fieldName)) {
            return;
        }

        // The field is removed and the JSON written back before any signature is deleted, so the
        // saved values no longer hold the field either way.
        formFieldsJson.M(fieldName);
        pdfForm.setFormFieldsJson(gson.s(formFieldsJson));

        // Signatures are cleared only when the module does not keep them after a data change, the
        // form is signed, and a document was given. The repository lookup is the first operand, so
        // it runs even when pdfDocument is null.
        boolean shouldDeletePdfSignatures =
                !moduleRepository.shouldKeepSignaturesAfterDataChange(
                        getWorkflowModuleKeys(),
                        moduleRepository.getModuleKeyByPdfTemplateId(formTemplateId, realm)
                ) &&
                        pdfForm.containsASignature() &&
                        pdfDocument != null;

        if (shouldDeletePdfSignatures) {
            pdfForm.deleteAllPreviousSignatures(pdfDocument);
        }

        realm.L0(pdfForm);
    }

    private Media toMedia(Signature signature, boolean isLocal) {
        // A name "X" with prefix P gives "P X". A null or empty name gives defaultSignatoryName.
        String timestampName = signature.getSignatoryName() != null
                && signature.getSignatoryName().length() > 0 ? signatoryPrefix + " " + signature.getSignatoryName() : defaultSignatoryName;
        return new Media(signature, timestampName, signature.getCreatedAt(), isLocal);
    }

    private void buildExtendedData(UploadTransaction transaction) {
        // Get asset if available
        try (Realm realm = realmManager.openRealm()) {
            Asset asset = getAsset(realm);
            // Extended data is set only when an asset exists, mappings for TransactionExtended
            // exist, and at least one entry was added. Otherwise the transaction's value is left
            // as it was.
            if (asset != null) {
                // Get list of field mappings available
                List<FieldMapping> fieldMappings = getFieldMappings(transaction.getWorkflowModulesAsList(),
                        FieldMapping.FieldMappingTarget.TransactionExtended);
                if (fieldMappings != null && fieldMappings.size() > 0) {
                    JsonObject extendedData = new JsonObject();
                    // Parse asset information into dictionary, considering the fields
                    Map<String, String> assetFieldValues = parseAssetMappingData(asset);
                    for (FieldMapping mapping : fieldMappings) {
                        // Try to get mapped field from asset and populate build extended data object
                        extendedData.F(mapping.getDestinationFieldName(), getMappedFieldValue(
                                mapping,
                                assetFieldValues,
                                null,
                                getCheckIn()));
                    }
                    // If values were set, put into transaction object
                    if (extendedData.G().size() > 0) {
                        // Stringify object and set transaction value
                        transaction.setExtendedData(gson.u(extendedData, JsonObject.class));
                    }
                }
            }
        }
    }

    private void deleteRecallResult(Realm mainRealmOfApp, Realm realmToRemove) {
        Transaction transaction = getTransaction(mainRealmOfApp);
        if (transaction != null && transaction.getRecallResult() != null) {
            RecallResult recallResult = transaction.getRecallResult();
            // The recalls are reached through recallResult, so they must be handled before
            // deleteFromRealm. A deleted Realm object can no longer be read.
            recallResult.getRecalls().y();
            recallResult.deleteFromRealm();
        }
    }

    /**
     * index must be within the list's bounds. A null entry at that index is left alone.
     */
    private void deleteSignature(RealmList<Signature> transactionSignatures, int index, Realm realm) {
        Signature signature = transactionSignatures.get(index);
        if (signature != null) {
            // If file exists, delete
            if (signature.getUrl() != null) {
                storageManager.deleteFile(signature.getUrl());
            }
            if (signature.getSignatureOnlyUriPath() != null) {
                storageManager.deleteFile(signature.getSignatureOnlyUriPath());
            }
            // remove any geo coordinates
            RealmList<RealmArrayDouble> geoCoordinates = signature.getGeoCoordinates();
            if (geoCoordinates != null && geoCoordinates.size() > 0) {
                geoCoordinates.y();
            }
            // Delete signature object
            signature.deleteFromRealm();
        }
    }

    private void savePhotoNotations(Transaction transaction) {
        // Get camera recorder manager
        CameraRecorder cameraRecorder = new CameraRecorder(context, settingsManager,
                storageManager, this);
        // Save notations to photos
        try (Realm realm = realmManager.openRealm()) {
            realm.A0(realm1 -> {
                for (Photo photo : transaction.getPhotos()) {
                    String notation = photo.getNotation();
                    // Photos with a null or empty notation are skipped.
                    if (notation != null && notation.length() > 0) {
                        cameraRecorder.saveNotation(photo.getUrl(), notation);
                    }
                }
            });
        }
    }

    /**
     * Null or empty input gives "". Only the exact text "{USER}" is replaced. A stored user whose
     * username is not a valid email gives "". Any other value comes back unchanged.
     */
    private String resolveUserPlaceholder(String value) {
        if (value == null || value.length() < 1) {
            return "";
        } else if (value.equals("{USER}")) {
            // check if user entry exists and email is present; without a user the placeholder is kept
            try (Realm realm = Realm.E0()) {
                // Only the first User returned by the query is consulted.
                User user = realm.N0(User.class).r();
                if (user != null) {
                    if (isValidEmail(user.getUsername())) {
                        return user.getUsername();
                    } else {
                        return "";
                    }
                }
            }
        }
        return value;
    }

    private void clearSignatureFields(Realm mainRealmOfApp, String formTemplateId, String moduleKey, c0 formTemplate, Realm realmToRemove) {
        Transaction transaction = getTransaction(mainRealmOfApp);

        PdfForm pdfForm = transaction.getPdfForms()
                .M()
                .m("formTemplateId", formTemplateId)
                .a()
                .m("moduleKey", moduleKey)
                .r();

        if (pdfForm != null) {
            JsonObject savedFormFieldsJson = gson.k(pdfForm.getFormFieldsJson(), JsonObject.class);

            for (t formElement : formTemplate.getFormElements()) {
                // Only signature elements whose o() is null have their saved value removed. The
                // form JSON is saved after each removal.
                if (formElement.i() == f0.SIGNATURE && ((m0) formElement).o() == null) {
                    if (savedFormFieldsJson.L(PdfFormHelper.getFieldKey(formElement.e()))) {
                        savedFormFieldsJson.M(PdfFormHelper.getFieldKey(formElement.e()));
                        pdfForm.setFormFieldsJson(gson.s(savedFormFieldsJson));
                        mainRealmOfApp.L0(pdfForm);
                    }
                }
            }
        }
    }
}
