/*
 * Finds the three required views by id and stores them in the fragment's label, pdfProgressBar and
 * retryButton fields. Each view is checked against its expected type. No listeners are set here.
 * unbind clears the fields and may run only once.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvedex.sdk.ViewIdResources;

public class ModuleFragment_ViewBinding implements Unbinder {
    private ModuleFragment target;

    public ModuleFragment_ViewBinding(ModuleFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has another type.
        target.label = Utils.findRequiredViewAsType(source, ViewIdResources.fragment_label, "field 'label'", TextView.class);
        target.pdfProgressBar = Utils.findRequiredViewAsType(source, ViewIdResources.pdf_progress, "field 'pdfProgressBar'", ProgressBar.class);
        target.retryButton = Utils.findRequiredViewAsType(source, ViewIdResources.retry_button, "field 'retryButton'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        ModuleFragment target = this.target;
        // Guard against a second unbind, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.label = null;
        target.pdfProgressBar = null;
        target.retryButton = null;
    }
}
