package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.telvedex.sdk.ViewIdResources;
import com.rm.freedrawview.FreeDrawView;

/**
 * Binds SignatureActivity's views by id and wires the accept and cancel buttons to the activity's
 * methods. The layout must contain every id here, with the view types given.
 */
public class SignatureActivity_ViewBinding implements Unbinder {

  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    target.logoImageView = c_2.c(source, ViewIdResources.logo_view, "field 'logoImageView'", ImageView.class);
    target.signatureScreen = c_2.c(source, ViewIdResources.signature_screen, "field 'signatureScreen'", ConstraintLayout.class);
    target.freeDrawView = c_2.c(source, ViewIdResources.free_draw, "field 'freeDrawView'", FreeDrawView.class);
    target.damageReferenceNumber = c_2.c(source, ViewIdResources.damage_reference_number, "field 'damageReferenceNumber'", EditText.class);
    target.referenceNumber = c_2.c(source, ViewIdResources.signature_reference_number, "field 'referenceNumber'", TextView.class);
    target.date = c_2.c(source, ViewIdResources.signature_date, "field 'date'", TextView.class);
    target.disclaimer = c_2.c(source, ViewIdResources.signature_disclaimer, "field 'disclaimer'", TextView.class);
    // accept_button is both stored as acceptButton and wired to accept(). Enabling or disabling
    // acceptButton therefore controls the very view that triggers accept.
    View view = c_2.b(source, ViewIdResources.accept_button, "field 'acceptButton' and method 'accept'");
    target.acceptButton = c_2.a(view, ViewIdResources.accept_button, "field 'acceptButton'", AppCompatImageButton.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View clicked) {
        target.accept();
      }
    });
    target.cdwIndicator = c_2.c(source, ViewIdResources.cdw_indicator, "field 'cdwIndicator'", TextView.class);
    // cancel_button gets no field; only its click is wired, to cancel().
    view = c_2.b(source, ViewIdResources.cancel_button, "method 'cancel'");
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }
}
