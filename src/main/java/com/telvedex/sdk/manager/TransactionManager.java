/*
 * Keeps the single in-progress inspection transaction stored in Realm, and screens go through it
 * to add media, signatures, licence captures, form values and PDF form fields. Creating a
 * transaction gathers values from the stored asset, the field mappings and an optional listener,
 * then builds forms and signatures inside one Realm write. Many public methods open a Realm, find
 * the first Transaction with getTransaction, change it inside executeTransaction and close the
 * Realm. On completion the transaction is turned into an UploadTransaction with notations,
 * extended data and PDF form JSON. The transaction and asset are then removed, and an upload and a
 * broadcast follow.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.location.Location;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.PdfDocumentLoader;
import com.telvedex.sdk.Record360Activity;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.FieldMapping;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.License;
import com.telvedex.sdk.model.LicenseCapture;
import com.telvedex.sdk.model.Module;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.Video;
import com.telvedex.sdk.network.DriversLicenseResponse;
import com.telvedex.sdk.network.OfacResponse;
import com.telvedex.sdk.network.UserResponse;

import timber.log.Timber;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import com.telvedex.sdk.model.Comment;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.UploadTransaction;
import io.realm.RealmList;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pspdfkit.forms.FormChoiceOption;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.forms.FormType;
import com.pspdfkit.forms.RadioButtonFormElement;
import com.pspdfkit.forms.SignatureFormElement;
import com.pspdfkit.forms.ChoiceFormElement;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.User;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;
import android.graphics.PointF;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.InkAnnotation;
import java.util.Set;
import android.content.Intent;
import com.telvedex.sdk.model.Task;
import java.util.Collections;
import android.graphics.Bitmap;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.Recall;
import com.telvedex.sdk.network.RecallCheckResponse;
import com.telvedex.sdk.ui.NorrilinActivity;
import java.util.Comparator;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.ReturnOption;
import com.telvedex.sdk.utils.LocalizationUtils;

/**
 * Holds no Transaction object between calls. Nearly every method finds the stored transaction
 * again through getTransaction on a Realm it opens, and changes to fields run inside
 * executeTransaction on that Realm.
 */
public class TransactionManager {

    /**
     * The same object is returned on each getLaunchOptions call; its one flag starts false and
     * nothing in this class sets it.
     */
    private final LaunchOptions launchOptions = new LaunchOptions();

    private final TemplateConfigReader moduleRepository;
    private final StorageManager storageManager;
    /**
     * Public so other components can reach it. This class calls initializeConditionals on it right
     * after a transaction is created, and release just before one is deleted.
     */
    public final ConditionalManager syncHelper;
    /**
     * Receives startInspection when a transaction is created, finishInspection when a new
     * UploadTransaction is built for it and cancelInspection when it is deleted, each keyed by the
     * reference number.
     */
    private final AnalyticsTracker assetRepository;
    private final SettingsManager settingsManager;
    private final LocationTracker locationProvider;
    /**
     * Told to startUpload once notifyTransactionComplete has saved the transaction for upload.
     */
    private final UploadProgressTracker resourceProvider;
    /**
     * Used for string resources, for opening PDF templates, for value conversion in
     * FormOption.setSelectedValue and for the completion broadcast.
     */
    private Context context;
    private final RealmManager realmManager;
    private final Gson gson;

    /**
     * Returned by getUserResponseObservable; this class leaves it at null.
     */
    private Observable<UserResponse> userResponseObservable = null;
    /**
     * Created by initCaptureController. checkRecalls and updateProgress call into it directly, so
     * initCaptureController has to run before either of them.
     */
    private RecallCheckManager captureController;
    /**
     * When set, onReferenceNumberEnteredWithFieldData may replace the field data gathered for a
     * new transaction, and onContractFieldData may replace the PDF values built in
     * applyModuleFormData.
     */
    private Record360Activity.Record360Interface contractListener;
    /**
     * Media label for a signature with no signatory name; otherwise toMedia builds the label from
     * signatoryPrefix and the name.
     */
    private final String defaultSignatoryName;
    private final String signatoryPrefix;
    private final String videoLabel;

    public TransactionManager(Context ctx,
                              AnalyticsTracker assetRepository,
                              ConditionalManager conditionalManager,
                              Gson gson,
                              RealmManager realmManager,
                              TemplateConfigReader moduleRepository,
                              LocationTracker locationProvider,
                              StorageManager storageManager,
                              SettingsManager settingsManager,
                              UploadProgressTracker resourceProvider) {

        new HashMap<>();

        this.assetRepository = assetRepository;
        this.syncHelper = conditionalManager;
        this.gson = gson;
        this.realmManager = realmManager;
        this.moduleRepository = moduleRepository;
        this.locationProvider = locationProvider;
        this.storageManager = storageManager;
        this.resourceProvider = resourceProvider;
        this.settingsManager = settingsManager;
        this.context = ctx;
        // These labels are read once here, so a locale change after construction does not update
        // them.
        this.videoLabel = ctx.getString(StringResources.video);
        this.defaultSignatoryName = ctx.getString(StringResources.signature);
        // Uses the configured signature name for no particular module when there is one, otherwise
        // the signed_by string resource. getSignatureName(null) is called twice, once for the test
        // and once for the value.
        this.signatoryPrefix = moduleRepository.getSignatureName(null) != null ? moduleRepository.getSignatureName(null) : ctx.getString(StringResources.signed_by);
    }

    /**
     * Copies into jsonObject each dictData entry whose key starts with the prefix plus a dot,
     * using the rest of the key as the field name. Empty or null map values are skipped. The same
     * object is changed in place and returned, and a null map leaves it as it was.
     */
    private JsonObject fillJsonFromMap(JsonObject jsonObject, Map<String, String> dictData, String prefix, PdfForm pdfForm) {
        if (dictData != null) {
            for (String dictKey : dictData.keySet()) {
                if(dictKey.startsWith(prefix + ".")) {
                    String mapValue = dictData.get(dictKey);
                    if (mapValue != null && mapValue.length() > 0) {
                        // Example: the key "PF1.owner.name" splits with a limit of two into "PF1"
                        // and "owner.name", so the nested dot stays in the field name.
                        String key = dictKey.split("\\.", 2)[1];
                        // An existing field keeps its value unless it is blank. A primitive is
                        // read as its string and JSON null counts as blank. An object or array is
                        // read as its JSON text, so it counts as filled.
                        if (jsonObject.has(key)) {
                            JsonElement existing = jsonObject.get(key);
                            String value = existing.isJsonPrimitive() ? existing.getAsString() : (existing.isJsonNull() ? null : existing.toString());
                            if (value == null || value.length() < 1) {
                                jsonObject.addProperty(key, mapValue);
                            }
                        } else {
                            // A new value that contains both "paths" and "stroke" is taken to be
                            // signature JSON. Its field name is recorded on pdfForm as a
                            // previously existing signature element before the value is written.
                            if (mapValue.contains("paths") && mapValue.contains("stroke")) {
                                pdfForm.addPreviouslyExistingSignatureElement(key);
                            }
                            jsonObject.addProperty(key, mapValue);
                        }
                    }
                 }
            }
        }
        return jsonObject;
    }

    private boolean isValidEmail(String email) {
        String regex = "\\A[^@\\s]+@[^@\\s]+\\.[^@\\s]+\\z";
        return email.matches(regex);
    }
    
    /**
     * Runs inside the write opened by updateTransactionField. Finds the transaction photo whose
     * url equals photoURL and sets its notation, or logs a warning when no photo matches.
     */
    private void setPhotoNotation(Realm realm, String photoURL, String notation, Realm txRealm) {
        Photo photo;
        RealmQuery<Photo> query;
        Transaction tx;

        tx = getTransaction(realm);
        query = tx.getPhotos().where();
        query.equalTo("url", photoURL);
        photo = query.findFirst();

        if(photo != null) {
            photo.setNotation(notation);
        } else {
            Timber.w("Unable to find photo to update notation");
        }
    }

    /**
     * Runs inside the write opened by setTransactionBoolean: the licence capture whose source
     * matches gets the OFAC result. A missing transaction, capture list or matching capture leaves
     * everything unchanged.
     */
    private void setLicenseOfacResult(Realm realm, String source, boolean result, Realm txRealm) {
        RealmQuery<LicenseCapture> query;
        Transaction tx;
        LicenseCapture lc;

        tx = getTransaction(realm);
        if (tx != null) {
            if (tx.getLicenseCaptures() != null) {
                query = tx.getLicenseCaptures().where();
                query.equalTo("source", source);
                lc = query.findFirst();
                if (lc != null) {
                    lc.setOfacResult(result);
                }
            }
        }
    }

    private void logDeleteError(Throwable e) {
        Timber.e(e,"Delete Error");
    }

    /**
     * The parameter names do not match their roles. As called from fillPdfForms, moduleKey carries
     * the PDF field name, fieldName the template id and formName the module key. fillPdfDocument
     * reorders them, so savePdfFormField receives the template id, module key and field name in
     * their proper places.
     */
    private void applyFormElementValue(String moduleKey, String dataField, FormElement formElement, String fieldName, String formName, PdfDocument document) {
        if (dataField != null) {
            // normalizeFieldValue returns null for a value the element cannot take, and such
            // values are dropped here. Otherwise the normalized form is what gets stored, such as
            // "true" for a checkbox given "Yes".
            String normalizedValue = normalizeFieldValue(dataField, formElement);
            if (normalizedValue != null) {
                fillPdfDocument(moduleKey, normalizedValue, fieldName, formName, document);
            }
        }
    }

    /**
     * Runs inside the write opened by addModule and records moduleKey as validated on the
     * transaction, if there is one.
     */
    private void addValidatedModule(Realm realm, String moduleKey, Realm txRealm) {
        Transaction tx =  getTransaction(realm);
        if(tx != null) {
            tx.addValidatedModuleKey(moduleKey);
        }
    }

    /**
     * Runs inside the write opened by setTransactionValueAt. The signature at index gets filename
     * as its url, filepath as its signature-only path and the last known coordinates. index has to
     * lie within the signature list.
     */
    private void setSignatureDetails(Transaction tx, int index, String filename, String filepath, Realm txRealm) {
        Signature signature;

        if (tx != null && tx.getSignatures() != null) {
            signature = tx.getSignatures().get(index);
            signature.setUrl(filename);
            signature.setSignatureOnlyUriPath(filepath);

            // Without a last known location the coordinates are set to a null pair rather than
            // left as they were.
            Location location = this.locationProvider.getLastLocation();
            if (location != null) {
                signature.setCoordinates(location.getLatitude(), location.getLongitude());
            } else {
                signature.setCoordinates(null, null);
            }
        }
    }

    /**
     * Runs inside the write opened by processLicenseResponse, which passes its licence number as
     * appName and its last argument as source. Builds a License from the response and the file
     * names of the two image urls, stores it as JSON on the capture for source and marks both
     * identity images linked. NorrilinTextbox controls whose licence index equals index, in the
     * form keyed appName, then take their values from the License.
     */
    private void attachLicenseCapture(DriversLicenseResponse licenseResponse, String frontUrl, String rearUrl, int index, String appName, Transaction tx, String source, Realm realm, Realm txRealm) {
        IdentityMedia media;
        RealmQuery<FormControl> controlsQuery;
        RealmResults<FormControl> formControls;
        Iterator<FormControl> controlsIterator;
        FormControl control;
        RealmQuery<IdentityMedia> mediaQuery;

        License license = new License(licenseResponse, this.storageManager.getFileName(frontUrl), this.storageManager.getFileName(rearUrl), index, appName);
        // An existing capture for the same source is reused, so a repeated scan overwrites its
        // licence JSON instead of creating a second capture.
        LicenseCapture licenseCapture = tx.getLicenseCaptureForSource(source);

        if (licenseCapture == null) {
            Timber.i("Creating LicenseCapture with source: %s", source);
            licenseCapture = new LicenseCapture();
            licenseCapture.setSource(source);
        }

        String ref = this.gson.toJson(license);
        licenseCapture.setLicenseJsonString(ref);
        // Both images are looked up by url across the whole Realm, not only in the transaction's
        // list. getLicenseImages requires the linked flag for a complete pair, and
        // saveUploadTransaction passes the identity media to deleteUnlinkedIdentityMedia.
        mediaQuery = realm.where(IdentityMedia.class);
        mediaQuery.equalTo("url", frontUrl);
        media = mediaQuery.findFirst();
        if (media != null) {
            media.setLinked(true);
        }

        mediaQuery = realm.where(IdentityMedia.class);
        mediaQuery.equalTo("url", rearUrl);
        media = mediaQuery.findFirst();
        if (media != null) {
            media.setLinked(true);
        }

        tx.addLicenseCapture(licenseCapture);

        for (Form form : tx.getForms()) {
            if (form.getKey().equals(appName)) {
                controlsQuery = form.getControls().where();
                controlsQuery.equalTo("type","NorrilinTextbox");
                formControls = controlsQuery.findAll();
                controlsIterator = formControls.iterator();
                while (controlsIterator.hasNext()) {
                    control = controlsIterator.next();
                    // Controls with a different licence index keep their values, so two licences
                    // captured for one form fill separate controls.
                    if (control.getLicenseIndex() == index) {
                        control.setSelectedValue(license.getDataField(control.getDataField()));
                    }
                }
                // Only the first form whose key equals appName is filled.
                break;
            }
        }

    }

    /**
     * Runs inside the write opened by updateFormOption. The control is passed only for its type,
     * which FormOption.setSelectedValue uses together with the context.
     */
    private void setOptionValue(FormOption option, String value, FormControl formControl, Realm txRealm) {
        option.setSelectedValue(value, formControl.getType(),this.context);
    }

    /**
     * Turns the asset's mapping JSON into a flat map from top-level keys to string values. Returns
     * null when there is no asset or no mapping JSON, and an empty map when the JSON parses to
     * null. Members holding JSON null are left out, and values are read with getAsString, so they
     * are expected to be primitives.
     */
    private  Map<String, String> parseAssetMappingData(Asset asset) {
        JsonObject jsonObject;
        String assetMappingData;
        Map<String, String> mappingData =  null;

        if (asset != null) {
            assetMappingData  = asset.getAssetMappingDataJson();
            if (assetMappingData != null) {
                mappingData = new HashMap<>();
                jsonObject = new Gson().fromJson(assetMappingData, JsonObject.class);
                if (jsonObject != null) {
                    for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                        JsonElement element = entry.getValue();
                        if (!element.isJsonNull()) {
                            mappingData.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    }
                }
            }
        }

        return mappingData;
    }

    /**
     * Runs inside the write opened by addPhoto. The new photo gets the last known coordinates, or
     * a null pair, and the swapped resolution text; addVideoToTransaction uses the unswapped
     * resolution text instead.
     */
    private void addPhotoToTransaction(String photoURL, Transaction tx, Realm txRealm) {
        Photo photo = new Photo();
        photo.setUrl(photoURL);

        Location location = this.locationProvider.getLastLocation();
        if (location != null) {
            photo.setCoordinates(location.getLatitude(), location.getLongitude());
        } else {
            photo.setCoordinates(null, null);
        }

        photo.setResolution(settingsManager.getSwappedResolutionText());
        tx.addPhoto(photo);
    }

    /**
     * Runs inside the write opened by updateLicenseCapture, which passes its json argument as
     * appName and its isOfacUpdate flag as success. In the first form keyed appName, each
     * FacialRecognitionCheck option of a PassFail control with a licence index equal to index is
     * set to "Pass" or "Fail".
     */
    private void setFacialRecognitionResult(Transaction tx, String appName, int index, boolean success, Realm txRealm) {
        Iterator<FormOption> optionsIterator;
        FormOption option;
        Iterator<FormControl> controlsIterator;
        FormControl control;
        RealmQuery<FormControl> controlsQuery;
        RealmResults<FormControl> formControls;
        RealmQuery<FormOption> optionsQuery;
        RealmResults<FormOption> formOptions;

        for (Form form : tx.getForms()) {
            if (form.getKey().equals(appName)) {
                controlsQuery = form.getControls().where();
                controlsQuery.equalTo("type","PassFail");
                formControls = controlsQuery.findAll();
                controlsIterator = formControls.iterator();
                while(controlsIterator.hasNext()) {
                    control = controlsIterator.next();
                    optionsQuery = control.getOptions().where();
                    optionsQuery.equalTo("name", "FacialRecognitionCheck");
                    formOptions = optionsQuery.findAll();
                    optionsIterator = formOptions.iterator();
                    while (optionsIterator.hasNext()) {
                        option = optionsIterator.next();
                        // The licence index is checked per option, so the options of a control
                        // with another index are walked but left as they are.
                        if (control.getLicenseIndex() == index) {
                            option.setSelectedValue(success ? "Pass" : "Fail",control.getType(), this.context);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs inside the write opened by saveSignature, which passes its signerId as templateId and
     * its type as moduleKey. The PdfForm for that pair is created and added to the transaction
     * when missing. The signature JSON object is then stored under the element's base field name,
     * replacing any earlier value for that field.
     */
    private void savePdfFormFields(Realm txRealm, String templateId, String moduleKey, FormElement element, JsonObject valueJson, Realm realm) {
        Transaction tx = getTransaction(txRealm);
        RealmQuery<PdfForm> query = tx.getPdfForms().where();
        query.equalTo("formTemplateId", templateId);
        query.and();
        query.equalTo("moduleKey", moduleKey);
        PdfForm form = query.findFirst();


        if (form ==null) {
            form = new PdfForm(templateId, moduleKey);
            form.setFormFieldsJson(null);
            tx.addPdfForm(form);
        }

        JsonObject json = gson.fromJson(form.getFormFieldsJson(), JsonObject.class);
        if (json==null)
            json = new JsonObject();
        // Stored as a JSON object, while savePdfFormField stores string values; buildPdfFormsJson
        // copies object members through unchanged.
        json.add(PdfTemplateManager.getFieldBaseName(element.getName()), valueJson);

        form.setFormFieldsJson(gson.toJson(json));
        txRealm.insertOrUpdate(form);
    }

    /**
     * Returns a map from "moduleKey.fieldBaseName" to the value each field of each downloaded PF
     * template should get, or null when no field was reached. applyModuleFormData passes the
     * reference number as assetGuid, the transaction's check-in flag as forceAsset and the
     * presence of a draft id as overrideExisting. A field's value comes from its PdfForm field
     * mapping or from the asset's stored PDF values, and falls back to what the PDF element
     * already holds.
     */
    private Map<String, String> buildPdfFormValues(String assetGuid, Boolean forceAsset, boolean overrideExisting, String pdfTemplateId, List<String> validatedModuleKeys) {
        Map<String, String> ret = null;
        FormElement formElement;
        String dataField;
        List<FieldMapping> fieldMappings = null;
        List<FieldMapping> pdfFieldMappings = null;
        JsonObject jsonObjectPdf;
        JsonArray pdfFormArray = null;
        String asset;
        Asset listingInfo;
        Map<String, String> mappingData = null;
        String fieldName;
        String baseFieldName;
        String mappedValue;
        String value;
        JsonElement jsonElement;
        // The asset is read in a first Realm that is closed before the templates are opened. Only
        // plain data is carried out of it: the parsed JSON, the mapping list and the map.
        try (Realm realm = realmManager.openRealm()) {
                listingInfo = getAsset(realm);
                if (listingInfo != null) {
                    // The asset's stored PDF values are used when forceAsset is null or true, or
                    // when overrideExisting is set. With forceAsset false and no draft they are
                    // ignored, and only mapped values and element values are used.
                    if (forceAsset == null || forceAsset || overrideExisting) {
                        asset = listingInfo.getAssetPdfFormJson();
                        if (asset != null) {
                            pdfFormArray = this.gson.fromJson(asset, JsonArray.class);
                        }
                    }
                    // All mappings for the validated modules are fetched with no target filter.
                    // The mapping data is parsed only if at least one mapping exists, and the
                    // PdfForm-target mappings are picked out below.
                    fieldMappings = getFieldMappings(validatedModuleKeys, null);
                    if (fieldMappings != null && fieldMappings.size() > 0) {
                        mappingData = parseAssetMappingData(listingInfo);
                    }
                }
        }
        if (fieldMappings != null) {
            pdfFieldMappings = new ArrayList<>();
            for (FieldMapping fieldMapping : fieldMappings) {
                if (fieldMapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.PdfForm) {
                    pdfFieldMappings.add(fieldMapping);
                }
            }
        }
        try (Realm realm = realmManager.openRealm()) {
             RealmResults<Module> modules = moduleRepository.queryModulesByKey("PF", realm);
             if (modules != null && modules.size() > 0) {
                    for (Module module : modules) {
                        if (validatedModuleKeys != null && !validatedModuleKeys.contains(module.getModuleKey())) {
                            continue;
                        }
                        // When pdfTemplateId is given, modules for other templates are skipped, so
                        // the map covers that one template.
                        if (pdfTemplateId != null && !module.getPdfTemplateId().equals(pdfTemplateId)) {
                            continue;
                        }
                        jsonObjectPdf = null;
                        if (pdfFormArray != null) {
                            for (JsonElement pdfForm : pdfFormArray) {
                                // Each stored entry is expected to hold form_template.id and a
                                // values object. The template id is compared without regard to
                                // case, and the first match is used.
                                if (pdfForm.getAsJsonObject().get("form_template").getAsJsonObject().get("id").getAsString().equalsIgnoreCase(module.getPdfTemplateId())) {
                                    jsonObjectPdf = pdfForm.getAsJsonObject().get("values").getAsJsonObject();
                                    break;
                                }
                            }
                        }
                        RealmQuery<PdfFormTemplate> templateQuery = realm.where(PdfFormTemplate.class);
                        templateQuery.equalTo("id", module.getPdfTemplateId());
                        PdfFormTemplate template = templateQuery.findFirst();
                        // A template whose PDF has not been downloaded cannot be opened, so its
                        // module adds nothing to the map.
                        if (template == null || !template.isDownloaded()) {
                            Timber.i("form template with id = %s has not yet been downloaded", module.getPdfTemplateId());
                            continue;
                        }
                        try {
                            DocumentSource ds = new DocumentSource(Uri.fromFile(new File(template.getLocalFilePath())),
                                    null, template.getContentSignature());
                            PdfDocument pdfDocument = PdfDocumentLoader.openDocument(context, ds);
                            if (pdfDocument == null) {
                                continue;
                            }
                            List<FormElement> formElements = pdfDocument.getFormProvider().getFormElements();
                            if (formElements == null || formElements.size() <= 0) {
                                continue;
                            }
                            for (int i = 0; i < formElements.size(); i++) {
                                formElement = formElements.get(i);
                                // Example: module key "PF1" and an element whose base name is
                                // "Name" give the key "PF1.Name". A field mapping's destination
                                // name must take this form to match.
                                fieldName = module.getModuleKey() + "." + PdfTemplateManager.getFieldBaseName(formElement.getName());
                                mappedValue = null;
                                if (pdfFieldMappings != null) {
                                    for (FieldMapping fieldMapping : pdfFieldMappings) {
                                        String destinationFieldName = fieldMapping.getDestinationFieldName();
                                        // There is no break, so when several mappings name the
                                        // same field the last one in the list decides the value.
                                        if (destinationFieldName.equals(fieldName)) {
                                            mappedValue = getMappedFieldValue(fieldMapping, mappingData, assetGuid, forceAsset);
                                        }
                                    }
                                }
                                baseFieldName = PdfTemplateManager.getFieldBaseName(formElement.getName());
                                // The stored value is consulted when no mapping value exists or
                                // when overrideExisting is set. Example: mapped "A" and stored "B"
                                // with overrideExisting true give "B", and stored "" falls back to
                                // "A". With overrideExisting false, "A" is kept without looking at
                                // the stored value.
                                if ((mappedValue == null || overrideExisting) && jsonObjectPdf != null && jsonObjectPdf.has(baseFieldName)) {
                                    jsonElement = jsonObjectPdf.get(baseFieldName);
                                    if (jsonElement.isJsonPrimitive()) {
                                        value = jsonElement.getAsString();
                                    } else if (jsonElement.isJsonArray()) {
                                        // Array and object values are kept as JSON text, which
                                        // normalizeFieldValue can then check as list selections or
                                        // signature paths.
                                        value = this.gson.toJson(jsonElement.getAsJsonArray());
                                    } else if (jsonElement.isJsonObject()) {
                                        value = this.gson.toJson(jsonElement.getAsJsonObject());
                                    } else {
                                        value = null;
                                    }
                                    // an empty asset value falls back to the mapped one
                                    if (mappedValue != null && (value == null || value.length() <= 0)) {
                                        value = mappedValue;
                                    }
                                } else {
                                    value = mappedValue;
                                }
                                if (ret == null) {
                                    ret = new HashMap<>();
                                }
                                // A blank result falls back to the element's current value in the
                                // template, so every field of an opened template gets an entry.
                                if (value == null || value.length() <= 0) {
                                    ret.put(fieldName, PdfTemplateManager.getFormElementValue(formElement));
                                } else {
                                    // Normalization only decides whether the value fits the
                                    // element; the original text is what goes into the map. For
                                    // example, "Yes" for a checkbox is stored as "Yes" although it
                                    // normalizes to "true".
                                    dataField = normalizeFieldValue(value, formElement);
                                    if (dataField != null && dataField.length() > 0) {
                                        ret.put(fieldName, value);
                                    } else {
                                        ret.put(fieldName, PdfTemplateManager.getFormElementValue(formElement));
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // An unreadable template is reported and the rest of that module is
                            // skipped; other modules are still processed.
                            e.printStackTrace();
                        }
                    }
                }
        }
        return ret;
    }

    /**
     * Runs inside the write opened by setSignature, which passes its name as filenamePath, its
     * signature argument as filepath and its date argument as image. The new signature therefore
     * has name as its signatory, signature as its signature-only path and date as its url, plus
     * the last known coordinates or a null pair.
     */
    private void addSignature(String filenamePath, String filepath, String image, Transaction tx, Realm txRealm) {
        Signature signature = new Signature();
        signature.setSignatoryName(filenamePath);
        signature.setSignatureOnlyUriPath(filepath);
        signature.setUrl(image);

        Location location = this.locationProvider.getLastLocation();
        if (location != null) {
            signature.setCoordinates(location.getLatitude(), location.getLongitude());
        } else {
            signature.setCoordinates(null, null);
        }
        tx.addSignature(signature);
    }

    /**
     * Runs inside the write opened by saveOfacResponse, which passes its ofacTransactionID as
     * appName, its responseCode as index and its newResponse flag as isWatchlistFail. Every form
     * keyed appName is visited, not just the first. In each PassFail control with a matching
     * licence index, the first OfacCheck option is set.
     */
    private void setOfacCheckResult(Transaction tx, String appName, int index, OfacResponse ofacResponse, boolean isWatchlistFail, Realm txRealm) {
        Iterator<FormControl> controlsIterator;
        FormControl control;
        RealmQuery<FormControl> controlsQuery;
        RealmResults<FormControl> formControls;

        for (Form form : tx.getForms()) {
            if (form.getKey().equals(appName)) {
                controlsQuery = form.getControls().where();
                controlsQuery.equalTo("type","PassFail");
                formControls = controlsQuery.findAll();
                controlsIterator = formControls.iterator();
                while(controlsIterator.hasNext()) {
                    control = controlsIterator.next();
                    for (FormOption fo : control.getOptions()) {
                        if ("OfacCheck".equals(fo.getName()) && control.getLicenseIndex() == index) {
                            // The result is "Pass" unless there were matches and the
                            // watchlist-fail flag is set. Zero matches give "Pass", 3 matches with
                            // the flag false give "Pass", and 3 matches with it true give "Fail".
                            fo.setSelectedValue((ofacResponse.numberOfMatches == 0 || !isWatchlistFail) ? "Pass" : "Fail", control.getType(), this.context);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs inside the write opened by addVideo. The video is added even when its file is missing
     * or unreadable; it then has no duration. Resolution, coordinates and the add itself follow
     * the duration probe.
     */
    private void addVideoToTransaction(String videoURL, Transaction tx, Realm txRealm) {
        Video video = new Video();
        video.setUrl(videoURL);

        Uri uri = Uri.parse(videoURL);
        if (uri != null && uri.getPath() != null) {
            File file = new File(uri.getPath());
            if (file.exists()) {
                try (FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(file)) {
                    grabber.start();
                    if (grabber.hasVideo()) {
                        // getLengthInTime reports microseconds, so 12_500_000 becomes a duration
                        // of 12.5 seconds.
                        double length = grabber.getLengthInTime() / 1_000_000d;
                        video.setDuration(length);
                        Timber.i("Video duration was %.4f for file: %s", length, videoURL);
                    }
                    grabber.stop();
                    grabber.release();
                } catch (Exception e) {
                    Timber.e(e,"Error getting duration from video file: %s", videoURL);
                }
            } else {
                Timber.w("Video file was not found at path: %s", videoURL);
            }
        } else {
            Timber.w("Error parsing file url: %s", videoURL);
        }

        video.setResolution(settingsManager.getResolutionText());

        Location location = this.locationProvider.getLastLocation();
        if (location != null) {
            video.setCoordinates(location.getLatitude(), location.getLongitude());
        } else {
            video.setCoordinates(null, null);
        }
        tx.addVideo(video);
        Timber.i("video added to transaction: %s", videoURL);
    }


    /**
     * Runs inside the write opened by fillPdfDocument. Creates the PdfForm for templateId and
     * moduleKey when it is missing and writes value under fieldName as a string. It also decides
     * whether the write changed the field, so that earlier signatures can be cleared.
     */
    private void savePdfFormField(String templateId, String moduleKey, Transaction tx, String fieldName, String value, Realm realm, PdfDocument document, Realm txRealm) {
        boolean changeDetected = false;
        PdfForm form = findPdfForm(templateId, moduleKey, tx);
        if (form == null) {
            form = new PdfForm(templateId, moduleKey);
            form.setFormFieldsJson(null);
            tx.addPdfForm(form);
        }

        JsonObject json = gson.fromJson(form.getFormFieldsJson(), JsonObject.class);
        if (json==null)
            json = new JsonObject();

        // Stored "TRUE" and new "true" count as no change, while stored "a" and new "b" count as a
        // change. A field not stored before counts as changed unless the new value is the empty
        // string.
        if (json.has(fieldName)) {
            String existingKey = json.get(fieldName).getAsString();
            // "true"/"false" in any case count as unchanged
            if ((existingKey.toLowerCase().equals("true") && value.toLowerCase().equals("true")) ||
                    (existingKey.toLowerCase().equals("false") && value.toLowerCase().equals("false"))) {
                changeDetected = false;
            } else {
                changeDetected = !existingKey.equals(value);
            }
        } else if (value == null || value.length() != 0){
            changeDetected = true;
        }

        json.addProperty(fieldName, value);

        form.setFormFieldsJson(gson.toJson(json));

        TemplateConfigReader cms = moduleRepository;
        // Signatures are cleared only when all of these hold: the module's configuration does not
        // keep them after a data change, the form holds a signature, a rendered document was
        // passed, and the value actually changed. The module is found from the template id.
        boolean clearSignatures = !cms.shouldKeepSignaturesAfterDataChange(this.getWorkflowModuleKeys(), cms.getModuleKeyByPdfTemplateId(templateId, realm));
        if(clearSignatures && form.containsASignature() && document != null) {
            if(changeDetected) {
                form.deleteAllPreviousSignatures(document);
            }
        }
        
        // Saved through the outer Realm, whose write is the open one.
        realm.insertOrUpdate(form);
    }

    private List<String> parseEmailList(String recipientEmails) {
        List<String> emailList = new ArrayList<>();
        String modifiedEmail;
        if(recipientEmails == null){
            return null;
        }

        for (String email : recipientEmails.split(",")) {
            modifiedEmail  = resolveUserPlaceholder(email.trim());
            if (isValidEmail(modifiedEmail)) {
                emailList.add(modifiedEmail);
            }
        }
        return emailList;
    }

    /**
     * Collects each capture's licence JSON into one array on the upload, leaving out captures
     * whose JSON parses to null. An empty or null capture list leaves the upload's licence field
     * untouched.
     */
    private void addDriversLicenses(RealmList<LicenseCapture> licenseCaptures, UploadTransaction uploadTrans){
        if(licenseCaptures != null && licenseCaptures.size()>0){
            JsonArray array = new JsonArray();
            for (LicenseCapture capture: licenseCaptures
            ) {
                JsonObject obj = gson.fromJson(capture.getLicenseJsonString(), JsonObject.class);
                if(obj!=null) {
                    array.add(obj);
                }
            }
            uploadTrans.setDriversLicenses(gson.toJson(array));
        }
    }

    /**
     * Runs inside the write opened by the public createTransaction, which passes its type as
     * companyId, signatoryName as contractID, emailTo as workflowModuleKeys, includeUserData as
     * isDraft and resolution as archivePreferenceString. Builds a new unmanaged Transaction and
     * fills its emails, signatories and forms from fieldData and the module configuration. It is
     * then saved into renderRealm with insertOrUpdate.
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
        // copyFromRealm gives unmanaged copies of the instructions, which the new unmanaged
        // transaction can hold until insertOrUpdate saves it.
        thisTransaction.setInstructions(renderRealm.copyFromRealm(moduleRepository.getInstructions(workflowModuleKeys, renderRealm, checkIn)));

        Asset rAsset = getAsset(renderRealm);
        if (rAsset != null){
            thisTransaction.setAssetId(rAsset.getAssetId());
        }
        // Check-in, add-media and draft transactions keep the archive preference and may take over
        // the asset's draft id and email list. Any other transaction starts from the default email
        // list alone, with no archive status.
        if (thisTransaction.isCheckInOrAddMedia() || isDraft) {
            // save archive status for later

            thisTransaction.setArchiveStatus(archivePreferenceString);

            if (isDraft && rAsset != null) {
                // check if we have a contract draft to attach
                thisTransaction.setDraftId(rAsset.getDraftId());
            }
            if (rAsset != null && moduleRepository.shouldCopyEmailAddressTo(workflowModuleKeys, thisTransaction.isCheckIn())) {
                // copy to the added transaction
                thisTransaction.copyEmailSentTo(renderRealm.copyFromRealm(rAsset.getEmailSentToList()));
            }
            // Default emails are added on top of the copied asset emails, but only on check-in and
            // only when the configuration enables them.
            if (thisTransaction.isCheckIn() && moduleRepository.hasDefaultEmailOnCheckIn(workflowModuleKeys)) {
                List<String> listEmails = moduleRepository.getDefaultEmailList(workflowModuleKeys, renderRealm);
                listEmails = filterValidEmails(listEmails);
                thisTransaction.addEmailSentTo(listEmails);
            }
        } else {
            List<String> listEmails = moduleRepository.getDefaultEmailList(workflowModuleKeys, renderRealm);
            listEmails = filterValidEmails(listEmails);
            thisTransaction.setEmailSentTo(listEmails);
            thisTransaction.setArchiveStatus(null);
        }

        // Addresses in fieldData's email_sent_to_list are parsed, filtered and appended after the
        // emails set above.
        if (fieldData != null) {
            if (fieldData.containsKey("email_sent_to_list")) {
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
                    if (fieldMapping.getDestinationFieldName().startsWith("signatory_name")) {
                        if(fieldData.containsKey(fieldMapping.getDestinationFieldName())){
                            String value = (String) fieldData.get(fieldMapping.getDestinationFieldName());
                            // The first non-blank signatory in mapping order always becomes a
                            // signature; later ones do so only when the workflow allows several.
                            // Example: signatory_name and signatory_name_2 both filled, with
                            // multiple signatures not allowed, give one signature, for the first
                            // of them in the mapping list.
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

        Location lastLoc = locationProvider.getLastLocation();
        if (lastLoc != null) {
            thisTransaction.setCoordinates(lastLoc.getLatitude(), lastLoc.getLongitude());
        } else {
            thisTransaction.setCoordinates(null, null);
        }

        // create and save form
        RealmResults<com.telvedex.sdk.model.Module> formModules = moduleRepository.queryModulesByKey("F", renderRealm);
        // Only form modules in the workflow are built, and when contractID is set only the module
        // with that key. Each gives one Form carrying the module's key and name.
        if (formModules != null) {
            for (com.telvedex.sdk.model.Module formModule : formModules) {
                if (workflowModuleKeys != null && !workflowModuleKeys.contains(formModule.getModuleKey())) {continue;}
                if (contractID != null && !formModule.getModuleKey().equals(contractID)) { continue; }

                Form newForm = new Form();
                newForm.setKey(formModule.getModuleKey());
                newForm.setName(formModule.getModuleName());

                // Controls are copied out of the configuration with copyFromRealm, so values set
                // below go on this transaction's copies and the module definitions stay unchanged.
                List<FormControl> formControls = renderRealm.copyFromRealm(formModule.getFormControls());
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
                                // Field data keys use the form's name, which is the module name,
                                // not its key. For example, name "Checkout" and mapping id
                                // "mileage" give "Checkout.mileage", the same key
                                // collectFieldValues produces.
                                String key = newForm.getName() + "." + control.getMappingId();
                                selectedValue = (String) fieldData.get(key);
                            } else {
                                selectedValue = null;
                            }
                            // With no incoming value, a valid default wins. Otherwise the incoming
                            // value, possibly null, is applied unless the control clears for this
                            // check-in state, in which case the copied value is left.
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

                            // A stored comment log is a JSON array of objects with user, time and
                            // body. Each entry becomes a comment created with the false flag.
                            // Entries of another shape are logged and skipped, and so are entries
                            // that fail to parse.
                            if (selectedValue != null && !control.shouldClear(checkIn)) {
                                JsonArray array = gson.fromJson(selectedValue, JsonArray.class);
                                for (int i = 0; i < array.size(); i++) {
                                    JsonElement obj = array.get(i);
                                    try {
                                        if (obj.isJsonObject()) {
                                            String user = obj.getAsJsonObject().get("user").getAsString();
                                            String time = obj.getAsJsonObject().get("time").getAsString();
                                            String body = obj.getAsJsonObject().get("body").getAsString();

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

                            // For Radio, and for CommentLog after it falls through, the incoming
                            // value is applied only when it exactly equals one option's label. An
                            // unmatched value leaves the control unset. The default is used only
                            // when there is no value or the control clears.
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
                            // Each checkbox option is decided on its own: the incoming value
                            // first, then the option's default, then the control's default, and
                            // finally "False". Every option therefore ends with a value.
                            for (FormOption option : control.getOptions()) {
                                if (fieldData != null) {
                                    String key = newForm.getName() + "." + control.getMappingId() + "." + option.getMappingId();
                                    selectedValue = (String) fieldData.get(key);
                                } else {
                                    selectedValue = null;
                                }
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
                            // Options are matched by substring: with stored "Red, Blue", an option
                            // whose label occurs anywhere in that text is set "True" and the rest
                            // "False". A default value is treated the same way.
                            if (selectedValue != null && selectedValue.length() > 0 && !control.shouldClear(checkIn)) {
                                // if we have a suggested value saved,
                                // we need to look it up in our options
                                for (FormOption option : control.getOptions()) {
                                    String value = "False";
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
                            // Same order as Checkbox but with no final fallback, so a PassFail
                            // option with no value and no default stays as copied.
                            for (FormOption option : control.getOptions()) {
                                if (fieldData != null) {
                                    String key = newForm.getName() + "." + control.getMappingId() + "." + option.getMappingId();
                                    selectedValue = (String) fieldData.get(key);
                                } else {
                                    selectedValue = null;
                                }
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
        // Analytics is told before the save; insertOrUpdate then writes the whole object graph
        // built above into renderRealm.
        assetRepository.startInspection(refNum, thisTransaction.getDraftId(), thisTransaction.getCreatedAt(), checkIn, companyId);
        renderRealm.insertOrUpdate(thisTransaction);
    }

    /**
     * Reads the template's field map JSON and returns its mappings, filtered by destination target
     * when one is given and by module key when keys are given. Returns null when there is no
     * template, map JSON or parsed array.
     */
    private List<FieldMapping> getFieldMappings(List<String> moduleKeys, FieldMapping.FieldMappingTarget destinationTarget) {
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
                            // For Form or PdfForm sources the module is the first part of the
                            // source name; otherwise, for Form or PdfForm destinations, it is the
                            // first part of the destination. Example with keys ["F1"]: a source
                            // "F1.name" is kept and "F2.name" dropped. A mapping from Asset to
                            // Transaction "email_sent_to_list" is kept without a module check.
                            if (moduleKeys != null && moduleKeys.size() > 0) {
                                String[] sourceArray = null;
                                if (mapping.getSourceTarget() == FieldMapping.FieldMappingTarget.Form) {
                                    sourceArray = mapping.getSourceFieldName().split("\\.", 3);
                                } else if (mapping.getSourceTarget() == FieldMapping.FieldMappingTarget.PdfForm) {
                                    sourceArray = mapping.getSourceFieldName().split("\\.", 3);
                                } else if(mapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.Form ||
                                 mapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.PdfForm) {
                                    sourceArray = mapping.getDestinationFieldName().split("\\.", 3);
                                } else {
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

    /**
     * Runs inside the write opened by applyModuleFormData. When the template is stored, its field
     * JSON is rebuilt from the PDF file, and fieldData is merged into the PDF forms of the
     * workflow's modules. An unknown template id changes nothing.
     */
    private void updatePdfFormTemplate(Realm realm, String pdfTemplateId, Map fieldData, Transaction transaction, Realm mappedRealm) {
        RealmQuery<PdfFormTemplate> query = realm.where(PdfFormTemplate.class);
        query.equalTo("id", pdfTemplateId);
        PdfFormTemplate formTemplate = query.findFirst();

        if (formTemplate != null) {
            String formFields = PdfTemplateManager.buildFormFieldsJson(context, pdfTemplateId);
            formTemplate.setFormFieldsJson(formFields);
            List<String> workflowModuleKeys = getWorkflowModuleKeys();
            fillPdfForms(workflowModuleKeys, realm, fieldData, transaction);
        }
    }

    /**
     * Runs inside the write opened by processTransactionActionForSaving. An upload with the same
     * reference number is reused; otherwise a new one is made from the transaction and the current
     * user. Licences, extended data, notations and PDF form JSON are added and the upload is
     * saved. Then the transaction is deleted together with its captures, PDF forms and validated
     * modules.
     */
    private void saveUploadTransaction(Realm realm, Transaction transaction, Realm renderRealm){
        RealmQuery<UploadTransaction> query = realm.where(UploadTransaction.class);
        query.equalTo("referenceNumber", transaction.getReferenceNumber());
        UploadTransaction inTrans = query.findFirst();
        UploadTransaction newTrans;
        if (inTrans == null) {
            newTrans = new UploadTransaction(transaction, realmManager.getCurrentUser(realm));
            // Analytics hears finishInspection only when a new upload is made, not when one with
            // this reference number already existed.
            assetRepository.finishInspection(newTrans.getReferenceNumber());
        } else {
            newTrans = inTrans;
        }
        realmManager.deleteUnlinkedIdentityMedia(newTrans.getIdentityMedia());
        if(transaction.getLicenseCaptures()!=null) {
            // The licence JSON is copied onto the upload before the captures are deleted, since
            // the captures are where it is read from here.
            addDriversLicenses(transaction.getLicenseCaptures(), newTrans);
            RealmList<LicenseCapture> cleanup = transaction.getLicenseCaptures();
            cleanup.deleteAllFromRealm();
        }

        // These helpers read the workflow keys and check-in state through getWorkflowModuleKeys
        // and getCheckIn. They therefore run while the transaction is still stored, before it is
        // deleted at the end.
        applyAssetExtendedData(newTrans);
        serializeNotations(newTrans);
        buildExtendedData(newTrans);
        // PDF forms are serialized from the transaction's list here, and they are deleted only
        // after the upload is saved.
        buildPdfFormsJson(newTrans, transaction.getPdfForms());
        realm.insertOrUpdate(newTrans);

        if(transaction.getPdfForms()!=null && transaction.getPdfForms().size()>0){
            RealmList<PdfForm> cleanup2 = transaction.getPdfForms();
            cleanup2.deleteAllFromRealm();
        }
        if(transaction.getValidatedModules()!=null){
            transaction.getValidatedModules().deleteAllFromRealm();
        }

        transaction.deleteFromRealm();
    }

    /**
     * Runs inside the write opened by deleteTransactionData and resets the CDW answer to null,
     * which serializeNotations then leaves out of the notations.
     */
    private void clearCdwAcceptance(Realm tempRealm, Realm realm2) {
        Transaction transaction1 = getTransaction(tempRealm);
        if(transaction1 != null){
            if(transaction1.hasAcceptedCDW() != null){
                transaction1.setHasAcceptedCDW(null);
            }
        }
    }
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
     * Handles each PF module in moduleKeys (all PF modules when moduleKeys is null) whose template
     * is stored. Merges the fieldData entries prefixed by the module key into that module's
     * PdfForm and marks it filled from contract values. Fields that already hold a value are kept.
     * A missing form, or one whose field JSON is null, leads to a new PdfForm being added to the
     * transaction.
     */
    private void fillPdfForms(List<String> moduleKeys, Realm realm, Map<String, String> fieldData, Transaction transaction) {
        RealmResults<com.telvedex.sdk.model.Module> pdfModules = moduleRepository.queryModulesByKey("PF", realm);
        if (pdfModules != null) {
            for (com.telvedex.sdk.model.Module pdfModule : pdfModules) {
                if (moduleKeys != null && !moduleKeys.contains(pdfModule.getModuleKey())) {
                    continue;
                }
                // get pdf def
                RealmQuery<PdfFormTemplate> query = realm.where(PdfFormTemplate.class);
                query.equalTo("id", pdfModule.getPdfTemplateId());
                PdfFormTemplate formTemplate = query.findFirst();
                if (formTemplate != null) {
                    // check if a pdf form already exists for this module
                    RealmQuery<PdfForm> formQuery = realm.where(PdfForm.class);
                    // The existing form is looked up by template id and module key in the whole
                    // Realm, not only in this transaction's list.
                    formQuery.equalTo("formTemplateId", pdfModule.getPdfTemplateId());
                    formQuery.and();
                    formQuery.equalTo("moduleKey", pdfModule.getModuleKey());
                    PdfForm existingForm = formQuery.findFirst();
                    if (existingForm != null && existingForm.getFormFieldsJson() != null) {
                        JsonObject obj = gson.fromJson(existingForm.getFormFieldsJson(), JsonObject.class);
                        fillJsonFromMap(obj, fieldData, pdfModule.getModuleKey(), existingForm);
                        if (!obj.isJsonNull()) {
                            existingForm.setFormFieldsJson(gson.toJson(obj));
                        }
                        // isPdfFormFilled reports this flag, and the public fillPdfForms writes
                        // mapped values only into forms that carry it.
                        existingForm.setFilledFromContractValues(true);
                        realm.insertOrUpdate(existingForm);
                    } else {
                        PdfForm newForm = new PdfForm(formTemplate.getId(), pdfModule.getModuleKey());
                        JsonObject obj = new JsonObject();
                        fillJsonFromMap(obj, fieldData, pdfModule.getModuleKey(), newForm);
                        if (!obj.isJsonNull()) {
                            newForm.setFormFieldsJson(gson.toJson(obj));
                        }
                        newForm.setFilledFromContractValues(true);
                        transaction.addPdfForm(newForm);
                    }
                }
            }
        }
    }

    /**
     * Builds the upload's asset-extended data from AssetExtended mappings, computing each
     * mapping's value from the asset's mapping data. Blank values are skipped, and a trailing dot
     * is trimmed from both value and field name: name "color." with value "red." becomes "color":
     * "red". Nothing is set when no entry results.
     */
    private void applyAssetExtendedData(UploadTransaction newTrans) {
        try (Realm realm = realmManager.openRealm()) {
            // generate extended data json
            List<FieldMapping> extendedMaps = getFieldMappings((getWorkflowModuleKeys()), FieldMapping.FieldMappingTarget.AssetExtended);
            if (extendedMaps != null && extendedMaps.size() > 0) {
                JsonObject outExtendedData = new JsonObject();
                for (FieldMapping fieldMapping : extendedMaps) {
                    // The asset is read and its mapping data parsed again for every mapping.
                    Asset asset = getAsset(realm);
                    Map<String, String> assetData = parseAssetMappingData(asset);
                    String signatoryName = null;
                    // Passing null as the fallback makes Transaction-sourced mappings read the
                    // stored transaction's reference number and check-in state.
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
                if (!outExtendedData.isJsonNull() && outExtendedData.size() > 0) {
                    String outExtString = gson.toJson(outExtendedData);
                    Timber.i("added Ext Data successfully %s", outExtString);
                    newTrans.setAssetExtendedData(outExtString);
                }
            }
        }
    }

    /**
     * Runs inside the write opened by applySignatoryNames, which passes the mapping's destination
     * field name as fieldValue. The signatory name is read from the mapping's source. A signature
     * whose mappingKey equals that destination is renamed; otherwise a new one is added when the
     * workflow allows several signatures or none exists yet.
     */
    private void mapSignature(Realm realm, FieldMapping fieldMapping, String fieldValue, Realm renderRealm) {
        Transaction transaction1 = getTransaction(realm);
        Boolean checkIn = transaction1.getCheckIn();

        // get signatory name
        String signatoryName = getMappedFieldValue(fieldMapping, null, null, checkIn);
        if (signatoryName != null) {
            RealmList<Signature> signatureList = transaction1.getSignatures();
            boolean hasSignature = signatureList != null && signatureList.size() > 0;
            Signature existingSignature = null;
            if (hasSignature) {
                RealmQuery<Signature> signatureQuery = signatureList.where();
                signatureQuery.equalTo("mappingKey", fieldMapping.getDestinationFieldName());
                existingSignature = signatureQuery.findFirst();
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

    /**
     * Deletes the stored recall result in a write of its own. applyRecallCheck calls it before
     * opening the write that stores the new result.
     */
    private void applyRealmChanges(){
        try(Realm mappedRealm = realmManager.openRealm()) {
            mappedRealm.executeTransaction(monitor2 -> {
                deleteRecallResult(mappedRealm, monitor2);
            });
        }
    }

    /**
     * Returns null for a missing or deleted transaction instead of querying it. Otherwise returns
     * the transaction's own PdfForm for that template id and module key, or null.
     */
    private PdfForm findPdfForm(String formTemplateId, String moduleKey, Transaction transaction) {
        if (transaction != null && transaction.isValid()) {
            RealmQuery<PdfForm> query = transaction.getPdfForms().where();
            query.equalTo("formTemplateId", formTemplateId);
            query.and();
            query.equalTo("moduleKey", moduleKey);
            return query.findFirst();
        }
        return null;
    }

    /**
     * Builds the upload's notations JSON. It holds one object per form that applies to the current
     * check-in state, keyed by form name, containing each control that passes its conditions.
     * Signature names, the damage reference number, the form schema and the CDW answer follow.
     */
    private void serializeNotations(UploadTransaction transaction) {
        // Build form json
        JsonObject formsJson = new JsonObject();
        for (Form form : transaction.getForms()) {
            // A form whose module does not match the current check-in state is left out entirely.
            if (moduleRepository.matchesTransactionTypes(form.getKey(), getCheckIn())) {
                JsonObject formJson = new JsonObject();
                for (FormControl control : form.getControls()) {
                    // check condition
                    if (!control.isPassingConditions()) {
                        Timber.i("Not including control %s in notations for %s because does not pass conditional",
                                control.getMappingId(), form.getKey());
                        continue;
                    }
                    // Single-value controls store their selected value as a string. Label,
                    // HTMLLabel and NorrilinButton add nothing, and an unknown type is logged and
                    // skipped.
                    switch (control.getType()) {
                        case "Textbox":
                        case "Radio":
                        case "SingleDropDownList":
                        case "NorrilinTextbox":
                        case "BarcodeScanTextbox":
                        case "DateSelector":
                            try {
                                formJson.addProperty(control.getMappingId(), control.getSelectedValue());
                            } catch (Exception e) {
                                Timber.e(e, "Error serializing control");
                            }
                            break;
                        case "MultiDropDownList":
                            String selectedValuesConcatenated = null;
                            for (FormOption option : control.getOptions()) {
                                if (option.isPassingConditions()) {
                                    // Boolean.valueOf accepts "true" in any case, so options
                                    // stored as "True" count. For example, Red true, Blue false
                                    // and Green true give "Red, Green".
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
                            if (selectedValuesConcatenated != null && selectedValuesConcatenated.length() > 0) {
                                try {
                                    formJson.addProperty(control.getMappingId(), selectedValuesConcatenated);
                                } catch (Exception e) {
                                    Timber.e(e, "Error serializing control");
                                }
                            }
                            break;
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
                                    // The option's own send-if value takes precedence over the
                                    // control's. Example: with send-if "fail", an option holding
                                    // "Pass" is left out and one holding "FAIL" is sent, since
                                    // both sides are lowercased.
                                    if (option.getOnlySendIfValue() != null) {
                                        onsendIfValue = option.getOnlySendIfValue().toLowerCase();
                                    } else if (control.getOnlySendIfValue() != null) {
                                        onsendIfValue = control.getOnlySendIfValue().toLowerCase();
                                    }
                                    // only serialized "send if" options for this option if it is the only send if value
                                    if (onsendIfValue == null || option.getSelectedValue().toLowerCase().equals(onsendIfValue)) {
                                        try {
                                            passFailControlJson.addProperty(option.getMappingId(), option.getSelectedValue());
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
                            if (!passFailControlJson.isJsonNull() && passFailControlJson.size() > 0) {
                                try {
                                    formJson.add(control.getMappingId(), passFailControlJson);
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
                                                checkboxJson.addProperty(option.getMappingId(), option.getSelectedValue());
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
                            if (!checkboxJson.isJsonNull() && checkboxJson.size() > 0) {
                                try {
                                    formJson.add(control.getMappingId(), checkboxJson);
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
                                    // Only comments whose isNewComment is true are sent, each with
                                    // time and body but not the user; a log with no new comments
                                    // adds nothing.
                                    if (comment.isNewComment()) {
                                        JsonObject entryJson = new JsonObject();
                                        entryJson.addProperty("time", comment.getCreatedAt());
                                        entryJson.addProperty("body", comment.getBody());
                                        logJson.add(entryJson);
                                    }
                                }
                                if (logJson.size() > 0) {
                                    formJson.add(control.getMappingId(), logJson);
                                }
                            }
                            break;
                        default:
                            Timber.w("Serialize unknown control: %s", control.getType());
                    }
                }
                try {
                    formsJson.add(form.getName(), formJson);
                } catch (Exception e) {
                    Timber.e(e, "Error serializing control");
                }
            }
        }
        // add signature name value if present
        RealmList<Signature> transactionSignatures = transaction.getSignatures();
        if (transactionSignatures != null && transactionSignatures.size() > 0) {
            // Names are joined with ", " in list order, skipping blank ones; two signatures named
            // A and B give "A, B".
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
                if (transaction.getWorkflowModules() != null && transaction.getWorkflowModules().size() > 0) {
                    moduleKeys = new ArrayList<>();
                    for (RealmArrayString key : transaction.getWorkflowModules()) {
                        moduleKeys.add(key.getString());
                    }
                }
                // The inner key is the workflow's configured signature name, and the outer key is
                // the signature_name string resource.
                signatureJson.addProperty(moduleRepository.getSignatureName(moduleKeys), signatureNames);
                formsJson.add(context.getString(StringResources.signature_name), signatureJson);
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
                refJson.addProperty(key, refNumber);
                // The object is stored under the label plus a colon, while its inner key is the
                // plain label.
                formsJson.add(key + ":", refJson);
            } catch (Exception e) {
                Timber.e(e, "Error serializing option");
            }
        }
        // add _schema value for form
        String formKey = transaction.getFormKey();
        if (formKey != null && formKey.length() > 0) {
            JsonObject schemaJson = new JsonObject();
            schemaJson.addProperty("form", formKey);
            formsJson.add("_schema", schemaJson);
        }
        // add CDW notification if needed
        Boolean cdwAccepted = transaction.hasAcceptedCDW();
        // Null means the CDW question has no answer, and no entry is written; true and false are
        // written as JSON booleans.
        if (cdwAccepted != null) {
            formsJson.addProperty(context.getString(StringResources.cdw_notations_label), cdwAccepted);
        }
        // build json
        transaction.setNotations(gson.toJson(formsJson, JsonObject.class));
    }

    /**
     * Checks whether a value fits a PDF form element and returns the form to store, or null when
     * it does not fit. TEXT takes any value. Checkboxes map to "true" or "false". Radio buttons
     * and choice lists must match a listed value or label. Signatures must be JSON with stroke and
     * paths. Any other element type gives null.
     */
    private String normalizeFieldValue(String value, FormElement element) {
        switch (element.getType()) {
            case TEXT:
                return value;
            case CHECKBOX:
                // Example: " Yes" and "PASS" give "true", "no" gives "false", and "maybe" is
                // logged and gives null.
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
                        value, element.getName());
                break;
            case RADIOBUTTON:
                // check that value matches a listed radio button
                List<RadioButtonFormElement> radioOptions = ((RadioButtonFormElement) element).getRadioButtons();
                if (radioOptions != null && radioOptions.size() > 0) {
                    for (RadioButtonFormElement radioOption : radioOptions) {
                        if (radioOption.getValue().equalsIgnoreCase(value)) {
                            return value;
                        }
                    }
                    Timber.i("Improper value %s found, did not find matching radio button value in form element %s",
                            value, element.getName());
                }
                break;
            case LISTBOX:
            case COMBOBOX:
                // check that value is in list
                ChoiceFormElement choiceElement = (ChoiceFormElement) element;
                List<FormChoiceOption> choiceOptions = choiceElement.getOptions();
                // multi-select
                if (choiceElement.isMultiSelectEnabled() && value.startsWith("[") && value.endsWith("]")) {
                    ArrayList<String> multiValues = gson.fromJson(value, new TypeToken<List<String>>() {
                    }.getType());
                    String matchedValues = matchChoiceOptions(multiValues, choiceOptions);
                    if (matchedValues == null) {
                        Timber.i("Improper value %s found: not an option in form element %s",
                                value, element.getName());
                    }
                    return matchedValues;
                } else if (choiceElement.isMultiSelectEnabled() && value.contains(",")) {
                    ArrayList<String> multiValues = new ArrayList<>(Arrays.asList(value.split(",")));
                    String matchedValues = matchChoiceOptions(multiValues, choiceOptions);
                    if (matchedValues == null) {
                        Timber.i("Improper value %s found: not an option in form element %s",
                                value, element.getName());
                    }
                    return matchedValues;
                }

                // A single value must equal an option label ignoring case, and it is returned in
                // its original case.
                for (FormChoiceOption choiceOption : choiceOptions) {
                    if (choiceOption.getLabel().equalsIgnoreCase(value)) {
                        return value;
                    }
                }
                Timber.i("Improper value %s found, did not match choice options in form element %s",
                        value, element.getName());
                break;
            case SIGNATURE:
                // check that the mapping exists and it is valid json
                try {
                    JsonObject signatureJson = gson.fromJson(value, JsonObject.class);
                    // check that json has stroke and paths mappings
                    if (signatureJson.has("stroke") && signatureJson.has("paths")) {
                        return value;
                    }
                } catch (JsonSyntaxException e) {
                    Timber.e(e, "Invalid mapping for signature form element");
                    return null;
                }
        }
        return null;
    }

    /**
     * Runs inside the write opened by removeModuleKey. The key arrives in the parameter named
     * formTemplateId and is removed from the transaction, if there is one.
     */
    private void removeModuleKeyFromTransaction(Realm mainRealmOfApp, String formTemplateId, Realm realmToRemove) {
        Transaction originalTransaction = getTransaction(mainRealmOfApp);
        if (originalTransaction != null) {
            originalTransaction.removeModuleKey(formTemplateId);
        }
    }

    /**
     * Writes the upload's PDF form JSON as an array of objects with form_template_id and values. A
     * form is skipped when its module does not match the current check-in state or its template is
     * missing. It is also skipped when it holds no signature and its fields were not updated.
     */
    private void buildPdfFormsJson(UploadTransaction transaction, RealmList<PdfForm> pdfFormList) {
        if (transaction == null || pdfFormList == null || pdfFormList.size() <= 0) {
            return;
        }

        // Each form opens its own Realm to check its module and template, and an empty result
        // still sets "[]" on the upload.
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

                PdfFormTemplate pdfFormTemplate = realm.where(PdfFormTemplate.class)
                        .equalTo("id", pdfForm.getFormTemplateId())
                        .findFirst();

                if (pdfFormTemplate == null) { continue; }
                if (!(pdfForm.containsASignature() || pdfFormTemplate.formFieldsWereUpdated(pdfForm.getFormFieldsJson()))) { continue; }


                JsonObject pdfFormJson = new JsonObject();
                pdfFormJson.addProperty("form_template_id", pdfForm.getFormTemplateId());

                JsonObject formFieldsJson = new JsonObject();
                JsonObject savedFormFieldsJson = gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
                for (Map.Entry<String, JsonElement> entry : savedFormFieldsJson.entrySet()) {
                    if (entry.getValue() == null) { continue; }
                    if (entry.getValue().isJsonPrimitive()) {
                        String value = entry.getValue().getAsString();
                        if (value == null || value.length() <= 0) { continue; }
                        // Stored strings are turned back into typed JSON: "TRUE" becomes true,
                        // "[...]" an array and "{...}" an object. Example:
                        // {"agree":"TRUE","tags":"[]","name":""} gives {"agree":true}, since empty
                        // arrays and blank strings are dropped.
                        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                            formFieldsJson.addProperty(entry.getKey(), entry.getValue().getAsBoolean());
                        } else if (value.startsWith("[") && value.endsWith("]")) {
                            JsonArray valuesJson = gson.fromJson(value, JsonArray.class);
                            if (valuesJson.size() > 0) {
                                formFieldsJson.add(entry.getKey(), valuesJson);
                            }
                        } else if (value.startsWith("{") && value.endsWith("}")) {
                            JsonObject valueObject = gson.fromJson(value, JsonObject.class);
                            if (valueObject != null && !valueObject.isJsonNull()) {
                                formFieldsJson.add(entry.getKey(), valueObject);
                            }
                        } else {
                            formFieldsJson.addProperty(entry.getKey(), value);
                        }
                    } else if (entry.getValue().isJsonObject()) {
                        if (!entry.getValue().isJsonNull()) {
                            formFieldsJson.add(entry.getKey(), entry.getValue());
                        }
                    }
                }
                pdfFormJson.add("values", formFieldsJson);
                pdfFormArrayJson.add(pdfFormJson);
            }
        }
        transaction.setPdfFormsJson(gson.toJson(pdfFormArrayJson));
    }

    /**
     * Keeps the option labels, spelled as in the form, that match a trimmed value ignoring case.
     * Example: values "red " and " Blue" against Red, Blue and Green give ["Red","Blue"] as JSON
     * text, while a single match gives the plain label "Red". No match, or a null or empty list,
     * gives null.
     */
    private String matchChoiceOptions(ArrayList<String> multiValues, List<FormChoiceOption> choiceOptions) {
        String matchedValuesString = null;
        if (multiValues != null && multiValues.size() > 0) {
            JsonArray jsonArray = new JsonArray();
            // loop through multi-values to check that at least the one exists
            for (String multiValue : multiValues) {
                // loop through choice options to find match
                for (FormChoiceOption choiceOption : choiceOptions) {
                    // check for match
                    if (choiceOption.getLabel().equalsIgnoreCase(multiValue.trim())) {
                        jsonArray.add(choiceOption.getLabel());
                    }
                }
            }
            // stringify array
            if (jsonArray.size() == 1) {
                matchedValuesString = jsonArray.get(0).getAsString();
            } else if (jsonArray.size() > 1) {
                matchedValuesString = gson.toJson(jsonArray);
            }
        }
        return matchedValuesString;
    }

    /**
     * Returns the later of the parsed date and testDate, so folding it over many items leaves the
     * newest date. A null or unparseable string returns testDate unchanged; on the first call,
     * before any date has been parsed, that is null.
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
     * Runs inside the write opened by removeFormField, which passes its formFieldType as
     * formTemplateId, formName as moduleKey and formUrl as fieldName. The stored value is removed;
     * nothing happens when the form, its JSON or the field is missing.
     */
    private void removeFormFieldValue(Transaction transaction, String formTemplateId, String moduleKey, String fieldName, Realm realm, PdfDocument pdfDocument, Realm realmToRemove) {
        PdfForm pdfForm = transaction.getPdfForms()
                .where()
                .equalTo("formTemplateId", formTemplateId)
                .and()
                .equalTo("moduleKey", moduleKey)
                .findFirst();

        if (pdfForm == null || !pdfForm.isValid() || pdfForm.getFormFieldsJson() == null) {
            return;
        }

        JsonObject formFieldsJson = gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);

        if (formFieldsJson == null || !formFieldsJson.has(fieldName)) {
            return;
        }

        formFieldsJson.remove(fieldName);
        pdfForm.setFormFieldsJson(gson.toJson(formFieldsJson));

        // Removing a value counts as a change. Signatures are therefore cleared whenever the
        // module does not keep them, the form holds a signature and a document was passed.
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

        realm.insertOrUpdate(pdfForm);
    }

    /**
     * The label is the prefix, a space and the signatory name, so prefix "Signed by" and name "X"
     * give "Signed by X". A null or empty name gives the plain signature label.
     */
    private Media toMedia(Signature signature, boolean isLocal) {
        String timestampName = signature.getSignatoryName() != null
                && signature.getSignatoryName().length() > 0 ? signatoryPrefix + " " + signature.getSignatoryName() : defaultSignatoryName;
        return new Media(signature, timestampName, signature.getCreatedAt(), isLocal);
    }

    /**
     * Runs only when an asset is stored. Every TransactionExtended mapping of the upload's
     * workflow adds a property, even when its value is null, so the extended data is set whenever
     * at least one such mapping exists.
     */
    private void buildExtendedData(UploadTransaction transaction) {
        // Get asset if available
        try (Realm realm = realmManager.openRealm()) {
            Asset asset = getAsset(realm);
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
                        extendedData.addProperty(mapping.getDestinationFieldName(), getMappedFieldValue(
                                mapping,
                                assetFieldValues,
                                null,
                                getCheckIn()));
                    }
                    // If values were set, put into transaction object
                    if (extendedData.entrySet().size() > 0) {
                        // Stringify object and set transaction value
                        transaction.setExtendedData(gson.toJson(extendedData, JsonObject.class));
                    }
                }
            }
        }
    }

    /**
     * Recall objects are deleted before the result that lists them, because deleting a Realm
     * object does not delete the objects it links to.
     */
    private void deleteRecallResult(Realm mainRealmOfApp, Realm realmToRemove) {
        Transaction transaction = getTransaction(mainRealmOfApp);
        if (transaction != null && transaction.getRecallResult() != null) {
            RecallResult recallResult = transaction.getRecallResult();
            recallResult.getRecalls().deleteAllFromRealm();
            recallResult.deleteFromRealm();
        }
    }

    /**
     * Runs inside the write opened by removeSignature. The files are deleted and the coordinates
     * removed while the signature is still valid, because after deleteFromRealm its fields can no
     * longer be read.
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
                geoCoordinates.deleteAllFromRealm();
            }
            // Delete signature object
            signature.deleteFromRealm();
        }
    }

    /**
     * Draws each photo's non-empty notation onto its image file through
     * CameraRecorder.addTextToImage, creating a new CameraRecorder on every call.
     * processTransactionActionForSaving calls it when notations on images are enabled, before the
     * upload is built.
     */
    private void savePhotoNotations(Transaction transaction) {
        // Get camera recorder manager
        CameraRecorder cameraRecorder = new CameraRecorder(context, settingsManager,
                storageManager, this);
        // Save notations to photos
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realm1 -> {
                for (Photo photo : transaction.getPhotos()) {
                    String notation = photo.getNotation();
                    if (notation != null && notation.length() > 0) {
                        cameraRecorder.addTextToImage(photo.getUrl(), notation);
                    }
                }
            });
        }
    }

    /**
     * Null or empty input gives "", and any value other than "{USER}" is returned unchanged. For
     * "{USER}", the first stored User in the default Realm is read. A user name that is a valid
     * email replaces the placeholder; any other user name gives "", which later fails
     * isValidEmail.
     */
    private String resolveUserPlaceholder(String value) {
        if (value == null || value.length() < 1) {
            return "";
        } else if (value.equals("{USER}")) {
            // check if user entry exists and email is present; without a user the placeholder is kept
            try (Realm realm = Realm.getDefaultInstance()) {
                User user = realm.where(User.class).findFirst();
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

    /**
     * Runs inside the write opened by setSignatureFields, which passes its signedByName as
     * formTemplateId and its signatureDate as moduleKey. Saved values of signature elements with
     * no overlapping ink signature are removed from the PdfForm, and the form is saved after each
     * removal.
     */
    private void clearSignatureFields(Realm mainRealmOfApp, String formTemplateId, String moduleKey, FormProvider formTemplate, Realm realmToRemove) {
        Transaction transaction = getTransaction(mainRealmOfApp);

        PdfForm pdfForm = transaction.getPdfForms()
                .where()
                .equalTo("formTemplateId", formTemplateId)
                .and()
                .equalTo("moduleKey", moduleKey)
                .findFirst();

        if (pdfForm != null) {
            JsonObject savedFormFieldsJson = gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);

            for (FormElement formElement : formTemplate.getFormElements()) {
                if (formElement.getType() == FormType.SIGNATURE && ((SignatureFormElement) formElement).getOverlappingInkSignature() == null) {
                    if (savedFormFieldsJson.has(PdfTemplateManager.getFieldBaseName(formElement.getName()))) {
                        savedFormFieldsJson.remove(PdfTemplateManager.getFieldBaseName(formElement.getName()));
                        pdfForm.setFormFieldsJson(gson.toJson(savedFormFieldsJson));
                        mainRealmOfApp.insertOrUpdate(pdfForm);
                    }
                }
            }
        }
    }

    /**
     * Builds a map of transaction and form field keys and their values
     **/
    private Map<String, String> collectFieldValues(String processType, Boolean isMobileCheck, boolean skipPrePostControls,
                                                   List<String> moduleKeys) {
        // createTransaction calls this with the reference number as processType, the check-in flag
        // as isMobileCheck, its include-user-data flag as skipPrePostControls and its email list
        // argument as moduleKeys. Keys take the form "ModuleName.mappingId" or
        // "ModuleName.mappingId.optionMappingId", the same keys createTransaction reads back.
        Map<String, String> result = new HashMap<>();
        List<FieldMapping> fieldMappings;
        Map<String, String> assetMappingData = null;
        JSONObject commentLogJson = null;
        JSONObject assetJson = null;

        try (Realm assetRealm = realmManager.openRealm()) {
            Asset asset = getAsset(assetRealm);
            // Without a stored asset no mappings or stored JSON are used, and values come only
            // from the controls' own selected values.
            if (asset == null) {
                fieldMappings = null;
            } else {
                // The stored asset json is skipped only when isMobileCheck is false and pre/post controls are not skipped
                if (isMobileCheck == null || isMobileCheck || skipPrePostControls) {
                    //Parse comment json here
                    if (asset.getAssetCommentLogJson() != null){
                        try {
                            commentLogJson = new JSONObject(asset.getAssetCommentLogJson());
                        }
                        catch (JSONException e){
                            Timber.e(e, "Unable to parse comment log json");
                        }
                    }
                    if (asset.getAssetFormJson() != null) {
                        try {
                            assetJson = new JSONObject(asset.getAssetFormJson());
                        } catch (JSONException e) {
                            Timber.e(e, "Unable to parse asset json");
                        }
                    }
                }
                fieldMappings = getFieldMappings(moduleKeys, null);
                if (fieldMappings != null && fieldMappings.size() > 0) {
                    assetMappingData = parseAssetMappingData(asset);
                }
            }
        }
        List<FieldMapping> formFieldMappings = null;
        if (fieldMappings != null) {
            for (FieldMapping fieldMapping : fieldMappings) {
                // For Transaction targets only email_sent_to_list and the signatory_name keys are
                // collected; createTransaction reads them back under the same names.
                if (fieldMapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.Transaction) {
                    if (java.util.Objects.equals(fieldMapping.getDestinationFieldName(), "email_sent_to_list")){
                        result.put("email_sent_to_list", getMappedFieldValue(fieldMapping, assetMappingData, processType, isMobileCheck));
                    }
                    if (fieldMapping.getDestinationFieldName().startsWith("signatory_name")){
                        result.put(fieldMapping.getDestinationFieldName(), getMappedFieldValue(fieldMapping,
                                assetMappingData, processType, isMobileCheck));
                    }
                } else if (fieldMapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.Form) {
                    if (formFieldMappings == null) {
                        formFieldMappings = new ArrayList<>();
                    }
                    formFieldMappings.add(fieldMapping);
                }
            }
        }

        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = moduleRepository.getModulesWithKeyF(realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (moduleKeys != null && !moduleKeys.contains(module.getModuleKey())) {
                        continue;
                    }
                    JSONObject moduleJson = null;
                    JSONObject commentLogModuleJson = null;
                    // A module missing from the asset json also leaves its comment log unread
                    try {
                        if (assetJson != null) {
                            moduleJson = assetJson.getJSONObject(module.getModuleName());
                        }
                        if (commentLogJson != null) {
                            commentLogModuleJson = commentLogJson.getJSONObject(module.getModuleName());
                        }
                    } catch (JSONException e) {
                        Timber.e(e, "Unable to parse form json");
                    }
                    for (FormControl control : module.getFormControls()) {
                        switch (control.getType()) {
                            case "Radio":
                            case "Textbox":
                            case "BarcodeScanTextbox":
                            case "DateSelector":
                            case "NorrilinTextbox":
                            case "SingleDropDownList":
                            case "MultiDropDownList":
                                String value = null;
                                if (formFieldMappings != null) {
                                    // Mapping destinations are compared without case, so
                                    // "f1.Mileage" matches module key "F1" with mapping id
                                    // "mileage". When several mappings match, the last one wins.
                                    String mappingKey = (module.getModuleKey() + "." + control.getMappingId()).toLowerCase();
                                    for (FieldMapping mapping : formFieldMappings) {
                                        if (mapping.getDestinationFieldName().toLowerCase().equals(mappingKey)) {
                                            value = getMappedFieldValue(mapping, assetMappingData, processType, isMobileCheck);
                                        }
                                    }
                                }
                                // The asset's stored value is consulted when no mapping value
                                // exists or skipPrePostControls is set. Example: mapped "A" and
                                // stored "B" give "B" with the flag set and "A" without it. No
                                // mapping and a stored "" give "", which then falls back to the
                                // control's value below.
                                if ((value == null || skipPrePostControls) && moduleJson != null && moduleJson.has(control.getMappingId())) {
                                    try {
                                        if (value != null && value.length() > 0) {
                                            String jsonString = moduleJson.getString(control.getMappingId());
                                            if (jsonString != null && jsonString.length() > 0) {
                                                value = jsonString;
                                            }
                                        }
                                        else {
                                            value = moduleJson.getString(control.getMappingId());
                                        }
                                    } catch (JSONException e) {
                                        Timber.e(e, "Unable to get control value from asset");
                                    }
                                }

                                if (value != null && value.length() > 0) {
                                    // A pre/post control on a check-in gets an empty string even
                                    // when a value was found, so stored mileage "500" with
                                    // isMobileCheck true is recorded as "".
                                    if (control.isPrePostControl() && isMobileCheck != null && isMobileCheck) {
                                        result.put(module.getModuleName() + "." + control.getMappingId(), "");
                                    } else {
                                        result.put(module.getModuleName() + "." + control.getMappingId(), value);
                                    }
                                }
                                else {
                                    // When nothing was found, the control's configured selected
                                    // value is used, which may be null.
                                    result.put(module.getModuleName() + "." + control.getMappingId(), control.getSelectedValue());
                                }
                                break;
                            case "CommentLog":
                                value = null;
                                // Comment logs come only from the asset's comment log JSON.
                                // Nothing is put in the result when that JSON has no entry for the
                                // control.
                                if (commentLogModuleJson != null && commentLogModuleJson.has(control.getMappingId())) {
                                    try {
                                        value = commentLogModuleJson.getString(control.getMappingId());
                                    } catch (JSONException e) {
                                        Timber.e(e);
                                    }
                                    if (value != null && value.length() > 0) {
                                        result.put(module.getModuleName() + "." + control.getMappingId(), value);
                                    }
                                }
                                break;
                            case "Checkbox":
                            case "PassFail":
                                JSONObject controlJson = null;
                                if (moduleJson != null && moduleJson.has(control.getMappingId())) {
                                    try {
                                        controlJson = moduleJson.getJSONObject(control.getMappingId());
                                    } catch (JSONException e) {
                                        Timber.e(e, "Unable to parse control json");
                                    }
                                }
                                for (FormOption option : control.getOptions()) {
                                    value = null;

                                    if (formFieldMappings != null) {
                                        String mappingKey = (module.getModuleKey() + "." + control.getMappingId() + "." + option.getMappingId()).toLowerCase();
                                        for (FieldMapping mapping : formFieldMappings) {
                                            if (mapping.getDestinationFieldName().toLowerCase().equals(mappingKey)) {
                                                value = getMappedFieldValue(mapping, assetMappingData, processType, isMobileCheck);
                                            }
                                        }
                                    }
                                    // Options follow the same order as single controls but read
                                    // from the control's object in the asset JSON;
                                    // {"tires":{"front":"Pass"}} gives "Pass" for option "front".
                                    if ((value == null || skipPrePostControls) && controlJson != null && controlJson.has(option.getMappingId())) {
                                        try {
                                            if (value != null && value.length() > 0) {
                                                String jsonString = controlJson.getString(option.getMappingId());
                                                if (jsonString != null && jsonString.length() > 0) {
                                                    value = jsonString;
                                                }
                                            } else {
                                                value = controlJson.getString(option.getMappingId());
                                            }
                                        } catch (JSONException e) {
                                            Timber.e(e, "Unable to get option value from asset");
                                        }
                                    }
                                    if (value != null && value.length() > 0) {
                                        if (control.isPrePostControl() && isMobileCheck != null && isMobileCheck) {
                                            result.put(module.getModuleName() + "." + control.getMappingId() + "." + option.getMappingId(), "");
                                        }
                                        else {
                                            result.put(module.getModuleName() + "." + control.getMappingId() + "." + option.getMappingId(), value);
                                        }
                                    }
                                    else {
                                        result.put(module.getModuleName() + "." + control.getMappingId() + "." + option.getMappingId(), option.getSelectedValue());
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Saves the finished transaction. Notations are drawn onto the photo files first. One write
     * then builds the upload and deletes the transaction. Finally the conditionals are reset and
     * the stored asset is deleted.
     */
    private void processTransactionActionForSaving() {
        try (Realm realm = realmManager.openRealm()) {
            final Transaction transaction = getTransaction(realm);
            if (settingsManager.isNotationsOnImages()) {
                this.savePhotoNotations(transaction);
            }
            realm.executeTransaction((realm1) -> {
                // realm is the outer instance and realm1 the one executeTransaction hands over;
                // saveUploadTransaction queries and saves through the outer one.
                this.saveUploadTransaction(realm, transaction, realm1);
            });
            realmManager.resetConditionals(realm);
            this.deleteAsset();
        }
    }

    // Runs inside a Realm transaction; the transaction's own Realm instance is not needed
    private void setAcceptedCDW(Realm realm, Boolean acceptedCDW, Realm transactionRealm){
        Transaction transaction = getTransaction(realm);
        if (transaction != null){
            transaction.setHasAcceptedCDW(acceptedCDW);
        }
    }

    /**
     * Turns the ink annotation into signature JSON, with "paths" from its lines and "stroke" from
     * its line width. The JSON is stored for each signature element of page whose overlapping ink
     * signature is this annotation. signerId is used as the PDF template id and type as the module
     * key, and each match gets its own Realm and write.
     */
    public void saveSignature(InkAnnotation readOnlyInkAnnotation, FormProvider page, String signerId, String type) {

        final List<List<PointF>> lines = readOnlyInkAnnotation.getLines();
        // The lines go through Gson and back to get a JsonArray that
        // PdfTemplateManager.toPointArrays can convert.
        String pdfPathJSON = gson.toJson(lines);
        JsonArray pathJson = gson.fromJson(pdfPathJSON, JsonArray.class);
        JsonObject data = new JsonObject();
        data.add("paths", PdfTemplateManager.toPointArrays(pathJson));
        data.addProperty("stroke", readOnlyInkAnnotation.getLineWidth());

        for (final FormElement formElement : page.getFormElements()) {

            if (formElement.getType() == FormType.SIGNATURE) {
                SignatureFormElement formField = (SignatureFormElement) formElement;
                final Annotation ac= formField.getOverlappingInkSignature();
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
     * Reads a form value for a split name, such as ["F1","mileage"] for a control or
     * ["F1","tires","front"] for an option. Any other length is logged and gives null. When the
     * form does not exist, or a pre/post control does not apply, the value stored in the asset's
     * form JSON is returned instead.
     */
    private String getFormFieldValue(String[] formInfo, String rawName, Boolean overridePostControls) {

        if (formInfo.length != 2 && formInfo.length != 3) {

            Timber.e("Unable to parse form field name: %s", rawName);

        } else {
            final Form firstForm = getForm(formInfo[0]);
            // isPostControl is true when the module does not match the check-in state given by
            // overridePostControls. Together with that flag being true, it sends pre/post controls
            // to the asset value.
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
                // For an option name, controls are found by an id or label equal to the second
                // part, and the option is matched on its mapping id.
                RealmQuery<FormControl> controlWithOption = firstForm.getControls().where();
                controlWithOption.equalTo("id", controlId);
                controlWithOption.or();
                controlWithOption.equalTo("label", controlId);
                RealmResults<FormControl> controls = controlWithOption.findAll();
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
                    // The pre/post test comes before the mapping id comparison. When it holds, the
                    // first pre/post control reached returns the asset value even if its id
                    // differs.
                    if (control.isPrePostControl() && overridePostControls != null && overridePostControls && isPostControl) {
                        // pre/post control that does not apply here, so use the stored value instead
                        final String assetValue = getAssetFormValue(formInfo[0], formInfo[1], null);
                        return assetValue;

                    } else {

                        if (control.getMappingId().equals(controlId)) {
                            // A multi-select answer is the labels of its true options joined with
                            // ", ", or null when none is true.
                            if (control.getType().equals("MultiDropDownList")) {
                                String selectedValues = null;
                                for (FormOption option : control.getOptions()) {

                                    if (Boolean.valueOf(option.getSelectedValue())) {
                                        if (selectedValues == null || selectedValues.length() == 0) {
                                            selectedValues = option.getLabel();
                                        } else {
                                            selectedValues = selectedValues + ", " + option.getLabel();
                                        }
                                    }

                                }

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
     * Reads a mapping's source value according to its source target. Provided reads from
     * providedValues. Asset and Transaction supply only external_id and check_in. DriversLicense
     * reads a licence capture, Form goes through getFormFieldValue, PdfForm reads stored field
     * JSON, and AssetExtended reads the asset's extended JSON. Anything not found gives null, and
     * each branch closes the Realm it opens.
     */
    private String getMappedFieldValue(FieldMapping mapping, Map<String, String> providedValues, String fallbackTransactionValue, Boolean preControl) {

        switch (mapping.getSourceTarget()) {
            case Provided:

                if (providedValues != null) {

                    return providedValues.get(mapping.getSourceFieldName());

                }

                break;
            case Asset:
                Realm realm = realmManager.openRealm();
                try {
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
                        // When a fallback is given, it is used for external_id, and check_in
                        // returns the preControl flag instead of the transaction's state.
                        // collectFieldValues passes the reference number as the fallback because
                        // no transaction is stored yet at that point.
                        if (fallbackTransactionValue != null) {

                            return fallbackTransactionValue;
                        } else {
                            Transaction transaction = getTransaction(realmTransaction);
                            if (transaction != null) {

                                return transaction.getReferenceNumber();
                            }
                        }
                    } else if (mapping.getSourceFieldName().equals("check_in")) {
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

                        // Source names look like "license1.first_name": the last character of the
                        // first part is the capture index, 1 here, and the second part is the
                        // licence field.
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

                            Timber.i("Could not map license to pdf: No license yet at index %s", captureIndex);

                        }

                    }

                } finally {

                    licenseRealm.close();

                }

                break;

            case Form:

                final String rawFormFieldName = mapping.getSourceFieldName();
                String[] formInfo = rawFormFieldName.split("\\.", 3);
                final String value = getFormFieldValue(formInfo, mapping.getSourceFieldName(), preControl);
                return value;

            case PdfForm:

                String[] moduleFieldNames = mapping.getSourceFieldName().split("\\.", 3);
                if (moduleFieldNames.length == 2 || moduleFieldNames.length == 3) {

                    Realm pdfRealm = realmManager.openRealm();

                    try{

                        // The module is found among the PF modules by the first part of the name.
                        // Its PdfForm, looked up anywhere in the Realm, supplies the field named
                        // by the second part.
                        RealmQuery<com.telvedex.sdk.model.Module> pdfQuery = moduleRepository.queryModulesByKey("PF", pdfRealm).where();
                        pdfQuery.equalTo("moduleKey", moduleFieldNames[0]);

                        com.telvedex.sdk.model.Module module = pdfQuery.findFirst();

                        if (module != null) {

                            RealmQuery<PdfForm> query = pdfRealm.where(PdfForm.class);
                            query.equalTo("formTemplateId", module.getPdfTemplateId());
                            query.and();
                            query.equalTo("moduleKey", module.getModuleKey());
                            PdfForm pdfForm = query.findFirst();

                            if (pdfForm != null && pdfForm.getFormFieldsJson() != null) {

                                JsonObject json = gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
                                if (json.has(moduleFieldNames[1])) {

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

                    Timber.e("Unable to parse field name: %s", mapping.getSourceFieldName());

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

                                // Only top-level keys of the extended JSON are matched, and the
                                // value is read as a string.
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

    /**
     * Runs inside the write opened by setDamageReferenceNumber; serializeNotations later sends the
     * number when it is non-empty.
     */
    private void setDamageReferenceNumber2(Realm realm, String damageId, Realm realm1) {

        Transaction transaction = getTransaction(realm);
        transaction.setDamageReferenceNumber(damageId);

    }

    /**
     * Runs inside the write opened by setTransactionFlag and stores the facial recognition result
     * on the capture for source. A missing transaction, list or capture changes nothing.
     */
    private void setLicenseFacialRecognition(Realm realm, String source, boolean success, Realm realm1) {

        Transaction transaction = getTransaction(realm);
        if (transaction != null && transaction.getLicenseCaptures() != null) {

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
                signatures.isNull("url");
                signatures.or();
                signatures.equalTo("url", "");
                // A two-step filter: signatures with no url are narrowed to those that also lack a
                // name. A signature with a name but no url therefore stays, and
                // findIncompleteSignatureIndex reports it.
                RealmQuery<Signature> emptySignatures = signatures.findAll().where().isNull("signatoryName").or().equalTo("signatoryName", "");
                RealmResults<Signature> deletedSignatures = emptySignatures.findAll();

                if (deletedSignatures != null && deletedSignatures.size() > 0) {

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

        // Must run before checkRecalls or updateProgress, which call into this controller
        // directly.
        captureController = new RecallCheckManager(activity, gson, listener, this);

    }

    /**
     * Stores an OFAC answer on the matching PassFail options. ofacTransactionID is the form key,
     * responseCode the licence index and newResponse the watchlist-fail flag, as
     * setOfacCheckResult receives them.
     */
    void saveOfacResponse(OfacResponse response, boolean newResponse, int responseCode, String ofacTransactionID) {

        Realm realm = realmManager.openRealm();
        try {
            Transaction transaction = getTransaction(realm);

            realm.executeTransaction(realm1 -> setOfacCheckResult(transaction, ofacTransactionID, responseCode, response, newResponse, realm1));
        } finally {

            if (realm != null) {

                realm.close();

            }
        }

    }

    /**
     * Releases the conditionals and cancels analytics before deleting the stored transaction
     * through realmManager. The result is true in every case; a failed delete is only logged.
     */
    public boolean deleteTransaction() {

        Realm realm = realmManager.openRealm();

        try {

            Transaction transaction = getTransaction(realm);
            if (transaction != null) {

                syncHelper.release();
                assetRepository.cancelInspection(transaction.getReferenceNumber());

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
     * Returns false when there is no transaction.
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
     * The given list only decides whether anything happens and which files are deleted. Inside the
     * write, every transaction photo with a url is removed and deleted, whatever the list holds.
     * The files are deleted after the Realm is closed.
     */
    public void deletePhotos(final List<Media> mediasToRemove) {

        if (mediasToRemove != null && mediasToRemove.size() > 0) {

            Timber.i("Going to delete all photos from current inspection");
            Realm realm = realmManager.openRealm();

            try{

                final Transaction transaction = getTransaction(realm);


                realm.executeTransaction(realm1 -> {
                    RealmQuery<Photo> query = transaction.getPhotos().where();
                    query.isNotNull("url");
                    RealmResults<Photo> deletedPhotos = query.findAll();
                    for (Photo photo : deletedPhotos) {

                        Timber.i("Removing photo from inspection with id: %s", photo.getUrl());
                        // Each photo leaves the transaction's list before the query results are
                        // deleted from the Realm.
                        transaction.removePhoto(photo);

                    }
                    deletedPhotos.deleteAllFromRealm();
                    Timber.i("Deleted all photos from current inspection");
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
     * Works like deletePhotos, but for videos: every transaction video with a url is removed and
     * deleted, then the files of the given media are deleted.
     */
    public void deleteVideos(final List<Media> mediasToRemove) {

        if (mediasToRemove != null && mediasToRemove.size() > 0) {

            Timber.i("Going to delete all videos from current inspection");
            Realm realm = realmManager.openRealm();

            try{

                final Transaction transaction = getTransaction(realm);

                realm.executeTransaction(realm1 -> {
                    RealmQuery<Video> query = transaction.getVideos().where();
                    query.isNotNull("url");
                    RealmResults<Video> deletedPhotos = query.findAll();
                    for (Video video : deletedPhotos) {

                        Timber.i("Removing video from inspection with id: %s", video.getUrl());
                        transaction.removeVideo(video);

                    }
                    deletedPhotos.deleteAllFromRealm();
                    Timber.i("Deleted all videos from current inspection");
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
     * Opens a write and stores value for a PDF field through savePdfFormField, which receives form
     * as the template id, documentName as the module key and name as the field name. A non-null
     * document lets earlier signatures be cleared.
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
     * Uses the caller's Realm and leaves it open. formName is the template id and documentName the
     * module key. Returns true only when that form exists and was filled from contract values.
     */
    public boolean isPdfFormFilled(final String formName, final String documentName, Realm realm) {

        Transaction transaction = getTransaction(realm);
        PdfForm pdfForm = findPdfForm(formName, documentName, transaction);
        if (pdfForm != null && pdfForm.isValid()) {

            return pdfForm.isFilledFromContractValues();

        }

        return false;

    }

    /**
     * Returns the name of the first form, for the current check-in state, that has an invalid
     * numeric value or an unanswered control. Such a control is required, editable and passing its
     * conditions. If all forms pass, PdfTemplateManager checks the PDF forms, and null means
     * everything is complete.
     */
    public String getFirstInvalidFormName() {

        Realm realm = realmManager.openRealm();

        try{

            Transaction transaction = getTransaction(realm);

            if (transaction != null && transaction.getForms() != null) {

                for (Form form : transaction.getForms()) {

                    if (moduleRepository.matchesTransactionTypes(form.getKey(), getCheckIn())) {

                        for (FormControl control : form.getControls()) {

                            // A bad numeric value fails the form even when the control is not
                            // required.
                            if (control.hasInvalidNumericValue()) {

                                return form.getName();

                            } else if (control.isRequired() && !control.isReadOnly() && control.isPassingConditions()) {

                                if (control.getType().equals("PassFail")) {

                                    // For PassFail, each visible editable option needs a non-empty
                                    // value.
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

                                            // For Checkbox, each visible editable option must be
                                            // ticked. An empty value fails, and so does a value
                                            // that equals the false string resource once
                                            // lowercased.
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
                                    // Read-only options don'FormElement count, so a list whose visible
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

                                    // For CommentLog, a current comment is required.
                                    if (!control.hasCurrentComment()) {
                                        return form.getName();
                                    }

                                } else {

                                    // Other types need a non-empty selected value.
                                    String selectedValue = control.getSelectedValue();
                                    if (selectedValue == null || selectedValue.length() == 0) {
                                        return form.getName();
                                    }

                                }

                            }

                        }

                    }

                }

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

    /**
     * Finds the photo by url and sets its notation inside a write. A null transaction, an empty id
     * or an unknown url changes nothing, and the log line is written in every case.
     */
    public void setPhotoNotation(final String imageId, final String notation) {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && imageId != null && imageId.length() > 0) {
                realm.executeTransaction(rlm -> {
                    RealmQuery<Photo> query = transaction.getPhotos().where();
                    query.equalTo("url", imageId);
                    Photo photo = query.findFirst();
                    if (photo != null) {
                        photo.setNotation(notation);
                    }
                });
            }
            Timber.i("updating " + imageId + ": to notation of " + notation);
        }
    }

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
     * Handles the first module using pdfFormId that belongs to the workflow, or the first such
     * module at all when there are no workflow keys. It builds the PDF values, lets the contract
     * listener replace them and merges them into the template and PDF forms in one write, then
     * returns true. No matching module, no transaction or any exception gives false.
     */
    public boolean applyModuleFormData(final String pdfFormId) {
        Map<String, String> fieldData;
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            RealmQuery<com.telvedex.sdk.model.Module> query = realm.where(com.telvedex.sdk.model.Module.class);
            query.equalTo("pdfTemplateId", pdfFormId);
            RealmResults<com.telvedex.sdk.model.Module> modules = query.findAll();
            List<String> moduleKeys = getWorkflowModuleKeys();
            if (modules != null && modules.size() > 0) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (transaction != null && transaction.isValid() && module != null && (moduleKeys == null || moduleKeys.contains(module.getModuleKey()))) {
                        if (this.contractListener != null) {
                            Record360Activity.Record360Interface record360Interface = this.contractListener;
                            // The reference number goes in as assetGuid, the check-in flag as
                            // forceAsset and the presence of a draft id as overrideExisting. For
                            // drafts, stored asset values therefore override mapped ones.
                            fieldData = record360Interface.onContractFieldData(buildPdfFormValues(transaction.getReferenceNumber(), transaction.getCheckIn(), transaction.getDraftId() != null, pdfFormId, getWorkflowModuleKeys()));
                        } else {
                            fieldData = buildPdfFormValues(transaction.getReferenceNumber(), transaction.getCheckIn(), transaction.getDraftId() != null, pdfFormId, getWorkflowModuleKeys());
                        }
                        Map<String, String> finalFieldData = fieldData;
                        // The field data may be null; fillJsonFromMap then adds nothing, but the
                        // forms are still marked filled from contract values.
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
     * ACTIVE is reported when there is no transaction.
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
     * reference number is read before the save, which removes the transaction.
     */
    public void notifyTransactionComplete() {
        String referenceNumber = getReferenceNumber();
        processTransactionActionForSaving();
        this.resourceProvider.startUpload();
        // Sent through LocalBroadcastManager, so only receivers registered in this app get it; the
        // extra holds the reference number read before the save.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent("com.telvedex.sdk.ON_TRANSACTION_COMPLETE").putExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER", referenceNumber));
    }

    public Asset getAsset(Realm realm) {
        // The first stored Asset, or null; no order is set on the query.
        return (Asset) realm.where(Asset.class).findFirst();
    }

    /** The app's Gson, with the template and response adapters. */
    public Gson getGson() {
        return gson;
    }

    /** How the inspection screens were started. */
    public LaunchOptions getLaunchOptions() {
        return launchOptions;
    }

    /** Launch flags; the app's own launcher starts the screens, so they are not external here. */
    public static class LaunchOptions {
        private boolean launchedExternally;

        public boolean isLaunchedExternally() {
            return launchedExternally;
        }
    }

    /** Whether an asset is still stored, for example after the inspection was deleted. */
    public boolean hasAsset() {
        try (Realm realm = this.realmManager.openRealm()) {
            return getAsset(realm) != null;
        }
    }

    /**
     * Lists the stored asset's videos and photos, and its signatures that have a url, sorted by
     * Media's natural order. createdDate becomes the latest creation time among them. With no
     * asset the list is empty and the date null.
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
                    summary.media.add(new Media(video, this.videoLabel, video.getCreatedAt(), false, true));
                    // parseDate keeps the later of the two dates, so after the loops createdDate
                    // is the newest parsed time, whichever list it came from.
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
                    if (sig.getUrl() != null) {
                        summary.media.add(toMedia(sig, true));
                        summary.createdDate = parseDate(sig.getCreatedAt(), summary.createdDate);
                    }
                }
            }
        }
        Collections.sort(summary.media);
        return summary;
    }

    /**
     * Copies the asset id onto the transaction in a write when the transaction lacks one, then
     * returns it as an int. Returns -1 when there is no transaction or no id can be found.
     */
    public int getAssetIdNumber() {
        int ret = -1;
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                if (transaction.getAssetId() == null) {
                    Asset asset = getAsset(realm);
                    if (asset != null) {
                        realm.beginTransaction();
                        transaction.setAssetId(asset.getAssetId());
                        Timber.i("Setting asset id to %s", asset.getAssetId());
                        realm.commitTransaction();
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
     * For check-in or add-media transactions only, returns the stored asset's videos and photos,
     * and its signatures that have a url, sorted. Otherwise the list is empty.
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
                        ret.add(new Media(video, this.videoLabel, video.getCreatedAt(), false, true));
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
     * Returns FALSE when there is no transaction. A stored transaction with no check-in state
     * returns null, which getToolbarTitle shows as an update.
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
     * Returns null both when there is no transaction and when its list is empty; callers such as
     * getFieldMappings and fillPdfForms treat null as no module filter.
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
     * Always returns a list, empty when there is no valid transaction or no address.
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

    public Boolean getFacialRecognitionResult(String captureSource) {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            // Returns null when there is no transaction, no capture list or no capture for the
            // source.
            if (transaction == null || transaction.getLicenseCaptures() == null) {
                return null;
            }
            RealmQuery<LicenseCapture> query = transaction.getLicenseCaptures().where();
            query.equalTo("source", captureSource);
            LicenseCapture licenseCapture = query.findFirst();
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
     * Returns the stored field JSON for that template id and module key, or null if there is no
     * valid transaction, form or JSON.
     */
    public JsonObject getPdfFormFields(String pdfTemplateId, String moduleKey) {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction == null || !transaction.isValid()) {
                return null;
            }
            RealmQuery<PdfForm> query = transaction.getPdfForms().where();
            query.equalTo("formTemplateId", pdfTemplateId);
            query.and().equalTo("moduleKey", moduleKey);
            PdfForm pdfForm = query.findFirst();
            if (pdfForm == null || pdfForm.getFormFieldsJson() == null) {
                return null;
            }
            JsonObject jsonObject = gson.fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);
            return jsonObject;
        }
    }

    /**
     * Writes values from DriversLicense and Form sources into the PDF forms already filled from
     * contract values; mappings with other sources are passed over. Returns false when there are
     * no mappings. Otherwise returns true when at least one value was handed to
     * applyFormElementValue.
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
            for (FieldMapping fieldMapping : fieldMappings) {
                String fullDestinationFieldName = fieldMapping.getDestinationFieldName();
                // Destinations "PF1.name" and "PF1.date" form one group under "PF1". The part
                // after the first dot is the PDF field name used below.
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
                // getWorkflowModuleKeys opens a Realm on each call, and it is called twice for
                // each group here.
                if (getWorkflowModuleKeys() == null || getWorkflowModuleKeys().contains(moduleKey2)) {
                    RealmQuery<com.telvedex.sdk.model.Module> query = realm.where(com.telvedex.sdk.model.Module.class);
                    query.equalTo("moduleKey", moduleKey2);
                    com.telvedex.sdk.model.Module module = (com.telvedex.sdk.model.Module) query.findFirst();
                    if (module != null) {
                        RealmQuery<PdfFormTemplate> pdfFormTemplateQuery = realm.where(PdfFormTemplate.class);
                        pdfFormTemplateQuery.equalTo("id", module.getPdfTemplateId());
                        PdfFormTemplate pdfFormTemplate = (PdfFormTemplate) pdfFormTemplateQuery.findFirst();
                        // Only forms marked filled by the private fillPdfForms are written to; the
                        // others are passed over.
                        if (pdfFormTemplate != null && isPdfFormFilled(module.getPdfTemplateId(), moduleKey2, realm)) {
                            try {
                                DocumentSource pdfDocumentSource = new DocumentSource(Uri.fromFile(new File(pdfFormTemplate.getLocalFilePath())), null, pdfFormTemplate.getContentSignature());
                                PdfDocument pdfDocument = PdfDocumentLoader.openDocument(this.context, pdfDocumentSource);
                                FormProvider formProvider = pdfDocument.getFormProvider();
                                Iterator it2 = ((List) modulePdfFormFieldMappings.get(moduleKey2)).iterator();
                                while (it2.hasNext()) {
                                    FieldMapping fieldMapping2 = (FieldMapping) it2.next();
                                    String destinationFieldName = fieldMapping2.getDestinationFieldName();
                                    String[] formFieldNames = destinationFieldName.split("\\.");
                                    String formFieldName = formFieldNames[1];
                                    // A licence value is written only when it is non-empty and the
                                    // field exists under that exact name.
                                    if (fieldMapping2.getSourceTarget() == FieldMapping.FieldMappingTarget.DriversLicense) {
                                        FormElement formElement = formProvider.getFormElementWithName(formFieldName);
                                        if (formElement != null) {
                                            String driversLicenseValue = getMappedFieldValue(fieldMapping2, null, null, getCheckIn());
                                            if (driversLicenseValue != null && driversLicenseValue.length() > 0) {
                                                applyFormElementValue(formFieldName, driversLicenseValue, formElement, module.getPdfTemplateId(), moduleKey2, pdfDocument);
                                                formModified = true;
                                            }
                                        } else {
                                            Timber.w("Could not map license to pdf: Form field %s was not found", formFieldName);
                                        }
                                    } else if (fieldMapping2.getSourceTarget() == FieldMapping.FieldMappingTarget.Form) {
                                        String formValue = getMappedFieldValue(fieldMapping2, null, null, getCheckIn());
                                        FormElement formElement2 = formProvider.getFormElementWithName(formFieldName);
                                        if (formElement2 != null) {
                                            // A Form-sourced value counts as a modification even
                                            // when it is null, although applyFormElementValue then
                                            // writes nothing.
                                            applyFormElementValue(formFieldName, formValue, formElement2, module.getPdfTemplateId(), moduleKey2, pdfDocument);
                                            formModified = true;
                                        } else {
                                            // Fall back to every element whose name contains the field name
                                            boolean matched = false;
                                            // The fallback matches by substring, so field name
                                            // "name" also reaches elements named "first_name" and
                                            // "name_2", and each match gets the value.
                                            for (FormElement element : formProvider.getFormElements()) {
                                                if (element.getFullyQualifiedName().contains(formFieldName)) {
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

    /**
     * Matches the key exactly among the transaction's forms; null when there is no such form or no
     * transaction.
     */
    public Form getForm(String formKey) {
        try (Realm realm = this.realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction == null) {
                return null;
            }
            RealmQuery<Form> query = transaction.getForms().where();
            query.equalTo("key", formKey);
            Form form = query.findFirst();
            return form;
        }
    }

    /**
     * Applies each signatory_name mapping whose source is a PDF form or a form to the
     * transaction's signatures, with one write per mapping.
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
     * Looks up a value in the asset's stored form JSON, where forms are keyed by the name
     * moduleRepository.getModuleName gives for formKey. A primitive field is returned as text; an
     * object field needs itemKey and returns that member when it is primitive. Example:
     * {"Checkout":{"tires":{"front":"Pass"}}} with fieldKey "tires" and itemKey "front" gives
     * "Pass".
     */
    public String getAssetFormValue(String formKey, String fieldKey, String itemKey) {
        try (Realm realm = this.realmManager.openRealm()) {
            Asset asset = getAsset(realm);
            if (asset == null || asset.getAssetFormJson() == null) {
                return null;
            }
            JsonObject form = (JsonObject) this.gson.fromJson(asset.getAssetFormJson(), JsonObject.class);
            String moduleName = this.moduleRepository.getModuleName(formKey);
            if (!(form.isJsonNull() || !form.has(moduleName))) {
                JsonObject module = form.getAsJsonObject(moduleName);
                if (!(module.isJsonNull() || !module.has(fieldKey))) {
                    JsonElement field = module.get(fieldKey);
                    if (field.isJsonNull()) {
                        return null;
                    }
                    String strVal;
                    if (field.isJsonPrimitive()) {
                        strVal = field.getAsString();
                        return strVal;
                    } else if (field.isJsonObject() && itemKey != null) {
                        JsonObject checkboxObject = field.getAsJsonObject();
                        if (checkboxObject.has(itemKey)) {
                            JsonElement fieldValue = checkboxObject.get(itemKey);
                            if (!fieldValue.isJsonNull() && fieldValue.isJsonPrimitive()) {
                                strVal = fieldValue.getAsString();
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
     * Non-static, so each instance belongs to a TransactionManager; getMediaSummary fills it.
     */
    public class MediaSnapshot {
        public List<Media> media;
        public Date createdDate;
    }

    public void setModuleKey(String moduleKey) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                transaction.setCurrentModuleKey(moduleKey);
            }
        }
    }

    /**
     * Does nothing without a front image source. Otherwise stores the capture in a write, passing
     * licenseNumber as the form key and ouraUrl as the capture source. fillPdfForms then runs, so
     * licence-sourced PDF fields pick up the new data.
     */
    void processLicenseResponse(String licenseNumber, DriversLicenseResponse response, int licenseIndex, String frontSource, String backSource, String ouraUrl) {
        if (frontSource != null) {
            try (Realm realm = realmManager.openRealm()) {
                Transaction transaction = getTransaction(realm);
                realm.executeTransaction(realm1 -> attachLicenseCapture(response, frontSource, backSource, licenseIndex, licenseNumber, transaction, ouraUrl, realm, realm1));
                fillPdfForms();
            }
        }
    }

    public void setDamageReferenceNumber(String referenceNumber) {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realm1 -> setDamageReferenceNumber2(realm, referenceNumber, realm1));
        }
    }

    public String getReferenceNumber() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                return transaction.getReferenceNumber();
            }
        }
        return "";
    }
    
    /**
     * Replaces the transaction's recall result with one built from the response; a null response
     * changes nothing. The old result is removed in its own write first.
     */
    public void applyRecallCheck(RecallCheckResponse response) {
        try (Realm realm = realmManager.openRealm()) {
            if (response != null) {
                Transaction transaction = getTransaction(realm);
                if (transaction.getRecallResult() != null) {
                    applyRealmChanges();
                }
                realm.executeTransaction(realm1 -> {
                    RecallResult recallResult = new RecallResult();
                    recallResult.setVin(response.getVin());
                    List<Recall> recallList = new ArrayList<>();
                    for (JsonElement recallElement : response.getRecalls()) {
                        JsonObject recallObject = recallElement.getAsJsonObject();
                        int risk_rank = recallObject.get("risk_rank").getAsInt();
                        String recall_name = recallObject.get("name").getAsString();
                        Recall recall = new Recall();
                        recall.setSeverityRank(risk_rank);
                        recall.setTitle(recall_name);
                        recallList.add(recall);
                    }
                    // highest severity first
                    Comparator<Recall> comparator = (lhs, rhs) -> rhs.getSeverityRank().compareTo(lhs.getSeverityRank());
                    // Ranks 2, 5 and 1 are stored as 5, 2, 1.
                    Collections.sort(recallList, comparator);
                    for (Recall recall : recallList) {
                        // Each recall is copied into the Realm first, so the result lists managed
                        // objects.
                        recallResult.addRecall(realm1.copyToRealm(recall));
                    }
                    transaction.setRecallResult(realm1.copyToRealm(recallResult));
                });
            }
        }
    }

    /**
     * Returns the front and back urls stored for source and whether the pair is complete, meaning
     * both are present and every image found is linked. A linked front with no back gives false.
     * With several fronts, the last one read wins.
     */
    public NorrilinActivity.LicenseImages getLicenseImages(String source) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);

            String front = null;
            String back = null;
            boolean areComplete = true;
            RealmQuery<IdentityMedia> query = transaction.getIdentityMedias().where();
            query.equalTo("source", source);
            RealmResults<IdentityMedia> identityMedias = query.findAll();

            if (identityMedias != null && identityMedias.size() > 0) {
                for (IdentityMedia idM : identityMedias) {
                    areComplete &= idM.isLinked();
                    if (idM.isFront()) {
                        front = idM.getUrl();
                    } else {
                        back = idM.getUrl();
                    }
                }
            }

            areComplete &= front != null && back != null;
            return new NorrilinActivity.LicenseImages(front, back, areComplete);
        }
    }

    public void setAcceptedCdw(Boolean acceptedCdw) {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realm1 -> setAcceptedCDW(realm, acceptedCdw, realm1));
        }
    }

    public void addVideo(String videoUrl) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);

            // Null or empty urls are ignored.
            if (transaction != null && videoUrl != null && videoUrl.length() > 0) {
                realm.executeTransaction(realm1 -> addVideoToTransaction(videoUrl, transaction, realm1));
            }
        }

    }

    public int getVideoCount() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                RealmList<Video> videos = transaction.getVideos();
                if (videos != null) {
                    return videos.size();
                }
            }
        }
        return 0;
    }

    /**
     * With no current comment, a new comment created with the true flag is added to the log.
     * Otherwise the current one is rewritten, so repeated edits change a single entry.
     */
    public void setCurrentComment(FormControl formControl, String comment) {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realm1 -> {
                if (formControl.getCurrentComment() == null) {
                    //new comment
                    Comment comment1 = new Comment(comment, true);
                    formControl.addCommentToLog(comment1);
                } else {
                    //edit comment
                    formControl.updateCurrentComment(comment);
                }
            });
        }
    }

    public void removeCurrentComment(FormControl formControl) {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realm1 -> formControl.removeCurrentCommentFromLog());
        }
    }

    public void addPhoto(String photoUrl) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);

            if (transaction == null || !transaction.isValid()) {
                return;
            }

            if (photoUrl != null && photoUrl.length() > 0) {
                realm.executeTransaction(realm1 -> addPhotoToTransaction(photoUrl, transaction, realm1));
            }
        }
    }

    public int getPhotoCount() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                RealmList<Photo> photos = transaction.getPhotos();
                if (photos != null) {
                    return photos.size();
                }
            }
        }
        return 0;
    }

    /**
     * Replaces the stored asset with the given one carrying the new mapping JSON. deleteAsset runs
     * in its own Realm first, then the asset is inserted.
     */
    public void updateAssetMappingData(Asset asset, String jsonData) {
        deleteAsset();
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realm1 -> {
                asset.setAssetMappingDataJson(jsonData);
                realm.insert(asset);
            });
        }
    }

    /**
     * Hands the signatures to realmManager.deleteSignatures, then in a write deletes the list's
     * objects and sets the transaction's list to null.
     */
    public void clearSignatures() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            final RealmList<Signature> signatures = transaction.getSignatures();
            if (signatures != null && signatures.size() > 0) {

                realmManager.deleteSignatures(transaction.getSignatures(), realm);

                realm.executeTransaction(realm1 -> {
                    signatures.deleteAllFromRealm();
                    transaction.setSignatures(null);
                });
            }
        }
    }

    public void checkRecalls(String vin) {
        this.captureController.checkRecalls(vin);
    }

    public Boolean getOfacResult(String source) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && transaction.getLicenseCaptures() != null) {
                RealmQuery<LicenseCapture> query = transaction.getLicenseCaptures().where();
                query.equalTo("source", source);
                LicenseCapture licenseCapture = query.findFirst();
                if (licenseCapture == null) {
                    return null;
                }
                return licenseCapture.getOfacResult();
            }
        }
        return null;
    }

    public void removeSignature(int position) {
        try (Realm realm = realmManager.openRealm()) {
            RealmList<Signature> signatures =
                    getTransaction(realm).getSignatures();
            // Positions at or past the end of the list are ignored.
            if (signatures != null && position < signatures.size()) {
                realm.executeTransaction(realm1 -> deleteSignature(signatures, position, realm1));
            }
        }
    }

    public void addBlankSignature() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction == null) return;
            // The new signature gets no url or name here; setSignatoryName2 and
            // setTransactionValueAt can fill it in by index.
            realm.executeTransaction(realm1 -> transaction.addSignature(new Signature()));
        }
    }

    /**
     * Returns the notation of the transaction photo with that url, or null with a warning when
     * none matches.
     */
    public String getPhotoNotation(String url) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            RealmQuery<Photo> photoRealmQuery = transaction.getPhotos().where();
            photoRealmQuery.equalTo("url", url);
            Photo photo = photoRealmQuery.findFirst();
            if (photo != null) {
                return photo.getNotation();
            } else {
                Timber.w("Trying to get a notation for a photo that doesn't exist at url: %s", url);
                return null;
            }
        }
    }

    /**
     * Passes signedByName as the template id and signatureDate as the module key to
     * clearSignatureFields. Skipped when this thread's Realm already has a write open, since
     * executeTransaction cannot be nested.
     */
    public void setSignatureFields(FormProvider signatureField,
                                   String signedByName, String signatureDate) {
        try (Realm realm = realmManager.openRealm()) {
            if (!realm.isInTransaction()) {
                realm.executeTransaction(realm1 -> clearSignatureFields(realm, signedByName, signatureDate, signatureField, realm1));
            }
        }
    }

    /**
     * Returns null when index is past the end or there are no signatures.
     */
    public Signature getSignature(int index) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);

            if (transaction != null && transaction.getSignatures() != null && transaction.getSignatures().size() > index) {
                return transaction.getSignatures().get(index);
            }
        }
        return null;
    }

    /**
     * Saves the bitmap as a JPEG and records it as the front or back image for source. An existing
     * record for that source and side is reused: its old file is deleted and its url replaced.
     * Returns the new url, or null when saving failed, in which case nothing is stored.
     */
    String saveIdentityMedia(String source, Bitmap bitmap, boolean isFront) {
        String url = storageManager.saveBitmapAsJpeg(bitmap);
        if (url != null) {
            try (Realm realm = realmManager.openRealm()) {
                Transaction transaction = getTransaction(realm);
                realm.beginTransaction();
                RealmQuery<IdentityMedia> query = realm.where(IdentityMedia.class);
                query.equalTo("source", source);
                query.and();
                query.equalTo("isFront", isFront);
                IdentityMedia media = query.findFirst();
                if (media == null) {
                    Timber.i("Create ID media for source: %s", source);
                    media = new IdentityMedia(url, source, isFront);
                } else {
                    Timber.i("Create ID media for source: %s with url:%s", source, url);
                    // drop the stored file of the replaced image
                    storageManager.deleteLocalMedia(media);
                    media.setUrl(url);
                }
                transaction.addIdentityMedia(media);
                realm.commitTransaction();
            }
        }
        return url;
    }

    /**
     * Every signature is listed, including ones with no url, marked as not local.
     */
    public ArrayList<Media> getSignatureMedias() {
        ArrayList<Media> medias = new ArrayList<>();
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && transaction.isValid()) {
                for (Signature signature : transaction.getSignatures()) {
                    medias.add(toMedia(signature, false));
                }
            }
        }
        return medias;
    }

    /**
     * Passes formFieldType as the template id, formName as the module key and formUrl as the field
     * name to removeFormFieldValue.
     */
    public void removeFormField(String formUrl, String formFieldType, PdfDocument document, String formName) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);

            if (transaction != null && transaction.isValid()) {
                realm.executeTransaction(realm1 -> removeFormFieldValue(transaction, formFieldType, formName, formUrl, realm, document, realm1));
            }
        }
    }

    public void removeFollowUpTask(Task task) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && transaction.isValid()) {
                realm.executeTransaction(realm1 -> transaction.removeFollowUpTask(task));
            }
        }
    }

    public void addFollowUpTask(Task task) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction == null || !transaction.isValid()) {
                return;
            }
            realm.executeTransaction(realm1 -> transaction.addFollowUpTask(task));
        }
    }

    public void addModule(String moduleKey) {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realm1 -> addValidatedModule(realm, moduleKey, realm1));
        }
    }

    public void removeModuleKey(String moduleKey) {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realm1 -> removeModuleKeyFromTransaction(realm, moduleKey, realm1));
        }
    }

    /**
     * Adds a signature whose signatory is name, whose signature-only path is signature and whose
     * url is date. Nothing happens without a transaction, or when either of the last two is null.
     */
    public void setSignature(String name, String signature, String date) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction == null || signature == null || date == null)
                return;

            realm.executeTransaction(realm1 -> addSignature(name, signature, date, transaction, realm1));
        }
    }

    public RealmList<Instruction> getInstructions() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction == null) {
                return null;
            }
            return transaction.getInstructions();
        }
    }

    /**
     * Builds the Media from the last photo in the transaction's list, or returns null when there
     * are none.
     */
    public Media getFirstPhotoMedia() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction == null) {
                return null;
            }
            RealmList<Photo> photos = transaction.getPhotos();
            if (photos == null || photos.size() <= 0 || photos.last() == null) return null;

            return new Media(photos.last(), photos.last().getCreatedAt(), true, false);
        }
    }

    public SettingsManager getSettingsManager() {
        return settingsManager;
    }

    /**
     * Formats the title from a prefix and the reference number. The prefix is the label of the
     * first configured return option whose value equals the check-in state. Failing that, a null
     * check-in gives the update label, true the close label and false the new label. Without a
     * transaction an error is logged and "" returned.
     */
    public String getToolbarTitle() {

        Realm realm = realmManager.openRealm();
        try {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                String prefix = null;
                if (moduleRepository.getReturnOptions(realm, getWorkflowModuleKeys()) != null) {
                    // Label of the first return option whose value matches the transaction's check-in state
                    for (ReturnOption option : moduleRepository.getReturnOptions(realm, getWorkflowModuleKeys())) {
                        if (option.getValue() == transaction.getCheckIn()) {
                            prefix = option.getLabel();
                            break;
                        }
                    }
                }

                if (prefix == null) {
                    if (transaction.getCheckIn() == null) {
                        prefix = context.getString(StringResources.update);
                    } else {
                        prefix = transaction.isCheckIn() ? context.getString(StringResources.close) : context.getString(StringResources.new_text);
                    }
                }
                return String.format(context.getString(StringResources.toolbar_title_format), prefix, transaction.getReferenceNumber());
            }
            Timber.e(new Throwable("Transaction was null could not get title"));
            return "";
        } finally {
            if (realm != null) realm.close();
        }
    }

    public void setEmailSentTo(final List<String> sentJsonEmail) {
        Realm realm = realmManager.openRealm();
        try {
            final Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        transaction.setEmailSentTo(sentJsonEmail);
                    }
                });
            }
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Returns the first stored Transaction; createTransaction refuses to make a second while one
     * is stored. A null or closed Realm makes it open a new Realm for the query.
     */
    public Transaction getTransaction(Realm openRealm) {
        if (openRealm != null && !openRealm.isClosed()) {
            return openRealm.where(Transaction.class).findFirst();
        } else {
            return realmManager.openRealm().where(Transaction.class).findFirst();
        }
    }

    /**
     * Stores value as the facial recognition result on the licence capture whose source is
     * transactionJsonFlag.
     */
    public void setTransactionFlag(final String transactionJsonFlag, final boolean value) {

        final Realm realm = realmManager.openRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    setLicenseFacialRecognition(realm, transactionJsonFlag, value, realm2);
                }
            });
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Shows the transaction's creation time in local format, or the current time when it cannot be
     * parsed.
     */
    public String getCreatedAtDisplay() {
        Realm realm = realmManager.openRealm();
        try {
            Transaction transaction = getTransaction(realm);
            String createdAt = transaction.getCreatedAt();
            final Date date = LocalizationUtils.getLocalizedDateFromServerFormat(createdAt);
            if (date != null) {
                return LocalizationUtils.getLocalizedDateString(date);
            }
            return LocalizationUtils.getLocalizedDateString(new Date());
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Sets the notation of the photo whose url is fieldName to transactionValue.
     */
    public void updateTransactionField(final String fieldName, final String transactionValue) {

        final Realm realm = realmManager.openRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    setPhotoNotation(realm, fieldName, transactionValue, realm2);
                }
            });
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * In one write, deletes the videos, photos and signatures that have no url, and those for
     * which storageManager.deleteIfEmpty returns true. A deleted signature's signature-only image
     * file is deleted too. Returns true when anything was deleted.
     */
    public boolean removeMissingMedia() {

        Realm realm = realmManager.openRealm();
        boolean removedMissingFiles = false;
        try {

            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                realm.beginTransaction();

                // A snapshot is iterated so that deleting objects does not change the collection
                // being looped over.
                RealmResults<Video> videos = transaction.getVideos().createSnapshot();
                for (Video video : videos) {
                    if (video.getUrl() == null || storageManager.deleteIfEmpty(video.getUrl())) { //if we can delete if empty it is missing
                        video.deleteFromRealm();
                        removedMissingFiles = true;
                    }
                }

                RealmResults<Photo> photos = transaction.getPhotos().createSnapshot();
                for (Photo photo : photos) {
                    if (photo.getUrl() == null || storageManager.deleteIfEmpty(photo.getUrl())) { //if we can delete if empty it is missing
                        photo.deleteFromRealm();
                        removedMissingFiles = true;
                    }
                }

                RealmResults<Signature> signatures = transaction.getSignatures().createSnapshot();
                for (Signature signature : signatures) {
                    if (signature.getUrl() == null || storageManager.deleteIfEmpty(signature.getUrl())) { //if we can delete if empty it is missing
                        //Delete signature only image locally too
                        if (signature.getSignatureOnlyUriPath() != null) {
                            Timber.i("Deleting signature only image at %s", signature.getSignatureOnlyUriPath());
                            storageManager.deleteFile(Uri.parse(signature.getSignatureOnlyUriPath()).getPath());
                        }
                        signature.deleteFromRealm();
                        removedMissingFiles = true;
                    }
                }

                realm.commitTransaction();
            }
        } finally {
            if (realm != null) realm.close();
        }

        return removedMissingFiles;
    }

    /**
     * Stores value as the OFAC result on the licence capture whose source is transactionJsonData.
     */
    public void setTransactionBoolean(final String transactionJsonData, final boolean value) {

        final Realm realm = realmManager.openRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    setLicenseOfacResult(realm, transactionJsonData, value, realm2);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Creates the stored transaction. Field values are collected before the write, and the
     * contract listener may replace them. The transaction is then built and saved in one write on
     * transactionRealm, and the conditionals are initialized afterwards. Throws
     * IllegalStateException when a transaction already exists.
     */
    public void createTransaction(final String referenceNumber, final Boolean isCheckIn, final boolean includeUserData, final String signatoryName, final List<String> emailTo, final Realm transactionRealm, final String type, final String resolution) throws IllegalStateException {

        if (getTransaction(transactionRealm) != null) {
            throw new IllegalStateException("Cannot create a transaction when one already exists");
        } else {
            Map<String, String> fieldData = new HashMap<>();
            if (contractListener != null) {
                // collectFieldValues receives referenceNumber as its process type, isCheckIn as
                // its mobile-check flag, includeUserData as its skip flag and emailTo as its
                // module keys.
                fieldData = collectFieldValues(referenceNumber, isCheckIn, includeUserData, emailTo);
                fieldData = contractListener.onReferenceNumberEnteredWithFieldData(referenceNumber, fieldData);

            } else {
                fieldData = collectFieldValues(referenceNumber, isCheckIn, includeUserData, emailTo);
            }

            final Map<String, String> finalFieldData = fieldData;
            transactionRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    createTransaction(type, referenceNumber, isCheckIn, signatoryName, emailTo, transactionRealm, includeUserData, resolution, finalFieldData, realm);
                }
            });
            syncHelper.initializeConditionals();
        }
    }

    /**
     * Lists the transaction's videos and photos, but not its signatures, as local media, sorted;
     * empty without a transaction.
     */
    public List<Media> getMediaList() {

        List<Media> result = new ArrayList<>();
        Realm realm = realmManager.openRealm();
        try {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                for (Video video : transaction.getVideos()) {
                    result.add(new Media(video, videoLabel, video.getCreatedAt(), true, false));
                }
                for (Photo photo : transaction.getPhotos()) {
                    result.add(new Media(photo, photo.getCreatedAt(), true, false));
                }
            }

        } finally {
            if (realm != null) realm.close();
        }

        Collections.sort(result);

        return result;
    }

    public void updateProgress(int currentProgressSeconds) {
        captureController.setTimeoutSeconds(currentProgressSeconds);
    }

    /**
     * Searches the transaction signatures for one that hasn't been completed.
     *
     * @return -1 if all signatures are complete, otherwise the index of the first
     * incomplete signature.
     */
    public int findIncompleteSignatureIndex() {
        Realm realm = realmManager.openRealm();
        try {
            Transaction transaction = getTransaction(realm);
            if (transaction != null && transaction.getSignatures() != null) {
                RealmList<Signature> signatures = transaction.getSignatures();
                for (int i = 0; i < signatures.size(); i++) {
                    Signature signature = signatures.get(i);

                    boolean hasSigName = signature.getSignatoryName() != null && signature.getSignatoryName().length() > 0;
                    boolean hasSigUrl = signature.getUrl() != null && signature.getUrl().length() > 0;
                    // A signature that has a name but has not been drawn gives its index; one that
                    // is drawn, or one with no name, is passed over.
                    if (hasSigName && !hasSigUrl) {
                        return i;
                    }
                }
            }
            return -1;
        } finally {
            if (realm != null) realm.close();
        }
    }

    public void setRecord360Listener(Record360Activity.Record360Interface listener) {
        contractListener = listener;
    }

    public void deleteAsset() {
        Realm realm = realmManager.openRealm();
        try {
            Asset asset = getAsset(realm);
            if (asset != null) {
                // A failed delete is logged, not thrown.
                if (!realmManager.deleteAsset(asset, realm)) {
                    logDeleteError(new Throwable("Could not properly delete asset with id: " + asset.getAssetId()));
                }
            }
        } finally {
            if (realm != null) realm.close();
        }
    }

    public Observable<UserResponse> getUserResponseObservable() {
        return userResponseObservable;
    }

    /**
     * index must lie within the signature list; a missing transaction or list changes nothing.
     */
    public void setSignatoryName2(final String signatoryName, final int index) {

        Realm realm = realmManager.openRealm();
        try {
            final Transaction transaction = getTransaction(realm);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (transaction != null && transaction.getSignatures() != null) {
                        transaction.getSignatures().get(index).setSignatoryName(signatoryName);
                    }
                }
            });
        } finally {
            if (realm != null) realm.close();
        }
    }

    public void deleteTransactionData() {

        final Realm realm = realmManager.openRealm();
        try {
            // Clears the stored CDW answer in a write; nothing else is deleted here.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    clearCdwAcceptance(realm, realm2);
                }
            });
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Sets the url (jsonField), signature-only path (transactionValue) and current coordinates of
     * the signature at index.
     */
    public void setTransactionValueAt(final String jsonField, final String transactionValue, final int index) {

        Realm realm = realmManager.openRealm();

        try {
            final Transaction transaction = getTransaction(realm);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    setSignatureDetails(transaction, index, jsonField, transactionValue, realm);
                }
            });
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Works in one write opened with beginTransaction. First it resets the licence controls of
     * form documentFormKey for licenseIndex. Then it deletes the capture for the source, together
     * with the identity media found at its front and back image urls; for each side, the first
     * match's file is deleted.
     */
    public void deleteLicenseCapture(final String licenseCaptureSource, final String documentFormKey, final int licenseIndex) {

        Realm realm = realmManager.openRealm();
        try {
            realm.beginTransaction();
            final Transaction transaction = getTransaction(realm);
            if (transaction != null) {

                clearLicenseControls(transaction, documentFormKey, licenseIndex);

                RealmQuery<LicenseCapture> query = transaction.getLicenseCaptures().where();
                query.equalTo("source", licenseCaptureSource);
                LicenseCapture licenseCapture = query.findFirst();
                if (licenseCapture != null && licenseCapture.isValid()) {
                    Timber.i("Deleting LicenseCapture with source: %s", licenseCaptureSource);
                    if (licenseCapture.getLicenseJsonString() != null && licenseCapture.getLicenseJsonString().length() > 0) {
                        License license = gson.fromJson(licenseCapture.getLicenseJsonString(), License.class);
                        if (license != null) {
                            // The image urls come from the licence JSON fields front_image and
                            // back_image and pass through storageManager.getFileUri before
                            // identity media are matched by url.
                            String frontImageUri = storageManager.getFileUri(license.getDataField("front_image"));
                            if (frontImageUri != null) {
                                RealmQuery<IdentityMedia> queryFront = realm.where(IdentityMedia.class);
                                queryFront.equalTo("url", frontImageUri);
                                RealmResults<IdentityMedia> identityMediaRealmResults = queryFront.findAll();
                                if (!identityMediaRealmResults.isEmpty()) {
                                    storageManager.deleteLocalMedia(identityMediaRealmResults.first());
                                }
                                identityMediaRealmResults.deleteAllFromRealm();
                            }
                            String backImageUri = storageManager.getFileUri(license.getDataField("back_image"));
                            if (backImageUri != null) {
                                RealmQuery<IdentityMedia> queryBack = realm.where(IdentityMedia.class);
                                queryBack.equalTo("url", backImageUri);
                                RealmResults<IdentityMedia> identityMediaRealmResults = queryBack.findAll();
                                if (!identityMediaRealmResults.isEmpty()) {
                                    storageManager.deleteLocalMedia(identityMediaRealmResults.first());
                                }
                                identityMediaRealmResults.deleteAllFromRealm();
                            }
                        }
                    }

                    licenseCapture.deleteFromRealm();
                }
            }
            realm.commitTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Sets formOption's value in a write; the control supplies only the type used for conversion.
     */
    public void updateFormOption(FormControl non, final FormOption formOption, final String selectedValue) {

        final FormControl option = non;
        Realm r2 = realmManager.openRealm();
        try {
            r2.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    setOptionValue(formOption, selectedValue, option, realm);
                }
            });
        } finally {
            if (r2 != null) {
                r2.close();
            }
        }
    }

    /**
     * Only controls whose license index equals activeLicenseIndex are reset. NorrilinTextbox values
     * become "", and only the OfacCheck and FacialRecognitionCheck options of PassFail controls
     * become null; other options keep their values. Nothing happens if there are no forms or no
     * form has the key selectedDocForm. In this class it is called from deleteLicenseCapture
     * between realm.c() and realm.m().
     */
    void clearLicenseControls(Transaction transaction, String selectedDocForm, int activeLicenseIndex) {

        if (transaction.getForms() != null) {
            RealmQuery<Form> dQuery = transaction.getForms().where();
            dQuery.equalTo("key", selectedDocForm);
            Form documentForm = dQuery.findFirst();

            if (documentForm != null && documentForm.getControls() != null) {
                RealmQuery<FormControl> norrilinQuery = documentForm.getControls().where();
                norrilinQuery.equalTo("type", "NorrilinTextbox");
                for (FormControl norrilinControl : norrilinQuery.findAll()) {
                    if (norrilinControl.getLicenseIndex() == activeLicenseIndex) {
                        norrilinControl.setSelectedValue("");
                    }
                }

                RealmQuery<FormControl> pfQuery = documentForm.getControls().where();
                pfQuery.equalTo("type", "PassFail");
                for (FormControl passFailControl : pfQuery.findAll()) {
                    for (FormOption option : passFailControl.getOptions()) {
                        boolean isOFACorRecall = "OfacCheck".equals(option.getName());
                        isOFACorRecall |= "FacialRecognitionCheck".equals(option.getName());
                        if (isOFACorRecall && passFailControl.getLicenseIndex() == activeLicenseIndex) {
                            option.setSelectedValue(null, passFailControl.getType(), context);
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the workflow option a transaction should use from mappings whose destination is
     * workflow_modules, ignoring case. A Provided mapping found in providedJson ends the search.
     * An AssetExtended match is kept, but a later matching mapping can replace it. The value is
     * then looked up as a workflow option label, and that option's value is returned; null when
     * nothing matches.
     */
    public String getWorkflowOptionValue(String providedJson, String assetExtendedJson, Realm realm) {
        // Check field mappings for managed workflow
        List<FieldMapping> transactionFieldMappings = getFieldMappings(null, FieldMapping.FieldMappingTarget.Transaction);
        JsonElement optionValue = null;

        if (transactionFieldMappings != null) {
            JsonObject assetExtendedJsonObj = null;
            JsonObject providedJsonObj = null;

            if (assetExtendedJson != null && assetExtendedJson.length() > 0) {
                assetExtendedJsonObj = gson.fromJson(assetExtendedJson, JsonObject.class);
            }

            if (providedJson != null && providedJson.length() > 0) {
                providedJsonObj = gson.fromJson(providedJson, JsonObject.class);
            }

            String optionKey = null;
            for (FieldMapping fieldMapping : transactionFieldMappings) {
                if (fieldMapping.getDestinationFieldName().equalsIgnoreCase("workflow_modules")) {
                    optionKey = fieldMapping.getSourceFieldName();

                    if (fieldMapping.getSourceTarget() == FieldMapping.FieldMappingTarget.Provided &&
                            providedJsonObj != null &&
                            providedJsonObj.has(optionKey)) {
                        optionValue = providedJsonObj.get(optionKey);
                        break;
                    } else if (fieldMapping.getSourceTarget() == FieldMapping.FieldMappingTarget.AssetExtended &&
                            assetExtendedJsonObj != null &&
                            assetExtendedJsonObj.has(optionKey)) {
                        optionValue = assetExtendedJsonObj.get(optionKey);
                    }
                }
            }

            // Example: providedJson {"plan":"Gold"} and a Provided mapping with source "plan"
            // select the workflow option labelled "Gold" and return its value.
            if (optionValue != null) {
                String optionVal = optionValue.getAsString();
                RealmQuery<Option> optionRealmQuery = moduleRepository.getWorkflowOptions(realm).where();
                optionRealmQuery.equalTo("label", optionVal);
                Option workflowOption = optionRealmQuery.findFirst();

                if (workflowOption != null) {
                    return workflowOption.getValue();
                } else {
                    Timber.i("Workflow option %s not found", optionVal);
                }
            }
        }

        return null;
    }

    /**
     * Sets the control's selected value in a write on a newly opened Realm.
     */
    public void setControlValue(final FormControl control, final String value) {
        Realm realm = realmManager.openRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    control.setSelectedValue(value);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Removes the media with this url from the transaction's photos, videos and signatures,
     * deleting every object of that type with the same url in the Realm. The search stops at the
     * first hit in each list. The file is deleted after the Realm is closed.
     */
    public void removeMedia(final Media media) {

        final Realm realm = realmManager.openRealm();
        try {
            final Transaction transaction = getTransaction(realm);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    for (Photo photo : transaction.getPhotos()) {
                        if (photo.getUrl() != null && photo.getUrl().equals(media.getUrl())) {
                            transaction.removePhoto(photo);
                            RealmQuery<Photo> query = realm.where(Photo.class);
                            query.equalTo("url", media.getUrl());
                            RealmResults<Photo> photos = query.findAll();
                            photos.deleteAllFromRealm();
                            break;
                        }
                    }

                    for (Video video : transaction.getVideos()) {
                        if (video.getUrl() != null && video.getUrl().equals(media.getUrl())) {
                            transaction.removeVideo(video);
                            RealmQuery<Video> query = realm.where(Video.class);
                            query.equalTo("url", media.getUrl());
                            RealmResults<Video> videos = query.findAll();
                            videos.deleteAllFromRealm();
                            break;
                        }
                    }

                    for (Signature signature : transaction.getSignatures()) {
                        if (signature.getUrl() != null && signature.getUrl().equals(media.getUrl())) {
                            transaction.removeSignature(signature);
                            RealmQuery<Signature> query = realm.where(Signature.class);
                            query.equalTo("url", media.getUrl());
                            RealmResults<Signature> signatures = query.findAll();
                            signatures.deleteAllFromRealm();
                            break;
                        }
                    }
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        storageManager.deleteMedia(media);

    }

    /**
     * Returns null when there is no transaction or the stored CDW answer is null.
     */
    public Boolean getAcceptedCdw() {
        Boolean result;
        Realm realm = realmManager.openRealm();
        try {
            Transaction transaction = getTransaction(realm);
            if (transaction == null) return null;
            result = transaction.hasAcceptedCDW();
        } finally {
            if (realm != null) realm.close();
        }

        return result;
    }

    public String normalizeReferenceNumber(String referenceNumber) {

        String normalizedReferenceNumber = referenceNumber;
        if (referenceNumber.length() == 18 && referenceNumber.substring(0, 1).equalsIgnoreCase("I")) {
            normalizedReferenceNumber = referenceNumber.substring(1);
        }
        return normalizedReferenceNumber;
    }

    /**
     * Deletes the transaction's signatures, photos and videos through realmManager, logging a
     * failure.
     */
    public void deleteTransactionMedia() {

        Realm realm = realmManager.openRealm();
        try {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                Timber.i("Deleting media from transaction with ref num: %s", transaction.getReferenceNumber());
                if (!realmManager.deleteSignatureAndMedia(
                        transaction.getSignatures(),
                        transaction.getPhotos(),
                        transaction.getVideos(),
                        realm)) {
                    logDeleteError(new Throwable("Could not properly delete media from transaction with ref num: " + transaction.getReferenceNumber()));
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * True when a transaction exists with a non-null reference number; an empty string still
     * counts.
     */
    public boolean hasReferenceNumber() {

        Realm realm = realmManager.openRealm();
        boolean result;
        try {
            Transaction transaction = getTransaction(realm);
            result = (transaction != null && transaction.getReferenceNumber() != null);
        } finally {
            if (realm != null) realm.close();
        }
        return result;
    }

    /**
     * Passes json as the form key and isOfacUpdate as the pass flag to setFacialRecognitionResult,
     * which sets the FacialRecognitionCheck options for activeLicenseIndex.
     */
    void updateLicenseCapture(final boolean isOfacUpdate, final int activeLicenseIndex, final String json) {
        Realm realm = realmManager.openRealm();
        try {
            final Transaction transaction = getTransaction(realm);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    setFacialRecognitionResult(transaction, json, activeLicenseIndex, isOfacUpdate, realm);
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
