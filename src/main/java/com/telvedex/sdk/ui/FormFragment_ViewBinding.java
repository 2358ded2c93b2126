/*
 * Binds FormFragment's control list, progress area and progress text to views found by id in the
 * inflated layout, and clears them on unbind.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvedex.sdk.ViewIdResources;

public class FormFragment_ViewBinding implements Unbinder {

    private FormFragment target;

    public FormFragment_ViewBinding(FormFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the view is missing or of another type, naming the
        // field in the message.
        target.controlList = Utils.findRequiredViewAsType(source, ViewIdResources.control_list, "field 'controlList'", ListView.class);
        target.progress = Utils.findRequiredViewAsType(source, ViewIdResources.progress_area, "field 'progress'", ConstraintLayout.class);
        target.progressText = Utils.findRequiredViewAsType(source, ViewIdResources.progress_text, "field 'progressText'", TextView.class);
    }

    @Override
    public void unbind() {
        FormFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.controlList = null;
        target.progress = null;
        target.progressText = null;
    }
}
