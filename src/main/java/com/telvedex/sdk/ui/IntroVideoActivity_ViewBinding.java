package com.telvedex.sdk.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.b.c_2;
import butterknife.internal.DebouncingOnClickListener;

import com.telvedex.sdk.ViewIdResources;

public class IntroVideoActivity_ViewBinding implements Unbinder {
    public IntroVideoActivity_ViewBinding(final IntroVideoActivity target, View source) {
        // One lookup serves both skipButton and the click handler, so the field and endVideo
        // always refer to the same view.
        View view = c_2.b(source, ViewIdResources.skip_button, "field 'skipButton' and method 'endVideo'");
        target.skipButton = c_2.a(view, ViewIdResources.skip_button, "field 'skipButton'", AppCompatButton.class);
        // The handler calls endVideo on the target this binding was built with.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.endVideo();
            }
        });
    }
}
