package com.telvedex.sdk.manager;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pspdfkit.c.c0;
import com.pspdfkit.document.PdfDocument;
import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.Comment;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.LicenseCapture;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.Recall;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Task;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.Video;
import com.telvedex.sdk.network.DriversLicenseResponse;
import com.telvedex.sdk.network.RecallCheckResponse;
import com.telvedex.sdk.network.UserResponse;
import com.telvedex.sdk.ui.NorrilinActivity;

import timber.log.Timber;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Each public method opens its own Realm through realmManager inside try-with-resources, so that
 * Realm is closed on every return path. Each method works on the object getTransaction returns for
 * that Realm.
 */
public class TransactionManager {

    private final RealmManager realmManager;

    private final Gson gson;
    private final UploadProgressTracker resourceProvider;
    private RecallCheckManager captureController;
    private Context context;
    private final StorageManager storageManager;
    private final SettingsManager settingsManager;
    private final LocationTracker locationProvider;
    private final String signatoryPrefix;
    private final String baseUrl;

    private Observable<UserResponse> userResponseObservable = null;

    public void setModuleKey(String moduleKey) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                transaction.setCurrentModuleKey(moduleKey);
            }
        }
    }

    /**
     * Nothing happens when frontSource is null. The PDF forms are filled after the capture is
     * written, while the Realm is still open.
     */
    void processLicenseResponse(String licenseNumber, DriversLicenseResponse response, int licenseIndex, String frontSource, String backSource, String ouraUrl) {
        if (frontSource != null) {
            try (Realm realm = realmManager.openRealm()) {
                Transaction transaction = getTransaction(realm);
                realm.A0(realm1 -> attachLicenseCapture(response, frontSource, backSource, licenseIndex, licenseNumber, transaction, ouraUrl, realm, realm1));
                fillPdfForms();
            }
        }
    }

    public void setDamageReferenceNumber(String referenceNumber) {
        try (Realm realm = realmManager.openRealm()) {
            realm.A0(realm1 -> applyDamageReferenceNumber(realm, referenceNumber, realm1));
        }
    }

    public String getReferenceNumber() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction != null) {
                return transaction.getReferenceNumber();
            }
        }
        // When there is no transaction, the result is an empty string rather than null.
        return "";
    }
    
    public void applyRecallCheck(RecallCheckResponse response) {
        try (Realm realm = realmManager.openRealm()) {
            // A null response leaves the stored recall result untouched.
            if (response != null) {
                Transaction transaction = getTransaction(realm);
                // This step runs only when a recall result is already present, and it runs before
                // the new result is written.
                if (transaction.getRecallResult() != null) {
                    applyRealmChanges();
                }
                realm.A0(realm1 -> {
                    RecallResult recallResult = new RecallResult();
                    recallResult.setVin(response.getVin());
                    List<Recall> recallList = new ArrayList<>();
                    for (JsonElement recallElement : response.getRecalls()) {
                        JsonObject recallObject = recallElement.m();
                        int risk_rank = recallObject.H("risk_rank").j();
                        String recall_name = recallObject.H("name").x();
                        Recall recall = new Recall();
                        recall.setSeverityRank(risk_rank);
                        recall.setTitle(recall_name);
                        recallList.add(recall);
                    }
                    // highest severity first
                    Comparator<Recall> comparator = (lhs, rhs) -> rhs.getSeverityRank().compareTo(lhs.getSeverityRank());
                    Collections.sort(recallList, comparator);
                    // Recalls are attached only after sorting, so the stored order matches
                    // severity.
                    for (Recall recall : recallList) {
                        recallResult.addRecall(realm1.u0(recall));
                    }
                    transaction.setRecallResult(realm1.u0(recallResult));
                });
            }
        }
    }

    public NorrilinActivity.LicenseImages getLicenseImages(String source) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);

            String front = null;
            String back = null;
            // areComplete stays true only if every stored image for this source is linked and both
            // sides were found.
            boolean areComplete = true;
            RealmQuery<IdentityMedia> query = transaction.getIdentityMedias().M();
            query.m("source", source);
            RealmResults<IdentityMedia> identityMedias = query.q();

            // With no images, front and back stay null, so the result is incomplete. If several
            // images share a side, the last one iterated supplies that side's url.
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
            realm.A0(realm1 -> applyAcceptedCDW(realm, acceptedCdw, realm1));
        }
    }

    public void addVideo(String videoUrl) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);

            // A missing transaction, or a null or empty url, stores nothing.
            if (transaction != null && videoUrl != null && videoUrl.length() > 0) {
                realm.A0(realm1 -> addVideoToTransaction(videoUrl, transaction, realm1));
            }
        }

    }

    public int getVideoCount() {
        // A missing transaction or video list counts as zero.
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

    public void setCurrentComment(FormControl formControl, String comment) {
        try (Realm realm = realmManager.openRealm()) {
            realm.A0(realm1 -> {
                // A control with no current comment gets a new entry appended to its log. Later
                // saves edit that entry in place, so the log grows only on the first save.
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
            realm.A0(realm1 -> formControl.removeCurrentCommentFromLog());
        }
    }

    public void addPhoto(String photoUrl) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);

            // A transaction object that is no longer valid is ignored, just like a missing one.
            if (transaction == null || !transaction.isValid()) {
                return;
            }

            // A null or empty url stores nothing.
            if (photoUrl != null && photoUrl.length() > 0) {
                realm.A0(realm1 -> addPhotoToTransaction(photoUrl, transaction, realm1));
            }
        }
    }

    public int getPhotoCount() {
        // A missing transaction or photo list counts as zero.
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

    public void updateAssetMappingData(Asset asset, String jsonData) {
        // deleteAsset runs before the Realm below is opened and outside its write.
        deleteAsset();
        try (Realm realm = realmManager.openRealm()) {
            realm.A0(realm1 -> {
                asset.setAssetMappingDataJson(jsonData);
                realm.K0(asset);
            });
        }
    }

    public void clearSignatures() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            final RealmList<Signature> signatures = transaction.getSignatures();
            // When there are no signatures, nothing is deleted and no write happens.
            if (signatures != null && signatures.size() > 0) {

                // deleteSignatures gets the list before the write below detaches it with
                // setSignatures(null), so this order must be kept.
                realmManager.deleteSignatures(transaction.getSignatures(), realm);

                realm.A0(realm1 -> {
                    signatures.y();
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
                RealmQuery<LicenseCapture> query = transaction.getLicenseCaptures().M();
                query.m("source", source);
                // Only one capture per source is read. A missing capture and a missing transaction
                // both give null.
                LicenseCapture licenseCapture = query.r();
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
            // Positions at or beyond the list size are ignored.
            if (signatures != null && position < signatures.size()) {
                realm.A0(realm1 -> deleteSignature(signatures, position, realm1));
            }
        }
    }

    public void addBlankSignature() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            // A missing transaction adds nothing.
            if (transaction == null) return;
            realm.A0(realm1 -> transaction.addSignature(new Signature()));
        }
    }

    public String getPhotoNotation(String url) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            RealmQuery<Photo> photoRealmQuery = transaction.getPhotos().M();
            photoRealmQuery.m("url", url);
            Photo photo = photoRealmQuery.r();
            // An unknown url is logged and returns null instead of a notation.
            if (photo != null) {
                return photo.getNotation();
            } else {
                Timber.w("Trying to get a notation for a photo that doesn't exist at url: %s", url);
                return null;
            }
        }
    }

    public void setSignatureFields(c0 signatureField,
                                   String signedByName, String signatureDate) {
        try (Realm realm = realmManager.openRealm()) {
            if (!realm.S()) {
                realm.A0(realm1 -> clearSignatureFields(realm, signedByName, signatureDate, signatureField, realm1));
            }
        }
    }

    public Signature getSignature(int index) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);

            // An index past the end of the list, or a missing list, gives null.
            if (transaction != null && transaction.getSignatures() != null && transaction.getSignatures().size() > index) {
                return transaction.getSignatures().get(index);
            }
        }
        return null;
    }

    String saveIdentityMedia(String source, Bitmap bitmap, boolean isFront) {
        String url = storageManager.saveBitmap(bitmap);
        // If saving the bitmap yields no url, nothing is recorded and null is returned.
        if (url != null) {
            try (Realm realm = realmManager.openRealm()) {
                Transaction transaction = getTransaction(realm);
                realm.c();
                RealmQuery<IdentityMedia> query = realm.N0(IdentityMedia.class);
                query.m("source", source);
                query.a();
                query.l("isFront", isFront);
                IdentityMedia media = query.r();
                // Lookup is by source and side, so this method keeps at most one front and one
                // back per source. A repeat capture reuses the existing record.
                if (media == null) {
                    Timber.i("Create ID media for source: %s", source);
                    media = new IdentityMedia(url, source, isFront);
                } else {
                    Timber.i("Create ID media for source: %s with url:%s", source, url);
                    // drop the stored file of the replaced image
                    storageManager.deleteMedia(media);
                    // The url is replaced after deleteMedia runs, so the record still holds the
                    // old url while its file is dropped.
                    media.setUrl(url);
                }
                transaction.addIdentityMedia(media);
                realm.m();
            }
        }
        return url;
    }

    public ArrayList<Media> getSignatureMedias() {
        ArrayList<Media> medias = new ArrayList<>();
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            // A missing or invalid transaction gives an empty list, never null.
            if (transaction != null && transaction.isValid()) {
                for (Signature signature : transaction.getSignatures()) {
                    medias.add(toMedia(signature, false));
                }
            }
        }
        return medias;
    }

    public void removeFormField(String formUrl, String formFieldType, PdfDocument document, String formName) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);

            // A missing or invalid transaction leaves the form untouched.
            if (transaction != null && transaction.isValid()) {
                realm.A0(realm1 -> removeFormFieldValue(transaction, formFieldType, formName, formUrl, realm, document, realm1));
            }
        }
    }

    public void removeFollowUpTask(Task task) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            // A missing or invalid transaction leaves the tasks unchanged.
            if (transaction != null && transaction.isValid()) {
                realm.A0(realm1 -> transaction.removeFollowUpTask(task));
            }
        }
    }

    public void addFollowUpTask(Task task) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction == null || !transaction.isValid()) {
                return;
            }
            realm.A0(realm1 -> transaction.addFollowUpTask(task));
        }
    }

    public void addModule(String moduleKey) {
        try (Realm realm = realmManager.openRealm()) {
            realm.A0(realm1 -> addValidatedModule(realm, moduleKey, realm1));
        }
    }

    public void removeModuleKey(String moduleKey) {
        try (Realm realm = realmManager.openRealm()) {
            realm.A0(realm1 -> removeModuleKeyFromTransaction(realm, moduleKey, realm1));
        }
    }

    public void setSignature(String name, String signature, String date) {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            // name may be null, but a missing signature or date skips the write entirely.
            if (transaction == null || signature == null || date == null)
                return;

            realm.A0(realm1 -> addSignature(name, signature, date, transaction, realm1));
        }
    }

    public RealmList<Instruction> getInstructions() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            // A missing transaction gives null rather than an empty list.
            if (transaction == null) {
                return null;
            }
            return transaction.getInstructions();
        }
    }

    public Media getFirstPhotoMedia() {
        try (Realm realm = realmManager.openRealm()) {
            Transaction transaction = getTransaction(realm);
            if (transaction == null) {
                return null;
            }
            RealmList<Photo> photos = transaction.getPhotos();
            // No transaction, an empty photo list or a null H() result all give null.
            if (photos == null || photos.size() <= 0 || photos.H() == null) return null;

            return new Media(photos.H(), photos.H().getCreatedAt(), true, false);
        }
    }

    public SettingsManager getSettingsManager() {
        return settingsManager;
    }
}
