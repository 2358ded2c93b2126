/*
 * Builds one list row per visible control of the form stored under formKey, looking the form up
 * again from TransactionManager on every getCount, getItem and getView call. getView picks a
 * layout from the control's type string and fills it from stored values. It also marks required
 * editable controls with an asterisk, error text or colors, and wires listeners whose handlers
 * write changes back through TransactionManager and then restyle the row in place. Text inputs
 * save on a debounce while focused and once more when focus leaves. When the form holds a recall
 * check button, the constructor registers a recall listener that drives the progress area, an
 * error dialog offering retry or a new scan, and a full data-set refresh. Scans are launched
 * through the hosting fragment.
 */
package com.telvedex.sdk.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.android.material.textfield.TextInputLayout;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.ColorResources;
import com.telvedex.sdk.DrawableIds;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.LayoutIds;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.RecallCheckManager;
import com.telvedex.sdk.model.Comment;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;
import com.telvedex.sdk.model.Recall;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.network.RecallCheckResponse;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.utils.ActivityExtKt;
import com.telvedex.sdk.utils.AppCompatEditTextExtKt;
import com.telvedex.sdk.utils.DatePicker;
import com.telvedex.sdk.utils.DisposableTextInputEditText;
import com.telvedex.sdk.utils.LocalizationUtils;
import com.telvedex.sdk.utils.RecallRankColor;
import com.telvedex.sdk.utils.Record360Typeface;
import com.telvedex.sdk.utils.TintedDrawable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Adapter that renders the visible controls of a form.
 */

class FormAdapter extends BaseAdapter {

    /**
     * Localized error text, resolved once in the constructor. Each required input shows it in its
     * TextInputLayout while it has no value, and validateSpinner sets it on an empty drop-down.
     */
    private final String requiredField;

    private final Fragment fragment;
    private final AppCompatActivity activity;
    private final AnalyticsTracker analyticsManager;

    /**
     * Key of the form this adapter renders. Every count, item, view and validation call looks the
     * form up afresh with it. It also prefixes the license-image key of NorrilinButton rows and
     * selects pre values from the asset form.
     */
    private final String formKey;

    private final TransactionManager transactionManager;

    private final SettingsManager settingsManager;

    /**
     * Notified before each recall scan or retry, and before a barcode textbox scan, in which case
     * it also receives the target edit text and control.
     */
    private final FormFragment.FormAdapterCallback formAdapterCallback;

    /**
     * Shown when a recall request starts and hidden again when the request succeeds or fails.
     * progressTextView is shown only for VINs selected by RecallCheckManager's VIN test and is
     * hidden on either outcome.
     */
    private final ConstraintLayout progressArea;

    private final TextView progressTextView;

    /**
     * The recall error dialog currently or last shown. displayRecallError builds a new one only
     * when this is null or no longer showing, so a second error that arrives while one is on
     * screen is dropped.
     */
    private AlertDialog errorDialog;

    /**
     * Cache of HTMLLabel rows keyed by control mapping id. Each label's WebView loads its HTML
     * once, and later getView calls hand back the same view instead of inflating and loading
     * again.
     */
    private Map<String, View> htmlViews;

    /**
     * Guard that lets containsServices register the recall listener at most once, even when the
     * form has several recall check buttons.
     */
    private boolean recallsInitialized;
    /**
     * Check-in flag of the current transaction, read once at construction; it stays null when
     * there is no transaction. Pre/post columns are drawn only when this is non-null and true, so
     * null behaves like false.
     */
    private Boolean isCheckIn;

    /**
     * Binds the adapter to one form and reads two pieces of state that are set only here: whether
     * recall services must be registered, and whether the transaction is a check-in.
     */
    FormAdapter(Activity activity,
                final AnalyticsTracker analyticsManager,
                TransactionManager transactionManager,
                SettingsManager settingsManager,
                String formKey,
                final ConstraintLayout progressArea,
                final TextView progressTextView,
                Fragment fragment,
                FormFragment.FormAdapterCallback formAdapterCallback) {
        // The cast throws ClassCastException unless the activity is an AppCompatActivity. The
        // dialog builder, inflater and every resource lookup later go through this field.
        this.activity = (AppCompatActivity) activity;
        this.htmlViews = new ArrayMap<>();
        this.analyticsManager = analyticsManager;
        this.transactionManager = transactionManager;
        this.settingsManager = settingsManager;
        this.formKey = formKey;
        this.progressArea = progressArea;
        this.progressTextView = progressTextView;
        this.fragment = fragment;
        this.formAdapterCallback = formAdapterCallback;

        requiredField = this.activity.getString(StringResources.required_field);
        this.recallsInitialized = false;

        // Runs after all fields are assigned because it reads transactionManager and formKey and
        // may register the recall listener. That listener's callbacks use the progress views and
        // the fragment callback set above.
        containsServices();

        // A Realm instance is opened only to read the check-in flag and is closed in finally even
        // if the lookup throws. The flag is read while the instance is still open.
        Realm transactionRealm = Realm.getDefaultInstance();
        try {
            Transaction transaction = transactionManager.getTransaction(transactionRealm);

            if (transaction != null) this.isCheckIn = transaction.getCheckIn();

        } finally {
            if (transactionRealm != null) transactionRealm.close();
        }
    }

    @Override
    public int getCount() {
        // Counts the visible controls of the current form; a missing form gives zero rows.
        int count = 0;

        Form form = transactionManager.getForm(formKey);

        if (form != null) {
            RealmResults<FormControl> formControls = form.getVisibleControls();

            count = formControls.size();
        }

        return count;

    }

    @Override
    public Object getItem(int i) {

        // Returns the FormControl at position i among the visible controls, or null when the form
        // is missing. Positions follow the same visible-control order getView uses, so item i and
        // row i describe the same control.
        Object control = null;

        Form form = transactionManager.getForm(formKey);

        if (form != null) {
            RealmResults<FormControl> formControls = form.getVisibleControls();

            control = formControls.get(i);
        }

        return control;
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids. BaseAdapter reports ids as not stable by default, which matches
        // ids that shift when control visibility changes.
        return position;
    }

    /**
     * Scans visible controls in display order and returns the index of the first one that blocks
     * completion, or -1 if none does or the form is missing. An invalid numeric value blocks any
     * control, required or not. Otherwise only required, editable controls are checked, by a rule
     * per type. Example: a required Textbox at index 2 with value "" and nothing earlier failing
     * returns 2.
     */
    int getPositionOfFirstRequiredControlWithNoValue() {

        Form form = transactionManager.getForm(formKey);
        if (form != null) {
            RealmResults<FormControl> formControls = form.getVisibleControls();

            for (int i = 0; i < formControls.size(); i++) {

                FormControl formControl = formControls.get(i);

                if (formControl != null) {
                    // Checked before the required test, so an out-of-range number in an optional
                    // field is still reported.
                    if (formControl.hasInvalidNumericValue()) {
                        return i;
                    }

                    if (formControl.isRequired() && !formControl.isReadOnly()) {
                        switch (formControl.getType()) {
                            // Each editable option must be ticked. An option fails when its value
                            // is null, empty, or lowercases to the string_false resource text.
                            // Read-only options are skipped, so a control whose options are all
                            // read-only passes.
                            case "Checkbox":

                                List<FormOption> formOptions = formControl.getVisibleOptions();

                                for (FormOption formOption : formOptions) {
                                    String optionValue = formOption.getSelectedValue();

                                    if (!formOption.isReadOnly() && (
                                            optionValue == null ||
                                                    optionValue.length() == 0 ||
                                                    optionValue.toLowerCase().equals(activity.getString(StringResources.string_false)))) {
                                        return i;
                                    }
                                }

                                break;
                            case "DateSelector":
                            case "NorrilinTextbox":
                            // These types keep one control-level value, and null or empty counts
                            // as missing. Radio and SingleDropDownList store the chosen option
                            // label there.
                            case "Textbox":
                            case "BarcodeScanTextbox":
                            case "Radio":
                            case "SingleDropDownList":
                                if (formControl.getSelectedValue() == null || formControl.getSelectedValue().length() == 0) {
                                    return i;
                                }
                                break;
                            // Every editable option needs some value. Any non-empty text counts,
                            // so both Pass and Fail satisfy it.
                            case "PassFail":
                                formOptions = formControl.getVisibleOptions();

                                for (FormOption formOption : formOptions) {
                                    String optionValue = formOption.getSelectedValue();

                                    if (!formOption.isReadOnly() && (optionValue == null || optionValue.length() == 0)) {
                                        return i;
                                    }
                                }
                                break;
                            // Passes only if at least one editable option's value lowercases to
                            // the string_true resource text. With options A="true" and B="false"
                            // it passes; with all options false or null it returns i.
                            case "MultiDropDownList":

                                formOptions = formControl.getVisibleOptions();

                                boolean foundTrueValue = false;

                                for (FormOption formOption : formOptions) {
                                    String optionValue = formOption.getSelectedValue();

                                    if (!formOption.isReadOnly() && optionValue != null && optionValue.toLowerCase().equals(activity.getString(StringResources.string_true))) {
                                        foundTrueValue = true;
                                    }
                                }

                                if (!foundTrueValue) {
                                    return i;
                                }

                                break;
                            // Judged by hasCurrentComment, the same test the CommentLog row uses
                            // for its required error.
                            case "CommentLog":
                                if (!formControl.hasCurrentComment()) {
                                    return i;
                                }

                                break;
                            // Types without a rule here, such as Label, HTMLLabel and the button
                            // types, never block.
                            default:
                                break;
                        }
                    }
                }
            }
        }
        return -1;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row view is built on each call and convertView is not reused, except for HTML
        // labels taken from htmlViews. A missing form yields null.
        View rowView = null;

        Form baseForm = transactionManager.getForm(formKey);

        if (baseForm == null) {
            return null;
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RealmResults<FormControl> formControls = baseForm.getVisibleControls();
        // Looks up by position in the current visible controls. The position must fall within the
        // count getCount reported for the same state, or get fails for an out-of-range index.
        FormControl formControl = formControls.get(position);

        // The control's type string selects the layout. Each case below inflates its own row and
        // leaves it in rowView.
        switch (formControl.getType()) {
            case "Label": {

                rowView = inflater.inflate(LayoutIds.form_label, parent, false);

                TextView textView = (TextView) rowView.findViewById(ViewIdResources.form_label);
                textView.setText(formControl.getLabel());

                break;
            }
            case "HTMLLabel":

                // Only the first call for a mapping id inflates and loads the HTML. The
                // transparent background lets the row's own background show through the WebView.
                if (!htmlViews.containsKey(formControl.getMappingId())) {
                    rowView = inflater.inflate(LayoutIds.form_html_label, parent, false);

                    WebView webView = (WebView) rowView.findViewById(ViewIdResources.form_html_label);

                    webView.setBackgroundColor(0x00000000);
                    webView.loadDataWithBaseURL(null, formControl.getLabel(), "text/html", "utf-8", null);

                    htmlViews.put(formControl.getMappingId(), rowView);
                } else {
                    rowView = htmlViews.get(formControl.getMappingId());
                }

                break;
            case "PassFail": {
                rowView = inflater.inflate(LayoutIds.form_option_list, parent, false);

                LinearLayout formOptionContent = (LinearLayout) rowView.findViewById(ViewIdResources.form_option_content);

                // A 1 by 1 grey drawable is drawn between option rows as a thin divider, with 1
                // pixel of padding at each end.
                formOptionContent.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

                GradientDrawable drawableSeparator = new GradientDrawable();

                drawableSeparator.setColor(activity.getResources().getColor(ColorResources.record360_grey));
                drawableSeparator.setSize(1, 1);

                formOptionContent.setDividerPadding(1);
                formOptionContent.setDividerDrawable(drawableSeparator);

                final TextView formOptionListLabel = (TextView) rowView.findViewById(ViewIdResources.form_option_list_label);

                // A trailing asterisk marks required editable controls; for example, "Tires"
                // becomes "Tires*". Read-only or optional controls show the bare label. Every
                // labeled type below uses the same rule.
                formOptionListLabel.setText(
                        formControl.isRequired() && !formControl.isReadOnly()
                                ? formControl.getLabel() + "*"
                                : formControl.getLabel());

                List<FormOption> formOptions = formControl.getVisibleOptions();

                for (FormOption formOption : formOptions) {
                    View formOptionView;

                    // In check-in transactions, a pre/post control uses a layout with an extra
                    // column that shows the stored pre value for this option beside the live
                    // buttons.
                    if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {
                        formOptionView = inflater.inflate(LayoutIds.form_pass_fail_pre_post, parent, false);
                        ConstraintLayout prePostLayout = (ConstraintLayout) formOptionView.findViewById(ViewIdResources.form_pass_fail_pre_post);

                        ImageButton prePassView = (ImageButton) formOptionView.findViewById(ViewIdResources.form_image_button_pre_value);

                        // Passing null views skips the shared pre-value text box, because PassFail
                        // shows its pre value as an icon per option instead.
                        preparePrePostControl(formControl, prePostLayout, null, null);

                        String preValue = transactionManager.getAssetFormValue(formKey, formControl.getMappingId(), formOption.getMappingId());

                        // Pre values match case-insensitively: "PASS" gives the up icon and "fail"
                        // the down icon. Any other non-null text leaves the inflated image
                        // unchanged but still dims it. A null pre value shows a grey dotted line.
                        if (preValue != null) {
                            if (preValue.equalsIgnoreCase("Pass")) {
                                prePassView.setImageDrawable(TintedDrawable.get(activity, DrawableIds.ic_up, ColorResources.record360_pass_selected));
                            } else if (preValue.equalsIgnoreCase("Fail")) {
                                prePassView.setImageDrawable(TintedDrawable.get(activity, DrawableIds.ic_down, ColorResources.record360_fail_selected));
                            }
                            prePassView.setAlpha((float) 0.5);
                        } else {
                            prePassView.setImageDrawable(TintedDrawable.get(activity, DrawableIds.dotted_line, android.R.color.darker_gray));
                        }
                    } else {
                        formOptionView = inflater.inflate(LayoutIds.form_pass_fail, parent, false);
                    }

                    final TextView label = (TextView) formOptionView.findViewById(ViewIdResources.form_pass_fail_label);

                    label.setText(formOption.getLabel());

                    final ImageButton passImageButton = (ImageButton) formOptionView.findViewById(ViewIdResources.form_pass_image_button);
                    final ImageButton failImageButton = (ImageButton) formOptionView.findViewById(ViewIdResources.form_fail_image_button);

                    // Both buttons are found by id in either layout. If either is absent, the
                    // option shows only its label, with no handlers or styling.
                    if (passImageButton != null && failImageButton != null) {
                        // Styles the buttons from the stored value before the handlers are set, so
                        // the row opens showing the saved choice.
                        updatePassFailButtons(formControl, formOption, formOptionListLabel, label, passImageButton, failImageButton);

                        // OFAC and facial recognition results cannot be toggled by hand
                        if (!"OfacCheck".equals(formOption.getName()) && !"FacialRecognitionCheck".equals(formOption.getName())) {
                            passImageButton.setOnClickListener(v -> onPassClicked(formOption, formControl, formOptionListLabel, label, passImageButton, failImageButton, v));
                            failImageButton.setOnClickListener(v -> applyFailSelection(formOption, formControl, formOptionListLabel, label, passImageButton, failImageButton, v));
                        }

                        // Read-only options keep their current styling but are dimmed and
                        // disabled. A disabled ImageButton does not deliver clicks, even when a
                        // listener was attached above.
                        if (formOption.isReadOnly() || formControl.isReadOnly()) {
                            label.setAlpha((float) 0.5);

                            formOptionView.setAlpha((float) 0.5);
                            formOptionView.setClickable(false);
                            passImageButton.setEnabled(false);
                            failImageButton.setEnabled(false);
                        }
                    }

                    formOptionContent.addView(formOptionView);
                }

                // A read-only control also dims the whole option list and its label, on top of the
                // per-option dimming already applied.
                if (formControl.isReadOnly()) {
                    formOptionListLabel.setAlpha((float) 0.5);
                    formOptionContent.setAlpha((float) 0.5);
                    formOptionContent.setClickable(false);
                    formOptionContent.setLongClickable(false);
                }

                break;
            }
            case "Checkbox": {

                rowView = inflater.inflate(LayoutIds.form_option_list, parent, false);

                LinearLayout formOptionContent = (LinearLayout) rowView.findViewById(ViewIdResources.form_option_content);

                final TextView label = (TextView) rowView.findViewById(ViewIdResources.form_option_list_label);

                label.setText(
                        formControl.isRequired() && !formControl.isReadOnly()
                                ? formControl.getLabel() + "*"
                                : formControl.getLabel());

                List<FormOption> formOptions = formControl.getVisibleOptions();

                for (FormOption formOption : formOptions) {
                    View formOptionView = inflater.inflate(LayoutIds.form_checkbox, parent, false);

                    TextView formCheckboxPrePostLabel = (TextView) formOptionView.findViewById(ViewIdResources.form_checkbox_pre_post_label);

                    CheckBox checkBox = (CheckBox) formOptionView.findViewById(ViewIdResources.form_checkbox);

                    // If the layout has no checkbox view, the option gets no text, state or
                    // listener.
                    if (checkBox != null) {
                        checkBox.setText(formOption.getLabel());

                        Typeface customFont = Record360Typeface.get();

                        checkBox.setTypeface(customFont);
                        // The box is checked when the stored option value is "true" in any case,
                        // as optionIsSelected decides.
                        checkBox.setChecked(optionIsSelected(formOption));

                        if (formOption.isReadOnly() || formControl.isReadOnly()) {
                            // Read-only boxes get black text and no listener, so their stored
                            // value is never rewritten from this row.
                            checkBox.setTextColor(Color.BLACK);
                            checkBox.setAlpha((float) 0.5);
                            checkBox.setClickable(false);
                            checkBox.setEnabled(false);

                        } else {
                            // Editable boxes start with their required coloring and write back on
                            // each click through applyCheckboxSelection.
                            updateCheckboxColors(formControl, formOption, label, formCheckboxPrePostLabel, checkBox);

                            checkBox.setOnClickListener(v -> onCheckboxClicked(formControl, formOption, checkBox, label, formCheckboxPrePostLabel, v));
                        }
                    }

                    // In check-in pre/post rows, the option label moves to a separate label view
                    // and the live checkbox text is cleared. A second, disabled checkbox shows the
                    // stored pre value. Only "true" in any case checks it, so null or other text
                    // leaves it unchecked.
                    if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {
                        formCheckboxPrePostLabel.setVisibility(View.VISIBLE);
                        formCheckboxPrePostLabel.setText(formOption.getLabel());

                        ConstraintLayout prePostLayout = (ConstraintLayout) formOptionView.findViewById(ViewIdResources.form_checkbox_pre_post);
                        CheckBox checkBoxPreValue = (CheckBox) formOptionView.findViewById(ViewIdResources.form_checkbox_pre_value);
                        checkBoxPreValue.setVisibility(View.VISIBLE);

                        String preValue = transactionManager.getAssetFormValue(formKey, formControl.getMappingId(), formOption.getMappingId());

                        boolean passValue = preValue != null && preValue.equalsIgnoreCase("True");

                        // Called with null views because the pre value is shown per option by the
                        // disabled checkbox, not by the shared text box.
                        preparePrePostControl(formControl, prePostLayout, null, null);

                        checkBoxPreValue.setChecked(passValue);
                        checkBoxPreValue.setAlpha((float) .5);
                        checkBoxPreValue.setClickable(false);
                        checkBoxPreValue.setEnabled(false);

                        if (checkBox != null) {
                            checkBox.setText("");
                        }
                    }

                    formOptionContent.addView(formOptionView);

                    if (formControl.isReadOnly()) {
                        label.setAlpha((float) 0.5);
                        formOptionView.setAlpha((float) 0.5);
                    }
                }

                break;
            }
            case "MultiDropDownList": {

                rowView = inflater.inflate(LayoutIds.form_option_multi_list, parent, false);

                final ConstraintLayout formOptionMultiList = (ConstraintLayout) rowView.findViewById(ViewIdResources.form_option_multi_list);

                LinearLayout formOptionContent = (LinearLayout) rowView.findViewById(ViewIdResources.form_option_content);

                final TextView formOptionListLabel = (TextView) rowView.findViewById(ViewIdResources.form_option_list_label);

                formOptionListLabel.setText(
                        formControl.isRequired() && !formControl.isReadOnly()
                                ? formControl.getLabel() + "*"
                                : formControl.getLabel());

                // MultiDropDownList shows its pre/post labels and its control-level pre value box
                // directly in the row layout, without going through preparePrePostControl.
                if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {
                    TextInputLayout preVoteLayout = (TextInputLayout) rowView.findViewById(ViewIdResources.form_option_list_pre_value_layout);

                    preVoteLayout.setVisibility(View.VISIBLE);

                    EditText preVoteView = (EditText) rowView.findViewById(ViewIdResources.form_option_list_pre_value);

                    TextView prePostLabel = (TextView) rowView.findViewById(ViewIdResources.pre_label);
                    prePostLabel.setVisibility(View.VISIBLE);

                    TextView postLabel = (TextView) rowView.findViewById(ViewIdResources.post_label);
                    postLabel.setVisibility(View.VISIBLE);

                    prePostLabel.setText(formControl.getPreLabel());
                    postLabel.setText(formControl.getPostLabel());

                    preparePreValueView(formControl, preVoteView);
                }

                // Tracks whether any visible option is stored as true. The required label color is
                // picked from it once all options are built.
                boolean anyOptionSelected = false;

                List<FormOption> formOptions = formControl.getVisibleOptions();

                for (FormOption formOption : formOptions) {
                    View multiSelectView = inflater.inflate(LayoutIds.form_multi_select, parent, false);

                    final AppCompatButton button = (AppCompatButton) multiSelectView.findViewById(ViewIdResources.form_multi_select_item);

                    ImageView checkMark = multiSelectView.findViewById(ViewIdResources.check_mark);

                    button.setText(formOption.getLabel());

                    boolean optionSelected = optionIsSelected(formOption);

                    if (optionSelected) {
                        anyOptionSelected = true;
                    }

                    button.setSelected(optionSelected);

                    if (optionSelected) {
                        checkMark.setVisibility(View.VISIBLE);
                    } else {
                        checkMark.setVisibility(View.INVISIBLE);
                    }

                    // The handler is attached even for read-only controls, but in that case the
                    // button is disabled below, so it cannot fire.
                    button.setOnClickListener(v -> onMultiSelectClicked(formOption, button, checkMark, formControl, v));

                    formOptionContent.addView(multiSelectView);

                    if (formControl.isReadOnly()) {
                        button.setAlpha((float) .5);
                        button.setEnabled(false);
                    }
                }

                // Required editable controls color the label accent once any option is selected
                // and primary otherwise. This color is set when the row is built.
                if (formControl.isReadOnly()) {
                    formOptionListLabel.setAlpha((float) 0.5);
                    formOptionMultiList.setAlpha((float) 0.5);
                    formOptionMultiList.setClickable(false);
                    formOptionMultiList.setLongClickable(false);
                } else if (formControl.isRequired()) {
                    int color;

                    if (anyOptionSelected) {
                        color = activity.getResources().getColor(ColorResources.record360_accent);
                        formOptionListLabel.setTextColor(color);
                    } else {
                        color = activity.getResources().getColor(ColorResources.record360_primary);
                        formOptionListLabel.setTextColor(color);
                    }
                }

                break;
            }
            case "Radio": {

                rowView = inflater.inflate(LayoutIds.form_radio_button_list, parent, false);

                final TextView textViewRadio = (TextView) rowView.findViewById(ViewIdResources.form_radio_buttons_label);

                textViewRadio.setText(
                        formControl.isRequired() && !formControl.isReadOnly()
                                ? formControl.getLabel() + "*"
                                : formControl.getLabel());

                final RadioGroup formRadioButtons = (RadioGroup) rowView.findViewById(ViewIdResources.form_radio_buttons);

                List<FormOption> formOptions = formControl.getVisibleOptions();

                for (FormOption formOption : formOptions) {
                    // Radio buttons are created in code and added to the group. The stored value
                    // is an option label, so a button is checked when its label equals that value
                    // exactly.
                    final RadioButton radioButton = new RadioButton(activity);

                    radioButton.setText(formOption.getLabel());

                    radioButton.setChecked(formOption.getLabel().equals(formControl.getSelectedValue()));

                    // A click listener is used instead of the group's checked-change callback, so
                    // clicking the option that is already checked can clear it in
                    // toggleRadioOption.
                    radioButton.setOnClickListener(v -> toggleRadioOption(formControl, formOption, textViewRadio, formRadioButtons, v));

                    formRadioButtons.addView(radioButton);

                    if (formControl.isReadOnly()) {
                        radioButton.setEnabled(false);
                    }
                }

                if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {
                    ConstraintLayout prePostLayout = (ConstraintLayout) rowView.findViewById(ViewIdResources.form_radio_buttons_pre_post);

                    TextInputLayout preValueLayout = (TextInputLayout) rowView.findViewById(ViewIdResources.form_radio_buttons_pre_value_layout);

                    // Radio passes its own pre-value box, so the control-level pre value is shown
                    // read-only in that box.
                    preparePrePostControl(formControl, prePostLayout, (TextInputEditText) rowView.findViewById(ViewIdResources.form_radio_buttons_pre_value), preValueLayout);
                }

                if (formControl.isReadOnly()) {
                    textViewRadio.setAlpha((float) 0.5);
                    formRadioButtons.setAlpha((float) 0.5);

                    formRadioButtons.setClickable(false);
                    formRadioButtons.setLongClickable(false);
                } else if (formControl.isRequired()) {
                    int color;
                    String selectedValue = formControl.getSelectedValue();

                    if (selectedValue == null || selectedValue.length() == 0) {
                        color = activity.getResources().getColor(ColorResources.record360_primary);
                        textViewRadio.setTextColor(color);
                    } else {
                        color = activity.getResources().getColor(ColorResources.record360_accent);
                        textViewRadio.setTextColor(color);
                    }
                }

                break;
            }
            case "SingleDropDownList": {

                rowView = inflater.inflate(LayoutIds.form_single_drop_down, parent, false);

                TextInputLayout singleDropDownLayout = (TextInputLayout) rowView.findViewById(ViewIdResources.single_drop_down_layout);

                singleDropDownLayout.setHint(formControl.isRequired() && !formControl.isReadOnly()
                        ? formControl.getLabel() + "*"
                        : formControl.getLabel());

                final AppCompatAutoCompleteTextView textView = (AppCompatAutoCompleteTextView) rowView.findViewById(ViewIdResources.single_drop_down);

                // The adapter is built from getOptions, not from the visible options used by the
                // other option types.
                SingleDropDownAdapter singleDropDownAdapter = new SingleDropDownAdapter(activity, formControl.getOptions());

                textView.setAdapter(singleDropDownAdapter);
                // Passing false to setText fills the field without running the adapter's filter,
                // so showing the saved value does not trigger filtering of the list.
                textView.setText(formControl.getSelectedValue(), false);

                // On selection, the option string at the clicked position in the adapter is
                // stored, and only required controls are revalidated.
                textView.setOnItemClickListener((parent1, v, pos, id) ->
                        onDropDownItemSelected(singleDropDownAdapter, formControl, singleDropDownLayout, parent1, v, pos, id));

                if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {
                    ConstraintLayout prePostLayout = (ConstraintLayout) rowView.findViewById(ViewIdResources.form_single_drop_down_pre_post);

                    TextInputLayout preValueLayout = (TextInputLayout) rowView.findViewById(ViewIdResources.single_drop_down_pre_value_layout);

                    preValueLayout.setHint(formControl.getLabel());

                    TextInputEditText preValueView = (TextInputEditText) rowView.findViewById(ViewIdResources.single_drop_down_pre_value);

                    preparePrePostControl(formControl, prePostLayout, preValueView, preValueLayout);
                }

                // Read-only drop-downs are disabled on both the layout and the text view, so
                // neither takes clicks.
                if (formControl.isReadOnly()) {
                    singleDropDownLayout.setEnabled(false);
                    singleDropDownLayout.setClickable(false);
                    singleDropDownLayout.setLongClickable(false);
                    singleDropDownLayout.setClickable(false);

                    textView.setClickable(false);
                    textView.setLongClickable(false);
                    textView.setEnabled(false);

                } else if (formControl.isRequired()) {
                    validateSpinner(singleDropDownLayout, formControl.getSelectedValue());
                }
                // Places the cursor after the restored text; an empty field gives position 0.
                textView.setSelection(textView.getText() != null ? textView.getText().length() : 0);

                break;
            }
            case "NorrilinTextbox":
            case "Textbox": {

                rowView = inflater.inflate(LayoutIds.form_textbox, parent, false);

                TextInputLayout inputLayout = (TextInputLayout) rowView.findViewById(ViewIdResources.form_textbox_layout);

                inputLayout.setHint(formControl.isRequired() && !formControl.isReadOnly()
                        ? formControl.getLabel() + "*"
                        : formControl.getLabel());

                if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {
                    ConstraintLayout prePostLayout = (ConstraintLayout) rowView.findViewById(ViewIdResources.form_textbox_pre_post);

                    TextInputLayout preValueLayout = (TextInputLayout) rowView.findViewById(ViewIdResources.form_textbox_pre_value_layout);

                    EditText preValueView = (TextInputEditText) rowView.findViewById(ViewIdResources.form_textbox_pre_value);

                    preValueLayout.setHint(formControl.getLabel());

                    preValueView.setLines(formControl.getNumberOfLines());

                    preparePrePostControl(formControl, prePostLayout, preValueView, preValueLayout);
                }

                // The layout must supply a DisposableTextInputEditText here, because it holds the
                // debounced subscription created on focus.
                final DisposableTextInputEditText editText = (DisposableTextInputEditText) rowView.findViewById(ViewIdResources.form_textbox);

                // Hides the keyboard on the Done action; returning false lets the default editor
                // handling continue.
                editText.setOnEditorActionListener((v, actionId, event) -> onTextEditorAction(v, actionId, event));

                // The value is restored before any text watcher exists, because the watcher is
                // created only when the field gains focus. Restoring therefore does not trigger a
                // save.
                editText.setText(formControl.getSelectedValue());
                editText.setLines(formControl.getNumberOfLines());

                // Multi-line boxes align their text to the top, so lines fill from the first row
                // down.
                if (formControl.getNumberOfLines() > 1) {
                    editText.setGravity(Gravity.TOP);
                }

                int inputType = formControl.getKeyboardType();

                // -99 marks a control without a configured keyboard type
                if (inputType != -99) {
                    editText.setInputType(inputType);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                // Debounce window for saving. A control with a conditional link waits 600 ms after
                // the last keystroke; any other control waits 300 ms. Typing "1", "12", "123" with
                // gaps shorter than the window saves only "123".
                long timeout;

                if (formControl.getConditionalLink() != null) {
                    timeout = 600L;
                } else {
                    timeout = 300L;
                }

                // Numeric binding is used for every Textbox and NorrilinTextbox. The watcher
                // receives the keyboard type, the required text and the input layout.
                editText.setOnFocusChangeListener((v, b) -> bindNumericTextbox(editText, formControl, inputLayout, timeout, v, b));

                // Read-only fields are made unfocusable, so the focus listener never fires and
                // nothing is saved from them.
                if (formControl.isReadOnly()) {
                    inputLayout.setEnabled(false);

                    makeEditTextReadOnly(editText);
                } else if (formControl.isRequired()) {
                    // Required text fields show the error while the stored value is null or empty.
                    inputLayout.setError(formControl.getSelectedValue() != null && formControl.getSelectedValue().length() > 0 ? null : requiredField);
                }

                // Runs after the required check, so an out-of-range message replaces any required
                // error on the same layout.
                if (formControl.hasInvalidNumericValue()) {
                    showNumericValueError(formControl, inputLayout);
                }
                editText.setSelection(editText.getText() != null ? editText.getText().length() : 0);

                break;
            }
            case "BarcodeScanTextbox": {

                rowView = inflater.inflate(LayoutIds.form_barcode_scanner, parent, false);

                final TextInputLayout inputLayout1 = (TextInputLayout) rowView.findViewById(ViewIdResources.form_barcode_layout);

                inputLayout1.setHint(formControl.isRequired() && !formControl.isReadOnly()
                        ? formControl.getLabel() + "*"
                        : formControl.getLabel());

                if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {
                    ConstraintLayout prePostLayout = (ConstraintLayout) rowView.findViewById(ViewIdResources.form_barcode_pre_post);

                    TextInputLayout preValueLayout = (TextInputLayout) rowView.findViewById(ViewIdResources.form_barcode_pre_value_layout);

                    preValueLayout.setHint(formControl.getLabel());

                    TextInputEditText preValueView = (TextInputEditText) rowView.findViewById(ViewIdResources.form_barcode_pre_value);

                    preparePrePostControl(formControl, prePostLayout, preValueView, preValueLayout);
                }

                final DisposableTextInputEditText formBarcodeEditText = (DisposableTextInputEditText) rowView.findViewById(ViewIdResources.form_barcode_textbox);

                formBarcodeEditText.setOnEditorActionListener((v, actionId, event) -> onBarcodeEditorAction(v, actionId, event));

                // The layout's end icon starts a camera scan for this field.
                inputLayout1.setEndIconOnClickListener(v ->
                        launchBarcodeScan(formBarcodeEditText, formControl, v));

                long textboxTimeout;

                if (formControl.getConditionalLink() != null) {
                    textboxTimeout = 600L;
                } else {
                    textboxTimeout = 300L;
                }

                // Barcode fields use plain text saving, without the numeric watcher that the other
                // text boxes use.
                formBarcodeEditText.setOnFocusChangeListener((v, b) -> bindTextTextbox(formBarcodeEditText, formControl, inputLayout1, textboxTimeout, v, b));

                String value = formControl.getSelectedValue();

                // Unlike Textbox, a null stored value leaves the inflated text untouched instead
                // of calling setText with null.
                if (value != null) {
                    formBarcodeEditText.setText(value);
                }

                if (formControl.isReadOnly()) {
                    inputLayout1.setEnabled(false);

                    makeEditTextReadOnly(formBarcodeEditText);
                } else if (formControl.isRequired()) {
                    inputLayout1.setError(value != null && value.length() > 0 ? null : requiredField);
                }

                formBarcodeEditText.setSelection(formBarcodeEditText.getText() != null ? formBarcodeEditText.getText().length() : 0);

                break;
            }
            case "CommentLog": {

                rowView = inflater.inflate(LayoutIds.form_comment_log, parent, false);

                TextView commentLogLabel = (TextView) rowView.findViewById(ViewIdResources.comment_log_label);

                commentLogLabel.setText(
                        formControl.isRequired() && !formControl.isReadOnly()
                                ? formControl.getLabel() + "*"
                                : formControl.getLabel());

                LinearLayout previousEntriesLayout = (LinearLayout) rowView.findViewById(ViewIdResources.comment_log_previous_entries);

                // Existing entries are listed in the history layout. The entry flagged as new is
                // the one being edited, so its body fills the edit box instead of appearing in the
                // history.
                RealmList<Comment> commentList = formControl.getCommentLogValues();

                TextInputLayout commentLogEditLayout = (TextInputLayout) rowView.findViewById(ViewIdResources.comment_log_edit_layout);

                commentLogEditLayout.setHint(formControl.isRequired() && !formControl.isReadOnly()
                        ? formControl.getLabel() + "*"
                        : formControl.getLabel());

                final DisposableTextInputEditText commentLogEdit = (DisposableTextInputEditText) rowView.findViewById(ViewIdResources.comment_log_edit);

                commentLogEdit.setLines(formControl.getNumberOfLines());

                if (commentList != null && commentList.size() > 0) {
                    for (Comment comment : commentList) {
                        if (!comment.isNewComment()) {
                            View formCommentView = inflater.inflate(LayoutIds.form_comment_log_entry, parent, false);

                            TextView commentUserName = (TextView) formCommentView.findViewById(ViewIdResources.user_name);

                            commentUserName.setText(comment.getUser());

                            TextView commentDateView = (TextView) formCommentView.findViewById(ViewIdResources.date);

                            Date commentDate;

                            // Creation times are parsed with the SDK-wide DATE_FORMAT. An
                            // unparseable value is logged and shown as the current time rather
                            // than dropping the entry.
                            try {
                                commentDate = Record360SDK.DATE_FORMAT.parse(comment.getCreatedAt());
                            } catch (ParseException ex) {
                                timber.log.Timber.e(ex);

                                commentDate = new Date();
                            }

                            String formattedDate = LocalizationUtils.getLocalizedDateTimeString(activity, commentDate);

                            commentDateView.setText(formattedDate);

                            TextView commentBodyView = (TextView) formCommentView.findViewById(ViewIdResources.comment_body);

                            commentBodyView.setText(comment.getBody());

                            previousEntriesLayout.addView(formCommentView);

                        } else {
                            // If several entries are flagged as new, each setText replaces the
                            // previous one, so the box shows the last.
                            commentLogEdit.setText(comment.getBody());
                        }
                    }
                }

                int inputType = formControl.getKeyboardType();

                if (inputType != -99) {
                    commentLogEdit.setInputType(inputType);
                } else {
                    commentLogEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                long timeout;

                if (formControl.getConditionalLink() != null) {
                    timeout = 600L;
                } else {
                    timeout = 300L;
                }

                // Comment text is saved as the control's current comment, and empty text removes
                // it, through the clearable binding.
                commentLogEdit.setOnFocusChangeListener((v, b) -> bindClearableNumericTextbox(commentLogEdit, formControl, commentLogEditLayout, timeout, v, b));

                if (formControl.isReadOnly()) {
                    commentLogEditLayout.setEnabled(false);

                    makeEditTextReadOnly(commentLogEdit);
                } else if (formControl.isRequired()) {
                    // The required error depends on whether a current comment exists, the same
                    // test that getPositionOfFirstRequiredControlWithNoValue applies.
                    commentLogEditLayout.setError(formControl.hasCurrentComment() ? null : requiredField);
                }

                if (formControl.hasInvalidNumericValue()) {
                    showNumericValueError(formControl, commentLogEditLayout);
                }

                commentLogEdit.setSelection(commentLogEdit.getText() != null ? commentLogEdit.getText().length() : 0);

                break;
            }
            case "DateSelector": {
                rowView = inflater.inflate(LayoutIds.form_date_selector, parent, false);

                TextInputLayout formDateSelectorLayout = (TextInputLayout) rowView.findViewById(ViewIdResources.form_date_selector_layout);

                formDateSelectorLayout.setHint(formControl.isRequired() && !formControl.isReadOnly()
                        ? formControl.getLabel() + "*"
                        : formControl.getLabel());

                if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {
                    ConstraintLayout prePostLayout = (ConstraintLayout) rowView.findViewById(ViewIdResources.form_date_selector_pre_post);

                    TextInputLayout preValueLayout = (TextInputLayout) rowView.findViewById(ViewIdResources.form_date_selector_pre_value_layout);

                    preValueLayout.setHint(formControl.getLabel());

                    TextInputEditText preValueView = (TextInputEditText) rowView.findViewById(ViewIdResources.form_date_selector_pre_value);

                    preparePrePostControl(formControl, prePostLayout, preValueView, preValueLayout);
                }

                DatePicker formDateSelector = (DatePicker) rowView.findViewById(ViewIdResources.form_date_selector);

                String value = formControl.getSelectedValue();

                if (value != null) {
                    // setDate runs before the watcher below is attached, so restoring the saved
                    // date does not pass through afterTextChanged.
                    formDateSelector.setDate(activity, value);
                }

                // Unlike text fields, dates save on every text change, with no debounce and no
                // focus handling.
                formDateSelector.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        String date = s.toString();

                        // Stores the text exactly as shown, including an empty string when
                        // cleared. The required error is refreshed from the same text.
                        transactionManager.setControlValue(formControl, date);

                        if (formControl.isRequired()) {
                            formDateSelectorLayout.setError(date.length() > 0 ? null : requiredField);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });

                if (formControl.isReadOnly()) {

                    formDateSelectorLayout.setEnabled(false);
                    formDateSelector.setReadOnly();
                } else if (formControl.isRequired()) {
                    formDateSelectorLayout.setError(value != null && value.length() > 0 ? null : requiredField);
                }
                break;
            }
            case "NorrilinButton": {
                rowView = inflater.inflate(LayoutIds.form_norrilin_button, parent, false);

                AppCompatButton button = (AppCompatButton) rowView.findViewById(ViewIdResources.form_norrilin_button);

                // License images are keyed by the form key and the control mapping id joined with
                // a dot; for example, form "formA" and control "dl1" give "formA.dl1". Once they
                // are marked processed, the button turns green and shows the completed text.
                if (transactionManager.getLicenseImages(formKey + "." + formControl.getMappingId()).getAreProcessed()) {
                    button.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, DrawableIds.green_button_selector));
                    button.setText(StringResources.dl_scan_completed);
                }

                // The button stays clickable after processing, so the scan can be started again.
                button.setOnClickListener(v -> launchDriversLicenseScan(formControl, v));

                break;
            }
            case "RecallColorLabelList": {
                rowView = inflater.inflate(LayoutIds.form_recall_color_list, parent, false);

                TextView textRecallView = (TextView) rowView.findViewById(ViewIdResources.form_recall_list_label);

                textRecallView.setText(formControl.getLabel());

                // Reads the transaction's recall result from a Realm instance that is closed in
                // finally. The views are filled while the instance is open, so the Realm objects
                // stay readable.
                Realm realm = Realm.getDefaultInstance();

                try {
                    Transaction transaction = transactionManager.getTransaction(realm);

                    if (transaction != null) {
                        RecallResult recallResult = transaction.getRecallResult();

                        LinearLayout layout = (LinearLayout) rowView.findViewById(ViewIdResources.recall_area);

                        // There are three outcomes. If recalls are present, one item is shown per
                        // recall, colored by its rank. A null result means no check has run and
                        // shows a grey prompt. A result with no recalls shows the no-recall
                        // message in white on the complementary color.
                        if (recallResult != null && recallResult.getRecalls().size() > 0) {
                            RealmList<Recall> recalls = recallResult.getRecalls();

                            for (Recall rec : recalls) {
                                View recallView = inflater.inflate(LayoutIds.recall_list_item, parent, false);

                                TextView text = (TextView) recallView.findViewById(ViewIdResources.recall_text);

                                text.setText(rec.getTitle());
                                text.setBackground(getRecallBackground(RecallRankColor.getColorForRank(rec.getRecallRank())));

                                layout.addView(recallView);
                            }

                        } else {
                            View recallView = inflater.inflate(LayoutIds.recall_list_item, parent, false);

                            TextView text = (TextView) recallView.findViewById(ViewIdResources.recall_text);

                            if (recallResult == null) {
                                text.setText(StringResources.need_recall_check);

                                text.setBackground(getRecallBackground(activity.getResources().getColor(ColorResources.record360_light_grey)));

                                layout.addView(recallView);
                            } else {
                                text.setText(StringResources.no_recall_text);

                                text.setBackground(getRecallBackground(activity.getResources().getColor(ColorResources.record360_complementary)));

                                text.setTextColor(Color.WHITE);

                                layout.addView(recallView);
                            }
                        }
                    }
                } finally {
                    if (realm != null) realm.close();
                }

                break;
            }
            case "RecallCheckButton": {

                rowView = inflater.inflate(LayoutIds.form_recall_button, parent, false);

                AppCompatButton recallButton = (AppCompatButton) rowView.findViewById(ViewIdResources.form_recall_button);

                recallButton.setOnClickListener(v -> onRecallButtonClicked(v));

                break;
            }
            default:
                timber.log.Timber.w("Rendering unknown control type: %s", formControl.getType());

                // Unsupported control types render as an empty view
                rowView = new View(activity);
                break;
        }

        // Null only when the form is missing; known and unknown types both produce a view.
        return rowView;

    }

    /**
     * Pass button handler. It forwards to applyPassSelection, which toggles the stored value and
     * restyles the option.
     */
    private void onPassClicked(FormOption formOption,
                               FormControl formControl,
                               TextView formOptionListLabel,
                               TextView label,
                               ImageButton passImageButton,
                               ImageButton failImageButton,
                               View view) {

        applyPassSelection(formOption, formControl, formOptionListLabel, label, passImageButton, failImageButton, view);
    }

    /**
     * Checkbox click handler. A CompoundButton toggles its checked state before onClick listeners
     * run, so the state read next is the new one.
     */
    private void onCheckboxClicked(FormControl formControl,
                                   FormOption formOption,
                                   CheckBox checkBox,
                                   TextView label,
                                   TextView formCheckboxPrePostLabel,
                                   View view) {

        applyCheckboxSelection(formControl, formOption, checkBox, label, formCheckboxPrePostLabel, view);
    }

    /**
     * Multi-select button handler. It forwards to toggleMultiSelectOption, which flips the option
     * and its check mark.
     */
    private void onMultiSelectClicked(FormOption formOption,
                                      AppCompatButton button,
                                      ImageView checkMark,
                                      FormControl formControl,
                                      View view) {

        toggleMultiSelectOption(formOption, button, checkMark, formControl, view);
    }

    /**
     * Saves "True" or "False" from the box's state after the click has toggled it, then recolors.
     * Example: clicking an unchecked box stores "True", which optionIsSelected later reads as
     * selected.
     */
    private void applyCheckboxSelection(final FormControl formControl,
                                        FormOption formOption,
                                        final CheckBox checkBox,
                                        TextView label,
                                        TextView formCheckboxPrePostLabel,
                                        View view) {
        String optionValue = "False";

        if (checkBox.isChecked()) {
            optionValue = "True";
        }

        transactionManager.updateFormOption(formControl, formOption, optionValue);

        updateCheckboxColors(formControl, formOption, label, formCheckboxPrePostLabel, checkBox);

    }

    /**
     * Sets the required colors for a checkbox option. The control label ends primary when the
     * control is required, editable, and has any editable visible option not stored as true;
     * otherwise it ends accent, so read-only or optional controls get accent. The checkbox text is
     * primary only when the control is required, the option is editable and the box is unchecked.
     * Example: required control with A checked and B unchecked gives a primary label, A accent and
     * B primary.
     */
    private void updateCheckboxColors(FormControl formControl,
                                      FormOption formOption,
                                      TextView label,
                                      TextView formCheckboxPrePostLabel,
                                      CheckBox checkBox) {

        int primaryColor = activity.getResources().getColor(ColorResources.record360_primary);
        int accentColor = activity.getResources().getColor(ColorResources.record360_accent);

        boolean foundUnreadable = false;

        if (formControl.isRequired() && !formControl.isReadOnly())
            for (FormOption innerFormOption : formControl.getVisibleOptions()) {
                boolean isCurrentOption = innerFormOption.equals(formOption);

                if (!innerFormOption.isReadOnly() && !optionIsSelected(innerFormOption)) {
                    foundUnreadable = true;

                    if (isCurrentOption) {
                        label.setTextColor(primaryColor);
                    }
                } else {
                    if (isCurrentOption) {
                        label.setTextColor(accentColor);
                    }
                }
            }

        label.setTextColor(
                foundUnreadable
                        ? primaryColor
                        : accentColor);

        if (formControl.isRequired() && !formOption.isReadOnly() && !checkBox.isChecked()) {
            checkBox.setTextColor(primaryColor);
        } else {
            checkBox.setTextColor(accentColor);
        }
    }

    /**
     * Pass acts as a toggle. A stored "Pass" in any case is cleared to null; anything else,
     * including "Fail", becomes "Pass". So null goes to Pass, then back to null, and Fail goes to
     * Pass. The buttons are then restyled from the newly stored value.
     */
    private void applyPassSelection(FormOption formOption, FormControl formControl, TextView formOptionListLabel, TextView label, ImageButton passImageButton, ImageButton failImageButton, View view) {
        if ("Pass".equalsIgnoreCase(formOption.getSelectedValue())) {
            transactionManager.updateFormOption(formControl, formOption, null);
        } else {
            transactionManager.updateFormOption(formControl, formOption, "Pass");
        }

        updatePassFailButtons(formControl, formOption, formOptionListLabel, label, passImageButton, failImageButton);
    }

    /**
     * Mirror of applyPassSelection for Fail: a stored "Fail" in any case is cleared to null, and
     * any other value becomes "Fail".
     */
    private void applyFailSelection(FormOption formOption, FormControl formControl, TextView formOptionListLabel, TextView label, ImageButton passImageButton, ImageButton failImageButton, View view) {
        if ("Fail".equalsIgnoreCase(formOption.getSelectedValue())) {
            transactionManager.updateFormOption(formControl, formOption, null);
        } else {
            transactionManager.updateFormOption(formControl, formOption, "Fail");
        }

        updatePassFailButtons(formControl, formOption, formOptionListLabel, label, passImageButton, failImageButton);
    }

    /**
     * Flips from the stored value rather than from the button's own state. It then stores
     * Boolean.toString of the new state, so the value written is lowercase "true" or "false".
     */
    private void toggleMultiSelectOption(FormOption formOption, AppCompatButton button, ImageView checkMark, FormControl formControl, View view) {
        button.setSelected(!optionIsSelected(formOption));

        if (button.isSelected()) {
            checkMark.setVisibility(View.VISIBLE);
        } else {
            checkMark.setVisibility(View.INVISIBLE);
        }
        transactionManager.updateFormOption(formControl, formOption, Boolean.toString(button.isSelected()));
    }

    /**
     * Clicking the selected option clears the value to null; clicking any other option stores its
     * label. The group is then rebuilt so checked states follow the stored value. Example: with
     * value "Yes", clicking Yes gives null and clicking No gives "No".
     */
    private void toggleRadioOption(FormControl formControl, FormOption formOption, TextView textViewRadio, RadioGroup formRadioButtons, View view) {
        if (formControl.getSelectedValue() != null && formControl.getSelectedValue().equals(formOption.getLabel())) {
            transactionManager.setControlValue(formControl, null);
        } else {
            transactionManager.setControlValue(formControl, formOption.getLabel());
        }

        updateRadioButtons(formControl, textViewRadio, formRadioButtons);
    }

    /**
     * Colors one Pass/Fail option from its stored value, compared case-insensitively. Pass or True
     * highlights the up button green and greys the down one; Fail or False does the reverse. In
     * both cases the option and control labels turn to the accent color. Any other non-empty value
     * keeps the accent labels but leaves both buttons grey through the code that follows. An empty
     * value on a required editable option turns both labels to the fail color.
     */
    private void updatePassFailButtons(FormControl formControl, FormOption formOption, TextView formOptionListLabel, TextView label, ImageButton passImageButton, ImageButton failImageButton) {
        String selectedValue = formOption.getSelectedValue();

        if (selectedValue != null && selectedValue.length() > 0) {
            selectedValue = selectedValue.toLowerCase();

            int complementaryColor = activity.getResources().getColor(ColorResources.record360_accent);

            label.setTextColor(complementaryColor);
            formOptionListLabel.setTextColor(complementaryColor);

            if (selectedValue.equals("Pass".toLowerCase()) || selectedValue.equals("True".toLowerCase())) {
                passImageButton.setImageDrawable(TintedDrawable.get(activity, DrawableIds.ic_up, ColorResources.record360_pass_selected));
                passImageButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, DrawableIds.button_circle_green_ripple));

                failImageButton.setImageDrawable(TintedDrawable.get(activity, DrawableIds.ic_down, ColorResources.record360_unselected));
                failImageButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, DrawableIds.button_circle_grey_ripple));

                // The early returns keep the grey styling that follows from overwriting a
                // highlighted choice.
                return;
            } else if (selectedValue.equals("Fail".toLowerCase()) || selectedValue.equals("False".toLowerCase())) {
                passImageButton.setImageDrawable(TintedDrawable.get(activity, DrawableIds.ic_up, ColorResources.record360_unselected));
                passImageButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, DrawableIds.button_circle_grey_ripple));

                failImageButton.setImageDrawable(TintedDrawable.get(activity, DrawableIds.ic_down, ColorResources.record360_fail_selected));
                failImageButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, DrawableIds.button_circle_red_ripple));

                return;
            }
        } else if (!formOption.isReadOnly() && formControl.isRequired() && !formControl.isReadOnly()) {
            int color = activity.getResources().getColor(ColorResources.record360_fail_selected);

            label.setTextColor(color);
            formOptionListLabel.setTextColor(color);
        }

        // Reached for empty values and for non-empty values that are neither pass nor fail words.
        passImageButton.setImageDrawable(TintedDrawable.get(activity, DrawableIds.ic_up, ColorResources.record360_unselected));
        passImageButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, DrawableIds.button_circle_grey_ripple));

        failImageButton.setImageDrawable(TintedDrawable.get(activity, DrawableIds.ic_down, ColorResources.record360_unselected));
        failImageButton.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, DrawableIds.button_circle_grey_ripple));
    }

    /**
     * Rebuilds the whole group: the label text is reset, and every radio button is recreated from
     * the stored value with fresh click handlers. The label color and the group's read-only
     * dimming are left as they were.
     */
    private void updateRadioButtons(FormControl formControl, TextView textViewRadio, RadioGroup formRadioButtons) {
        textViewRadio.setText(
                formControl.isRequired() && !formControl.isReadOnly()
                        ? formControl.getLabel() + "*"
                        : formControl.getLabel());

        // Removing the old buttons first stops each click from adding a second set.
        formRadioButtons.removeAllViews();

        List<FormOption> formOptions = formControl.getVisibleOptions();

        for (FormOption formOption : formOptions) {
            final RadioButton radioButton = new RadioButton(activity);

            radioButton.setText(formOption.getLabel());

            radioButton.setChecked(formOption.getLabel().equals(formControl.getSelectedValue()));

            radioButton.setOnClickListener(v -> toggleRadioOption(formControl, formOption, textViewRadio, formRadioButtons, v));

            formRadioButtons.addView(radioButton);

            if (formControl.isReadOnly()) {
                radioButton.setEnabled(false);
            }
        }
    }

    /**
     * Reveals a row's pre/post block. It shows and disables the pre-value layout when one is
     * given, sets the pre and post labels, and fills the pre-value box when one is given. Callers
     * that show pre values per option pass null for both views.
     */
    private void preparePrePostControl(FormControl formControl, ConstraintLayout prePostLayout, EditText rowView, TextInputLayout preValueLayout) {
        TextView prePostLabel = prePostLayout.findViewById(ViewIdResources.pre_label);
        TextView postLabel = prePostLayout.findViewById(ViewIdResources.post_label);

        prePostLayout.setVisibility(View.VISIBLE);

        if (preValueLayout != null) {
            preValueLayout.setVisibility(View.VISIBLE);
            preValueLayout.setEnabled(false);
        }

        prePostLabel.setText(formControl.getPreLabel());
        postLabel.setText(formControl.getPostLabel());

        preparePreValueView(formControl, rowView);
    }

    /**
     * Shows the control-level pre value, looked up with a null option id, in a read-only box. A
     * missing value is shown as a single space rather than left empty. Does nothing for a null
     * view.
     */
    private void preparePreValueView(final FormControl formControl, EditText rowView) {

        if (rowView != null) {

            rowView.setVisibility(View.VISIBLE);

            makeEditTextReadOnly(rowView);

            String preVoteValue = transactionManager.getAssetFormValue(formKey, formControl.getMappingId(), null);

            if (preVoteValue == null) {
                preVoteValue = " ";
            }

            rowView.setText(preVoteValue);
        }


    }

    /**
     * Shows at most one recall error dialog at a time. When the message equals one of the two
     * timeout strings, the positive button retries the same VIN; any other message offers a new
     * scan instead. Cancel just closes the dialog. Matching is on the exact message text.
     */
    private void displayRecallError(String title, String message, final String vin) {

        if (errorDialog == null || !errorDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle(title);
            builder.setMessage(message);
            builder.setNegativeButton(activity.getString(StringResources.cancel), null);

            if (message.equals(activity.getString(StringResources.recall_timeout_message)) || message.equals(activity.getString(StringResources.recall_timeout_mercedes))) {
                builder.setPositiveButton(activity.getString(StringResources.yes), (dialog, which) ->
                        onRetryConfirmed(vin, dialog, which));
            } else {
                builder.setPositiveButton(activity.getString(StringResources.scan_again), (dialog, which) ->
                        onScanAgainClicked(dialog, which));
            }

            errorDialog = builder.create();

            errorDialog.show();
        }
    }

    /**
     * Retry reuses the VIN from the failed attempt: it updates progress, dismisses the dialog and
     * checks recalls again without a new scan.
     */
    private void onRetryConfirmed(String vin, DialogInterface dialog, int which) {

        transactionManager.updateProgress(120);

        errorDialog.dismiss();

        retryRecallVinScan(vin);
    }

    /**
     * Dismisses the dialog and starts a fresh camera scan for a VIN.
     */
    private void onScanAgainClicked(DialogInterface dialog, int which) {

        errorDialog.dismiss();

        startRecallVinScan();
    }

    /**
     * Called from the constructor. It registers the recall listener when the form has at least one
     * visible control of type RecallCheckButton. The flag lets only the first match act, so
     * several buttons still register once.
     */
    private void containsServices() {

        Form form = transactionManager.getForm(formKey);

        if (form != null) {
            RealmQuery<FormControl> formControlQuery = form.getVisibleControls().where();
            formControlQuery.equalTo("type", "RecallCheckButton");
            RealmResults<FormControl> controls = formControlQuery.findAll();

            List<FormControl> fcs = controls;

            for (FormControl formControl : fcs) {

                if (!recallsInitialized) {
                    recallsInitialized = true;

                    initRecallManager();
                }
            }
        }
    }

    /**
     * Records the press for analytics, then starts the VIN scan, which first notifies the fragment
     * callback.
     */
    private void onRecallButtonClicked(View view) {
        analyticsManager.trackButtonPress("Recall", null);

        startRecallVinScan();

    }

    /**
     * Reads the chosen string from the adapter by position and stores it as the control value. For
     * required controls it then sets or clears the error.
     */
    private void onDropDownItemSelected(SingleDropDownAdapter singleDropDownAdapter, FormControl formControl, TextInputLayout singleDropDownLayout, AdapterView<?> parent1, View v, int pos, long id) {
        final String option = singleDropDownAdapter.getItem(pos);

        transactionManager.setControlValue(formControl, option);

        if (formControl.isRequired()) {
            validateSpinner(singleDropDownLayout, option);
        }
    }

    /**
     * Rounded background for recall items. GradientDrawable takes the corner radius of 10 in
     * pixels.
     */
    private GradientDrawable getRecallBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();

        drawable.setCornerRadius(10);
        drawable.setColor(color);

        return drawable;
    }

    /**
     * Hides the keyboard when Done is pressed. Returning false leaves the event unconsumed, so
     * default handling still runs.
     */
    private boolean onTextEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ActivityExtKt.hideKeyboard(activity);
        }

        return false;
    }

    /**
     * Registers a listener with the transaction manager's capture controller. A request shows the
     * progress area, plus the progress text for VINs selected by RecallCheckManager's VIN test.
     * Success hides progress and refreshes all rows. An error hides progress and opens the error
     * dialog, keeping the VIN for a retry.
     */
    private void initRecallManager() {
        transactionManager.initCaptureController(activity, new RecallCheckManager.RecallCheckListener() {

            @Override
            public void onRecallError(String title, String errorMessage, final String vin) {

                timber.log.Timber.w("onRecallError called: %s", errorMessage);

                progressTextView.setVisibility(View.GONE);
                progressArea.setVisibility(View.GONE);

                displayRecallError(title, errorMessage, vin);
            }

            @Override
            public void onRecallReturnedSuccessfully(RecallCheckResponse recallCheckResponse) {

                timber.log.Timber.i("Received successful recall for vin: %s", recallCheckResponse.getVin());

                progressTextView.setVisibility(View.GONE);
                progressArea.setVisibility(View.GONE);

                // Rebuilds every row, so RecallColorLabelList rows read the new recall result from
                // the transaction.
                notifyDataSetChanged();
            }

            @Override
            public void onRecallRequested(String vin) {
                FormAdapter.this.progressArea.setVisibility(View.VISIBLE);

                if (RecallCheckManager.isMercedesVin(vin)) {
                    progressTextView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Notifies the fragment callback, then launches the scanner through the fragment, so the scan
     * result is delivered to the fragment rather than to the activity.
     */
    private void startRecallVinScan() {
        formAdapterCallback.onRecallButtonPressed();

        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(fragment);

        initializeIntegrator(integrator);

        integrator.initiateScan();
    }

    /**
     * Skips the camera and asks the transaction manager to check recalls for the VIN that is
     * already known.
     */
    private void retryRecallVinScan(String vin) {
        formAdapterCallback.onRecallButtonPressed();

        transactionManager.checkRecalls(vin);
    }

    /**
     * Shared scanner setup for recall scans and barcode-field scans: camera 0, beep on,
     * orientation locked, no saved barcode image, and the toolbar capture activity. Formats are
     * restricted only when the settings list some; an empty list keeps the scanner's default
     * formats.
     */
    private void initializeIntegrator(IntentIntegrator integrator) {
        integrator.setPrompt(this.activity.getString(StringResources.barcode_scan_message));
        integrator.setCameraId(0);

        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(true);

        integrator.setBarcodeImageEnabled(false);

        integrator.setCaptureActivity(ToolbarBarcodeScannerActivity.class);

        if (settingsManager.getBarcodeFormats().length > 0) {
            integrator.setDesiredBarcodeFormats(new ArrayList<>(Arrays.asList(settingsManager.getBarcodeFormats())));
        }
    }

    /**
     * Shows the error on a null or empty selection and clears it otherwise.
     */
    private void validateSpinner(TextInputLayout singleDropDownLayout, String selectedItem) {
        if (selectedItem == null || selectedItem.length() == 0) {
            singleDropDownLayout.setError(requiredField);
        } else {
            singleDropDownLayout.setError(null);
        }
    }

    /**
     * Both save helpers declare Exception so they fit RxJava's Consumer, whose accept may throw.
     * Both write the raw input as the control value.
     */
    private void saveNumericValue(FormControl formControl, String inputText) throws Exception {
        transactionManager.setControlValue(formControl, inputText);
    }

    private void saveTextValue(FormControl formControl, String inputText) throws Exception {
        transactionManager.setControlValue(formControl, inputText);
    }

    /**
     * Focus drives the save lifecycle. Gaining focus subscribes a numeric text watcher, debounced
     * by timeout and delivered on the main thread, and stores the subscription on the edit text.
     * Losing focus disposes it and saves the current text at once, so an edit made inside the
     * debounce window is kept. Example: type "42" and leave within 300 ms; the debounced save
     * never fires, but the focus-loss branch stores "42".
     */
    private void bindNumericTextbox(DisposableTextInputEditText editText,
                                    final FormControl formControl,
                                    final TextInputLayout textInputLayout,
                                    long timeout,
                                    View v,
                                    boolean b) {
        if (b) {
            Disposable subscribe = AppCompatEditTextExtKt.addRxNumericTextWatcher(editText, activity, formControl.getKeyboardType(), formControl, textInputLayout, requiredField)
                    .debounce(timeout, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            inputText -> saveNumericValue(formControl, inputText));

            editText.setDisposable(subscribe);
        } else {
            // Saves only when a live subscription existed, so a field that never gained focus
            // writes nothing when focus leaves.
            Disposable disposable = editText.getDisposable();

            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();

                String text = null;

                if (editText.getText() != null) {
                    text = editText.getText().toString();
                }

                // Null is saved when the field has no Editable.
                transactionManager.setControlValue(formControl, text);
            }
        }
    }

    /**
     * Same focus lifecycle as bindNumericTextbox, for the comment log: the text is kept as the
     * log's current comment, both while typing and on focus loss.
     */
    private void bindClearableNumericTextbox(DisposableTextInputEditText editText, final FormControl formControl, final TextInputLayout textInputLayout, long timeout, View v, boolean b) {
        if (b) {
            // Uses the same numeric watcher and debounce as the text boxes; only the save target
            // differs.
            Disposable subscribe = AppCompatEditTextExtKt.addRxNumericTextWatcher(editText, activity, formControl.getKeyboardType(), formControl, textInputLayout, requiredField)
                    .debounce(timeout, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            inputText -> saveNumericValueOrClear(formControl, inputText));

            editText.setDisposable(subscribe);
        } else {
            Disposable disposable = editText.getDisposable();

            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();

                String text = null;

                if (editText.getText() != null) {
                    text = editText.getText().toString();
                }

                saveNumericValueOrClear(formControl, text);
            }
        }
    }

    /**
     * Empty input removes the current comment rather than saving an empty one. Any other text
     * becomes the current comment.
     */
    private void saveNumericValueOrClear(FormControl formControl, String inputText) {
        if (inputText == null || inputText.isEmpty()) {
            transactionManager.removeCurrentComment(formControl);
        } else {
            transactionManager.setCurrentComment(formControl, inputText);
        }

    }

    /**
     * Same focus lifecycle as bindNumericTextbox, but with the plain text watcher, which takes no
     * keyboard type; barcode fields use it. When focus leaves, the current text, or null, is
     * stored directly.
     */
    private void bindTextTextbox(DisposableTextInputEditText editText, final FormControl formControl, final TextInputLayout textInputLayout, long timeout, View v, boolean b) {
        if (b) {
            Disposable subscribe = AppCompatEditTextExtKt.addRxTextWatcher(editText, formControl, textInputLayout, requiredField)
                    .debounce(timeout, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            inputText -> saveTextValue(formControl, inputText));

            editText.setDisposable(subscribe);
        } else {
            Disposable disposable = editText.getDisposable();

            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();

                String text = null;

                if (editText.getText() != null) {
                    text = editText.getText().toString();
                }

                transactionManager.setControlValue(formControl, text);
            }
        }
    }

    /**
     * Disables editing and focus so the field only displays its value. With focus gone, the focus
     * listeners never subscribe. Returns the same view, which callers here ignore.
     */
    private EditText makeEditTextReadOnly(EditText editText) {
        editText.setEnabled(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
        editText.setLongClickable(false);

        editText.setCursorVisible(false);

        return editText;
    }

    /**
     * Same Done handling as onTextEditorAction, for barcode fields.
     */
    private boolean onBarcodeEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ActivityExtKt.hideKeyboard(activity);
        }

        return false;
    }

    /**
     * Tells the callback which edit text and control the scan is for, then launches the scanner
     * through the fragment.
     */
    private void launchBarcodeScan(final DisposableTextInputEditText editText, final FormControl formControl, View view) {
        analyticsManager.trackButtonPress("Checklist Vin Scan", null);

        formAdapterCallback.onBarcodeTextBoxPressed(editText, formControl);

        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(fragment);

        initializeIntegrator(integrator);

        integrator.initiateScan();
    }

    /**
     * Treats only "true" in any case as selected; null, "false", "Pass" and any other text are
     * not.
     */
    private boolean optionIsSelected(FormOption formOption) {
        String selectedOption = formOption.getSelectedValue();

        return selectedOption != null &&
                selectedOption.toLowerCase().equals("True".toLowerCase());
    }

    /**
     * Starts the license scan screen for this control, passing the form key, license index, the
     * two check flags and the mapping id as extras. The result returns to the fragment's
     * onActivityResult with request code 630.
     */
    private void launchDriversLicenseScan(FormControl formControl, View view) {
        analyticsManager.trackButtonPress("Drivers License", null);

        Intent intent = new Intent(activity, NorrilinActivity.class);
        intent.putExtra("Norrilin.Activity.FormKey", formKey);
        intent.putExtra("Norrilin.Activity.LicenseIndex", formControl.getLicenseIndex());
        intent.putExtra("Norrilin.Activity.Ofac.Check", formControl.getPerformOfacCheck());
        intent.putExtra("Norrilin.Activity.Facial.Check", formControl.getPerformFacialRecognition());
        intent.putExtra("Norrilin.Activity.Control.ID", formControl.getMappingId());

        fragment.startActivityForResult(intent, 630);
    }

    /**
     * Picks the message by which bounds the control has. Both bounds give the range message, only
     * a minimum gives the greater-than message, and otherwise the less-than message is used with
     * the maximum. Callers here use it only when hasInvalidNumericValue is true.
     */
    private void showNumericValueError(FormControl formControl, TextInputLayout inputLayout) {
        if (formControl.getMinValue() != null && formControl.getMaxValue() != null) {
            inputLayout.setError(String.format(activity.getString(StringResources.value_in_min_max_range), formControl.getLabel(), formControl.getMinValue(), formControl.getMaxValue()));
        } else if (formControl.getMinValue() != null) {
            inputLayout.setError(String.format(activity.getString(StringResources.value_must_be_greater_than), formControl.getLabel(), formControl.getMinValue()));
        } else {
            inputLayout.setError(String.format(activity.getString(StringResources.value_must_be_less_than), formControl.getLabel(), formControl.getMaxValue()));
        }
    }
}
