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
import io.realm.d0;
import io.realm.e0;
import io.realm.exceptions.RealmFileException;
import io.realm.h;
import io.realm.z;

import java.io.File;
import java.util.UUID;

public class RealmManager {
    private Context context;
    private AnalyticsTracker syncManager;
    private StorageManager storageManager;
    private RealmKeyVault keyStore;

    /**
     * Builds the local store at construction. On API 23 (M) and later the encrypted file is used;
     * below that only the unencrypted configuration is installed.
     */
    public RealmManager(Context context, StorageManager storageManager) {
        this.context = context;
        this.storageManager = storageManager;
        syncManager = new AnalyticsTracker(context, this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Encryption
            final z realmConfiguration = openEncryptedRealm();

            try {
                Realm.E0();
            } catch (Exception e) {
                // Recovery runs only when an encrypted configuration was built and the failure is
                // a RealmFileException. It logs, passes the configuration to Realm.t, clears the
                // stored key and builds the encrypted configuration again. Any other exception, or
                // a null configuration because the unencrypted fallback was taken, is swallowed
                // here.
                if (realmConfiguration != null && e instanceof RealmFileException) {
                    Timber.e(e, "Error setting up encrypted realm");
                    Realm.t(realmConfiguration);
                    keyStore.clearEncryptedKey();
                    openEncryptedRealm();
                }
            }
        } else {
            openUnencryptedRealm();
        }
    }

    /**
     * Returns null whenever it falls back to the unencrypted configuration. The constructor uses
     * that null to skip its recovery step.
     */
    private z openEncryptedRealm() {
        try {
            keyStore = new RealmKeyVault(context);
        } catch (Exception e) {
            // If the key vault cannot be created, or a master key cannot be generated, the store
            // falls back to the unencrypted file instead of failing.
            openUnencryptedRealm();
            return null;
        }

        if (!keyStore.hasMasterKey()) {
            try {
                keyStore.generateMasterKey();
            } catch (Exception e) {
                Timber.e(e);
                openUnencryptedRealm();
                return null;
            }
        }

        // The realm key is reused when one is stored. Otherwise a random key is generated and
        // saved before use, so later launches open the same file with the same key.
        byte[] encryptionKey = keyStore.retrieveRealmKey();
        if (encryptionKey == null) {
            encryptionKey = keyStore.generateRandomKey();
            keyStore.encryptAndSave(encryptionKey);
        }

        z.a builder = new z.a();
        builder.f("record360-enc.realm");
        builder.c(encryptionKey);

        // The 39 here and in buildRealmConfiguration must equal the highest step handled in the
        // migration, the oldVersion < 39 block. Raise both together when a block is added.
        builder.g(39L);
        // Returns true when under half of the file is used and the file is over 20 MiB. For
        // example, a 30 MiB file with 12 MiB used is at 40% and returns true, while a 15 MiB file
        // returns false whatever its usage.
        builder.b((totalBytes, usedBytes) -> {
            if ((usedBytes / (double) totalBytes) * 100 < 50
                    && totalBytes/1024.0/1024.0 > 20) {
                Timber.i("should compact on next launch");
                return true;
            }
            return false;
        });

        final z realmConfiguration = builder.a();

        File file = new File(realmConfiguration.k());
        // The unencrypted file is carried over only when no encrypted file exists yet, so this
        // happens at most once per install.
        if (!file.exists()) {
            // Check for non-encrypted realm file, so we can move it over if possible
            final z config = buildRealmConfiguration();
            File file2 = new File(config.k());
            if (file2.exists()) {
                // move to encrypted realm

                Timber.i("Non-encrypted realm still exists, going to transfer and delete");
                // The copy is written to filesDir under "record360-enc.realm". That name must stay
                // the same as the one given on the builder above, or the copy lands in a different
                // file.
                final Realm oldRealm = Realm.G0(config);
                // Write an encrypted copy into the encrypted realm file
                oldRealm.W(new File(context.getFilesDir(), "record360-enc.realm"), encryptionKey);
                oldRealm.close();

                // Delete old file
                Realm.t(config);
                Timber.i("Deleted non-encrypted realm");
            }
        }

        Realm.M0(realmConfiguration);

        return realmConfiguration;
    }

    private void openUnencryptedRealm() {
        Timber.i("Using non encrypted realm");
        Realm.M0(buildRealmConfiguration());
    }

    /**
     * Builds the unencrypted configuration and carries the full schema migration history from
     * version 0.
     */
    private z buildRealmConfiguration() {
        z.a builder = new z.a();
        builder.f("record360.realm");

        builder.g(39L);
        // Each block up to version 30 runs only when oldVersion equals its number and then bumps
        // it, so a file at version 0 walks through every block in order. A new block must follow
        // the same pattern, or later blocks will not run.
        builder.e((realm, oldVersion, newVersion) -> {
            e0 schema = realm.P();

            if (oldVersion == 0) {
                schema.d("Module")
                        .a("showConfirmationDialog", Boolean.class);
                oldVersion++;
            }
            if (oldVersion == 1) {
                schema.d("Email")
                        .a("includeDefaultEmailOnCheckIn", Boolean.class);
                schema.d("Module")
                        .a("checkInLabel", String.class);
                oldVersion++;
            }
            if (oldVersion == 2) {
                schema.d("UploadTransaction")
                        .a("username", String.class);
                oldVersion++;
            }
            if (oldVersion == 3) {
                // Version 3 checks for the field before adding it, so a file that already carries
                // keyboardAutocapitalizationType passes this step.
                if (schema.d("FormControl").o("keyboardAutocapitalizationType") == false) {
                    schema.d("FormControl")
                            .a("keyboardAutocapitalizationType", String.class);
                }
                oldVersion++;
            }
            if (oldVersion == 4) {
                schema.d("FormControl")
                        .a("defaultValue", String.class)
                        .a("readonly", Boolean.class);
                schema.d("FormOption")
                        .a("defaultValue", String.class)
                        .a("readonly", Boolean.class);

                oldVersion++;
            }
            if (oldVersion == 5) {
                d0 returnOptionSchema = schema.c("ReturnOption")
                        .a("label", String.class)
                        .a("value", Boolean.class);
                schema.d("LogicBranch")
                        .d("returnOptions", returnOptionSchema)
                        .a("setValueWasPresent", Boolean.class);

                d0 recallResultSchema = schema.c("Recall")
                        .a("title", String.class)
                        .a("severityRank", Integer.class);

                d0 resultSchema = schema.c("RecallResult")
                        .a("vin", String.class)
                        .d("recalls", recallResultSchema);

                schema.d("Transaction")
                        .f("recallResult", resultSchema);
                schema.d("UploadTransaction")
                        .f("recallResult", resultSchema);

                oldVersion++;
            }
            if (oldVersion == 6) {
                schema.d("Transaction")
                        .a("formKey", String.class);
                schema.d("UploadTransaction")
                        .a("formKey", String.class);

                d0 optionSchema = schema.d("Option")
                        .a("label", String.class);
                schema.d("LogicBranch")
                        .d("options", optionSchema);

                oldVersion++;
            }
            if (oldVersion == 7) {
                d0 cdwSchema = schema.c("CDWData")
                        .a("acceptText", String.class)
                        .a("declineText", String.class)
                        .a("resultAcceptText", String.class)
                        .a("resultDeclineText", String.class);

                schema.d("Module")
                        .a("showCDW", Boolean.class)
                        .f("cdwData", cdwSchema);

                schema.d("Transaction")
                        .a("hasAcceptedCDW", Boolean.class);

                schema.d("UploadTransaction")
                        .a("hasAcceptedCDW", Boolean.class);

                oldVersion++;
            }
            if (oldVersion == 8) {
                schema.d("Module")
                        .a("referenceEntryPrompt", String.class)
                        .a("referenceEntryDescription", String.class);

                schema.d("Instruction")
                        .a("imageUrl", String.class);

                oldVersion++;
            }
            if (oldVersion == 9) {
                schema.d("Module")
                        .a("allowMultipleSignatures", Boolean.class);

                schema.d("Signature")
                        .a("signatoryName", String.class)
                        .a("signatureOnlyUriPath", String.class);

                // The old signatureName and signatureOnlyUriPath values are read per object before
                // the chained calls on those same names that follow. The read must stay ahead of
                // them or the values are gone.
                schema.d("Transaction")
                        .v((h obj) -> {
                            String signatureName = obj.q("signatureName");
                            String signatureOnlyUriPath = obj.q("signatureOnlyUriPath");

                            // Only the first entry of signatures receives the values. A list that
                            // fails the r check or is empty keeps nothing, and later signatures
                            // get no name.
                            if (!obj.r("signatures")) {
                                RealmList<h> signatures = obj.n("signatures");
                                if (signatures.size() > 0) {
                                    h s = signatures.get(0);
                                    s.s("signatoryName", signatureName);
                                    s.s("signatureOnlyUriPath", signatureOnlyUriPath);
                                }
                            }
                        })
                        .s("signatureName")
                        .s("signatureOnlyUriPath");

                schema.d("UploadTransaction")
                        .v((h obj) -> {
                            String signatureName = obj.q("signatureName");
                            String signatureOnlyUriPath = obj.q("signatureOnlyUriPath");

                            if (obj.r("signatures") == false) {
                                RealmList<h> signatures = obj.n("signatures");
                                if (signatures.size() > 0) {
                                    h s = signatures.get(0);
                                    s.s("signatoryName", signatureName);
                                    s.s("signatureOnlyUriPath", signatureOnlyUriPath);
                                }
                            }
                        })
                        .s("signatureName")
                        .s("signatureOnlyUriPath");

                oldVersion++;
            }
            if (oldVersion == 10) {
                d0 arraySchema = schema.d("RealmArrayString");
                schema.d("Transaction")
                        .d("workflowModules", arraySchema);
                schema.d("UploadTransaction")
                        .d("workflowModules", arraySchema);

                schema.d("FormControl")
                        .a("id", String.class);

                oldVersion++;
            }
            if (oldVersion == 11) {
                schema.d("FormControl")
                        .a("licenseIndex", Integer.class)
                        .a("onlySendIfValue", String.class);

                schema.d("FormOption")
                        .a("onlySendIfValue", String.class);

                oldVersion++;
            }
            if (oldVersion == 12) {
                schema.d("Module")
                        .a("emailAutocompleteUrl", String.class);

                d0 voiceFile = schema.c("VoiceRecognitionFile")
                        .a("fileName", String.class)
                        .a("lastModifiedDate", String.class);

                d0 keyword = schema.c("VoiceKeyword")
                        .a("keyword", String.class)
                        .a("threshold", String.class);

                d0 language = schema.c("VoiceRecognitionLanguage")
                        .d("acousticModelFiles", voiceFile)
                        .f("dictionaryFile", voiceFile)
                        .d("keywordsList", keyword)
                        .a("languageCode", String.class);

                d0 voiceMap = schema.c("VoiceMap")
                        .a("baseUrl", String.class)
                        .d("languages", language);

                schema.d("Template")
                        .f("voiceMap", voiceMap);

                oldVersion++;
            }
            if (oldVersion == 13) {
                schema.d("Instruction")
                        .a("autoAdvance", Boolean.class);

                schema.d("Module")
                        .a("requiredPhotoCount", Integer.class)
                        .a("requiredVideoCount", Integer.class);

                oldVersion++;
            }
            if (oldVersion == 14) {
                schema.d("LogicBranch")
                        .a("showForAllTypes", Boolean.class);

                schema.d("VoiceRecognitionFile")
                        .a("fileSize", Long.class);

                oldVersion++;
            }
            if (oldVersion == 15) {
                schema.d("Template")
                        .a("introVideoUrl", String.class);

                schema.d("User")
                        .a("watchedIntroVideo", Boolean.class);

                schema.d("VoiceMap")
                        .a("disableVoiceMap", Boolean.class);

                oldVersion++;
            }
            if (oldVersion == 16) {
                schema.d("LogicBranch")
                        .a("prompt", String.class);

                schema.d("Module")
                        .a("onlyValidateOnUpload", Boolean.class);

                oldVersion++;
            }
            if (oldVersion == 17) {
                schema.d("LogicBranch")
                        .s("hasDecisionDialogAction");

                schema.d("Module")
                        .a("keyboardAutoCapitalizationType", String.class)
                        .a("noSpacesAllowed", Boolean.class);

                oldVersion++;
            }
            if (oldVersion == 18) {
                // Added Pdf support
                d0 templateSchema = schema.c("PdfFormTemplate")
                        .a("id", String.class)
                        .a("fileName", String.class)
                        .a("lastModifiedDate", String.class)
                        .a("fileSize", Long.class)
                        .a("isDownloaded", Boolean.class)
                        .a("localFilePath", String.class)
                        .a("contentSignature", String.class);
                schema.d("Template")
                        .d("pdfFormTemplates", templateSchema);

                d0 formSchema = schema.c("PdfForm")
                        .a("id", String.class)
                        .a("formTemplateId", String.class)
                        .a("formFieldsJson", String.class);

                schema.d("Module")
                        .a("pdfTemplateId", String.class)
                        .s("goFormzTemplates");

                schema.d("Transaction")
                        .d("pdfForms", formSchema)
                        .s("goFormzForms")
                        .a("draftId", String.class);

                schema.d("UploadTransaction")
                        .d("pdfForms", formSchema)
                        .a("pdfFormsJson", String.class)
                        .s("goFormzForms")
                        .a("draftId", String.class);

                schema.d("Asset")
                        .a("assetPdfFormJson", String.class)
                        .a("draftId", String.class);

                schema.d("FormControl")
                        .a("isPrePostControl", Boolean.class)
                        .a("preLabel", String.class)
                        .a("postLabel", String.class);

                oldVersion++;
            }

            if (oldVersion == 19) {
                schema.d("Template")
                        .a("disableMicrophone", Boolean.class);

                schema.d("FormControl")
                        .a("minValue", Double.class)
                        .a("maxValue", Double.class);
                oldVersion++;
            }

            if (oldVersion == 20) {
                schema.d("Module")
                        .a("keyboardType", int.class);

                schema.d("PdfFormTemplate")
                        .a("formFieldsJson", String.class);

                oldVersion++;
            }

            if (oldVersion == 21) {
                schema.d("Module")
                        .a("requiredSignatureCount", Integer.class)
                        .a("signatureLogoUrl", String.class);

                oldVersion++;
            }

            if (oldVersion == 22) {
                schema.d("Signature")
                        .a("mappingKey", String.class);

                oldVersion++;
            }

            if (oldVersion == 23) {
                schema.d("TabBarItem")
                        .a("imageName", String.class);

                oldVersion++;
            }

            if (oldVersion == 24) {
                schema.d("Email")
                        .a("emailAddressesCopiedTo", String.class);
                schema.d("PdfForm")
                        .e("previouslyExistingSignatureNames", String.class);
                schema.d("Instruction")
                        .a("instructionType", String.class);
                oldVersion++;
            }

            if (oldVersion == 25) {
                schema.d("Instruction")
                        .a("textSize", Integer.class)
                        .a("textColor", String.class);
                schema.d("Module")
                        .a("forcedResolution", String.class)
                        .a("forcedNativeMode", Boolean.class)
                        .a("forcedTimestampMode", Boolean.class)
                        .a("hideVideoButton", Boolean.class)
                        .a("hidePhotoButton", Boolean.class)
                        .a("photoButtonPrimary", Boolean.class);
                schema.d("Template")
                        .a("forcedUploadMode", String.class);
                oldVersion++;
            }

            if(oldVersion == 26) {
                schema.d("User")
                        .a("userAgreedToTerms", Boolean.class);

                d0 user = schema.c("Comment")
                        .a("body", String.class)
                        .a("createdAt", String.class)
                        .a("user", String.class)
                        .a("newComment", boolean.class);

                schema.d("Asset")
                        .a("assetCommentLogJson", String.class);

                final d0 controlSchema = schema.d("FormControl");
                final d0 optionSchema = schema.d("FormOption");

                controlSchema.d("commentLogValues", user);
                controlSchema.a("visible", Boolean.class);
                optionSchema.a("visible", Boolean.class);

                controlSchema.a("readonlyTemp", String.class);
                optionSchema.a("readonlyTemp", String.class);

                // readonly travels through readonlyTemp as its String form before the fields are
                // swapped back. For example true becomes "true", and a null Boolean stays null
                // rather than becoming "null".
                controlSchema.v((h familyObject) -> {
                    Boolean readonly = familyObject.l("readonly");
                    familyObject.L("readonlyTemp", readonly != null ? String.valueOf(readonly) : null);
                });

                optionSchema.v((h familyObject) -> {
                    Boolean readonly = familyObject.l("readonly");
                    familyObject.L("readonlyTemp", readonly != null ? String.valueOf(readonly) : null);
                });

                controlSchema.s("readonly");
                optionSchema.s("readonly");

                controlSchema.t("readonlyTemp", "readonly"); //move the field back to readonly
                optionSchema.t("readonlyTemp", "readonly");

                schema.d("Template")
                        .a("forceUploadDialogVisibility", Boolean.class)
                        .a("requiredTermsPrompt", String.class);

                oldVersion++;
            }
            if (oldVersion == 27) {
                schema.d("User")
                        .a("lastUserActivityAt", String.class);
                schema.d("Template")
                        .a("maxSessionLength", Integer.class)
                        .a("sessionEndedPrompt", String.class);

                oldVersion++;
            }
            if (oldVersion == 28) {
                schema.d("Module")
                        .e("transactionTypes", String.class)
                        .a("keepPreviousSignaturesAfterDataChange", Boolean.class);
                oldVersion++;
            }
            if (oldVersion == 29) {
                schema.d("Transaction")
                        .a("workflowId", String.class);
                schema.d("UploadTransaction")
                        .a("workflowId", String.class)
                        .a("assetExtendedData", String.class)
                        .a("uploadedAssetExtData", boolean.class);
                schema.d("User")
                        .a("workflowId", String.class);
                schema.d("FormControl")
                        .a("clear", String.class);
                schema.d("FormOption")
                        .a("clear", String.class);

                oldVersion++;
            }
            // archiveStatus is checked for here and again in the version 32 block. A file reaching
            // 32 by either path carries the field exactly once.
            if (oldVersion == 30) {
                final d0 transactionSchema = schema.d("Transaction");
                if (transactionSchema != null) {
                    if (!transactionSchema.o("archiveStatus")) {
                        transactionSchema.a("archiveStatus", String.class);
                    }
                }
                oldVersion++;
            }

            // From here on each block tests oldVersion < n and does not bump it. A file at any
            // earlier version therefore runs every later block in sequence, and block 30 bumping
            // to 31 is what lets this one run.
            if(oldVersion < 32) {
                Timber.i("Running realm version 32 migration");

                final d0 userSchema = schema.d("User");
                if (userSchema != null) {
                    if (!userSchema.o("locationId")) {
                        userSchema.a("locationId", String.class);
                    }
                }
                final d0 transactionSchema = schema.d("Transaction");
                if (transactionSchema != null) {
                    if (!transactionSchema.o("validatedModules")) {
                        transactionSchema.d("validatedModules", schema.d("RealmArrayString"));
                    }

                    if (!transactionSchema.o("archiveStatus")) {
                        transactionSchema.a("archiveStatus", String.class);
                    }
                }

                final d0 formControlSchema = schema.d("FormControl");
                if (formControlSchema != null) {
                    // Every existing FormControl has its id written as null in this block.
                    formControlSchema.v((h familyObject) -> {
                        familyObject.s("id", null);
                    });
                }

                final d0 formOptionSchema = schema.d("FormOption");
                if (formOptionSchema != null) {
                    if (!formOptionSchema.o("id")) {
                        formOptionSchema.a("id", String.class);
                    }
                }
            }

            if(oldVersion < 33) {
                Timber.i("Running realm version 33 migration");

                final d0 formSchema = schema.d("PdfForm");
                if (formSchema != null) {
                    // Every existing PdfForm gets a distinct random UUID before the p/b and q/c
                    // checks on id run, so no two rows share an id value at that point.
                    formSchema.v((h updatedForm) -> {
                        updatedForm.s("id", UUID.randomUUID().toString());
                    });

                    if (!formSchema.p("id")) {
                        formSchema.b("id");
                    }

                    if (!formSchema.q()) {
                        formSchema.c("id");
                    }

                    formSchema.a("moduleKey", String.class);
                }

                final d0 templateSchema = schema.d("PdfFormTemplate");
                if (templateSchema != null) {
                    if (!templateSchema.p("id")) {
                        templateSchema.b("id");
                    }
                    if (!templateSchema.q()) {
                        templateSchema.c("id");
                    }
                }

            }

            if(oldVersion < 34) {
                final d0 formSchema = schema.d("PdfForm");
                if (formSchema != null) {
                    if (!formSchema.o("filledFromContractValues")) {
                        formSchema.a("filledFromContractValues", Boolean.class);
                    }
                }
            }

            // Conditional and ConditionalLink are created here and then referenced from
            // FormOption, FormControl, Template and Transaction. ConditionalLink also refers to
            // its own schema through conditionalLinks.
            if(oldVersion < 35) {
                // creating the conditional object in realm
                final d0 conditionalSchema = schema.c("Conditional");
                conditionalSchema.a("id", String.class);
                conditionalSchema.u("id", true);
                conditionalSchema.c("id");

                conditionalSchema.a("passes", Boolean.class);
                conditionalSchema.u("passes", true);

                conditionalSchema.a("sourceModule", String.class);
                conditionalSchema.u("sourceModule", true);

                conditionalSchema.a("sourceField", String.class);
                conditionalSchema.u("sourceField", true);

                conditionalSchema.a("value", String.class); // the value we are looking for
                conditionalSchema.a("operator", String.class); // the operator we are evaluating

                // creating the condititonal link object in realm
                final d0 conditionalLinkSchema = schema.c("ConditionalLink");
                conditionalLinkSchema.a("id", String.class);
                conditionalLinkSchema.u("id", true);
                conditionalLinkSchema.c("id");

                conditionalLinkSchema.a("passes", Boolean.class);
                conditionalLinkSchema.u("passes", true);
                conditionalLinkSchema.a("operator", String.class);
                conditionalLinkSchema.a("conditionalsIdList", String.class);

                final d0 optionSchema = schema.d("FormOption");
                conditionalSchema.f("sourceOption", optionSchema);
                final d0 controlSchema = schema.d("FormControl");
                conditionalSchema.f("sourceControl", controlSchema);

                conditionalLinkSchema.d("conditionals", conditionalSchema);
                conditionalLinkSchema.d("conditionalLinks", conditionalLinkSchema);
                final d0 templateSchema = schema.d("Template");
                if (templateSchema != null) {
                    if (!templateSchema.o("conditionals")) {
                        templateSchema.d("conditionals", conditionalSchema);
                    }
                }
                optionSchema.f("conditionalLink", conditionalLinkSchema);
                optionSchema.a("passingConditions", Boolean.class);
                controlSchema.f("conditionalLink", conditionalLinkSchema);
                controlSchema.a("passingConditions", Boolean.class);

                final d0 transactionSchema = schema.d("Transaction");
                if (transactionSchema != null) {
                    transactionSchema.d("conditionalDestinationControls", controlSchema);
                    transactionSchema.d("conditionals", conditionalSchema);
                    transactionSchema.d("conditionalLinks", conditionalLinkSchema);
                }
            }
            if(oldVersion < 36) {
                final d0 conditionalLinkSchema = schema.d("ConditionalLink");
                if(conditionalLinkSchema != null) {
                    conditionalLinkSchema.a("hasClearedData", Boolean.class);
                    conditionalLinkSchema.u("hasClearedData", true);

                    conditionalLinkSchema.a("dependsOnPrePostSource", Boolean.class);
                    conditionalLinkSchema.u("dependsOnPrePostSource", true);

                    // Existing ConditionalLink rows are given false for both new flags, matching
                    // what resetConditionals writes later.
                    conditionalLinkSchema.v((h familyObject) -> {
                        familyObject.s("hasClearedData", false);
                        familyObject.s("dependsOnPrePostSource", false);
                    });
                }

                final d0 moduleSchema = schema.d("Module");
                if(moduleSchema != null) {
                    moduleSchema.a("refNumLock", String.class);
                }

            }
            if(oldVersion < 37) {

                // Every existing IdentityMedia gets a fresh random UUID id, isLinked true, an
                // empty source and isFront false before the id calls. Because isLinked is true,
                // deleteUnlinkedIdentityMedia never picks up rows that existed before this
                // version.
                final d0 idMediaSchema = schema.d("IdentityMedia");
                if (idMediaSchema != null) {
                    // update with new fields
                    idMediaSchema
                            .a("id", String.class)
                            .a("source", String.class)
                            .a("isLinked", boolean.class)
                            .a("isFront", boolean.class)
                            .v(familyObject -> {
                                familyObject.s("id", UUID.randomUUID().toString());
                                familyObject.s("isLinked", true);
                                familyObject.s("source", "");
                                familyObject.s("isFront", false);
                            })
                            .b("id")
                            .u("id", true)
                            .c("id");

                }

                // create the objects

                d0 licenseCaptureSchema = schema.c("LicenseCapture")
                        .a("id", String.class)
                        .u("id", true)
                        .c("id")

                        .a("source", String.class)
                        .u("source", true)
                        .a("ofacResult", Boolean.class)
                        .a("facialRecognitionResult", Boolean.class)
                        .a("licenseJsonString", String.class)
                ;

                // add to transaction
                final d0 transactionSchema = schema.d("Transaction");
                if (transactionSchema != null) {
                    transactionSchema.d("licenseCaptures", licenseCaptureSchema);
                }
            }

            if(oldVersion < 38) {
                // user schema update
                final d0 userSchema = schema.d("User");
                if (userSchema != null) {
                    // Existing users default to active true, tasksEnabled and isDemoCompany false,
                    // and empty strings for role, companyId and industry.
                    userSchema.a("active", Boolean.class)
                    .a("tasksEnabled", Boolean.class)
                    .a("isDemoCompany", Boolean.class)
                            .a("role", String.class)
                            .a("companyId", String.class)
                            .a("industry", String.class)
                            .v(familyObject -> {
                                familyObject.s("active", true);
                                familyObject.s("tasksEnabled", false);
                                familyObject.s("isDemoCompany", false);
                                familyObject.s("role", "");
                                familyObject.s("companyId", "");
                                familyObject.s("industry", "");
                            })
                    ;
                }
            }

            // The same Task schema is attached to both Transaction and UploadTransaction as
            // followUpTasks. Each attachment is guarded by a null check on that class.
            if(oldVersion < 39) {
                // create the task object and add it to the lists of the transactions

                final d0 taskSchema = schema.c("Task");
                if(taskSchema != null) {
                    taskSchema.a("id", String.class)
                            .u("id", true)
                            .c("id")
                            .a("name", String.class)
                            .u("name", true)
                            .a("unitId", Integer.class)
                            .u("unitId", true)
                            .a("unitName", String.class)
                            .u("unitName", true)
                            .a("locationId", Integer.class)
                            .u("locationId", true)
                            .a("locationName", String.class)
                            .u("locationName", true)
                            .a("description", String.class)
                            .u("description", true)
                            .a("assigneeId", Integer.class)
                            .u("assigneeId", true)
                            .a("assigneeName", String.class)
                            .u("assigneeName", true)
                            .a("dueDate", String.class)
                            .u("dueDate", true)
                            .a("isHighPriority", boolean.class)
                            .a("isUploaded", boolean.class)
                    ;

                    final d0 transactionSchema = schema.d("Transaction");
                    if (transactionSchema != null) {
                        transactionSchema.d("followUpTasks", taskSchema);
                    }
                    final d0 uploadTransactionSchema = schema.d("UploadTransaction");
                    if (uploadTransactionSchema != null) {
                        uploadTransactionSchema.d("followUpTasks", taskSchema);
                    }
                }

                final d0 userSchema = schema.d("User");
                if (userSchema != null) {
                    userSchema.a("locationName", String.class);
                }
            }

        });

        // Same rule as the encrypted builder: true below 50% usage for files over 20 MiB.
        builder.b((totalBytes, usedBytes) -> {
            if ((usedBytes / (double) totalBytes) * 100 < 50
                    && totalBytes/1024.0/1024.0 > 20) {
                Timber.i("should compact on next launch");
                return true;
            }
            return false;
        });

        return builder.a();
    }

    public boolean hasUser(Realm realm) {
        return (getCurrentUser(realm) != null);
    }

    public Realm openRealm() {
        return Realm.E0();
    }

    /**
     * Returns the first stored User, or null when none is stored.
     */
    public User getCurrentUser(Realm realm) {
        User user;

        if( realm != null ) {
            user = realm.N0(User.class)
                    .r();
        } else {
            user = openRealm().N0(User.class)
                    .r();
        }
        return user;
    }

    /**
     * Compares the workflow id between the provided user object and the previously saved user from the database
     * @return true if workflow has changed
     */
    public boolean hasWorkflowChanged(User user, Realm realm) {
        // Requires a stored user whose workflowId is non-null. Otherwise this throws
        // NullPointerException.
        final User currentUser = getCurrentUser(realm);
        return !currentUser.getWorkflowId().equals(user.getWorkflowId());
    }

    /**
     * Compares the updated at field between the provided user object and the previously saved user from the database
     * @return true if template has changed
     */
    public boolean hasTemplateChanged(User user, Realm realm) {
        // Requires a stored user whose templateUpdatedAt is non-null.
        final User currentUser = getCurrentUser(realm);

        return !currentUser.getTemplateUpdatedAt().equals(user.getTemplateUpdatedAt());
    }

    /*** DELETE METHODS ****/

    void deleteFollowUpTasks(RealmList<Task> realmList, Realm realm){
        realm.A0(realm1 -> realmList.y());
    }

    /**
     * Deletes the pdf forms of upload transactions, and all pdf forms if no transaction exists
     */
    void deletePdfForms(Realm realm) {
        // Upload transactions' pdf forms are always cleared, but PdfForm rows as a whole are
        // cleared only when no Transaction exists.
        final RealmResults<UploadTransaction> uploadTransactions = realm.N0(UploadTransaction.class).q();
        if (uploadTransactions != null && uploadTransactions.size() > 0) {
            for (UploadTransaction uploadTransaction : uploadTransactions) {
                if (uploadTransaction.getPdfForms() != null && uploadTransaction.getPdfForms().size() > 0) {
                    realm.A0(realm1 -> uploadTransaction.getPdfForms().y());
                    Timber.i("Cleaned up pdf forms associated with upload transaction %s", uploadTransaction.getReferenceNumber());
                }
            }
        }

        final RealmResults<Transaction> transactions = realm.N0(Transaction.class).q();
        if (transactions != null && transactions.size() > 0) {
            for (Transaction transaction : transactions) {
                Timber.i("There is currently a transaction %s not cleaning up pdf forms", transaction.getReferenceNumber());
            }
        } else {
            // Deletes every PdfForm row, including ones not attached to any upload transaction.
            final RealmResults<PdfForm> pdfForms = realm.N0(PdfForm.class).q();
            realm.A0(realm1 -> pdfForms.c());
            Timber.i("Cleaned up all pdf forms");
        }
    }

    /**
     * Returns false at the first file that cannot be removed, leaving every unlinked row in place.
     * A null or empty list, or no unlinked entries, returns true.
     */
    boolean deleteUnlinkedIdentityMedia(RealmList<IdentityMedia> identityMedias) {
        if(identityMedias != null && identityMedias.size() > 0 ) {
            RealmQuery<IdentityMedia> query = identityMedias.M();
            query.l("isLinked", false);
            RealmResults<IdentityMedia> unlinkedIdentities = query.q();

            if (unlinkedIdentities != null && unlinkedIdentities.size() > 0) {
                for (IdentityMedia identityMedia : unlinkedIdentities) {
                    Timber.i("Deleting unlinked id media with url %s", identityMedia.getUrl());
                    if (!storageManager.deleteMediaFile(identityMedia)) {
                        logDeleteError(identityMedia.getUrl());
                        return false;
                    }
                }

                // Delete unlinked identity objects
                unlinkedIdentities.c();
            }
        }
        return true;
    }

    /**
     * The recalls list is cleared before the result itself. A null recallResult does nothing.
     */
    void deleteRecallResult(RecallResult recallResult, Realm realm){
        realm.A0(realm1 -> {
            if (recallResult != null){
                if(recallResult.getRecalls() != null){
                    recallResult.getRecalls().y();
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
        realm.A0(realm1 -> {
            if(validatedModules != null) {
                validatedModules.y();
            }
            if(emails != null) {
                emails.y();
            }
            if(geoCoordinates != null) {
                geoCoordinates.y();
            }
            if(onlyAutoCompleteEmails != null) {
                onlyAutoCompleteEmails.y();
            }
        });
    }

    /**
     * This method iterates through the signatures, images and videos lists to delete all files first
     */
    boolean deleteSignatureAndMedia(RealmList<Signature> signatures, RealmList<Photo> photos, RealmList<Video> videos, Realm realm) {
        // All three helpers always run, and each stops at its first failed file. Files already
        // removed stay removed even when the A0 step below is skipped.
        final boolean signaturesDeleted = deleteSignatures(signatures, realm);
        final boolean photosDeleted = deletePhotos(photos, realm);
        final boolean videosDeleted = deleteVideos(videos, realm);

        // The signature, photo and video lists are cleared only when all three file passes
        // succeeded.
        if(photosDeleted && signaturesDeleted && videosDeleted) {
            realm.A0(realm1 -> {
                signatures.y();
                photos.y();
                videos.y();
            });
            return true;
        }

        return false;
    }

    /**
     * Stops at the first signature whose files cannot be removed and returns false. Earlier
     * signatures have already had their files and coordinates removed.
     */
    boolean deleteSignatures(RealmList<Signature> list, Realm realm){
        for (Signature signature : list)
        {
            // A null url or signature-only path counts as deleted.
            boolean urlDeleted = true;
            boolean signatureDeleted = true;

            if(signature.getUrl() != null) {
                urlDeleted = storageManager.deleteFile(signature.getUrl());
            }

            if(signature.getSignatureOnlyUriPath() != null) {
                signatureDeleted = storageManager.deleteFile(signature.getSignatureOnlyUriPath());
            }

            if (urlDeleted && signatureDeleted){
                realm.A0(realm1 -> {
                    RealmList<RealmArrayDouble> coordinates = signature.getGeoCoordinates();
                    if(coordinates != null) {
                        coordinates.y();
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
     * Same rule as deleteSignatures: stops and returns false at the first photo file that cannot
     * be removed.
     */
    private boolean deletePhotos(RealmList<Photo> list, Realm realm){

        for (Photo photo: list){
            if (storageManager.deleteMediaFile(photo)){
                realm.A0(realm1 -> {
                    RealmList<RealmArrayDouble> coordinates = photo.getGeoCoordinates();
                    if(coordinates != null) {
                        coordinates.y();
                    }
                });
            } else{
                logDeleteError(photo.getUrl());
                return false;
            }
        }

        return true;
    }

    private boolean deleteVideos(RealmList<Video> list, Realm realm){

        for (Video video: list){
            if (storageManager.deleteMediaFile(video)){
                realm.A0(realm1 -> {
                    RealmList<RealmArrayDouble> coordinates = video.getGeoCoordinates();
                    if(coordinates != null) {
                        coordinates.y();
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

        // The array lists are handled whether or not the media deletion succeeded.
        deleteRealmArrays(asset.getEmailSentToList(), asset.getCoordinates(),
                null, null, realm);

        // The asset row is kept when any media file failed, so a later pass can find it again.
        if(hasMediaDeleted) {
            realm.A0(realm1 -> {
                asset.deleteFromRealm();
            });

            return true;
        }

        return false;
    }

    public boolean deleteUploadTransaction(String referenceNumber, Realm realm, boolean deleteWithSyncManager){

        RealmQuery<UploadTransaction> uploadTransactionQuery = realm.N0(UploadTransaction.class);
        uploadTransactionQuery.m("referenceNumber", referenceNumber);

        final UploadTransaction uploadTransaction = uploadTransactionQuery.r();

        if(uploadTransaction != null)
        {
            // UploadMedia rows with this transaction's id are removed first, in their own A0 step,
            // even if file deletion below later fails.
            realm.A0(realm1 -> {
                RealmQuery<UploadMedia> query =  realm.N0(UploadMedia.class);
                query.m("transactionId", uploadTransaction.getId());
                query.q().c();
            });

            deleteRecallResult(uploadTransaction.getRecallResult(), realm);
            deleteForms(uploadTransaction.getForms(), uploadTransaction.getPdfForms(), realm);
            deleteRealmArrays(uploadTransaction.getEmailSentTos() , uploadTransaction.getGeoCoordinates(), uploadTransaction.getWorkflowModules(),
                    null, realm);

            deleteFollowUpTasks(uploadTransaction.getFollowUpTasks(), realm);

            // The recall result, forms, arrays and follow-up tasks above are already gone by this
            // point, whatever this returns.
            final boolean identityMediaAndSignatureDeletedSuccessfully =
                    deleteIdentityAndLicenseMedia(uploadTransaction.getIdentityMedia(),
                            null, uploadTransaction.getSignatures(),
                            uploadTransaction.getPhotos(), uploadTransaction.getVideos(), realm);

            if(identityMediaAndSignatureDeletedSuccessfully)
            {

                // The sync manager is told only after every file was removed, and only when the
                // caller asks for it.
                if(deleteWithSyncManager)
                {
                    syncManager.removeUploadTransaction(uploadTransaction.getReferenceNumber());
                }

                Timber.i("Finished deleting transaction with reference: %s", uploadTransaction.getReferenceNumber());
                realm.A0(realm1 -> {
                    uploadTransaction.deleteFromRealm();
                });
                return true;
            } else {
                Timber.e(new Throwable("Error deleting upload transaction with reference num = " + referenceNumber));
                return false;
            }
        } else {
            // Returns false when no upload transaction has the given reference number.
            Timber.e(new Throwable("upload transaction was null, was already deleted? Reference Num = " + referenceNumber));
            return false;
        }
    }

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
        // Both calls always run, because each result is stored before they are combined.
        final boolean hasIdentityMedias = identityMediaFilesExist(identityMedia);
        final boolean hasMediaDeleted =  deleteSignatureAndMedia(signatures,  images, videos, realm);

        if(hasMediaDeleted && hasIdentityMedias)
        {
            realm.A0(realm1 -> {
                // identityMedia must be non-null when both steps succeed. licenseCaptures may be
                // null, as upload transactions pass.
                identityMedia.y();
                if(licenseCaptures != null) {
                    licenseCaptures.y();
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
        // Deletes each identity media file and stops with false at the first failure. A null list
        // returns true.
        if(identityMedia != null) {
            for (IdentityMedia idPhoto : identityMedia){

                if (storageManager.deleteMediaFile(idPhoto)){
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
        // Options and comment logs go before their controls, and controls before their forms.
        // forms and pdfForms must both be non-null.
        realm.A0(realm1 -> {
            for(Form form : forms) {
                for(FormControl formControl: form.getControls()){
                    formControl.getOptions().y();
                    formControl.getCommentLogValues().y();
                }
                form.getControls().y();
            }
            forms.y();
            pdfForms.y();
        });
    }

    /**
     * Entry point to delete an entire transaction and all objects inside of it
     */
    boolean deleteTransaction(Transaction transaction, Realm realm) {

        if(transaction != null) {
            Timber.i("Starting deletion of transaction with ref: %s", transaction.getReferenceNumber());
            Timber.i("Deleting media for transaction with reference num: %s", transaction.getReferenceNumber());

            // Files are removed first. If any media file fails to delete, nothing is removed from
            // the store and false is returned, so the transaction can be retried later.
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
                Asset asset = realm.N0(Asset.class).r();
                // The first stored Asset is removed along with the transaction, and the result of
                // deleteAsset is not checked.
                if (asset != null) {
                    deleteAsset(asset, realm);
                }

                realm.A0(realm1 -> {
                    transaction.deleteFromRealm();
                });


                // Conditional state is reset after the transaction is gone, so the next
                // transaction starts with every condition failing.
                resetConditionals(realm);

                return true;

            } else {
                return false;
            }
        }

        // A null transaction counts as already deleted.
        return true;
    }

    /**
     * Deletes the current transaction, the template and the user
     */
    public void clearCurrentUser() {
        // Order is transaction, then template, then user. The user's sync data is cleared before
        // the user row is removed.
        try(final Realm realm = openRealm()) {

            final Transaction transaction = realm.N0(Transaction.class).r();

            if (transaction != null) {
                deleteTransaction(transaction, realm);
            }

            deleteTemplate(realm);

            final User user = getCurrentUser(realm);

            if (user != null) {
                syncManager.clearUserData();

                realm.A0((realm1) -> {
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
        final Template template = realm.N0(Template.class).r();
        if(template != null ) {
            deleteModules(template.getModules(), realm);
            deleteVoiceMap(template.getVoiceMap(), realm);
            // Runs before the template row is removed. It clears RealmArrayString rows only when
            // no UploadTransaction remains, since UploadTransaction also holds RealmArrayString
            // lists in workflowModules.
            deleteStrandedArrayStrings(realm);
            realm.A0(realm1 -> {
                template.getConditionals().y();
                template.deleteFromRealm();
            });
        }
    }

    private void deleteStrandedArrayStrings(Realm realm) {
        final RealmResults<UploadTransaction> results = realm.N0(UploadTransaction.class).q();

        if(results == null || results.size() == 0) {
            final RealmResults<RealmArrayString> strings = realm.N0(RealmArrayString.class).q();
            if(strings != null && strings.size() > 0) {
                Timber.i("Found %d stranded realm array strings, they will be deleted", strings.size());
                realm.A0((realm1 -> {
                    strings.c();
                }));

            }
        }
    }

    /**
     * This is called from delete templates.
     */
    private void deleteModules(RealmList<com.telvedex.sdk.model.Module> modules, Realm outerRealm) {
        outerRealm.A0((innerRealm) -> {
            clearTemplateData(outerRealm, modules, innerRealm);
        });
    }

    /**
     * Removes every row of the listed classes, not only those reachable from the given modules.
     */
    private void clearTemplateData(Realm outerRealm, RealmList<com.telvedex.sdk.model.Module> modules, Realm innerRealm) {
        final RealmResults<PdfFormTemplate> templates =  outerRealm.N0(PdfFormTemplate.class).q();
        if (templates != null) {
            for (PdfFormTemplate formTemplate : templates) {
                if (formTemplate.getLocalFilePath() != null) {
                    // A PdfFormTemplate file that cannot be removed is only logged, unlike media
                    // files, and its row is still removed.
                    boolean fileDeleted = storageManager.deleteFile(formTemplate.getLocalFilePath());
                    if (!fileDeleted) {
                        logDeleteError(formTemplate.getLocalFilePath());
                    }
                }
            }
            templates.c(); // delete all templates
        }

        outerRealm.N0(Notation.class).q().c();
        outerRealm.N0(LogicBranch.class).q().c();
        outerRealm.N0(ReturnOption.class).q().c();
        outerRealm.N0(TabBarItem.class).q().c();
        outerRealm.N0(Instruction.class).q().c();
        outerRealm.N0(GroupItemKeyNotation.class).q().c();
        outerRealm.N0(CDWData.class).q().c();
        outerRealm.N0(ConditionalLink.class).q().c();

        for (com.telvedex.sdk.model.Module m: modules){

            for (FormControl fc: m.getFormControls()){
                fc.getOptions().y();
            }

            m.getFormControls().y();

            if(m.getEmail() !=null) {
                m.getEmail().deleteFromRealm();
            }

            m.getTransactionTypes().y();
        }

        // Option rows are removed only after the module loop, which still reads through the form
        // controls.
        outerRealm.N0(Option.class).q().c();

        modules.y();
    }

    private void deleteVoiceMap(VoiceMap voiceMap, Realm realm){
        if(voiceMap != null) {
            realm.A0(realm1 -> {
                RealmList<VoiceRecognitionLanguage> languages = voiceMap.getLanguages();
                if(languages != null && languages.size() > 0) {
                    for(VoiceRecognitionLanguage l: languages) {
                        // Each language must have a dictionary file, because it is removed without
                        // a null check.
                        l.getDictionaryFile().deleteFromRealm();
                        l.getAcousticModelFiles().y();
                        l.getKeywordsList().y();
                    }
                    languages.y();
                }
                voiceMap.deleteFromRealm();
            });
        }
    }

    /**
     * Keeps every Conditional and ConditionalLink row and returns them to failing with no source
     * control or option, so they can be evaluated again.
     */
    public void resetConditionals(Realm realm){
        //conditionals
        RealmResults<Conditional> conditionals = realm.N0(Conditional.class).q();

        if(conditionals != null && conditionals.size() > 0){
            realm.A0(realm1 ->{
                for(Conditional conditional: conditionals){
                    conditional.setPasses(false);
                    conditional.setSourceControl(null);
                    conditional.setSourceOption(null);
                }
            });
        }

        //conditional links
        RealmResults<ConditionalLink> conditionalLinks = realm.N0(ConditionalLink.class).q();
        if(conditionalLinks != null && conditionalLinks.size() > 0){
            realm.A0(realm1 ->{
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
        // The directory is taken by removing the file name from the path. For example, 5,242,880
        // bytes reports 5.0 MB. An absent file returns an empty string.
        final String realmName = Realm.D0().m();
        final String directory = Realm.D0().k().replace(realmName, "");
        final File realmFile = new File(directory, realmName);

        if (realmFile.exists()) {
            final double sizeInMb = realmFile.length()/1024.0/1024.0;
            return "Realm file size = " + sizeInMb + " MB";
        }
        return "";
    }


    /**
     * The old template is removed in its own A0 steps before the new one is stored. If the second
     * step fails, the user is left with no template.
     */
    public void setActiveTemplate(Template template, String workflowId) {

        try (Realm realm = openRealm()) {

            // Remove the current template
            deleteTemplate(realm);

            realm.A0((transaction) -> {
                applyTemplateToUser(template, workflowId, transaction);
             });
        }
    }

    private void applyTemplateToUser(Template template, String workflowId, Realm transaction) {
        transaction.K0(template);

        // get template from realm
        final Template realmTemplate = transaction.N0(Template.class).r();
        // Requires a stored user. The template read back is the first stored, the only one once
        // the previous one was deleted.
        final User user = getCurrentUser(transaction);
        user.setTemplate(realmTemplate);

        user.setWorkflowId(workflowId);

        Timber.i("Switching to workflow with id: %s", workflowId);
    }

    public void switchUser(User user) {
        // clearCurrentUser opens and closes its own instance before the new user is stored.
        clearCurrentUser();

        try (Realm realm = openRealm()) {

            realm.A0((transaction) -> {
                transaction.K0(user);
            });

            Timber.i("Switched to user %s", user.getUsername());
        }
    }

    public void switchUserKeepingState(User newUser, Realm realm) {
        // Requires a previously stored user. Its token, terms agreement and intro-video state
        // carry over to the new user.
        final User previousUser = getCurrentUser(realm);

        // Set "persisted" values of prev user in new user
        newUser.setToken(previousUser.getToken());
        newUser.setUserAgreedToTerms(previousUser.agreedToTerms());
        newUser.setWatchedIntroVideo(previousUser.watchedIntroVideo());

        switchUser(newUser);
    }

    /**
     * Requires a stored DeviceId row.
     */
    public String getDeviceId2() {
        try (Realm realm = openRealm()) {
            final DeviceId deviceId = realm.N0(DeviceId.class).r();
            return deviceId.getDeviceId();
        }
    }

    public void updateLocationName(String locationName) {
        try (Realm realm = openRealm()) {
            if(locationName != null) {
                final User usr = getCurrentUser(realm);

                // A null locationName does nothing. The user is written only when the stored name
                // is null or differs.
                if (usr.getLocationName() == null || !usr.getLocationName().equals(locationName)) {

                    Timber.i("Updating location name because it does not match");

                    realm.A0((realm12) -> {
                        usr.setLocationName(locationName);
                    });
                }
            }
        }
    }
}
