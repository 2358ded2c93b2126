package com.telvedex.sdk.manager;
import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.FieldMapping;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;
import com.telvedex.sdk.model.Transaction;

import timber.log.Timber;
import io.realm.Realm;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionManager {
    private RecallCheckManager captureController;
    private final RealmManager realmManager;
    private final TemplateConfigReader moduleRepository;
    private final SettingsManager settingsManager;

    /**
     * Builds a map of transaction and form field keys and their values
     **/
    private Map<String, String> collectFieldValues(String processType, Boolean isMobileCheck, boolean skipPrePostControls,
                                                   List<String> moduleKeys) {
        // Keys are module name plus control mapping id, with the option mapping id added for
        // Checkbox and PassFail. A control with no value still gets a key, and its value may be
        // null.
        Map<String, String> result = new HashMap<>();
        List<FieldMapping> fieldMappings;
        Map<String, String> assetMappingData = null;
        JSONObject commentLogJson = null;
        JSONObject assetJson = null;

        // This Realm is closed before the module Realm is opened. Everything needed from the asset
        // is copied out as JSON, strings or a map while it is still open.
        try (Realm assetRealm = realmManager.openRealm()) {
            Asset asset = getAsset(assetRealm);
            if (asset == null) {
                // With no asset there are no mappings and no asset data, so every control falls
                // back to its stored JSON or selected value.
                fieldMappings = null;
            } else {
                // The stored asset json is skipped only when isMobileCheck is false and pre/post controls are not skipped
                if (isMobileCheck == null || isMobileCheck || skipPrePostControls) {
                    //Parse comment json here
                    if (asset.getAssetCommentLogJson() != null){
                        try {
                            // If the comment log is malformed, it stays null and no CommentLog
                            // entries are produced.
                            commentLogJson = new JSONObject(asset.getAssetCommentLogJson());
                        }
                        catch (JSONException e){
                            Timber.e(e, "Unable to parse comment log json");
                        }
                    }
                    if (asset.getAssetFormJson() != null) {
                        try {
                            // If the asset JSON is malformed, it stays null and controls use
                            // mapped or selected values only.
                            assetJson = new JSONObject(asset.getAssetFormJson());
                        } catch (JSONException e) {
                            Timber.e(e, "Unable to parse asset json");
                        }
                    }
                }
                // Mappings are read even when the asset JSON was skipped. Mapped values still
                // apply in that case.
                fieldMappings = getFieldMappings(moduleKeys, null);
                if (fieldMappings != null && fieldMappings.size() > 0) {
                    assetMappingData = parseAssetMappingData(asset);
                }
            }
        }
        List<FieldMapping> formFieldMappings = null;
        if (fieldMappings != null) {
            for (FieldMapping fieldMapping : fieldMappings) {
                if (fieldMapping.getDestinationTarget() == FieldMapping.FieldMappingTarget.Transaction) {
                    // email_sent_to_list must match exactly. Signatory fields match by prefix, so
                    // "signatory_name_2" is copied too.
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
                    // A null key list means every module is used.
                    if (moduleKeys != null && !moduleKeys.contains(module.getModuleKey())) {
                        continue;
                    }
                    JSONObject moduleJson = null;
                    JSONObject commentLogModuleJson = null;
                    // A module missing from the asset json also leaves its comment log unread
                    try {
                        if (assetJson != null) {
                            // The JSON is keyed by module name, while mappings below are keyed by
                            // module key.
                            moduleJson = assetJson.getJSONObject(module.getModuleName());
                        }
                        if (commentLogJson != null) {
                            commentLogModuleJson = commentLogJson.getJSONObject(module.getModuleName());
                        }
                    } catch (JSONException e) {
                        Timber.e(e, "Unable to parse form json");
                    }
                    for (FormControl control : module.getFormControls()) {
                        // Control types not listed here add no entry to the result.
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
                                    // Matching ignores case. For example, module key "Intake" and
                                    // mapping id "Color" give "intake.color". The loop does not
                                    // stop at the first match, so the last matching mapping wins.
                                    String mappingKey = (module.getModuleKey() + "." + control.getMappingId()).toLowerCase();
                                    for (FieldMapping mapping : formFieldMappings) {
                                        if (mapping.getDestinationFieldName().toLowerCase().equals(mappingKey)) {
                                            value = getMappedFieldValue(mapping, assetMappingData, processType, isMobileCheck);
                                        }
                                    }
                                }
                                // The asset JSON is read only when no mapped value exists or
                                // skipPrePostControls is set. An empty mapped string is not null,
                                // so it blocks the lookup unless the flag is set.
                                if ((value == null || skipPrePostControls) && moduleJson != null && moduleJson.has(control.getMappingId())) {
                                    try {
                                        // A non-empty mapped value is replaced only by a non-empty
                                        // JSON string. Otherwise the JSON value is taken as is,
                                        // even when it is empty.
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
                                    // On a mobile check, pre/post controls keep their key but are
                                    // blanked. A null isMobileCheck counts as false here, but as
                                    // true when choosing whether to read the asset JSON.
                                    if (control.isPrePostControl() && isMobileCheck != null && isMobileCheck) {
                                        result.put(module.getModuleName() + "." + control.getMappingId(), "");
                                    } else {
                                        result.put(module.getModuleName() + "." + control.getMappingId(), value);
                                    }
                                }
                                else {
                                    // Empty or missing values fall back to the control's selected
                                    // value.
                                    result.put(module.getModuleName() + "." + control.getMappingId(), control.getSelectedValue());
                                }
                                break;
                            case "CommentLog":
                                // The value variable is shared across switch cases, so it must be
                                // reset here.
                                value = null;
                                if (commentLogModuleJson != null && commentLogModuleJson.has(control.getMappingId())) {
                                    try {
                                        value = commentLogModuleJson.getString(control.getMappingId());
                                    } catch (JSONException e) {
                                        Timber.e(e);
                                    }
                                    // Comment logs are added only when non-empty. They have no
                                    // selected-value fallback, so no key is written otherwise.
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
                                        // Checkbox and PassFail values are nested one level
                                        // deeper, by option mapping id.
                                        controlJson = moduleJson.getJSONObject(control.getMappingId());
                                    } catch (JSONException e) {
                                        Timber.e(e, "Unable to parse control json");
                                    }
                                }
                                for (FormOption option : control.getOptions()) {
                                    // Reset for each option so one option's value does not carry
                                    // into the next.
                                    value = null;

                                    if (formFieldMappings != null) {
                                        String mappingKey = (module.getModuleKey() + "." + control.getMappingId() + "." + option.getMappingId()).toLowerCase();
                                        for (FieldMapping mapping : formFieldMappings) {
                                            if (mapping.getDestinationFieldName().toLowerCase().equals(mappingKey)) {
                                                value = getMappedFieldValue(mapping, assetMappingData, processType, isMobileCheck);
                                            }
                                        }
                                    }
                                    // This follows the same precedence rules as the single-value
                                    // controls above, applied per option.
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

    private void processTransactionActionForSaving() {
        try (Realm realm = realmManager.openRealm()) {
            final Transaction transaction = getTransaction(realm);
            // Notations are saved before the write block that stores the upload transaction.
            if (settingsManager.isNotationsOnImages()) {
                this.savePhotoNotations(transaction);
            }
            realm.A0((realm1) -> {
                this.saveUploadTransaction(realm, transaction, realm1);
            });
            // Conditionals are reset and the asset deleted only after the transaction has been
            // handed to the save step.
            realmManager.resetConditionals(realm);
            this.deleteAsset();
        }
    }

    // Runs inside a Realm transaction; the transaction's own Realm instance is not needed
    private void setAcceptedCDW(Realm realm, Boolean acceptedCDW, Realm transactionRealm){
        Transaction transaction = getTransaction(realm);
        // With no stored transaction, the flag is not recorded anywhere.
        if (transaction != null){
            transaction.setHasAcceptedCDW(acceptedCDW);
        }
    }
}
