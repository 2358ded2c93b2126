package com.telvedex.sdk.manager;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.ReturnOption;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.Video;
import com.telvedex.sdk.network.UserResponse;
import com.telvedex.sdk.utils.LocalizationUtils;

import timber.log.Timber;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works on the one Transaction stored in Realm: getTransaction reads the first row, and
 * createTransaction refuses to add a second. Most methods open their own Realm and close it in a
 * finally block, so every read of managed objects happens before that close.
 */
public class TransactionManager {
    private final String baseUrl;
    private final StorageManager storageManager;
    private final RealmManager realmManager;
    private final Gson gson;

    private final TemplateConfigReader moduleRepository;
    private Context context;
    private Observable<UserResponse> userResponseObservable = null;
    private RecallCheckManager captureController;

    public final ConditionalManager syncHelper;
    private Record360Activity.Record360Interface contractListener;

    /**
     * The prefix is the label of the return option matching the check-in value. If none matches,
     * it falls back on check-in state: null gives update, true gives close, false gives new_text.
     * With no transaction, the call is logged and "" is returned.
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
                realm.A0(new Realm.Transaction() {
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
     * Queries the given Realm only when it is non-null and R() is false; otherwise it opens
     * another Realm through realmManager and queries that. Callers treat a null result as no
     * transaction.
     */
    public Transaction getTransaction(Realm openRealm) {
        if (openRealm != null && !openRealm.R()) {
            return openRealm.where(Transaction.class).r();
        } else {
            return realmManager.openRealm().where(Transaction.class).r();
        }
    }

    public void setTransactionFlag(final String transactionJsonFlag, final boolean value) {

        final Realm realm = realmManager.openRealm();
        try {
            realm.A0(new Realm.Transaction() {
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
     * If the server createdAt value cannot be parsed, today's date is shown instead, so the result
     * is never empty.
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

    public void updateTransactionField(final String fieldName, final String transactionValue) {

        final Realm realm = realmManager.openRealm();
        try {
            realm.A0(new Realm.Transaction() {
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
     * Returns true if at least one row was removed. All three passes run between realm.c() and
     * realm.m(), and nothing is touched when there is no transaction.
     */
    public boolean removeMissingMedia() {

        Realm realm = realmManager.openRealm();
        boolean removedMissingFiles = false;
        try {

            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                realm.c();

                RealmResults<Video> videos = transaction.getVideos().x();
                for (Video video : videos) {
                    if (video.getUrl() == null || storageManager.deleteIfEmpty(video.getUrl())) { //if we can delete if empty it is missing
                        video.deleteFromRealm();
                        removedMissingFiles = true;
                    }
                }

                RealmResults<Photo> photos = transaction.getPhotos().x();
                for (Photo photo : photos) {
                    if (photo.getUrl() == null || storageManager.deleteIfEmpty(photo.getUrl())) { //if we can delete if empty it is missing
                        photo.deleteFromRealm();
                        removedMissingFiles = true;
                    }
                }

                RealmResults<Signature> signatures = transaction.getSignatures().x();
                for (Signature signature : signatures) {
                    if (signature.getUrl() == null || storageManager.deleteIfEmpty(signature.getUrl())) { //if we can delete if empty it is missing
                        //Delete signature only image locally too
                        if (signature.getSignatureOnlyUriPath() != null) {
                            Timber.i("Deleting signature only image at %s", signature.getSignatureOnlyUriPath());
                            storageManager.deleteFile(Uri.parse(signature.getSignatureOnlyUriPath()).getPath());
                        }
                        // The signature-only file is removed first because its path is read from
                        // this row, and a deleted Realm object can no longer be read.
                        signature.deleteFromRealm();
                        removedMissingFiles = true;
                    }
                }

                realm.m();
            }
        } finally {
            if (realm != null) realm.close();
        }

        return removedMissingFiles;
    }

    public void setTransactionBoolean(final String transactionJsonData, final boolean value) {

        final Realm realm = realmManager.openRealm();
        try {
            realm.A0(new Realm.Transaction() {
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

    public class MediaSnapshot {
        public List<Media> media;
        public Date createdDate;
    }

    /**
     * Precondition: no Transaction exists yet; otherwise IllegalStateException is thrown before
     * anything is written. When a listener is set, the map it returns from
     * onReferenceNumberEnteredWithFieldData replaces the collected field data and is what gets
     * written. The listener is called before the write begins.
     */
    public void createTransaction(final String referenceNumber, final Boolean isCheckIn, final boolean includeUserData, final String signatoryName, final List<String> emailTo, final Realm transactionRealm, final String type, final String resolution) throws IllegalStateException {

        if (getTransaction(transactionRealm) != null) {
            throw new IllegalStateException("Cannot create a transaction when one already exists");
        } else {
            Map<String, String> fieldData = new HashMap<>();
            if (contractListener != null) {
                fieldData = collectFieldValues(referenceNumber, isCheckIn, includeUserData, emailTo);
                fieldData = contractListener.onReferenceNumberEnteredWithFieldData(referenceNumber, fieldData);

            } else {
                fieldData = collectFieldValues(referenceNumber, isCheckIn, includeUserData, emailTo);
            }

            // fieldData is reassigned above, and the anonymous Realm.Transaction can only capture
            // effectively final locals, so it gets this copy.
            final Map<String, String> finalFieldData = fieldData;
            transactionRealm.A0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    writeNewTransaction(type, referenceNumber, isCheckIn, signatoryName, emailTo, transactionRealm, includeUserData, resolution, finalFieldData, realm);
                }
            });
            syncHelper.k();
        }
    }

    /**
     * Only videos and photos are included; signatures are not. Media objects are built while the
     * Realm is open, and the list is sorted by Media's natural order after it closes. Returns an
     * empty list when there is no transaction.
     */
    public List<Media> getMediaList() {

        List<Media> result = new ArrayList<>();
        Realm realm = realmManager.openRealm();
        try {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                for (Video video : transaction.getVideos()) {
                    result.add(new Media(video, baseUrl, video.getCreatedAt(), true, false));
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

                    // A signature counts as incomplete only when it has a non-empty signatory name
                    // but no URL. Entries with neither a name nor a URL are skipped.
                    boolean hasSigName = signature.getSignatoryName() != null && signature.getSignatoryName().length() > 0;
                    boolean hasSigUrl = signature.getUrl() != null && signature.getUrl().length() > 0;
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
     * index must be a valid position in the signature list; nothing is set when there is no
     * transaction or no signature list.
     */
    public void setSignatoryName2(final String signatoryName, final int index) {

        Realm realm = realmManager.openRealm();
        try {
            final Transaction transaction = getTransaction(realm);
            realm.A0(new Realm.Transaction() {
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
            realm.A0(new Realm.Transaction() {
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
     * The transaction is passed on as read, including when it is null.
     */
    public void setTransactionValueAt(final String jsonField, final String transactionValue, final int index) {

        Realm realm = realmManager.openRealm();

        try {
            final Transaction transaction = getTransaction(realm);
            realm.A0(new Realm.Transaction() {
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
     * Order: the license's form controls are cleared, then the identity images named in the
     * capture's license JSON, then the capture row itself. Only the first capture with the given
     * source is removed. realm.m() is reached even when there is no transaction.
     */
    public void deleteLicenseCapture(final String licenseCaptureSource, final String documentFormKey, final int licenseIndex) {

        Realm realm = realmManager.openRealm();
        try {
            realm.c();
            final Transaction transaction = getTransaction(realm);
            if (transaction != null) {

                clearLicenseControls(transaction, documentFormKey, licenseIndex);

                RealmQuery<LicenseCapture> query = transaction.getLicenseCaptures().where();
                query.m("source", licenseCaptureSource);
                LicenseCapture licenseCapture = query.r();
                if (licenseCapture != null && licenseCapture.isValid()) {
                    Timber.i("Deleting LicenseCapture with source: %s", licenseCaptureSource);
                    // A capture with no stored license JSON skips the image cleanup but is still
                    // deleted below.
                    if (licenseCapture.getLicenseJsonString() != null && licenseCapture.getLicenseJsonString().length() > 0) {
                        License license = gson.fromJson(licenseCapture.getLicenseJsonString(), License.class);
                        if (license != null) {
                            // Images are matched by the URI that getFileUri builds from the data
                            // field. A null URI skips that side, so a license with only a front
                            // image still works.
                            String frontImageUri = storageManager.getFileUri(license.getDataField("front_image"));
                            if (frontImageUri != null) {
                                RealmQuery<IdentityMedia> queryFront = realm.where(IdentityMedia.class);
                                queryFront.m("url", frontImageUri);
                                RealmResults<IdentityMedia> identityMediaRealmResults = queryFront.q();
                                storageManager.deleteLocalMedia(identityMediaRealmResults.g());
                                identityMediaRealmResults.c();
                            }
                            String backImageUri = storageManager.getFileUri(license.getDataField("back_image"));
                            if (backImageUri != null) {
                                RealmQuery<IdentityMedia> queryBack = realm.where(IdentityMedia.class);
                                queryBack.m("url", backImageUri);
                                RealmResults<IdentityMedia> identityMediaRealmResults = queryBack.q();
                                storageManager.deleteLocalMedia(identityMediaRealmResults.g());
                                identityMediaRealmResults.c();
                            }
                        }
                    }

                    // The row is removed last because its JSON had to be read above.
                    licenseCapture.deleteFromRealm();
                }
            }
            realm.m();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void updateFormOption(FormControl non, final FormOption formOption, final String selectedValue) {

        final FormControl option = non;
        Realm r2 = realmManager.openRealm();
        try {
            r2.A0(new Realm.Transaction() {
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
            dQuery.m("key", selectedDocForm);
            Form documentForm = dQuery.r();

            if (documentForm != null && documentForm.getControls() != null) {
                RealmQuery<FormControl> norrilinQuery = documentForm.getControls().where();
                norrilinQuery.m("type", "NorrilinTextbox");
                for (FormControl norrilinControl : norrilinQuery.q()) {
                    if (norrilinControl.getLicenseIndex() == activeLicenseIndex) {
                        norrilinControl.setSelectedValue("");
                    }
                }

                RealmQuery<FormControl> pfQuery = documentForm.getControls().where();
                pfQuery.m("type", "PassFail");
                for (FormControl passFailControl : pfQuery.q()) {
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
     * Looks for mappings whose destination is workflow_modules, ignoring case. A Provided source
     * that has the key wins and ends the loop. An AssetExtended match is only kept, so a later
     * mapping can still replace it. The value found is matched against workflow option labels, and
     * that option's value is returned. For example, provided JSON {"mod":"Inspection"} with a mod
     * to workflow_modules mapping returns the value of the option labelled Inspection. Returns
     * null when there are no mappings, no value or no matching label; the last case is logged.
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
                        optionValue = providedJsonObj.H(optionKey);
                        break;
                    } else if (fieldMapping.getSourceTarget() == FieldMapping.FieldMappingTarget.AssetExtended &&
                            assetExtendedJsonObj != null &&
                            assetExtendedJsonObj.has(optionKey)) {
                        optionValue = assetExtendedJsonObj.H(optionKey);
                    }
                }
            }

            if (optionValue != null) {
                String optionVal = optionValue.getAsString();
                RealmQuery<Option> optionRealmQuery = moduleRepository.getWorkflowOptions(realm).M();
                optionRealmQuery.m("label", optionVal);
                Option workflowOption = optionRealmQuery.r();

                if (workflowOption != null) {
                    return workflowOption.getValue();
                } else {
                    Timber.i("Workflow option %s not found", optionVal);
                }
            }
        }

        return null;
    }

    public void setControlValue(final FormControl control, final String value) {
        Realm realm = realmManager.openRealm();
        try {
            realm.A0(new Realm.Transaction() {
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
     * Photos, videos and signatures are all matched by URL. In each list only the first match is
     * unlinked from the transaction, but the query that follows removes every row of that type
     * with the same URL. A transaction must exist, since its lists are read without a null check.
     * The media file is deleted after the Realm is closed, even when no row matched.
     */
    public void removeMedia(final Media media) {

        final Realm realm = realmManager.openRealm();
        try {
            final Transaction transaction = getTransaction(realm);
            realm.A0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm2) {
                    // Each loop stops after its first match because the list being iterated was
                    // just changed by removePhoto, removeVideo or removeSignature.
                    for (Photo photo : transaction.getPhotos()) {
                        if (photo.getUrl() != null && photo.getUrl().equals(media.getUrl())) {
                            transaction.removePhoto(photo);
                            RealmQuery<Photo> query = realm.where(Photo.class);
                            query.m("url", media.getUrl());
                            RealmResults<Photo> photos = query.q();
                            photos.c();
                            break;
                        }
                    }

                    for (Video video : transaction.getVideos()) {
                        if (video.getUrl() != null && video.getUrl().equals(media.getUrl())) {
                            transaction.removeVideo(video);
                            RealmQuery<Video> query = realm.where(Video.class);
                            query.m("url", media.getUrl());
                            RealmResults<Video> videos = query.q();
                            videos.c();
                            break;
                        }
                    }

                    for (Signature signature : transaction.getSignatures()) {
                        if (signature.getUrl() != null && signature.getUrl().equals(media.getUrl())) {
                            transaction.removeSignature(signature);
                            RealmQuery<Signature> query = realm.where(Signature.class);
                            query.m("url", media.getUrl());
                            RealmResults<Signature> signatures = query.q();
                            signatures.c();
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
     * Returns null when there is no transaction, so callers must tell "not answered" apart from
     * false.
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
     * True only when a transaction exists and its reference number is non-null; an empty string
     * still counts.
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

    void updateLicenseCapture(final boolean isOfacUpdate, final int activeLicenseIndex, final String json) {
        Realm realm = realmManager.openRealm();
        try {
            final Transaction transaction = getTransaction(realm);
            realm.A0(new Realm.Transaction() {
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
