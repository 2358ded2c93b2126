/*
 * Shows one form of the current transaction as a scrolling list of controls and feeds barcode
 * scans back into it. The FormAdapter is built in onCreateView when a form id argument is present,
 * or otherwise in setUserVisibleHint from the transaction's form key, and is then reused. Taps
 * reported through formAdapterCallback record which text box and control started a scan.
 * onActivityResult puts the normalized result into that box, and onResume later writes it to the
 * transaction and clears the state. As a pager page, shouldCancelPageChange blocks leaving while a
 * required control is empty, and adds or removes the form's module key.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.telvedex.sdk.LayoutIds;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.utils.ActivityExtKt;

import io.realm.Realm;

import javax.inject.Inject;

public class FormFragment extends Fragment implements CancellableViewPager.ViewPagerCancelInterface {

    @Inject
    AnalyticsTracker analyticsManager;
    @Inject
    TransactionManager transactionManager;
    @Inject
    SettingsManager settingsManager;
    @Inject
    TemplateConfigReader templateManager;

    @BindView(ViewIdResources.control_list)
    ListView controlList;
    @BindView(ViewIdResources.progress_area)
    ConstraintLayout progress;
    @BindView(ViewIdResources.progress_text)
    TextView progressText;

    private FormAdapter formAdapter;
    /**
     * Set by the adapter callback when a barcode box is tapped and cleared in onResume; together
     * with lastBarcodeFormControl it marks a scan in progress.
     */
    private TextInputEditText lastBarcodeTextBoxPressed;
    private FormControl lastBarcodeFormControl;
    /**
     * Normalized scan result waiting for onResume to write it into the transaction; stays null
     * when no scan returned contents.
     */
    private String lastBarcodeString;
    /**
     * True from a recall button press until the end of the next onActivityResult, which resets it.
     */
    private boolean recallBarcodeScanStarted;

    private String formKey;

    /**
     * Default Realm used to read the current transaction when the adapter is built late.
     */
    private Realm realm;

    /**
     * Lets FormAdapter report barcode and recall presses. The fragment only records them here; the
     * scan result arrives later in onActivityResult.
     */
    interface FormAdapterCallback {
        void onBarcodeTextBoxPressed(TextInputEditText textInputEditText, FormControl control);
        void onRecallButtonPressed();
    }

    private FormAdapterCallback formAdapterCallback = new FormAdapterCallback() {
        @Override
        public void onBarcodeTextBoxPressed(TextInputEditText textInputEditText, FormControl control) {
            lastBarcodeTextBoxPressed = textInputEditText;
            lastBarcodeFormControl = control;
        }

        @Override
        public void onRecallButtonPressed() {
            recallBarcodeScanStarted = true;
        }
    };

    private void setFormAdapter(String formKey) {
        this.formKey = formKey;
        // The adapter gets the progress views, this fragment and the callback along with the
        // managers and the form key.
        formAdapter = new FormAdapter(getActivity(), analyticsManager, transactionManager, settingsManager, formKey, progress, progressText, this, formAdapterCallback);
        controlList.setAdapter(formAdapter);
        controlList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the keyboard only when a touch scroll starts while some view has focus;
                // other scroll states leave it as it is.
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState && getActivity().getCurrentFocus() != null) {
                    ActivityExtKt.hideKeyboard((AppCompatActivity) getActivity());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void notifyDataChanges() {
        // Does nothing until the adapter has been built.
        if (formAdapter != null) {
            formAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String tempString;
        // parseActivityResult gives null for results that do not come from the scanner, so those
        // results skip both scan branches and reach the request code check below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A scan started from a barcode text box takes priority over a recall scan. A cancelled
        // scan, with null contents, leaves the box and lastBarcodeString unchanged.
        if (result != null && lastBarcodeTextBoxPressed != null && lastBarcodeFormControl != null) {
            if (null != result.getContents()) {
                tempString = transactionManager.normalizeReferenceNumber(result.getContents());
                lastBarcodeTextBoxPressed.setText(tempString);
                lastBarcodeString = tempString;
                if (lastBarcodeFormControl.isRequired()){
                    // For a required control, a result that normalizes to an empty string shows
                    // the required error, and any non-empty value clears it.
                    lastBarcodeTextBoxPressed.setError(tempString.length() > 0 ? null : getActivity().getString(StringResources.required_field));
                }
            }
        } else if (recallBarcodeScanStarted) {
            if (result != null && result.getContents() != null) {
                tempString = transactionManager.normalizeReferenceNumber(result.getContents());
                transactionManager.checkRecalls(tempString);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(StringResources.recall_lookup_cancelled));
                builder.setPositiveButton(getString(StringResources.ok), null);
                builder.show();
            }
        }
        // Request code 630 refreshes the list instead of reaching the superclass handler; every
        // other code, scanner results included, is passed to super.
        if (requestCode == 630) {
            notifyDataChanges();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        // Reset at the end so a later, unrelated result is not treated as a recall scan.
        recallBarcodeScanStarted = false;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the managers are already set when onCreate and
        // setUserVisibleHint use them.
        AppComponentHolder.getComponent().injectFormFragment(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closed in onDestroy.
        realm = Realm.getDefaultInstance();
        // Starts each new instance with no pending scan, so onResume finds nothing to write.
        lastBarcodeTextBoxPressed = null;
        lastBarcodeFormControl = null;
        lastBarcodeString = null;
        recallBarcodeScanStarted = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.fragment_form, container, false);
        ButterKnife.bind(this, root);
        // Without arguments or a form id (the "LB" modules), the adapter is built later in
        // setUserVisibleHint.
        if (getArguments() != null && getArguments().getString("com.telvedex.sdk.ui.form_id") != null) {
            formKey = getArguments().getString("com.telvedex.sdk.ui.form_id");
            setFormAdapter(formKey);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed after super.onDestroy, so the Realm stays open while the superclass tears down.
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lastBarcodeFormControl != null && lastBarcodeTextBoxPressed != null) {
            // Writes the scanned value into the transaction after returning from the scanner, then
            // clears the state so it is written once. If nothing was scanned, the stored value is kept.
            if (lastBarcodeString != null) {
                transactionManager.setControlValue(lastBarcodeFormControl, lastBarcodeString);
            }
            lastBarcodeString = null;
            lastBarcodeFormControl = null;
            lastBarcodeTextBoxPressed = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Builds the adapter once, and only after injection has set transactionManager. A
            // transaction without a form key leaves the list empty until the page becomes visible
            // again.
            if (formAdapter == null && transactionManager != null) {
                Transaction transaction = transactionManager.getTransaction(realm);
                if (transaction != null && transaction.getFormKey() != null) {
                    setFormAdapter(transactionManager.getTransaction(realm).getFormKey());
                }
            }
        }
    }

    @Override
    public boolean shouldCancelPageChange() {
        // Validation on page change is skipped when the template validates this form only on
        // upload, and also while templateManager is null.
        if (templateManager != null && !templateManager.onlyValidateOnUpload(formKey)) {
            // With no adapter the position is -1, so the change is allowed and the module is
            // added.
            int positionOfFirstControlWithNoValue = formAdapter != null ? formAdapter.getPositionOfFirstRequiredControlWithNoValue() : -1;
            // If, for example, the first empty required control is at position 2, the list jumps
            // to it, the form's module key is removed and the page change is cancelled.
            if (positionOfFirstControlWithNoValue != -1) {
                controlList.setSelection(positionOfFirstControlWithNoValue);
                transactionManager.removeModuleKey(formKey);
                return true;
            }
            // No required control is empty, so the form's module is added to the transaction.
            transactionManager.addModule(formKey);
        }
        return false;
    }
}
