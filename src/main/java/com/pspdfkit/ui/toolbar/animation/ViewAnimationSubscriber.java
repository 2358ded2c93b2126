/*
 * Animates a toolbar view's vertical translation as the source of an RxJava Completable. Each
 * subscription sets translationY to fromValue, animates it to toValue over the given duration and
 * interpolator, and completes the emitter when the animation ends.
 */
package com.pspdfkit.ui.toolbar.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.pspdfkit.ui.toolbar.ToolbarView;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public class ViewAnimationSubscriber implements CompletableOnSubscribe {

    private final ToolbarView target;
    private final int fromValue;
    private final int toValue;
    private final long duration;

    /**
     * Used when the constructor receives a null interpolator.
     */
    @NonNull private Interpolator interpolator = new LinearInterpolator();

    public ViewAnimationSubscriber(
        @NonNull ToolbarView target, int fromValue, int toValue, long duration, @Nullable Interpolator interpolator) {
        this.target = target;
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.duration = duration;
        if (interpolator != null) {
            this.interpolator = interpolator;
        }
    }

    @Override
    public void subscribe(@NonNull CompletableEmitter emitter) throws Exception {
        ViewPropertyAnimatorCompat animation = ViewCompat.animate(target);
        // Sets the start value before configuring the animation, so every run begins at fromValue
        // whatever the view's current translation is.
        target.setTranslationY(fromValue);
        animation.translationY(toValue);
        animation.setDuration(duration);
        animation.setInterpolator(interpolator);
        // The emitter completes only through the animator's end action and never signals an error.
        animation.withEndAction(emitter::onComplete);
    }
}
