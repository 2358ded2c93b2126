/*
 * Persists one selectable option of a form control as a Realm object and turns its string-typed
 * settings into plain decisions. Stored fields are read and written through the
 * realmGet$/realmSet$ accessors, so a managed Realm proxy can override them to reach the database,
 * while an unmanaged instance uses the plain fields. hasValidDefaultValue checks the default
 * against the control type and rewrites it to a canonical English spelling. setSelectedValue maps
 * localized true/false or pass/fail text back to English before storing. shouldClear, isReadOnly
 * and isPassingConditions interpret the nullable strings and Booleans.
 */
package com.telvedex.sdk.model;

import android.content.Context;
import io.realm.annotations.LinkingObjects;

import com.telvedex.sdk.StringResources;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.FormOptionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class FormOption extends RealmObject implements FormOptionRealmProxyInterface {

    private String id;
    private String label;
    private ConditionalLink conditionalLink;
    /**
     * Set to null only through realmSet$visible, since setVisible replaces null with true.
     */
    private Boolean visible;
    private String name;
    private String selectedValue;
    private String defaultValue;
    private String onlySendIfValue;
    /**
     * Clear policy, read case-insensitively by shouldClear; any value other than always, close or
     * update means no clearing.
     */
    private String clear;
    /**
     * Back-link that Realm fills with the FormControl objects whose "options" list holds this
     * option; it is not stored on this object itself.
     */
    @LinkingObjects("options")
    public RealmResults<FormControl> ownerControls;
    private String readonly;
    /**
     * Null is read as passing by isPassingConditions.
     */
    private Boolean passingConditions;

    public RealmResults realmGet$ownerControls() {
        return ownerControls;
    }

    public void realmSet$ownerControls(RealmResults ownerControls) {
        this.ownerControls = ownerControls;
    }

    public ConditionalLink getConditionalLink() {
        return realmGet$conditionalLink();
    }

    public void setConditionalLink(ConditionalLink conditionalLink) {
        this.realmSet$conditionalLink(conditionalLink);
    }

    public void setVisible(Boolean visible){
        this.realmSet$visible(visible == null ? true : visible);
    }

    public void setClear(String clear) {
        this.realmSet$clear(clear);
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public ConditionalLink realmGet$conditionalLink() {
        return conditionalLink;
    }

    @Override
    public void realmSet$conditionalLink(ConditionalLink conditionalLink) {
        this.conditionalLink = conditionalLink;
    }

    @Override
    public String realmGet$defaultValue() {
        return defaultValue;
    }

    @Override
    public void realmSet$defaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public String realmGet$selectedValue() {
        return selectedValue;
    }

    @Override
    public void realmSet$selectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public String realmGet$onlySendIfValue() {
        return onlySendIfValue;
    }

    @Override
    public void realmSet$onlySendIfValue(String onlySendIfValue) {
        this.onlySendIfValue = onlySendIfValue;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$clear() {
        return clear;
    }

    @Override
    public void realmSet$clear(String clear) {
        this.clear = clear;
    }

    @Override
    public Boolean realmGet$visible() {
        return visible;
    }

    @Override
    public void realmSet$visible(Boolean visible) {
        this.visible = visible;
    }

    @Override
    public String realmGet$readonly() {
        return readonly;
    }

    @Override
    public void realmSet$readonly(String readonly) {
        this.readonly = readonly;
    }

    @Override
    public Boolean realmGet$passingConditions() {
        return passingConditions;
    }

    @Override
    public void realmSet$passingConditions(Boolean passingConditions) {
        this.passingConditions = passingConditions;
    }

    /**
     * A proxy instance gets its Realm object context first; ownerControls is then reset to null,
     * so an unmanaged option starts with no back-link results.
     */
    public FormOption() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$ownerControls(null);
    }

    public String getDefaultValue() {
        return realmGet$defaultValue();
    }

    public void setDefaultValue(String defaultValue) {

        this.realmSet$defaultValue(defaultValue);
    }

    /**
     * Returns false when there is no default value; otherwise defers to isValidValue, which may
     * also overwrite the stored default with its canonical spelling.
     */
    public boolean hasValidDefaultValue(String type, Context context){
        return  realmGet$defaultValue() != null && isValidValue(realmGet$defaultValue(), type, context);
    }

    /**
     * Compares case-insensitively; value and controlType must be non-null, and for Radio so must
     * the label. Radio passes when the value matches the label, e.g. "yes" for label "Yes".
     * PassFail accepts the localized pass or fail text, or "pass"/"fail", and stores "Pass" or
     * "Fail", so a default of "PASS" becomes "Pass". Checkbox and MultiDropDownList do the same
     * with true and false. Any other control type passes unchecked.
     */
    private boolean isValidValue(String value, String controlType, Context context) {
        String defaultValueLower = value.toLowerCase();

        switch (controlType) {
            case "Radio":
                return Objects.equals(defaultValueLower, realmGet$label().toLowerCase());
            case "PassFail":
                if (Objects.equals(defaultValueLower, context.getString(StringResources.pass).toLowerCase()) ||
                        Objects.equals(defaultValueLower, "Pass".toLowerCase())){
                    setDefaultValue("Pass");
                    return true;
                } else if (Objects.equals(defaultValueLower, context.getString(StringResources.fail).toLowerCase()) ||
                        Objects.equals(defaultValueLower, "Fail".toLowerCase())){
                    setDefaultValue("Fail");
                    return true;
                }
                return false;
            case "MultiDropDownList":
            case "Checkbox":
                if (Objects.equals(defaultValueLower, context.getString(StringResources.string_true).toLowerCase()) ||
                        Objects.equals(defaultValueLower, "True".toLowerCase())){
                    setDefaultValue("True");
                    return true;
                } else if (Objects.equals(defaultValueLower, context.getString(StringResources.string_false).toLowerCase()) ||
                        Objects.equals(defaultValueLower, "False".toLowerCase())){
                    setDefaultValue("False");
                    return true;
                }
                return false;
            default:
                return true;

        }
    }

    public String getOnlySendIfValue() {
        return realmGet$onlySendIfValue();
    }

    public void setOnlySendIfValue(String onlySendIfValue) {
        this.realmSet$onlySendIfValue(onlySendIfValue);
    }

    public String getSelectedValue() {
        return realmGet$selectedValue();
    }

    /**
     * Persists the value after normalizeSelectedValue, so a Checkbox or PassFail choice given in
     * its localized wording is stored in English form.
     */
    public void setSelectedValue(String selectedValue, String controlType, Context context) {
        String normalizedValue = normalizeSelectedValue(selectedValue, controlType, context);
        this.realmSet$selectedValue(normalizedValue);
    }

    /**
     * Unlike isValidValue, this match is exact and case-sensitive. It maps only when the localized
     * text differs from the English one; when it already reads "True", "False", "Pass" or "Fail",
     * the input passes through unchanged with the same result. Non-matching values, null and other
     * control types are returned as given. controlType must be non-null for the switch.
     */
    private String normalizeSelectedValue(String selectedValue, String controlType, Context context) {

        switch (controlType) {

            case "Checkbox":
                String trValue = context.getString(StringResources.string_true);
                String flValue = context.getString(StringResources.string_false);

                if (!trValue.equals("True") && trValue.equals(selectedValue)) {
                    return "True";
                } else if (!flValue.equals("False") && flValue.equals(selectedValue)) {
                    return "False";
                }

                break;

            case "PassFail":
                String passValue = context.getString(StringResources.pass);
                String failValue = context.getString(StringResources.fail);

                if (!passValue.equals("Pass") && passValue.equals(selectedValue)) {
                    return "Pass";
                } else if (!failValue.equals("Fail") && failValue.equals(selectedValue)) {
                    return "Fail";
                }

                break;
        }

        return selectedValue;
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        this.realmSet$label(label);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    /**
     * Maps the clear policy and the owner control's visibility, which may be null, to a decision.
     * "always" gives true. "close" gives true only for Boolean TRUE, and "update" only for null.
     * "never", a null policy or anything else gives false. Example: policy "Close" with visibility
     * false gives false.
     */
    public boolean shouldClear(Boolean visibilityOfOwnerControl) {
        switch (realmGet$clear() != null ? realmGet$clear().toLowerCase() : "") {

            // Close no matter what
            case "always":
                return true;


            case "close":
                return visibilityOfOwnerControl != null && visibilityOfOwnerControl;


            case "update":
                return visibilityOfOwnerControl == null;

            // Don't close / Won't close.
            case "never":
            default:
                return false;
        }
    }

    /**
     * Falls back to the label when no id is set, so an option without an id is keyed by its
     * displayed text.
     */
    public String getMappingId() {
        return realmGet$id() == null ? realmGet$label() : realmGet$id();
    }

    /**
     * Only an explicit false fails; null counts as passing.
     */
    public boolean isPassingConditions() {
        return realmGet$passingConditions() == null || realmGet$passingConditions();
    }

    public void setPassingConditions(boolean passingConditions) {
        this.realmSet$passingConditions(passingConditions);
    }

    /**
     * "mobile" or "true", in any case, mark the option read-only; null or any other value leaves
     * it editable.
     */
    public boolean isReadOnly() {
        if (realmGet$readonly() != null){
            switch(realmGet$readonly().toLowerCase()){
                case "mobile":
                case "true":
                    return true;
            }
        }
        return false;

    }

    public void setReadonly(String readonly) {
        this.realmSet$readonly(readonly);
    }
}
