package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.telvedex.sdk.ViewIdResources;

/**
 * Fills the fields that ModuleFragment reads after ButterKnife.bind in onCreateView, each looked
 * up by its view id.
 */
public class ModuleFragment_ViewBinding implements Unbinder {
    public ModuleFragment_ViewBinding(ModuleFragment target, View source) {
        target.label = c_2.c(source, ViewIdResources.fragment_label, "field 'label'", TextView.class);
        target.pdfProgressBar = c_2.c(source, ViewIdResources.pdf_progress, "field 'pdfProgressBar'", ProgressBar.class);
        target.retryButton = c_2.c(source, ViewIdResources.retry_button, "field 'retryButton'", AppCompatButton.class);
    }
}
