/*
 * ButterKnife binding for SignatureActivity. The constructor looks up each required view in source
 * and stores it on the activity's fields. It also wires the accept and cancel buttons to accept()
 * and cancel() through debouncing click listeners. unbind reverses all of this: it clears the
 * fields, detaches the listeners and drops the target, and it can run only once.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvedex.sdk.ViewIdResources;
import com.rm.freedrawview.FreeDrawView;

public class SignatureActivity_ViewBinding implements Unbinder {

  private SignatureActivity target;

  /**
   * Both button views are kept here so that unbind can remove their listeners. Without them, the
   * listeners would still point at the activity.
   */
  private View view_accept;

  private View view_cancel;

  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;
    target.logoImageView = Utils.findRequiredViewAsType(source, ViewIdResources.logo_view, "field 'logoImageView'", ImageView.class);
    target.signatureScreen = Utils.findRequiredViewAsType(source, ViewIdResources.signature_screen, "field 'signatureScreen'", ConstraintLayout.class);
    target.freeDrawView = Utils.findRequiredViewAsType(source, ViewIdResources.free_draw, "field 'freeDrawView'", FreeDrawView.class);
    target.damageReferenceNumber = Utils.findRequiredViewAsType(source, ViewIdResources.damage_reference_number, "field 'damageReferenceNumber'", EditText.class);
    target.referenceNumber = Utils.findRequiredViewAsType(source, ViewIdResources.signature_reference_number, "field 'referenceNumber'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, ViewIdResources.signature_date, "field 'date'", TextView.class);
    target.disclaimer = Utils.findRequiredViewAsType(source, ViewIdResources.signature_disclaimer, "field 'disclaimer'", TextView.class);
    // The accept view backs both a field and a click method, so it is found once and then cast.
    // The error text names both uses if the view is missing.
    View view = Utils.findRequiredView(source, ViewIdResources.accept_button, "field 'acceptButton' and method 'accept'");
    target.acceptButton = Utils.castView(view, ViewIdResources.accept_button, "field 'acceptButton'", AppCompatImageButton.class);
    view_accept = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not call accept twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.accept();
      }
    });
    target.cdwIndicator = Utils.findRequiredViewAsType(source, ViewIdResources.cdw_indicator, "field 'cdwIndicator'", TextView.class);
    // The cancel button has no field on the activity, only the click binding.
    view = Utils.findRequiredView(source, ViewIdResources.cancel_button, "method 'cancel'");
    view_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    // Since target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;
    target.signatureScreen = null;
    target.freeDrawView = null;
    target.damageReferenceNumber = null;
    target.referenceNumber = null;
    target.date = null;
    target.disclaimer = null;
    target.acceptButton = null;
    target.cdwIndicator = null;

    // Removing the listeners stops the detached views from calling back into the activity after
    // unbinding.
    view_accept.setOnClickListener(null);
    view_accept = null;
    view_cancel.setOnClickListener(null);
    view_cancel = null;
  }
}
