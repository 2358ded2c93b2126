/*
 * Binds the intro video screen's skip button to its activity. The constructor finds the required
 * view in the given root, stores it in the activity's skipButton field and sends clicks to
 * endVideo through a debouncing listener. unbind undoes all of this and works only once per
 * binding.
 */
package com.telvedex.sdk.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.telvedex.sdk.ViewIdResources;

public class IntroVideoActivity_ViewBinding implements Unbinder {
    private IntroVideoActivity target;
    /**
     * Kept so unbind can still detach the click listener after the activity's own field has been
     * cleared.
     */
    private View skipButtonView;

    public IntroVideoActivity_ViewBinding(final IntroVideoActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the layout lacks the id, and the quoted description ends up
        // in that error message.
        View view = Utils.findRequiredView(source, ViewIdResources.skip_button, "field 'skipButton' and method 'endVideo'");
        target.skipButton = Utils.castView(view, ViewIdResources.skip_button, "field 'skipButton'", AppCompatButton.class);
        // The debouncing listener drops rapid repeat taps, so endVideo is not run several times by
        // one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.endVideo();
            }
        });
        skipButtonView = view;
    }

    @Override
    public void unbind() {
        IntroVideoActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.skipButton = null;
        skipButtonView.setOnClickListener(null);
        skipButtonView = null;
    }
}
