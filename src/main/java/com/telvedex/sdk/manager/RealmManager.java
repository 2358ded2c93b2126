/*
 * Sets up the app's Realm database and deletes stored records together with their files. The
 * constructor picks an encrypted store on Android M and later, keyed through RealmKeyVault, and
 * moves an existing plain store into it; on older devices, or when encryption setup fails, it uses
 * the plain store. Both configurations share one schema version and one step-by-step migration.
 * The delete methods walk a transaction, upload transaction, asset or template from the leaves up,
 * because Realm does not cascade deletes. Signature, photo, video and identity media objects are
 * removed only after StorageManager has deleted their files. User switching, template activation
 * and a few lookups treat the first stored User as the current one.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.os.Build;

import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.CDWData;
import com.telvedex.sdk.model.Conditional;
import com.telvedex.sdk.model.ConditionalLink;
import com.telvedex.sdk.model.DeviceId;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.GroupItemKeyNotation;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.LicenseCapture;
import com.telvedex.sdk.model.LogicBranch;
import com.telvedex.sdk.model.Notation;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.RealmArrayDouble;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.ReturnOption;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.TabBarItem;
import com.telvedex.sdk.model.Task;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.UploadMedia;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.model.Video;
import com.telvedex.sdk.model.VoiceMap;
import com.telvedex.sdk.model.VoiceRecognitionLanguage;

import timber.log.Timber;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmFileException;
import io.realm.DynamicRealmObject;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.UUID;

public class RealmManager {
    private Context context;
    /**
     * Built in the constructor with this manager; deleteUploadTransaction and clearCurrentUser
     * call it to drop sync records and user data.
     */
    private AnalyticsTracker syncManager;
    /**
     * Deletes media files on disk, and its boolean result decides whether the matching Realm
     * objects may be deleted.
     */
    private StorageManager storageManager;
    /**
     * Set only by openEncryptedRealm, so it stays null below Android M or when building the vault
     * throws; the constructor touches it only when a configuration was returned.
     */
    private RealmKeyVault keyStore;

    /**
     * The order matters: syncManager is built first, then the default configuration is set, so
     * every later Realm.getDefaultInstance call in this class opens the chosen store.
     */
    public RealmManager(Context context, StorageManager storageManager) {
        this.context = context;
        this.storageManager = storageManager;
        syncManager = new AnalyticsTracker(context, this);

        // Android M (API 23) is the threshold for the key-vault path; older devices go straight to
        // the unencrypted store.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Encryption
            final RealmConfiguration realmConfiguration = openEncryptedRealm();

            try {
                // Opening and closing the default instance once checks that the encrypted file can
                // be opened with the stored key before any caller uses it.
                Realm.getDefaultInstance().close();
            } catch (Exception e) {
                // A RealmFileException, raised when the file cannot be opened, deletes the
                // encrypted file and its saved key and then sets up the store again. Other
                // exceptions, and a null configuration from the fallback path, lead to no action
                // here.
                if (realmConfiguration != null && e instanceof RealmFileException) {
                    Timber.e(e, "Error setting up encrypted realm");
                    Realm.deleteRealm(realmConfiguration);
                    keyStore.clearEncryptedKey();
                    // With the file deleted and the key cleared, this second call rebuilds the
                    // encrypted configuration and sets it as the default again, so its return
                    // value is not needed.
                    openEncryptedRealm();
                }
            }
        } else {
            openUnencryptedRealm();
        }
    }

    /**
     * Returns the encrypted configuration after making it the default. Returns null after
     * switching to the unencrypted store when the key vault or its master key cannot be set up.
     */
    private RealmConfiguration openEncryptedRealm() {
        try {
            keyStore = new RealmKeyVault(context);
        } catch (Exception e) {
            openUnencryptedRealm();
            return null;
        }

        // The master key is made once and then reused; if making it fails, the app runs on the
        // unencrypted store instead of stopping.
        if (!keyStore.hasMasterKey()) {
            try {
                keyStore.generateMasterKey();
            } catch (Exception e) {
                Timber.e(e);
                openUnencryptedRealm();
                return null;
            }
        }

        // When no realm key is stored yet, a random one is generated and saved through the vault,
        // so later launches open the same file with the same key.
        byte[] encryptionKey = keyStore.retrieveRealmKey();
        if (encryptionKey == null) {
            encryptionKey = keyStore.generateRandomKey();
            keyStore.encryptAndSave(encryptionKey);
        }

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // The file name differs from the one in buildRealmConfiguration, so the encrypted and
        // plain stores can exist side by side during the move below.
        builder.name("record360-enc.realm");
        builder.encryptionKey(encryptionKey);

        // Must match the schema version in buildRealmConfiguration, because the migration borrowed
        // from it ends at that same version.
        builder.schemaVersion(39L);
        // A plain configuration is built only to borrow its migration, so both stores share one
        // migration chain.
        builder.migration(buildRealmConfiguration().getMigration());
        // Asks Realm to compact at launch when less than half of the file is in use and the file
        // is larger than 20 MB. Example: totalBytes of 40 MB and usedBytes of 15 MB give 37.5
        // percent, which is under 50, and 40 is over 20, so the method returns true. A 10 MB file
        // never compacts, however empty it is.
        builder.compactOnLaunch((totalBytes, usedBytes) -> {
            if ((usedBytes / (double) totalBytes) * 100 < 50
                    && totalBytes/1024.0/1024.0 > 20) {
                Timber.i("should compact on next launch");
                return true;
            }
            return false;
        });

        final RealmConfiguration realmConfiguration = builder.build();

        // A missing encrypted file is the only case in which data from the plain store is copied
        // over.
        File file = new File(realmConfiguration.getPath());
        if (!file.exists()) {
            // Check for non-encrypted realm file, so we can move it over if possible
            final RealmConfiguration config = buildRealmConfiguration();
            File file2 = new File(config.getPath());
            if (file2.exists()) {
                // move to encrypted realm

                Timber.i("Non-encrypted realm still exists, going to transfer and delete");
                // Opening the plain store with its own configuration runs any pending migration
                // before the copy is made.
                final Realm oldRealm = Realm.getInstance(config);
                // Write an encrypted copy into the encrypted realm file
                oldRealm.writeEncryptedCopyTo(new File(context.getFilesDir(), "record360-enc.realm"), encryptionKey);
                oldRealm.close();

                // Delete old file
                Realm.deleteRealm(config);
                Timber.i("Deleted non-encrypted realm");
            }
        }

        // Set only after any copy has been written, so the first default instance opens the copied
        // data.
        Realm.setDefaultConfiguration(realmConfiguration);

        return realmConfiguration;
    }

    /**
     * Fallback for older Android versions and for failed encryption setup; it uses the same schema
     * version and migration as the encrypted store.
     */
    private void openUnencryptedRealm() {
        Timber.i("Using non encrypted realm");
        Realm.setDefaultConfiguration(buildRealmConfiguration());
    }

    /**
     * Builds the plain configuration. openEncryptedRealm also calls it to borrow the migration and
     * to find the old plain file.
     */
    private RealmConfiguration buildRealmConfiguration() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("record360.realm");

        builder.schemaVersion(39L);
        // The steps for versions 0 to 30 each test one exact version and end with oldVersion++, so
        // they chain: a store at version 3 runs steps 3, 4 and on through 30 and reaches 31. From
        // then on the steps test oldVersion < N and never increment, so a store at 33 runs every
        // step from the <34 step through the <39 step.
        builder.migration((realm, oldVersion, newVersion) -> {
            RealmSchema schema = realm.getSchema();

            if (oldVersion == 0) {
                schema.get("Module")
                        .addField("showConfirmationDialog", Boolean.class);
                oldVersion++;
            }
            if (oldVersion == 1) {
                schema.get("Email")
                        .addField("includeDefaultEmailOnCheckIn", Boolean.class);
                schema.get("Module")
                        .addField("checkInLabel", String.class);
                oldVersion++;
            }
            if (oldVersion == 2) {
                schema.get("UploadTransaction")
                        .addField("username", String.class);
                oldVersion++;
            }
            if (oldVersion == 3) {
                // Guarded so that a store that already has this field does not fail, because
                // adding an existing field throws.
                if (schema.get("FormControl").hasField("keyboardAutocapitalizationType") == false) {
                    schema.get("FormControl")
                            .addField("keyboardAutocapitalizationType", String.class);
                }
                oldVersion++;
            }
            if (oldVersion == 4) {
                schema.get("FormControl")
                        .addField("defaultValue", String.class)
                        .addField("readonly", Boolean.class);
                schema.get("FormOption")
                        .addField("defaultValue", String.class)
                        .addField("readonly", Boolean.class);

                oldVersion++;
            }
            if (oldVersion == 5) {
                // ReturnOption, Recall and RecallResult are new classes here, so they are created
                // before other classes link to them.
                RealmObjectSchema returnOptionSchema = schema.create("ReturnOption")
                        .addField("label", String.class)
                        .addField("value", Boolean.class);
                schema.get("LogicBranch")
                        .addRealmListField("returnOptions", returnOptionSchema)
                        .addField("setValueWasPresent", Boolean.class);

                // Recall holds one recall each; RecallResult groups them with a vin string and is
                // then linked from both transaction classes.
                RealmObjectSchema recallResultSchema = schema.create("Recall")
                        .addField("title", String.class)
                        .addField("severityRank", Integer.class);

                RealmObjectSchema resultSchema = schema.create("RecallResult")
                        .addField("vin", String.class)
                        .addRealmListField("recalls", recallResultSchema);

                schema.get("Transaction")
                        .addRealmObjectField("recallResult", resultSchema);
                schema.get("UploadTransaction")
                        .addRealmObjectField("recallResult", resultSchema);

                oldVersion++;
            }
            if (oldVersion == 6) {
                schema.get("Transaction")
                        .addField("formKey", String.class);
                schema.get("UploadTransaction")
                        .addField("formKey", String.class);

                // Option already exists and only gains a label here; its schema is reused as the
                // element type of the LogicBranch options list.
                RealmObjectSchema optionSchema = schema.get("Option")
                        .addField("label", String.class);
                schema.get("LogicBranch")
                        .addRealmListField("options", optionSchema);

                oldVersion++;
            }
            if (oldVersion == 7) {
                // CDWData has to exist before Module can add an object field that points to it.
                RealmObjectSchema cdwSchema = schema.create("CDWData")
                        .addField("acceptText", String.class)
                        .addField("declineText", String.class)
                        .addField("resultAcceptText", String.class)
                        .addField("resultDeclineText", String.class);

                schema.get("Module")
                        .addField("showCDW", Boolean.class)
                        .addRealmObjectField("cdwData", cdwSchema);

                schema.get("Transaction")
                        .addField("hasAcceptedCDW", Boolean.class);

                schema.get("UploadTransaction")
                        .addField("hasAcceptedCDW", Boolean.class);

                oldVersion++;
            }
            if (oldVersion == 8) {
                schema.get("Module")
                        .addField("referenceEntryPrompt", String.class)
                        .addField("referenceEntryDescription", String.class);

                schema.get("Instruction")
                        .addField("imageUrl", String.class);

                oldVersion++;
            }
            if (oldVersion == 9) {
                schema.get("Module")
                        .addField("allowMultipleSignatures", Boolean.class);

                schema.get("Signature")
                        .addField("signatoryName", String.class)
                        .addField("signatureOnlyUriPath", String.class);

                // Moves each transaction's signatureName and signatureOnlyUriPath onto its first
                // signature. The transform must run before removeField, because it reads those
                // fields. Transactions without signatures lose the two values.
                schema.get("Transaction")
                        .transform((DynamicRealmObject obj) -> {
                            String signatureName = obj.getString("signatureName");
                            String signatureOnlyUriPath = obj.getString("signatureOnlyUriPath");

                            if (!obj.isNull("signatures")) {
                                RealmList<DynamicRealmObject> signatures = obj.getList("signatures");
                                if (signatures.size() > 0) {
                                    DynamicRealmObject s = signatures.get(0);
                                    s.set("signatoryName", signatureName);
                                    s.set("signatureOnlyUriPath", signatureOnlyUriPath);
                                }
                            }
                        })
                        .removeField("signatureName")
                        .removeField("signatureOnlyUriPath");

                // The same move for upload transactions, which carry the same two fields.
                schema.get("UploadTransaction")
                        .transform((DynamicRealmObject obj) -> {
                            String signatureName = obj.getString("signatureName");
                            String signatureOnlyUriPath = obj.getString("signatureOnlyUriPath");

                            if (obj.isNull("signatures") == false) {
                                RealmList<DynamicRealmObject> signatures = obj.getList("signatures");
                                if (signatures.size() > 0) {
                                    DynamicRealmObject s = signatures.get(0);
                                    s.set("signatoryName", signatureName);
                                    s.set("signatureOnlyUriPath", signatureOnlyUriPath);
                                }
                            }
                        })
                        .removeField("signatureName")
                        .removeField("signatureOnlyUriPath");

                oldVersion++;
            }
            if (oldVersion == 10) {
                // RealmArrayString already exists; its schema is reused so both transaction
                // classes keep workflow modules as a list of linked objects.
                RealmObjectSchema arraySchema = schema.get("RealmArrayString");
                schema.get("Transaction")
                        .addRealmListField("workflowModules", arraySchema);
                schema.get("UploadTransaction")
                        .addRealmListField("workflowModules", arraySchema);

                schema.get("FormControl")
                        .addField("id", String.class);

                oldVersion++;
            }
            if (oldVersion == 11) {
                schema.get("FormControl")
                        .addField("licenseIndex", Integer.class)
                        .addField("onlySendIfValue", String.class);

                schema.get("FormOption")
                        .addField("onlySendIfValue", String.class);

                oldVersion++;
            }
            if (oldVersion == 12) {
                schema.get("Module")
                        .addField("emailAutocompleteUrl", String.class);

                // The voice classes are created leaf first: file and keyword, then language, then
                // the map that Template links to.
                RealmObjectSchema voiceFile = schema.create("VoiceRecognitionFile")
                        .addField("fileName", String.class)
                        .addField("lastModifiedDate", String.class);

                RealmObjectSchema keyword = schema.create("VoiceKeyword")
                        .addField("keyword", String.class)
                        .addField("threshold", String.class);

                RealmObjectSchema language = schema.create("VoiceRecognitionLanguage")
                        .addRealmListField("acousticModelFiles", voiceFile)
                        .addRealmObjectField("dictionaryFile", voiceFile)
                        .addRealmListField("keywordsList", keyword)
                        .addField("languageCode", String.class);

                RealmObjectSchema voiceMap = schema.create("VoiceMap")
                        .addField("baseUrl", String.class)
                        .addRealmListField("languages", language);

                schema.get("Template")
                        .addRealmObjectField("voiceMap", voiceMap);

                oldVersion++;
            }
            if (oldVersion == 13) {
                schema.get("Instruction")
                        .addField("autoAdvance", Boolean.class);

                schema.get("Module")
                        .addField("requiredPhotoCount", Integer.class)
                        .addField("requiredVideoCount", Integer.class);

                oldVersion++;
            }
            if (oldVersion == 14) {
                schema.get("LogicBranch")
                        .addField("showForAllTypes", Boolean.class);

                schema.get("VoiceRecognitionFile")
                        .addField("fileSize", Long.class);

                oldVersion++;
            }
            if (oldVersion == 15) {
                schema.get("Template")
                        .addField("introVideoUrl", String.class);

                schema.get("User")
                        .addField("watchedIntroVideo", Boolean.class);

                schema.get("VoiceMap")
                        .addField("disableVoiceMap", Boolean.class);

                oldVersion++;
            }
            if (oldVersion == 16) {
                schema.get("LogicBranch")
                        .addField("prompt", String.class);

                schema.get("Module")
                        .addField("onlyValidateOnUpload", Boolean.class);

                oldVersion++;
            }
            if (oldVersion == 17) {
                // hasDecisionDialogAction is dropped along with any values it held.
                schema.get("LogicBranch")
                        .removeField("hasDecisionDialogAction");

                schema.get("Module")
                        .addField("keyboardAutoCapitalizationType", String.class)
                        .addField("noSpacesAllowed", Boolean.class);

                oldVersion++;
            }
            // Replaces the goFormzTemplates and goFormzForms fields with the new PdfFormTemplate
            // and PdfForm classes. No transform carries data over, so values in the removed fields
            // are lost.
            if (oldVersion == 18) {
                // Added Pdf support
                RealmObjectSchema templateSchema = schema.create("PdfFormTemplate")
                        .addField("id", String.class)
                        .addField("fileName", String.class)
                        .addField("lastModifiedDate", String.class)
                        .addField("fileSize", Long.class)
                        .addField("isDownloaded", Boolean.class)
                        .addField("localFilePath", String.class)
                        .addField("contentSignature", String.class);
                // Template keeps a list of PDF templates, while transactions and upload
                // transactions hold PdfForm objects.
                schema.get("Template")
                        .addRealmListField("pdfFormTemplates", templateSchema);

                RealmObjectSchema formSchema = schema.create("PdfForm")
                        .addField("id", String.class)
                        .addField("formTemplateId", String.class)
                        .addField("formFieldsJson", String.class);

                schema.get("Module")
                        .addField("pdfTemplateId", String.class)
                        .removeField("goFormzTemplates");

                schema.get("Transaction")
                        .addRealmListField("pdfForms", formSchema)
                        .removeField("goFormzForms")
                        .addField("draftId", String.class);

                schema.get("UploadTransaction")
                        .addRealmListField("pdfForms", formSchema)
                        .addField("pdfFormsJson", String.class)
                        .removeField("goFormzForms")
                        .addField("draftId", String.class);

                schema.get("Asset")
                        .addField("assetPdfFormJson", String.class)
                        .addField("draftId", String.class);

                schema.get("FormControl")
                        .addField("isPrePostControl", Boolean.class)
                        .addField("preLabel", String.class)
                        .addField("postLabel", String.class);

                oldVersion++;
            }

            if (oldVersion == 19) {
                schema.get("Template")
                        .addField("disableMicrophone", Boolean.class);

                schema.get("FormControl")
                        .addField("minValue", Double.class)
                        .addField("maxValue", Double.class);
                oldVersion++;
            }

            if (oldVersion == 20) {
                // keyboardType uses the primitive int, so Realm stores it as a required field that
                // reads 0 in existing rows.
                schema.get("Module")
                        .addField("keyboardType", int.class);

                schema.get("PdfFormTemplate")
                        .addField("formFieldsJson", String.class);

                oldVersion++;
            }

            if (oldVersion == 21) {
                schema.get("Module")
                        .addField("requiredSignatureCount", Integer.class)
                        .addField("signatureLogoUrl", String.class);

                oldVersion++;
            }

            if (oldVersion == 22) {
                schema.get("Signature")
                        .addField("mappingKey", String.class);

                oldVersion++;
            }

            if (oldVersion == 23) {
                schema.get("TabBarItem")
                        .addField("imageName", String.class);

                oldVersion++;
            }

            if (oldVersion == 24) {
                schema.get("Email")
                        .addField("emailAddressesCopiedTo", String.class);
                // A list of plain strings rather than RealmArrayString objects.
                schema.get("PdfForm")
                        .addRealmListField("previouslyExistingSignatureNames", String.class);
                schema.get("Instruction")
                        .addField("instructionType", String.class);
                oldVersion++;
            }

            if (oldVersion == 25) {
                schema.get("Instruction")
                        .addField("textSize", Integer.class)
                        .addField("textColor", String.class);
                schema.get("Module")
                        .addField("forcedResolution", String.class)
                        .addField("forcedNativeMode", Boolean.class)
                        .addField("forcedTimestampMode", Boolean.class)
                        .addField("hideVideoButton", Boolean.class)
                        .addField("hidePhotoButton", Boolean.class)
                        .addField("photoButtonPrimary", Boolean.class);
                schema.get("Template")
                        .addField("forcedUploadMode", String.class);
                oldVersion++;
            }

            if(oldVersion == 26) {
                schema.get("User")
                        .addField("userAgreedToTerms", Boolean.class);

                // The new Comment class becomes the element type of FormControl.commentLogValues
                // below.
                RealmObjectSchema user = schema.create("Comment")
                        .addField("body", String.class)
                        .addField("createdAt", String.class)
                        .addField("user", String.class)
                        .addField("newComment", boolean.class);

                schema.get("Asset")
                        .addField("assetCommentLogJson", String.class);

                final RealmObjectSchema controlSchema = schema.get("FormControl");
                final RealmObjectSchema optionSchema = schema.get("FormOption");

                controlSchema.addRealmListField("commentLogValues", user);
                controlSchema.addField("visible", Boolean.class);
                optionSchema.addField("visible", Boolean.class);

                // readonly changes from Boolean to String in four steps: add readonlyTemp, copy
                // each value as text, remove readonly, then rename readonlyTemp back to readonly.
                // Example: true becomes "true", and null stays null.
                controlSchema.addField("readonlyTemp", String.class);
                optionSchema.addField("readonlyTemp", String.class);

                // A transform visits every existing row, so all controls are copied before the old
                // field is removed.
                controlSchema.transform((DynamicRealmObject familyObject) -> {
                    Boolean readonly = familyObject.getBoolean("readonly");
                    familyObject.setString("readonlyTemp", readonly != null ? String.valueOf(readonly) : null);
                });

                optionSchema.transform((DynamicRealmObject familyObject) -> {
                    Boolean readonly = familyObject.getBoolean("readonly");
                    familyObject.setString("readonlyTemp", readonly != null ? String.valueOf(readonly) : null);
                });

                controlSchema.removeField("readonly");
                optionSchema.removeField("readonly");

                controlSchema.renameField("readonlyTemp", "readonly"); //move the field back to readonly
                optionSchema.renameField("readonlyTemp", "readonly");

                schema.get("Template")
                        .addField("forceUploadDialogVisibility", Boolean.class)
                        .addField("requiredTermsPrompt", String.class);

                oldVersion++;
            }
            if (oldVersion == 27) {
                schema.get("User")
                        .addField("lastUserActivityAt", String.class);
                schema.get("Template")
                        .addField("maxSessionLength", Integer.class)
                        .addField("sessionEndedPrompt", String.class);

                oldVersion++;
            }
            if (oldVersion == 28) {
                schema.get("Module")
                        .addRealmListField("transactionTypes", String.class)
                        .addField("keepPreviousSignaturesAfterDataChange", Boolean.class);
                oldVersion++;
            }
            if (oldVersion == 29) {
                schema.get("Transaction")
                        .addField("workflowId", String.class);
                schema.get("UploadTransaction")
                        .addField("workflowId", String.class)
                        .addField("assetExtendedData", String.class)
                        .addField("uploadedAssetExtData", boolean.class);
                schema.get("User")
                        .addField("workflowId", String.class);
                schema.get("FormControl")
                        .addField("clear", String.class);
                schema.get("FormOption")
                        .addField("clear", String.class);

                oldVersion++;
            }
            if (oldVersion == 30) {
                // Guarded because archiveStatus may already exist. The <32 step checks it again
                // for stores that start at 31 and skip this step.
                final RealmObjectSchema transactionSchema = schema.get("Transaction");
                if (transactionSchema != null) {
                    if (!transactionSchema.hasField("archiveStatus")) {
                        transactionSchema.addField("archiveStatus", String.class);
                    }
                }
                oldVersion++;
            }

            // This step and the later ones compare with less-than and never increment, so each one
            // runs for every store older than its version. Some use hasField or null checks where
            // a field might already be present.
            if(oldVersion < 32) {
                Timber.i("Running realm version 32 migration");

                final RealmObjectSchema userSchema = schema.get("User");
                if (userSchema != null) {
                    if (!userSchema.hasField("locationId")) {
                        userSchema.addField("locationId", String.class);
                    }
                }
                final RealmObjectSchema transactionSchema = schema.get("Transaction");
                if (transactionSchema != null) {
                    if (!transactionSchema.hasField("validatedModules")) {
                        transactionSchema.addRealmListField("validatedModules", schema.get("RealmArrayString"));
                    }

                    if (!transactionSchema.hasField("archiveStatus")) {
                        transactionSchema.addField("archiveStatus", String.class);
                    }
                }

                final RealmObjectSchema formControlSchema = schema.get("FormControl");
                if (formControlSchema != null) {
                    // Sets the id of every existing form control to null.
                    formControlSchema.transform((DynamicRealmObject familyObject) -> {
                        familyObject.set("id", null);
                    });
                }

                final RealmObjectSchema formOptionSchema = schema.get("FormOption");
                if (formOptionSchema != null) {
                    if (!formOptionSchema.hasField("id")) {
                        formOptionSchema.addField("id", String.class);
                    }
                }
            }

            if(oldVersion < 33) {
                Timber.i("Running realm version 33 migration");

                final RealmObjectSchema formSchema = schema.get("PdfForm");
                if (formSchema != null) {
                    // Gives every existing PdfForm a random UUID id before the primary key is
                    // added, because a primary key needs unique values; any id a form had is
                    // replaced.
                    formSchema.transform((DynamicRealmObject updatedForm) -> {
                        updatedForm.set("id", UUID.randomUUID().toString());
                    });

                    if (!formSchema.hasIndex("id")) {
                        formSchema.addIndex("id");
                    }

                    // Skipped when the class already has a primary key.
                    if (!formSchema.hasPrimaryKey()) {
                        formSchema.addPrimaryKey("id");
                    }

                    // Added without a hasField check, so this step expects moduleKey to be absent.
                    formSchema.addField("moduleKey", String.class);
                }

                final RealmObjectSchema templateSchema = schema.get("PdfFormTemplate");
                if (templateSchema != null) {
                    if (!templateSchema.hasIndex("id")) {
                        templateSchema.addIndex("id");
                    }
                    if (!templateSchema.hasPrimaryKey()) {
                        templateSchema.addPrimaryKey("id");
                    }
                }

            }

            if(oldVersion < 34) {
                final RealmObjectSchema formSchema = schema.get("PdfForm");
                if (formSchema != null) {
                    if (!formSchema.hasField("filledFromContractValues")) {
                        formSchema.addField("filledFromContractValues", Boolean.class);
                    }
                }
            }

            if(oldVersion < 35) {
                // creating the conditional object in realm
                final RealmObjectSchema conditionalSchema = schema.create("Conditional");
                conditionalSchema.addField("id", String.class);
                // setRequired comes after addField because a newly added String field is nullable
                // by default.
                conditionalSchema.setRequired("id", true);
                conditionalSchema.addPrimaryKey("id");

                conditionalSchema.addField("passes", Boolean.class);
                conditionalSchema.setRequired("passes", true);

                conditionalSchema.addField("sourceModule", String.class);
                conditionalSchema.setRequired("sourceModule", true);

                conditionalSchema.addField("sourceField", String.class);
                conditionalSchema.setRequired("sourceField", true);

                conditionalSchema.addField("value", String.class); // the value we are looking for
                conditionalSchema.addField("operator", String.class); // the operator we are evaluating

                // creating the condititonal link object in realm
                final RealmObjectSchema conditionalLinkSchema = schema.create("ConditionalLink");
                conditionalLinkSchema.addField("id", String.class);
                conditionalLinkSchema.setRequired("id", true);
                conditionalLinkSchema.addPrimaryKey("id");

                conditionalLinkSchema.addField("passes", Boolean.class);
                conditionalLinkSchema.setRequired("passes", true);
                conditionalLinkSchema.addField("operator", String.class);
                conditionalLinkSchema.addField("conditionalsIdList", String.class);

                // Links run both ways between the new classes and the form classes: a conditional
                // names its source option and source control, and each option and control points
                // to its ConditionalLink.
                final RealmObjectSchema optionSchema = schema.get("FormOption");
                conditionalSchema.addRealmObjectField("sourceOption", optionSchema);
                final RealmObjectSchema controlSchema = schema.get("FormControl");
                conditionalSchema.addRealmObjectField("sourceControl", controlSchema);

                conditionalLinkSchema.addRealmListField("conditionals", conditionalSchema);
                // A ConditionalLink can hold nested links of its own type, so trees of links are
                // stored as linked objects.
                conditionalLinkSchema.addRealmListField("conditionalLinks", conditionalLinkSchema);
                final RealmObjectSchema templateSchema = schema.get("Template");
                if (templateSchema != null) {
                    if (!templateSchema.hasField("conditionals")) {
                        templateSchema.addRealmListField("conditionals", conditionalSchema);
                    }
                }
                optionSchema.addRealmObjectField("conditionalLink", conditionalLinkSchema);
                optionSchema.addField("passingConditions", Boolean.class);
                controlSchema.addRealmObjectField("conditionalLink", conditionalLinkSchema);
                controlSchema.addField("passingConditions", Boolean.class);

                // Transactions keep their own lists of conditionals, links and the controls those
                // links target.
                final RealmObjectSchema transactionSchema = schema.get("Transaction");
                if (transactionSchema != null) {
                    transactionSchema.addRealmListField("conditionalDestinationControls", controlSchema);
                    transactionSchema.addRealmListField("conditionals", conditionalSchema);
                    transactionSchema.addRealmListField("conditionalLinks", conditionalLinkSchema);
                }
            }
            if(oldVersion < 36) {
                final RealmObjectSchema conditionalLinkSchema = schema.get("ConditionalLink");
                if(conditionalLinkSchema != null) {
                    conditionalLinkSchema.addField("hasClearedData", Boolean.class);
                    // The two new required flags are then set to false on every existing link by
                    // the transform below.
                    conditionalLinkSchema.setRequired("hasClearedData", true);

                    conditionalLinkSchema.addField("dependsOnPrePostSource", Boolean.class);
                    conditionalLinkSchema.setRequired("dependsOnPrePostSource", true);

                    conditionalLinkSchema.transform((DynamicRealmObject familyObject) -> {
                        familyObject.set("hasClearedData", false);
                        familyObject.set("dependsOnPrePostSource", false);
                    });
                }

                final RealmObjectSchema moduleSchema = schema.get("Module");
                if(moduleSchema != null) {
                    moduleSchema.addField("refNumLock", String.class);
                }

            }
            if(oldVersion < 37) {

                final RealmObjectSchema idMediaSchema = schema.get("IdentityMedia");
                // IdentityMedia gains an id that becomes its primary key. The transform first
                // gives each existing row a random UUID so the key is unique. It also marks
                // existing rows as linked, with an empty source and isFront false.
                if (idMediaSchema != null) {
                    // update with new fields
                    idMediaSchema
                            .addField("id", String.class)
                            .addField("source", String.class)
                            .addField("isLinked", boolean.class)
                            .addField("isFront", boolean.class)
                            .transform(familyObject -> {
                                familyObject.set("id", UUID.randomUUID().toString());
                                familyObject.set("isLinked", true);
                                familyObject.set("source", "");
                                familyObject.set("isFront", false);
                            })
                            .addIndex("id")
                            .setRequired("id", true)
                            .addPrimaryKey("id");

                }

                // create the objects

                RealmObjectSchema licenseCaptureSchema = schema.create("LicenseCapture")
                        .addField("id", String.class)
                        .setRequired("id", true)
                        .addPrimaryKey("id")

                        .addField("source", String.class)
                        .setRequired("source", true)
                        .addField("ofacResult", Boolean.class)
                        .addField("facialRecognitionResult", Boolean.class)
                        .addField("licenseJsonString", String.class)
                ;

                // add to transaction
                final RealmObjectSchema transactionSchema = schema.get("Transaction");
                // LicenseCapture has a required id as primary key and a required source. Only
                // Transaction gains a list of them; UploadTransaction does not.
                if (transactionSchema != null) {
                    transactionSchema.addRealmListField("licenseCaptures", licenseCaptureSchema);
                }
            }

            if(oldVersion < 38) {
                // user schema update
                final RealmObjectSchema userSchema = schema.get("User");
                if (userSchema != null) {
                    // Existing users become active, with tasks off, not in a demo company, and
                    // with empty role, companyId and industry strings.
                    userSchema.addField("active", Boolean.class)
                    .addField("tasksEnabled", Boolean.class)
                    .addField("isDemoCompany", Boolean.class)
                            .addField("role", String.class)
                            .addField("companyId", String.class)
                            .addField("industry", String.class)
                            .transform(familyObject -> {
                                familyObject.set("active", true);
                                familyObject.set("tasksEnabled", false);
                                familyObject.set("isDemoCompany", false);
                                familyObject.set("role", "");
                                familyObject.set("companyId", "");
                                familyObject.set("industry", "");
                            })
                    ;
                }
            }

            if(oldVersion < 39) {
                // create the task object and add it to the lists of the transactions

                final RealmObjectSchema taskSchema = schema.create("Task");
                // Task gets a required id as primary key, required names, ids, description and due
                // date, and two primitive flags. Both transaction classes then gain a
                // followUpTasks list.
                if(taskSchema != null) {
                    taskSchema.addField("id", String.class)
                            .setRequired("id", true)
                            .addPrimaryKey("id")
                            .addField("name", String.class)
                            .setRequired("name", true)
                            .addField("unitId", Integer.class)
                            .setRequired("unitId", true)
                            .addField("unitName", String.class)
                            .setRequired("unitName", true)
                            .addField("locationId", Integer.class)
                            .setRequired("locationId", true)
                            .addField("locationName", String.class)
                            .setRequired("locationName", true)
                            .addField("description", String.class)
                            .setRequired("description", true)
                            .addField("assigneeId", Integer.class)
                            .setRequired("assigneeId", true)
                            .addField("assigneeName", String.class)
                            .setRequired("assigneeName", true)
                            .addField("dueDate", String.class)
                            .setRequired("dueDate", true)
                            .addField("isHighPriority", boolean.class)
                            .addField("isUploaded", boolean.class)
                    ;

                    final RealmObjectSchema transactionSchema = schema.get("Transaction");
                    if (transactionSchema != null) {
                        transactionSchema.addRealmListField("followUpTasks", taskSchema);
                    }
                    final RealmObjectSchema uploadTransactionSchema = schema.get("UploadTransaction");
                    if (uploadTransactionSchema != null) {
                        uploadTransactionSchema.addRealmListField("followUpTasks", taskSchema);
                    }
                }

                final RealmObjectSchema userSchema = schema.get("User");
                if (userSchema != null) {
                    // locationName is the field that updateLocationName writes.
                    userSchema.addField("locationName", String.class);
                }
            }

        });

        // The same compaction rule as the encrypted configuration: less than 50 percent in use and
        // more than 20 MB.
        builder.compactOnLaunch((totalBytes, usedBytes) -> {
            if ((usedBytes / (double) totalBytes) * 100 < 50
                    && totalBytes/1024.0/1024.0 > 20) {
                Timber.i("should compact on next launch");
                return true;
            }
            return false;
        });

        return builder.build();
    }

    /**
     * True only when at least one User object is stored.
     */
    public boolean hasUser(Realm realm) {
        return (getCurrentUser(realm) != null);
    }

    public Realm openRealm() {
        // Each call returns a Realm instance that the caller has to close; the public methods
        // below do this with try-with-resources.
        return Realm.getDefaultInstance();
    }

    /**
     * Returns the first stored User, or null when none is stored. With a null realm it queries a
     * newly opened default instance.
     */
    public User getCurrentUser(Realm realm) {
        User user;

        if( realm != null ) {
            user = realm.where(User.class)
                    .findFirst();
        } else {
            user = openRealm().where(User.class)
                    .findFirst();
        }
        return user;
    }

    /**
     * Compares the workflow id between the provided user object and the previously saved user from the database
     * @return true if workflow has changed
     */
    public boolean hasWorkflowChanged(User user, Realm realm) {
        // Requires a stored user with a non-null workflow id, because both are dereferenced. A
        // null id on the passed user compares as changed, so the method returns true.
        final User currentUser = getCurrentUser(realm);
        return !currentUser.getWorkflowId().equals(user.getWorkflowId());
    }

    /**
     * Compares the updated at field between the provided user object and the previously saved user from the database
     * @return true if template has changed
     */
    public boolean hasTemplateChanged(User user, Realm realm) {
        // Requires a stored user with a non-null templateUpdatedAt; a null value on the passed
        // user compares as changed.
        final User currentUser = getCurrentUser(realm);

        return !currentUser.getTemplateUpdatedAt().equals(user.getTemplateUpdatedAt());
    }

    /*** DELETE METHODS ****/

    void deleteFollowUpTasks(RealmList<Task> realmList, Realm realm){
        // Deletes every task in the list from Realm in one write transaction, which leaves the
        // list empty.
        realm.executeTransaction(realm1 -> realmList.deleteAllFromRealm());
    }

    /**
     * Deletes the pdf forms of upload transactions, and all pdf forms if no transaction exists
     */
    void deletePdfForms(Realm realm) {
        // The pdf forms of each upload transaction are deleted in a write transaction of their
        // own.
        final RealmResults<UploadTransaction> uploadTransactions = realm.where(UploadTransaction.class).findAll();
        if (uploadTransactions != null && uploadTransactions.size() > 0) {
            for (UploadTransaction uploadTransaction : uploadTransactions) {
                if (uploadTransaction.getPdfForms() != null && uploadTransaction.getPdfForms().size() > 0) {
                    realm.executeTransaction(realm1 -> uploadTransaction.getPdfForms().deleteAllFromRealm());
                    Timber.i("Cleaned up pdf forms associated with upload transaction %s", uploadTransaction.getReferenceNumber());
                }
            }
        }

        // A stored Transaction may still use PdfForm objects, so the delete of every PdfForm runs
        // only when no Transaction exists.
        final RealmResults<Transaction> transactions = realm.where(Transaction.class).findAll();
        if (transactions != null && transactions.size() > 0) {
            for (Transaction transaction : transactions) {
                Timber.i("There is currently a transaction %s not cleaning up pdf forms", transaction.getReferenceNumber());
            }
        } else {
            final RealmResults<PdfForm> pdfForms = realm.where(PdfForm.class).findAll();
            realm.executeTransaction(realm1 -> pdfForms.deleteAllFromRealm());
            Timber.i("Cleaned up all pdf forms");
        }
    }

    /**
     * Returns true for a null or empty list. Returns false at the first file that cannot be
     * deleted, leaving every unlinked object in Realm. The delete has no transaction of its own,
     * so the caller must already be in a write transaction.
     */
    boolean deleteUnlinkedIdentityMedia(RealmList<IdentityMedia> identityMedias) {
        if(identityMedias != null && identityMedias.size() > 0 ) {
            // The query runs only against this list, so identity media outside it are untouched.
            RealmQuery<IdentityMedia> query = identityMedias.where();
            query.equalTo("isLinked", false);
            RealmResults<IdentityMedia> unlinkedIdentities = query.findAll();

            if (unlinkedIdentities != null && unlinkedIdentities.size() > 0) {
                for (IdentityMedia identityMedia : unlinkedIdentities) {
                    Timber.i("Deleting unlinked id media with url %s", identityMedia.getUrl());
                    if (!storageManager.deleteLocalMedia(identityMedia)) {
                        logDeleteError(identityMedia.getUrl());
                        return false;
                    }
                }

                // Delete unlinked identity objects
                unlinkedIdentities.deleteAllFromRealm();
            }
        }
        return true;
    }

    /**
     * A null result just runs an empty transaction. Recalls are deleted before their parent,
     * because Realm does not cascade deletes.
     */
    void deleteRecallResult(RecallResult recallResult, Realm realm){
        realm.executeTransaction(realm1 -> {
            if (recallResult != null){
                if(recallResult.getRecalls() != null){
                    recallResult.getRecalls().deleteAllFromRealm();
                }
                recallResult.deleteFromRealm();
            }
        });
    }

    /**
     * Realm delete all list objects
     */
    private void deleteRealmArrays(RealmList<RealmArrayString> geoCoordinates,
                                   RealmList<RealmArrayDouble> onlyAutoCompleteEmails,
                                   RealmList<RealmArrayString> emails,
                                   RealmList<RealmArrayString> validatedModules,
                                   Realm realm) {
        // Each list is optional, and callers pass null for lists the owning object does not have.
        realm.executeTransaction(realm1 -> {
            if(validatedModules != null) {
                validatedModules.deleteAllFromRealm();
            }
            if(emails != null) {
                emails.deleteAllFromRealm();
            }
            if(geoCoordinates != null) {
                geoCoordinates.deleteAllFromRealm();
            }
            if(onlyAutoCompleteEmails != null) {
                onlyAutoCompleteEmails.deleteAllFromRealm();
            }
        });
    }

    /**
     * This method iterates through the signatures, images and videos lists to delete all files first
     */
    boolean deleteSignatureAndMedia(RealmList<Signature> signatures, RealmList<Photo> photos, RealmList<Video> videos, Realm realm) {
        // All three helpers run even when an earlier one fails, so later files may still be
        // deleted. Every list must be non-null, because each helper iterates over its list.
        final boolean signaturesDeleted = deleteSignatures(signatures, realm);
        final boolean photosDeleted = deletePhotos(photos, realm);
        final boolean videosDeleted = deleteVideos(videos, realm);

        // The Realm objects of all three lists are removed together, and only when every file was
        // deleted; otherwise all of them stay and false is returned.
        if(photosDeleted && signaturesDeleted && videosDeleted) {
            realm.executeTransaction(realm1 -> {
                signatures.deleteAllFromRealm();
                photos.deleteAllFromRealm();
                videos.deleteAllFromRealm();
            });
            return true;
        }

        return false;
    }

    /**
     * A signature with no path counts as deleted for that path. On success its geo coordinates are
     * removed at once in their own transaction. The first failure logs the url and returns false,
     * leaving later signatures untouched; an empty list returns true.
     */
    boolean deleteSignatures(RealmList<Signature> list, Realm realm){
        for (Signature signature : list)
        {
            boolean urlDeleted = true;
            boolean signatureDeleted = true;

            if(signature.getUrl() != null) {
                urlDeleted = storageManager.deleteFile(signature.getUrl());
            }

            if(signature.getSignatureOnlyUriPath() != null) {
                signatureDeleted = storageManager.deleteFile(signature.getSignatureOnlyUriPath());
            }

            if (urlDeleted && signatureDeleted){
                realm.executeTransaction(realm1 -> {
                    RealmList<RealmArrayDouble> coordinates = signature.getGeoCoordinates();
                    if(coordinates != null) {
                        coordinates.deleteAllFromRealm();
                    }
                });
            } else {
                logDeleteError(signature.getUrl());
                return false;
            }
        }

        return true;
    }

    /**
     * Same pattern as deleteSignatures, with StorageManager.deleteLocalMedia deciding success for
     * each photo.
     */
    private boolean deletePhotos(RealmList<Photo> list, Realm realm){

        for (Photo photo: list){
            if (storageManager.deleteLocalMedia(photo)){
                realm.executeTransaction(realm1 -> {
                    RealmList<RealmArrayDouble> coordinates = photo.getGeoCoordinates();
                    if(coordinates != null) {
                        coordinates.deleteAllFromRealm();
                    }
                });
            } else{
                logDeleteError(photo.getUrl());
                return false;
            }
        }

        return true;
    }

    /**
     * Same pattern for videos: the first failed file stops the loop and returns false.
     */
    private boolean deleteVideos(RealmList<Video> list, Realm realm){

        for (Video video: list){
            if (storageManager.deleteLocalMedia(video)){
                realm.executeTransaction(realm1 -> {
                    RealmList<RealmArrayDouble> coordinates = video.getGeoCoordinates();
                    if(coordinates != null) {
                        coordinates.deleteAllFromRealm();
                    }
                });
            } else{
                logDeleteError(video.getUrl());
                return false;
            }
        }

        return true;
    }

    /**
     * 1. This method iterates through the images and videos lists to delete all files first.
     * 2. followed by the list objects
     * 3. and finally the asset object
     */
    boolean deleteAsset(Asset asset, Realm realm){
        Timber.i("Deleting asset with assetId: %s", asset.getAssetId());

        final boolean hasMediaDeleted = deleteSignatureAndMedia(asset.getSignatures(),  asset.getPhotos(), asset.getVideos(), realm);

        // The email and coordinate lists are deleted whether or not the media step succeeded.
        deleteRealmArrays(asset.getEmailSentToList(), asset.getCoordinates(),
                null, null, realm);

        // The asset object itself is deleted only when every media file was deleted.
        if(hasMediaDeleted) {
            realm.executeTransaction(realm1 -> {
                asset.deleteFromRealm();
            });

            return true;
        }

        return false;
    }

    /**
     * Finds the upload transaction by reference number, deletes its children and then the
     * transaction itself. Returns false when none matches or a media file cannot be deleted;
     * children deleted before the media step stay deleted in that case.
     */
    public boolean deleteUploadTransaction(String referenceNumber, Realm realm, boolean deleteWithSyncManager){

        RealmQuery<UploadTransaction> uploadTransactionQuery = realm.where(UploadTransaction.class);
        uploadTransactionQuery.equalTo("referenceNumber", referenceNumber);

        final UploadTransaction uploadTransaction = uploadTransactionQuery.findFirst();

        if(uploadTransaction != null)
        {
            realm.executeTransaction(realm1 -> {
                // UploadMedia rows point to their transaction through transactionId rather than a
                // list, so a query finds them.
                RealmQuery<UploadMedia> query =  realm.where(UploadMedia.class);
                query.equalTo("transactionId", uploadTransaction.getId());
                query.findAll().deleteAllFromRealm();
            });

            deleteRecallResult(uploadTransaction.getRecallResult(), realm);
            deleteForms(uploadTransaction.getForms(), uploadTransaction.getPdfForms(), realm);
            // Upload transactions have no validated modules list, so null fills that slot.
            deleteRealmArrays(uploadTransaction.getEmailSentTos() , uploadTransaction.getGeoCoordinates(), uploadTransaction.getWorkflowModules(),
                    null, realm);

            deleteFollowUpTasks(uploadTransaction.getFollowUpTasks(), realm);

            // Upload transactions carry no license captures, so null is passed for them.
            final boolean identityMediaAndSignatureDeletedSuccessfully =
                    deleteIdentityAndLicenseMedia(uploadTransaction.getIdentityMedia(),
                            null, uploadTransaction.getSignatures(),
                            uploadTransaction.getPhotos(), uploadTransaction.getVideos(), realm);

            if(identityMediaAndSignatureDeletedSuccessfully)
            {

                // The sync record is removed only when the caller asks, and only after every file
                // has been deleted.
                if(deleteWithSyncManager)
                {
                    syncManager.removeUploadTransaction(uploadTransaction.getReferenceNumber());
                }

                Timber.i("Finished deleting transaction with reference: %s", uploadTransaction.getReferenceNumber());
                realm.executeTransaction(realm1 -> {
                    uploadTransaction.deleteFromRealm();
                });
                return true;
            } else {
                Timber.e(new Throwable("Error deleting upload transaction with reference num = " + referenceNumber));
                return false;
            }
        } else {
            Timber.e(new Throwable("upload transaction was null, was already deleted? Reference Num = " + referenceNumber));
            return false;
        }
    }

    /**
     * Logs a Throwable so a stack trace comes with the file name.
     */
    private void logDeleteError(String fileName) {
        Timber.e(new Throwable("Error deleting file: " + fileName));
    }

    /**
     * 1. This method iterates through the identity media, signatures, images and videos lists to delete all files first.
     * 2. and finally the identity media and license capture objects
     */
    private boolean deleteIdentityAndLicenseMedia(RealmList<IdentityMedia> identityMedia,
                                                  RealmList<LicenseCapture> licenseCaptures,
                                                  RealmList<Signature> signatures,
                                                  RealmList<Photo> images,
                                                  RealmList<Video> videos,
                                                  Realm realm) {
        // identityMediaFilesExist deletes each identity file and returns false at the first
        // failure. Both calls run regardless of each other's result.
        final boolean hasIdentityMedias = identityMediaFilesExist(identityMedia);
        final boolean hasMediaDeleted =  deleteSignatureAndMedia(signatures,  images, videos, realm);

        // Identity media and license capture objects are removed together, and only when both file
        // steps succeeded.
        if(hasMediaDeleted && hasIdentityMedias)
        {
            realm.executeTransaction(realm1 -> {
                identityMedia.deleteAllFromRealm();
                if(licenseCaptures != null) {
                    licenseCaptures.deleteAllFromRealm();
                }
            });

            return true;
        }

        return false;
    }

    /**
     * Deletes the files of the identity media
     * @return false if a file could not be deleted
     */
    boolean identityMediaFilesExist(RealmList<IdentityMedia> identityMedia) {
        // A null list returns true. The first file that cannot be deleted is logged and stops the
        // loop with false, leaving later files in place.
        if(identityMedia != null) {
            for (IdentityMedia idPhoto : identityMedia){

                if (storageManager.deleteLocalMedia(idPhoto)){
                    // Continue to delete realm objects
                } else {
                    logDeleteError(idPhoto.getUrl());
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Deletes the forms with their controls, options and comment logs, and the pdf forms of the transaction.
     */
    private void deleteForms(RealmList<Form> forms, RealmList<PdfForm> pdfForms, Realm realm) {
        // Runs in one write transaction, deleting leaves first: each control's options and comment
        // logs, then the controls, then the forms and pdf forms. Both lists must be non-null.
        realm.executeTransaction(realm1 -> {
            for(Form form : forms) {
                for(FormControl formControl: form.getControls()){
                    formControl.getOptions().deleteAllFromRealm();
                    formControl.getCommentLogValues().deleteAllFromRealm();
                }
                form.getControls().deleteAllFromRealm();
            }
            forms.deleteAllFromRealm();
            pdfForms.deleteAllFromRealm();
        });
    }

    /**
     * Entry point to delete an entire transaction and all objects inside of it
     */
    boolean deleteTransaction(Transaction transaction, Realm realm) {

        // A null transaction counts as already deleted and returns true.
        if(transaction != null) {
            Timber.i("Starting deletion of transaction with ref: %s", transaction.getReferenceNumber());
            Timber.i("Deleting media for transaction with reference num: %s", transaction.getReferenceNumber());

            // Files are deleted first. If any deletion fails, nothing else of the transaction is
            // removed and false is returned.
            final boolean deletedIdentityMediaAndSignaturesSuccessfully = deleteIdentityAndLicenseMedia(transaction.getIdentityMedias(),
                    transaction.getLicenseCaptures(), transaction.getSignatures(),
                    transaction.getPhotos(), transaction.getVideos(), realm);

            if (deletedIdentityMediaAndSignaturesSuccessfully) {
                deleteRecallResult(transaction.getRecallResult(), realm);
                deleteForms(transaction.getForms(), transaction.getPdfForms(), realm);
                deleteRealmArrays(transaction.getEmailSentTo(), transaction.getCoordinates(), transaction.getWorkflowModules(),
                        transaction.getValidatedModules(), realm);
                deleteFollowUpTasks(transaction.getFollowUpTasks(), realm);

                // Check for stranded asset
                Asset asset = realm.where(Asset.class).findFirst();
                // Any stored Asset is deleted with the transaction; the transaction is deleted
                // whatever deleteAsset returns.
                if (asset != null) {
                    deleteAsset(asset, realm);
                }

                realm.executeTransaction(realm1 -> {
                    transaction.deleteFromRealm();
                });


                // Conditional objects are kept, since Template lists them, so only the state left
                // by this transaction is reset.
                resetConditionals(realm);

                return true;

            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Deletes the current transaction, the template and the user
     */
    public void clearCurrentUser() {
        // Deletes the current transaction, then the template, then the user; try-with-resources
        // closes the Realm afterwards.
        try(final Realm realm = openRealm()) {

            final Transaction transaction = realm.where(Transaction.class).findFirst();

            if (transaction != null) {
                // The result is ignored, so the template and user are deleted even when some media
                // files remain.
                deleteTransaction(transaction, realm);
            }

            deleteTemplate(realm);

            final User user = getCurrentUser(realm);

            if (user != null) {
                // syncManager clears its user data before the user object is deleted.
                syncManager.clearUserData();

                realm.executeTransaction((realm1) -> {
                    user.deleteFromRealm();
                });
            }
        }
    }

    /**
     * Deletes all objects related to the template
     * WARNING: IRREVERSIBLE
     */
    private void deleteTemplate(Realm realm){
        // Runs several separate write transactions, for the modules, the voice map and the
        // stranded strings, and ends with one for the conditionals and the template.
        final Template template = realm.where(Template.class).findFirst();
        if(template != null ) {
            deleteModules(template.getModules(), realm);
            deleteVoiceMap(template.getVoiceMap(), realm);
            deleteStrandedArrayStrings(realm);
            // Conditionals are deleted before the template, because deleting the template does not
            // remove them.
            realm.executeTransaction(realm1 -> {
                template.getConditionals().deleteAllFromRealm();
                template.deleteFromRealm();
            });
        }
    }

    private void deleteStrandedArrayStrings(Realm realm) {
        final RealmResults<UploadTransaction> results = realm.where(UploadTransaction.class).findAll();

        // RealmArrayString objects are cleared only when no upload transaction is stored, since
        // upload transactions hold workflow module lists of that class.
        if(results == null || results.size() == 0) {
            final RealmResults<RealmArrayString> strings = realm.where(RealmArrayString.class).findAll();
            if(strings != null && strings.size() > 0) {
                Timber.i("Found %d stranded realm array strings, they will be deleted", strings.size());
                realm.executeTransaction((realm1 -> {
                    strings.deleteAllFromRealm();
                }));

            }
        }
    }

    /**
     * This is called from delete templates.
     */
    private void deleteModules(RealmList<com.telvedex.sdk.model.Module> modules, Realm outerRealm) {
        // clearTemplateData writes without a transaction of its own, so it has to be called inside
        // this one.
        outerRealm.executeTransaction((innerRealm) -> {
            clearTemplateData(outerRealm, modules, innerRealm);
        });
    }

    private void clearTemplateData(Realm outerRealm, RealmList<com.telvedex.sdk.model.Module> modules, Realm innerRealm) {
        // PDF template files are deleted from disk first. A failure is only logged, and the
        // objects are removed anyway.
        final RealmResults<PdfFormTemplate> templates =  outerRealm.where(PdfFormTemplate.class).findAll();
        if (templates != null) {
            for (PdfFormTemplate formTemplate : templates) {
                if (formTemplate.getLocalFilePath() != null) {
                    boolean fileDeleted = storageManager.deleteFile(formTemplate.getLocalFilePath());
                    if (!fileDeleted) {
                        logDeleteError(formTemplate.getLocalFilePath());
                    }
                }
            }
            templates.deleteAllFromRealm(); // delete all templates
        }

        // Every object of these template classes is deleted, not only those reached from the given
        // modules.
        outerRealm.where(Notation.class).findAll().deleteAllFromRealm();
        outerRealm.where(LogicBranch.class).findAll().deleteAllFromRealm();
        outerRealm.where(ReturnOption.class).findAll().deleteAllFromRealm();
        outerRealm.where(TabBarItem.class).findAll().deleteAllFromRealm();
        outerRealm.where(Instruction.class).findAll().deleteAllFromRealm();
        outerRealm.where(GroupItemKeyNotation.class).findAll().deleteAllFromRealm();
        outerRealm.where(CDWData.class).findAll().deleteAllFromRealm();
        outerRealm.where(ConditionalLink.class).findAll().deleteAllFromRealm();

        // For each module, the control options go first, then the controls, the email and the
        // transaction type strings, all before the modules themselves.
        for (com.telvedex.sdk.model.Module m: modules){

            for (FormControl fc: m.getFormControls()){
                fc.getOptions().deleteAllFromRealm();
            }

            m.getFormControls().deleteAllFromRealm();

            if(m.getEmail() !=null) {
                m.getEmail().deleteFromRealm();
            }

            m.getTransactionTypes().deleteAllFromRealm();
        }

        // Every Option object is deleted, including those the LogicBranch lists pointed to.
        outerRealm.where(Option.class).findAll().deleteAllFromRealm();

        // The modules go last, after everything they referenced.
        modules.deleteAllFromRealm();
    }

    /**
     * Does nothing for a null map. Expects every language to have a dictionary file, and deletes
     * leaves first in one transaction.
     */
    private void deleteVoiceMap(VoiceMap voiceMap, Realm realm){
        if(voiceMap != null) {
            realm.executeTransaction(realm1 -> {
                RealmList<VoiceRecognitionLanguage> languages = voiceMap.getLanguages();
                if(languages != null && languages.size() > 0) {
                    for(VoiceRecognitionLanguage l: languages) {
                        l.getDictionaryFile().deleteFromRealm();
                        l.getAcousticModelFiles().deleteAllFromRealm();
                        l.getKeywordsList().deleteAllFromRealm();
                    }
                    languages.deleteAllFromRealm();
                }
                voiceMap.deleteFromRealm();
            });
        }
    }

    /**
     * Keeps every Conditional and ConditionalLink but resets them: conditionals fail and lose
     * their source control and option, and links fail with both flags cleared. Each class is
     * updated in its own transaction, which is skipped when none are stored.
     */
    public void resetConditionals(Realm realm){
        //conditionals
        RealmResults<Conditional> conditionals = realm.where(Conditional.class).findAll();

        if(conditionals != null && conditionals.size() > 0){
            realm.executeTransaction(realm1 ->{
                for(Conditional conditional: conditionals){
                    conditional.setPasses(false);
                    conditional.setSourceControl(null);
                    conditional.setSourceOption(null);
                }
            });
        }

        //conditional links
        RealmResults<ConditionalLink> conditionalLinks = realm.where(ConditionalLink.class).findAll();
        if(conditionalLinks != null && conditionalLinks.size() > 0){
            realm.executeTransaction(realm1 ->{
                for(ConditionalLink link: conditionalLinks){
                    link.setPasses(false);
                    link.setHasClearedData(false);
                    link.setDependsOnPrePostSource(false);
                }
            });
        }
    }

    /**
     * Get the size of our realm file
     */
    public String getRealmFileSizeInfo() {
        // The directory is the configuration path with the file name removed. Example: a file of
        // 5,242,880 bytes gives "Realm file size = 5.0 MB". A missing file gives an empty string.
        final String realmName = Realm.getDefaultConfiguration().getRealmFileName();
        final String directory = Realm.getDefaultConfiguration().getPath().replace(realmName, "");
        final File realmFile = new File(directory, realmName);

        if (realmFile.exists()) {
            final double sizeInMb = realmFile.length()/1024.0/1024.0;
            return "Realm file size = " + sizeInMb + " MB";
        }
        return "";
    }


    /**
     * The old template is deleted and the new one inserted in separate transactions.
     */
    public void setActiveTemplate(Template template, String workflowId) {

        try (Realm realm = openRealm()) {

            // Remove the current template
            deleteTemplate(realm);

            realm.executeTransaction((transaction) -> {
                applyTemplateToUser(template, workflowId, transaction);
             });
        }
    }

    private void applyTemplateToUser(Template template, String workflowId, Realm transaction) {
        // insert copies the unmanaged template into Realm without returning a managed object, so
        // the managed copy is read back below.
        transaction.insert(template);

        // get template from realm
        final Template realmTemplate = transaction.where(Template.class).findFirst();
        // Relies on deleteTemplate having removed the previous template, so that findFirst returns
        // the new one, and on a stored user.
        final User user = getCurrentUser(transaction);
        user.setTemplate(realmTemplate);

        user.setWorkflowId(workflowId);

        Timber.i("Switching to workflow with id: %s", workflowId);
    }

    /**
     * Clears the current user's transaction, template and user first, then stores the given user
     * as the only one.
     */
    public void switchUser(User user) {
        clearCurrentUser();

        try (Realm realm = openRealm()) {

            realm.executeTransaction((transaction) -> {
                transaction.insert(user);
            });

            Timber.i("Switched to user %s", user.getUsername());
        }
    }

    /**
     * Copies the token, terms agreement and intro-video flag from the stored user before
     * switchUser deletes it, so a stored user is required.
     */
    public void switchUserKeepingState(User newUser, Realm realm) {
        final User previousUser = getCurrentUser(realm);

        // Set "persisted" values of prev user in new user
        newUser.setToken(previousUser.getToken());
        newUser.setUserAgreedToTerms(previousUser.agreedToTerms());
        newUser.setWatchedIntroVideo(previousUser.watchedIntroVideo());

        switchUser(newUser);
    }

    /**
     * Expects a stored DeviceId; the id string is read before the Realm closes.
     */
    public String getDeviceId2() {
        try (Realm realm = openRealm()) {
            final DeviceId deviceId = realm.where(DeviceId.class).findFirst();
            return deviceId.getDeviceId();
        }
    }

    /**
     * A null name is ignored. Otherwise the stored user, which must exist, is updated only when
     * its name is missing or differs.
     */
    public void updateLocationName(String locationName) {
        try (Realm realm = openRealm()) {
            if(locationName != null) {
                final User usr = getCurrentUser(realm);

                if (usr.getLocationName() == null || !usr.getLocationName().equals(locationName)) {

                    Timber.i("Updating location name because it does not match");

                    realm.executeTransaction((realm12) -> {
                        usr.setLocationName(locationName);
                    });
                }
            }
        }
    }
}
