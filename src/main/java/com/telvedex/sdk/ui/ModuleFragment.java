/*
 * Shows one module's page in a pager. onAttach injects the managers, and onCreateView binds the
 * views and loads the Module whose moduleKey matches the fragment argument. For most modules the
 * page shows the module name. For keys starting with "PF" it becomes a placeholder whose progress
 * bar or retry button reflects whether pdfManager is downloading. The placeholder view is
 * refreshed again when the page becomes visible while resumed, and after each retry tap.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvedex.sdk.LayoutIds;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.PdfTemplateManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.model.Module;

import timber.log.Timber;

import io.realm.RealmQuery;

import javax.inject.Inject;

public class ModuleFragment extends Fragment {
    @Inject
    AnalyticsTracker analyticsManager;
    @BindView(ViewIdResources.fragment_label)
    TextView label;
    /**
     * Set only in onCreateView and false by default, so visibility changes never touch the PDF
     * views until a placeholder module has been loaded.
     */
    boolean isPdfPlaceholderFragment;
    @BindView(ViewIdResources.pdf_progress)
    ProgressBar pdfProgressBar;
    @Inject
    PdfTemplateManager pdfManager;
    @Inject
    RealmManager realmManager;
    @BindView(ViewIdResources.retry_button)
    AppCompatButton retryButton;

    @Override
    public void onAttach(Context context) {
        // Injection must finish before onCreateView uses realmManager and pdfManager.
        AppComponentHolder
                .getComponent()
                .injectModuleFragment(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_module, container, false);
        // Binding must come before any use of label, retryButton or pdfProgressBar below.
        ButterKnife.bind(this, view);
        RealmQuery<Module> query = realmManager.openRealm().where(com.telvedex.sdk.model.Module.class);
        // getArguments() is used without a check, so the fragment must be created with a bundle
        // holding this key.
        query.equalTo("moduleKey", getArguments().getString("com.telvedex.ui.module_id"));

        // findFirst gives null when no module matches. That case only logs, and the label keeps
        // its layout text.
        Module moduleItem = query.findFirst();
        if (moduleItem != null) {
            // Modules keyed with "PF" stand in for a PDF that has not been downloaded yet
            if (moduleItem.getModuleKey().startsWith("PF")) {
                isPdfPlaceholderFragment = true;
                // The retry listener is attached only on placeholder pages. On other pages the
                // button keeps its layout state.
                retryButton.setOnClickListener(v -> onRetryClicked(v));
                updateFragmentUI();
                label.setText(StringResources.pdf_not_downloaded);
            } else {
                isPdfPlaceholderFragment = false;
                label.setText(moduleItem.getModuleName());
            }
        } else {
            Timber.w("Unknown module");
        }

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the view exists. Requiring isResumed means the bound
        // views are in place before they are updated.
        if (isVisibleToUser && isResumed()) {
            if (isPdfPlaceholderFragment) {
                updateFragmentUI();
            }
        }
    }

    /**
     * Logs the press, asks pdfManager to resume downloads, then refreshes at once. If
     * isDownloading is true by then, the progress bar replaces the button straight away.
     */
    private void onRetryClicked(View v) {
        analyticsManager.trackButtonPress("PDF Download Retry", null);
        pdfManager.resumeDownloads();
        updateFragmentUI();
    }

    /**
     * Exactly one of the two views is visible afterwards: the progress bar while downloading,
     * otherwise the retry button.
     */
    private void updateFragmentUI() {
        if (pdfManager.isDownloading()) {
            pdfProgressBar.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
        } else {
            pdfProgressBar.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
        }
    }
}
