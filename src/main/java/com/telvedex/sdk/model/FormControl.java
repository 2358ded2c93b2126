/*
 * Holds one form control stored with Realm: its label, type, options, default and selected values,
 * numeric range, keyboard settings, visibility, clear policy and a log of comments. Public getters
 * and setters read and write the fields through the realmGet$/realmSet$ accessors at the bottom,
 * and several getters turn a null field into a default of false, true, 0 or 1. The validation
 * methods check a value against the control's type or numeric range, and the PassFail and Checkbox
 * checks also rewrite the default value into a fixed English form. The comment methods all work on
 * the first log entry whose newComment flag is true.
 */
package com.telvedex.sdk.model;

import android.content.Context;
import io.realm.annotations.LinkingObjects;

import com.telvedex.sdk.StringResources;

import timber.log.Timber;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.FormControlRealmProxyInterface;

import java.util.List;
import java.util.Objects;

public class FormControl extends RealmObject implements FormControlRealmProxyInterface {

    /**
     * Backlink listing each Form whose "controls" list holds this control; the constructor starts
     * it as null.
     */
    @LinkingObjects("controls")
    public RealmResults<Form> ownerForms;

    /**
     * Key used by getMappingId; when it is null the label takes its place.
     */
    private String id;

    private String label;
    /**
     * Null is read as false by isRequired.
     */
    private Boolean isRequired;
    /**
     * Null is treated as visible by getVisibleOptions, and setVisible stores true in place of
     * null.
     */
    private Boolean visible;
    /**
     * Null counts as passing in isPassingConditions and in the option filter of getVisibleOptions.
     */
    private Boolean passingConditions;
    private String type;
    private RealmList<FormOption> options;

    private String prompt;
    private String defaultValue;
    private String selectedValue;
    private Boolean performFacialRecognition;
    private Boolean performOfacCheck;
    private Boolean isPrePostControl;
    private RealmList<Comment> commentLogValues;

    /**
     * Primitive code written by setKeyboardType: 1 for unknown names, 12290, -99 or 33 for the
     * named kinds, and possibly OR'd with 0x20000 for multi-line input.
     */
    private int keyboardType;
    private String keyboardAutocapitalizationType;
    /**
     * Null is read as 1 by getNumberOfLines, which setKeyboardType depends on.
     */
    private Integer numberOfLines;

    /**
     * Either bound may be null, which means there is no limit on that side of the range.
     */
    private Double minValue;
    private Double maxValue;

    private String dataField;
    private String onlySendIfValue;
    private ConditionalLink conditionalLink;
    /**
     * Free-form string; isReadOnly only treats "mobile" or "true" in any case as read-only.
     */
    private String readonly;

    private String preLabel;
    private String postLabel;
    private String clear; // "always", "update" or "close"
    /**
     * Null is read as 0 by getLicenseIndex.
     */
    private Integer licenseIndex;

    /**
     * Default constructor
     */
    public FormControl() {
        realmSet$ownerForms(null);
    }

    public RealmList<Comment> getCommentLogValues() {
        return realmGet$commentLogValues();
    }

    public ConditionalLink getConditionalLink() {
        return realmGet$conditionalLink();
    }

    /**
     * @return First comment with 'newComment' set to true, or null if none found
     */
    public Comment getCurrentComment() {
        // With no log list there is nothing to query, so the result is null rather than an error.
        if (realmGet$commentLogValues() == null) {
            return null;
        }
        // Query is scoped to this control's own log, and findFirst returns null when no entry
        // matches.
        RealmQuery<Comment> query = realmGet$commentLogValues().where();
        query.equalTo("newComment", true);
        return query.findFirst();
    }

    public String getDataField() {
        return realmGet$dataField();
    }

    public String getDefaultValue() {
        return realmGet$defaultValue();
    }

    /**
     * Returns the default values split by commas and trimmed as an array, or null if there is no default value.
     * Used by {@link FormControl#isValidValue(String, Context)}
     */
    private String[] getDefaultValuesAsArray() {
        String defaultValuesString = realmGet$defaultValue();
        // A missing default gives null, which isValidValue treats as "no match" for
        // MultiDropDownList.
        if (defaultValuesString == null) {
            return null;
        }
        String[] defaultValues = defaultValuesString.split(",");
        // split drops trailing empty pieces, so only a string made of commas such as ",," yields
        // length 0 and null; an empty string yields one empty element, giving [""].
        if (defaultValues.length <= 0) {
            return null;
        }
        // Example: "Red, Blue ,Green" becomes ["Red", "Blue", "Green"]; the case is kept.
        for (int i = 0; i < defaultValues.length; i++) {
            defaultValues[i] = defaultValues[i].trim();
        }
        return defaultValues;
    }

    public String getKeyboardAutocapitalizationType() {
        return realmGet$keyboardAutocapitalizationType();
    }

    public int getKeyboardType() {
        return realmGet$keyboardType();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public int getLicenseIndex() {
        // Null is read as 0, so callers always get a usable index.
        return realmGet$licenseIndex() == null ? 0 : realmGet$licenseIndex();
    }

    public String getMappingId() {
        // Falls back to the label when no id was set, so two controls without ids but with the
        // same label share a mapping key.
        if (this.realmGet$id() == null) {
            return this.realmGet$label();
        }
        return this.realmGet$id();
    }

    public Double getMaxValue() {
        return realmGet$maxValue();
    }

    public Double getMinValue() {
        return realmGet$minValue();
    }

    public Integer getNumberOfLines() {
        // Null is read as a single line, so this getter never returns null.
        return realmGet$numberOfLines() != null ? realmGet$numberOfLines() : 1;
    }

    public String getOnlySendIfValue() {
        return realmGet$onlySendIfValue();
    }

    public RealmList<FormOption> getOptions() {
        return realmGet$options();
    }

    public boolean getPerformFacialRecognition() {
        // Null is read as false, as is the Ofac flag below.
        return realmGet$performFacialRecognition() != null && realmGet$performFacialRecognition();
    }

    public boolean getPerformOfacCheck() {
        return realmGet$performOfacCheck() != null && realmGet$performOfacCheck();
    }

    public String getPostLabel() {
        return realmGet$postLabel();
    }

    public String getPreLabel() {
        return realmGet$preLabel();
    }

    public String getSelectedValue() {
        return realmGet$selectedValue();
    }

    public String getSelectedValueOfMulti() {

        // Stays null when no option is selected, rather than becoming an empty string.
        String result = null;
        for (FormOption option : (RealmList<FormOption>) realmGet$options()) {
            // Boolean.valueOf is true only for "true" in any case. Example: options A "true", B
            // "false", C "TRUE" give "A, C".
            if(Boolean.valueOf(option.getSelectedValue())) {
                if(result == null || result.length() == 0) {
                    result = option.getLabel();
                } else {
                    result += ", " + option.getLabel();
                }
            }
        }
        return result;
    }

    public String getType() {
        return realmGet$type();
    }

    public RealmResults<FormOption> getVisibleOptions() {
        // Keeps options whose passingConditions and visible flags are each true or null, so an
        // option with no flags set is shown.
        return realmGet$options().where()
                .beginGroup().equalTo("passingConditions", true).or().isNull("passingConditions").endGroup()
                .and().beginGroup().equalTo("visible", true).or().isNull("visible").endGroup()
                .findAll();
    }

    /**
     * Adds comment to FormControl.commentLogValues, creating the list if needed
     */
    public void addCommentToLog(Comment comment) {
        // The log list is created on first use, so a new control can take comments without any
        // setup.
        if (realmGet$commentLogValues() == null) {
            realmSet$commentLogValues(new RealmList<Comment>());
        }
        realmGet$commentLogValues().add(comment);
        Timber.i("added comment with body: %s and time %s", comment.getBody(), comment.getCreatedAt());
    }

    /**
     * Checks if the FormControl has current comment. Returns --false-- if no existing comment is returned or comment is empty.
     */
    public boolean hasCurrentComment() {
        Comment comment = getCurrentComment();
        // A comment with a null or empty body counts as no comment.
        return comment != null && comment.getBody() != null && comment.getBody().length() > 0;
    }

    /**
     * Checks if the FormControl has a invalid numerical value in the range restrictions (if applies)
     * @return –true– if the value is not null and not a number or outside of [minValue, maxValue]
     */
    public boolean hasInvalidNumericValue() {
        // 12290: numeric keyboard (signed decimal number input)
        if (!realmGet$type().equals("Textbox")
                || realmGet$keyboardType() != 12290
                || realmGet$minValue() == null && realmGet$maxValue() == null
                || realmGet$selectedValue() == null || realmGet$selectedValue().length() <= 0) {
            // Reached when the control is not a Textbox with keyboard code 12290, has no bound at
            // all, or has no entry. Because && binds tighter than ||, both bounds must be null for
            // that case to skip the check.
            return false;
        }
        try {
            Double numericValue = Double.valueOf(realmGet$selectedValue());
            // Each bound is tested only if set. Example: min 0, max 10, entry "12" gives true;
            // with only min 0 set, "12" gives false.
            return (realmGet$minValue() != null && numericValue < realmGet$minValue())
                    || (realmGet$maxValue() != null && numericValue > realmGet$maxValue());
        } catch (NumberFormatException e) {
            Timber.e(e);
            // Text that is not a number, such as "abc", is reported as invalid, and the exception
            // is logged.
            return true;
        }
    }

    /**
     * Checks if the FormControl has a value in defaultValue that is in accordance with the current type.
     */
    public boolean hasValidDefaultValue(Context contextForTranslations) {
        // Besides checking, this can rewrite the default value, because isValidValue normalizes
        // PassFail and Checkbox defaults.
        return realmGet$defaultValue() != null && isValidValue(realmGet$defaultValue(), contextForTranslations);
    }

    public boolean isNumericKeyboardType() {
        // numeric keyboard (12290) or numeric with punctuation (-99)
        return realmGet$keyboardType() == 12290 || realmGet$keyboardType() == -99;
    }

    public boolean isPassingConditions() {
        // Null counts as passing; only an explicit false fails.
        return realmGet$passingConditions() == null || realmGet$passingConditions() == true;
    }

    public boolean isPrePostControl() {
        return realmGet$isPrePostControl() != null && realmGet$isPrePostControl() == true;
    }

    public boolean isReadOnly() {
        if (realmGet$readonly() == null) {
            return false;
        }
        // Lowercased first, so "Mobile" or "TRUE" also give read-only.
        switch (realmGet$readonly().toLowerCase()) {
            case "mobile":
            case "true":
                return true;
        }
        return false;
    }

    public boolean isRequired() {
        return realmGet$isRequired() != null && realmGet$isRequired();
    }

    /**
     * Checks the validity of the given `value` based on its type.
     *
     * @param value  The value to check
     * @return -true- if the value is in accordance with its type
     */
    private boolean isValidValue(String value, Context contextForTranslations) {
        if (value == null) {
            return false;
        }
        // The value is lowercased here and option labels are lowercased below, so the
        // SingleDropDownList, Radio, PassFail and Checkbox comparisons ignore case.
        value = value.toLowerCase();
        switch (getType()) {
            case "SingleDropDownList":
                for (FormOption option : getOptions()) {
                    if (Objects.equals(option.getLabel().toLowerCase(), value)) {
                        return true;
                    }
                }
                return false;
            case "MultiDropDownList":
                // This branch checks the stored default values, not the `value` argument, and it
                // compares labels with exact case. It passes if any default entry matches an
                // option label: "red, Blue" with an option "Blue" gives true.
                if (getDefaultValuesAsArray() == null) {
                    return false;
                }
                for (String defaultValue : getDefaultValuesAsArray()) {
                    for (FormOption option : getOptions()) {
                        if (Objects.equals(defaultValue, option.getLabel())) {
                            return true;
                        }
                    }
                }
                return false;
            case "Radio":
                for (FormOption option : getOptions()) {
                    if (Objects.equals(option.getLabel().toLowerCase(), value)) {
                        return true;
                    }
                }
                return false;
            case "PassFail":
                // Accepts either the localized word for pass or fail from the app's resources or
                // the English word.
                String pass = contextForTranslations.getString(StringResources.pass).toLowerCase();
                String fail = contextForTranslations.getString(StringResources.fail).toLowerCase();
                if (Objects.equals(value, pass)
                        || Objects.equals(value, "Pass".toLowerCase())) {
                    // Writes the English form back as the default value, so a localized "pass" is
                    // stored as "Pass". If the object is managed by Realm, this write has to
                    // happen inside a write transaction.
                    setDefaultValue("Pass");
                    return true;
                } else if (Objects.equals(value, fail)
                        || Objects.equals(value, "Fail".toLowerCase())) {
                    setDefaultValue("Fail");
                    return true;
                }
                return false;
            case "Checkbox":
                // Same scheme as PassFail: the localized or English true/false is accepted and
                // stored as "True" or "False".
                String trueChecked = contextForTranslations.getString(StringResources.string_true).toLowerCase();
                String falseChecked = contextForTranslations.getString(StringResources.string_false).toLowerCase();
                if (Objects.equals(value, trueChecked)
                        || Objects.equals(value, "True".toLowerCase())) {
                    setDefaultValue("True");
                    return true;
                } else if (Objects.equals(value, falseChecked)
                        || Objects.equals(value, "False".toLowerCase())) {
                    setDefaultValue("False");
                    return true;
                }
                return false;
            default:
                // Any other type accepts every non-null value.
                return true;
        }
    }

    /**
     * Deletes current comment, if any, from the log and from the realm
     */
    public void removeCurrentCommentFromLog() {
        // No log or an empty log means there is no current comment to remove.
        if (realmGet$commentLogValues() == null || realmGet$commentLogValues().size() <= 0) {
            return;
        }
        Comment comment = getCurrentComment();
        if (comment != null) {
            // The entry is taken out of the list and logged before deleteFromRealm, because a
            // deleted Realm object can no longer be read.
            realmGet$commentLogValues().remove(comment);
            Timber.i("removing comment with body: %s and time %s", comment.getBody(), comment.getCreatedAt());
            comment.deleteFromRealm();
        }
    }

    public void setClear(String clear) {
        realmSet$clear(clear);
    }

    public void setConditionalLink(ConditionalLink conditionalLink) {
        realmSet$conditionalLink(conditionalLink);
    }

    public void setDataField(String dataField) {
        realmSet$dataField(dataField);
    }

    public void setDefaultValue(String defaultValue) {
        realmSet$defaultValue(defaultValue);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setIsPrePostControl(Boolean isPrePostControl) {
        realmSet$isPrePostControl(isPrePostControl);
    }

    public void setKeyboardAutocapitalizationType(String value) {
        realmSet$keyboardAutocapitalizationType(value);
    }

    public void setKeyboardType(String stringValue) {
        // Starts from 1 so that unknown or null names still get a defined code, and a call never
        // keeps a code from an earlier call.
        realmSet$keyboardType(1);

        if (stringValue != null) {
            switch (stringValue) {
                case "numeric":
                    realmSet$keyboardType(12290);
                    break;
                case "numeric_and_punctuation":
                    realmSet$keyboardType(-99);
                    break;
                case "email":
                    // Code stored for the "email" name, as written here.
                    realmSet$keyboardType(33);
                    break;
            }
        }

        // Must run after numberOfLines is set, because a later setNumberOfLines does not update
        // the keyboard type. Numeric keyboards do not get the multi-line flag, so
        // isNumericKeyboardType keeps reporting true. For numeric_and_punctuation the value stays
        // -99 in any case.
        Integer numberOfLines = getNumberOfLines();
        // Example: an unknown name with 3 lines gives 1 | 0x20000 = 0x20001, and "email" with 2
        // lines gives 33 | 0x20000. getNumberOfLines never returns null, so only the line count
        // and the numeric check decide.
        if(numberOfLines != null && numberOfLines > 1 && !isNumericKeyboardType()) {
            // 0x20000: multi-line text flag
            realmSet$keyboardType(realmGet$keyboardType() | 0x20000);
        }
    }

    public void setLabel(String value) {
        realmSet$label(value);
    }

    public void setLicenseIndex(Integer licenseIndex) {
        realmSet$licenseIndex(licenseIndex);
    }

    public void setMaxValue(Double maxValue) {
        realmSet$maxValue(maxValue);
    }

    public void setMinValue(Double minValue) {
        realmSet$minValue(minValue);
    }

    public void setNumberOfLines(Integer numberOfLines) {
        realmSet$numberOfLines(numberOfLines);
    }

    public void setOnlySendIfValue(String value) {
        realmSet$onlySendIfValue(value);
    }

    public void setOptions(List<FormOption> options) {
        // Always installs a new list, so the old contents are dropped, and a null argument leaves
        // an empty list rather than null.
        realmSet$options(new RealmList<>());
        if (options != null) {
            realmGet$options().addAll(options);
        }
    }

    public void setPassingConditions(boolean passingConditions) {
        // Takes a primitive, so this setter never stores null; a null flag can only come from
        // elsewhere.
        realmSet$passingConditions(passingConditions);
    }

    public void setPerformFacialRecognition(Boolean performFacialRecognition) {
        realmSet$performFacialRecognition(performFacialRecognition);
    }

    public void setPerformOfacCheck(Boolean performOfacCheck) {
        realmSet$performOfacCheck(performOfacCheck);
    }

    public void setPostLabel(String postLabel) { realmSet$postLabel(postLabel); }

    public void setPreLabel(String preLabel) { realmSet$preLabel(preLabel); }

    public void setPrompt(String prompt) { realmSet$prompt(prompt); }

    public void setReadonly(String readOnly) {
        realmSet$readonly(readOnly);
    }

    public void setRequired(Boolean isRequired) {
        realmSet$isRequired(isRequired);
    }

    public void setSelectedValue(String value) {
        realmSet$selectedValue(value);
    }

    public void setType(String value) {
        realmSet$type(value);
    }

    public void setVisible(Boolean visible) {
        // Null is stored as true, so a control is visible unless it is explicitly hidden.
        realmSet$visible(visible == null ? true : visible);
    }

    /**
     * Checks whether it's time to clear the control value based on the passed `closing` parameter
     * and the clear policy for the control.
     *
     * @return -true- if the control's value should be cleared, -false- otherwise
     */
    public boolean shouldClear(Boolean closing) {
        if (realmGet$clear() != null) {
            // Matched case-insensitively; an unknown or null policy never clears.
            switch (realmGet$clear().toLowerCase()) {
                case "always":
                    return true;
                case "update":
                    // "update" clears only on calls that pass null, and never when a closing flag
                    // is given, even false.
                    return closing == null;
                case "close":
                    // "close" clears only when closing is true; a false or null argument leaves
                    // the value in place.
                    return closing != null && closing == true;
            }
        }
        return false;
    }

    /**
     * Updates the body of the current comment value in FormControl.commentLogValues (only if it exists)
     */
    public void updateCurrentComment(String body) {
        Comment comment = getCurrentComment();
        if (comment != null) {
            // The timestamp is refreshed before the body is set; when there is no current comment
            // the call does nothing, and no comment is created.
            comment.refreshTimestamp();
            comment.setBody(body);
        }
    }

    /**
     * Each realmGet$/realmSet$ pair below reads or writes its backing field directly with no
     * defaults; the null handling lives in the public getters above.
     */
    @Override
    public String realmGet$clear() {
        return this.clear;
    }

    @Override
    public RealmList realmGet$commentLogValues() {
        return this.commentLogValues;
    }

    @Override
    public ConditionalLink realmGet$conditionalLink() {
        return this.conditionalLink;
    }

    @Override
    public String realmGet$dataField() {
        return this.dataField;
    }

    @Override
    public String realmGet$defaultValue() {
        return this.defaultValue;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public Boolean realmGet$isPrePostControl() {
        return this.isPrePostControl;
    }

    @Override
    public Boolean realmGet$isRequired() {
        return this.isRequired;
    }

    @Override
    public String realmGet$keyboardAutocapitalizationType() {
        return this.keyboardAutocapitalizationType;
    }

    @Override
    public int realmGet$keyboardType() {
        return this.keyboardType;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public Integer realmGet$licenseIndex() {
        return this.licenseIndex;
    }

    @Override
    public Double realmGet$maxValue() {
        return this.maxValue;
    }

    @Override
    public Double realmGet$minValue() {
        return this.minValue;
    }

    @Override
    public Integer realmGet$numberOfLines() {
        return this.numberOfLines;
    }

    @Override
    public String realmGet$onlySendIfValue() {
        return this.onlySendIfValue;
    }

    @Override
    public RealmList realmGet$options() {
        return this.options;
    }

    public RealmResults realmGet$ownerForms() {
        return this.ownerForms;
    }

    @Override
    public Boolean realmGet$passingConditions() {
        return this.passingConditions;
    }

    @Override
    public Boolean realmGet$performFacialRecognition() {
        return this.performFacialRecognition;
    }

    @Override
    public Boolean realmGet$performOfacCheck() {
        return this.performOfacCheck;
    }

    @Override
    public String realmGet$postLabel() {
        return this.postLabel;
    }

    @Override
    public String realmGet$preLabel() {
        return this.preLabel;
    }

    @Override
    public String realmGet$prompt() {
        return this.prompt;
    }

    @Override
    public String realmGet$readonly() {
        return this.readonly;
    }

    @Override
    public String realmGet$selectedValue() {
        return this.selectedValue;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public Boolean realmGet$visible() {
        return this.visible;
    }

    @Override
    public void realmSet$clear(String clear) {
        this.clear = clear;
    }

    @Override
    public void realmSet$commentLogValues(RealmList commentLogValues) {
        this.commentLogValues = commentLogValues;
    }

    @Override
    public void realmSet$conditionalLink(ConditionalLink conditionalLink) {
        this.conditionalLink = conditionalLink;
    }

    @Override
    public void realmSet$dataField(String dataField) {
        this.dataField = dataField;
    }

    @Override
    public void realmSet$defaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isPrePostControl(Boolean isPrePostControl) {
        this.isPrePostControl = isPrePostControl;
    }

    @Override
    public void realmSet$isRequired(Boolean isRequired) {
        this.isRequired = isRequired;
    }

    @Override
    public void realmSet$keyboardAutocapitalizationType(String keyboardAutocapitalizationType) {
        this.keyboardAutocapitalizationType = keyboardAutocapitalizationType;
    }

    /**
     * Stores the raw code with no mapping; names are turned into codes only in setKeyboardType.
     */
    @Override
    public void realmSet$keyboardType(int keyboardType) {
        this.keyboardType = keyboardType;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$licenseIndex(Integer licenseIndex) {
        this.licenseIndex = licenseIndex;
    }

    @Override
    public void realmSet$maxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public void realmSet$minValue(Double minValue) {
        this.minValue = minValue;
    }

    @Override
    public void realmSet$numberOfLines(Integer numberOfLines) {
        this.numberOfLines = numberOfLines;
    }

    @Override
    public void realmSet$onlySendIfValue(String onlySendIfValue) {
        this.onlySendIfValue = onlySendIfValue;
    }

    /**
     * Swaps the list reference; setOptions always passes a fresh list here.
     */
    @Override
    public void realmSet$options(RealmList options) {
        this.options = options;
    }

    /**
     * Used only by the constructor in this class, to start the backlink as null.
     */
    public void realmSet$ownerForms(RealmResults ownerForms) {
        this.ownerForms = ownerForms;
    }

    @Override
    public void realmSet$passingConditions(Boolean passingConditions) {
        this.passingConditions = passingConditions;
    }

    @Override
    public void realmSet$performFacialRecognition(Boolean performFacialRecognition) {
        this.performFacialRecognition = performFacialRecognition;
    }

    @Override
    public void realmSet$performOfacCheck(Boolean performOfacCheck) {
        this.performOfacCheck = performOfacCheck;
    }

    @Override
    public void realmSet$postLabel(String postLabel) {
        this.postLabel = postLabel;
    }

    @Override
    public void realmSet$preLabel(String preLabel) {
        this.preLabel = preLabel;
    }

    @Override
    public void realmSet$prompt(String prompt) {
        this.prompt = prompt;
    }

    @Override
    public void realmSet$readonly(String readonly) {
        this.readonly = readonly;
    }

    @Override
    public void realmSet$selectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$visible(Boolean visible) {
        // Stores null as given; only setVisible turns null into true.
        this.visible = visible;
    }
}
