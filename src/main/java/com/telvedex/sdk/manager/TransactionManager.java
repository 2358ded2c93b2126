package com.telvedex.sdk.manager;

import android.content.Context;
import android.location.Location;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pspdfkit.c.t;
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

public class TransactionManager {

    private final TemplateConfigReader moduleRepository;
    private final StorageManager storageManager;
    public final ConditionalManager syncHelper;
    private final AnalyticsTracker assetRepository;
    private final SettingsManager settingsManager;
    private final LocationTracker locationProvider;
    private final UploadProgressTracker resourceProvider;
    private Context context;
    private final RealmManager realmManager;
    private final Gson gson;

    private Observable<UserResponse> userResponseObservable = null;
    private RecallCheckManager captureController;
    private Record360Activity.Record360Interface contractListener;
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
        this.videoLabel = ctx.getString(StringResources.video);
        this.defaultSignatoryName = ctx.getString(StringResources.signature);
        // The configured signature name takes precedence; the resource string is only the
        // fallback.
        this.signatoryPrefix = moduleRepository.getSignatureName(null) != null ? moduleRepository.getSignatureName(null) : ctx.getString(StringResources.signed_by);
    }

    /**
     * Copies map entries whose key starts with prefix into jsonObject under the part after the
     * first dot. With prefix "M1", "M1.name" becomes "name". Keys that match the prefix must
     * contain a dot.
     */
    private JsonObject fillJsonFromMap(JsonObject jsonObject, Map<String, String> dictData, String prefix, PdfForm pdfForm) {
        if (dictData != null) {
            for (String dictKey : dictData.keySet()) {
                if(dictKey.startsWith(prefix)) {
                    String mapValue = dictData.get(dictKey);
                    if (mapValue != null && mapValue.length() > 0) {
                        String key = dictKey.split("\\.", 2)[1];
                        // An existing non-empty value is never overwritten, and empty map values
                        // are never written.
                        if (jsonObject.has(key)) {
                            String value = jsonObject.get(key).getAsString();
                            if (value == null || value.length() < 1) {
                                jsonObject.addProperty(key, mapValue);
                            }
                        } else {
                            // A new value that looks like drawn signature data ("paths" and
                            // "stroke") is recorded on the form as a pre-existing signature
                            // element before it is added.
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
     * Updates only the first photo whose url matches. A missing photo is only logged.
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
     * Does nothing when the transaction, its captures or a capture for this source is missing.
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
     * Fills the document only when the value normalizes to something non-null for this element.
     */
    private void applyFormElementValue(String moduleKey, String dataField, t formElement, String fieldName, String formName, PdfDocument document) {
        if (dataField != null) {
            String normalizedValue = normalizeFieldValue(dataField, formElement);
            if (normalizedValue != null) {
                fillPdfDocument(moduleKey, normalizedValue, fieldName, formName, document);
            }
        }
    }

    /**
     * A missing transaction is ignored and nothing is recorded.
     */
    private void addValidatedModule(Realm realm, String moduleKey, Realm txRealm) {
        Transaction tx =  getTransaction(realm);
        if(tx != null) {
            tx.addValidatedModuleKey(moduleKey);
        }
    }

    /**
     * The index must be within the transaction's signature list. When no location is known,
     * coordinates are explicitly set to null rather than left as before.
     */
    private void setSignatureDetails(Transaction tx, int index, String filename, String filepath, Realm txRealm) {
        Signature signature;

        if (tx != null && tx.getSignatures() != null) {
            signature = tx.getSignatures().get(index);
            signature.setUrl(filename);
            signature.setSignatureOnlyUriPath(filepath);

            Location location = this.locationProvider.getLastLocation();
            if (location != null) {
                signature.setCoordinates(location.getLatitude(), location.getLongitude());
            } else {
                signature.setCoordinates(null, null);
            }
        }
    }

    /**
     * Stores the license as JSON on the capture for this source, reusing that capture if it
     * exists. It marks the front and rear identity media as linked and fills license text-box
     * controls whose license index matches.
     */
    private void attachLicenseCapture(DriversLicenseResponse licenseResponse, String frontUrl, String rearUrl, int index, String appName, Transaction tx, String source, Realm realm, Realm txRealm) {
        IdentityMedia media;
        RealmQuery<FormControl> controlsQuery;
        RealmResults<FormControl> formControls;
        Iterator<FormControl> controlsIterator;
        FormControl control;
        RealmQuery<IdentityMedia> mediaQuery;

        License license = new License(licenseResponse, this.storageManager.getFileName(frontUrl), this.storageManager.getFileName(rearUrl), index, appName);
        LicenseCapture licenseCapture = tx.getLicenseCaptureForSource(source);

        if (licenseCapture == null) {
            Timber.i("Creating LicenseCapture with source: %s", source);
            licenseCapture = new LicenseCapture();
            licenseCapture.setSource(source);
        }

        String ref = this.gson.toJson(license);
        licenseCapture.setLicenseJsonString(ref);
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

        // Only the first form whose key equals appName is filled.
        for (Form form : tx.getForms()) {
            if (form.getKey().equals(appName)) {
                controlsQuery = form.getControls().where();
                controlsQuery.equalTo("type","NorrilinTextbox");
                formControls = controlsQuery.findAll();
                controlsIterator = formControls.iterator();
                while (controlsIterator.hasNext()) {
                    control = controlsIterator.next();
                    // Each control pulls the license field named by its own data field, so
                    // controls for other license indexes are left untouched.
                    if (control.getLicenseIndex() == index) {
                        control.setSelectedValue(license.getDataField(control.getDataField()));
                    }
                }
                break;
            }
        }

    }

    private void setOptionValue(FormOption option, String value, FormControl formControl, Realm txRealm) {
        option.setSelectedValue(value, formControl.getType(),this.context);
    }

    /**
     * Returns null when there is no asset or no mapping JSON, and an empty map when the JSON
     * parses to nothing. JSON null entries are left out rather than stored as null.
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
     * Photos record the swapped resolution text, while videos record the plain resolution text.
     */
    private void addPhotoToTransaction(String photoURL, Transaction tx, Realm txRealm) {
        Photo photo = new Photo();
        photo.setUrl(photoURL);

        // When no last location is known, coordinates are explicitly nulled.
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
     * Sets "FacialRecognitionCheck" options on pass/fail controls of the first form keyed appName,
     * but only for controls whose license index matches.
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
     * Stores a structured value under the element's base field name, merged into any existing
     * field JSON of the form matching both template id and module key.
     */
    private void savePdfFormFields(Realm txRealm, String templateId, String moduleKey, t element, JsonObject valueJson, Realm realm) {
        Transaction tx = getTransaction(txRealm);
        RealmQuery<PdfForm> query = tx.getPdfForms().where();
        query.equalTo("formTemplateId", templateId);
        query.a();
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
        json.add(PdfTemplateManager.getFieldBaseName(element.e()), valueJson);

        form.setFormFieldsJson(gson.toJson(json));
        txRealm.L0(form);
    }

    /**
     * Builds the values to prefill, keyed "moduleKey.baseFieldName". For example, module "K" with
     * field base name "name" gives "K.name". It returns null when no form element was processed at
     * all.
     */
    private Map<String, String> buildPdfFormValues(String assetGuid, Boolean forceAsset, boolean overrideExisting, String pdfTemplateId, List<String> validatedModuleKeys) {
        Map<String, String> ret = null;
        t formElement;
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
        // The first session only reads asset data and mappings and is closed before any PDF is
        // opened. Asset form values are used only when forceAsset is null or true, or when
        // overrideExisting is set.
        try (Realm realm = realmManager.openRealm()) {
                listingInfo = getAsset(realm);
                if (listingInfo != null) {
                    if (forceAsset == null || forceAsset || overrideExisting) {
                        asset = listingInfo.getAssetPdfFormJson();
                        if (asset != null) {
                            pdfFormArray = this.gson.fromJson(asset, JsonArray.class);
                        }
                    }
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
                        // A null validatedModuleKeys or a null pdfTemplateId means no filtering on
                        // that criterion.
                        if (validatedModuleKeys != null && !validatedModuleKeys.contains(module.getModuleKey())) {
                            continue;
                        }
                        if (pdfTemplateId != null && !module.getPdfTemplateId().equals(pdfTemplateId)) {
                            continue;
                        }
                        jsonObjectPdf = null;
                        if (pdfFormArray != null) {
                            for (JsonElement pdfForm : pdfFormArray) {
                                // Asset forms are matched to the module's template id ignoring
                                // case; only the first match supplies values.
                                if (pdfForm.getAsJsonObject().get("form_template").getAsJsonObject().get("id").getAsString().equalsIgnoreCase(module.getPdfTemplateId())) {
                                    jsonObjectPdf = pdfForm.getAsJsonObject().get("values").getAsJsonObject();
                                    break;
                                }
                            }
                        }
                        RealmQuery<PdfFormTemplate> templateQuery = realm.where(PdfFormTemplate.class);
                        templateQuery.equalTo("id", module.getPdfTemplateId());
                        PdfFormTemplate template = templateQuery.findFirst();
                        // Templates not yet downloaded are skipped, so their fields are absent
                        // from the result rather than empty.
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
                            List<t> formElements = pdfDocument.getFormProvider().getFormElements();
                            if (formElements == null || formElements.size() <= 0) {
                                continue;
                            }
                            for (int i = 0; i < formElements.size(); i++) {
                                formElement = formElements.get(i);
                                fieldName = module.getModuleKey() + "." + PdfTemplateManager.getFieldBaseName(formElement.e());
                                mappedValue = null;
                                if (pdfFieldMappings != null) {
                                    // When several mappings target the same field, the last one
                                    // wins.
                                    for (FieldMapping fieldMapping : pdfFieldMappings) {
                                        String destinationFieldName = fieldMapping.getDestinationFieldName();
                                        if (destinationFieldName.equals(fieldName)) {
                                            mappedValue = getMappedFieldValue(fieldMapping, mappingData, assetGuid, forceAsset);
                                        }
                                    }
                                }
                                baseFieldName = PdfTemplateManager.getFieldBaseName(formElement.e());
                                // A mapped value takes precedence over the asset value unless
                                // overrideExisting is set. Arrays and objects are stored as their
                                // JSON text.
                                if ((mappedValue == null || overrideExisting) && jsonObjectPdf != null && jsonObjectPdf.has(baseFieldName)) {
                                    jsonElement = jsonObjectPdf.get(baseFieldName);
                                    if (jsonElement.isJsonPrimitive()) {
                                        value = jsonElement.getAsString();
                                    } else if (jsonElement.isJsonArray()) {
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
                                // An empty or unusable value keeps whatever the document already
                                // holds. Normalization here is only a check: the raw value is what
                                // gets stored.
                                if (value == null || value.length() <= 0) {
                                    ret.put(fieldName, PdfTemplateManager.getFormElementValue(formElement));
                                } else {
                                    dataField = normalizeFieldValue(value, formElement);
                                    if (dataField != null && dataField.length() > 0) {
                                        ret.put(fieldName, value);
                                    } else {
                                        ret.put(fieldName, PdfTemplateManager.getFormElementValue(formElement));
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
        }
        return ret;
    }

    /**
     * Adds a new signature every call, with the given name and paths and the last known location
     * or null coordinates.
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
     * Writes Pass or Fail into "OfacCheck" options of pass/fail controls with the matching license
     * index, across every form keyed appName. Pass if there are no matches or the watchlist result
     * is not treated as a failure. For example, 2 matches with isWatchlistFail false still gives
     * Pass.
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
                            fo.setSelectedValue((ofacResponse.numberOfMatches == 0 || !isWatchlistFail) ? "Pass" : "Fail", control.getType(), this.context);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the video even when its duration cannot be read. In that case the duration is simply
     * not set.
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
                        // FFmpegFrameGrabber reports length in microseconds, so 12,500,000 becomes
                        // 12.5 seconds.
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
     * Stores one field value in the transaction's PDF form for this template and module, creating
     * the form on first use. Other fields already in the stored JSON are kept. Signatures already
     * on the form may be deleted from the document when the value actually changed.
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

        // Change detection rules: "TRUE" replacing "true" is no change, "abc" replacing "ABC" is a
        // change, and a field seen for the first time counts as a change unless the new value is
        // the empty string.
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

        // The JSON is always updated, even when nothing changed, so the stored form stays in step
        // with the caller's value.
        json.addProperty(fieldName, value);

        form.setFormFieldsJson(gson.toJson(json));

        TemplateConfigReader cms = moduleRepository;
        // Signatures are cleared only when all of these hold: the configuration for this workflow
        // and template does not keep them, the form holds one, a document was passed in and a
        // change was detected.
        boolean clearSignatures = !cms.shouldKeepSignaturesAfterDataChange(this.getWorkflowModuleKeys(), cms.getModuleKeyByPdfTemplateId(templateId, realm));
        if(clearSignatures && form.containsASignature() && document != null) {
            if(changeDetected) {
                form.deleteAllPreviousSignatures(document);
            }
        }
        
        realm.L0(form);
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

}
