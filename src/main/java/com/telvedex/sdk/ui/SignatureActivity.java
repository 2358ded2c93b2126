/*
 * Captures a handwritten signature for the current transaction. onCreate injects, binds the views
 * and opens a Realm instance that onDestroy closes. onResume fills the reference number, date,
 * disclaimer, logo and CDW indicator from the transaction and the template config. It also reads
 * the signatory name and index from the intent and keeps accept disabled until a path is drawn.
 * accept saves the drawing and a snapshot of the whole signature screen as PNGs, stores them on
 * the transaction as an indexed value or as the main signature, and finishes.
 */
package com.telvedex.sdk.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvedex.sdk.ColorResources;
import com.telvedex.sdk.DrawableIds;
import com.telvedex.sdk.LayoutIds;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.CDWData;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.utils.LocalizationUtils;
import com.rm.freedrawview.FreeDrawView;

import timber.log.Timber;

import io.realm.Realm;

import javax.inject.Inject;

public class SignatureActivity extends AppCompatActivity {

  @BindView(ViewIdResources.signature_screen) ConstraintLayout signatureScreen;
  @BindView(ViewIdResources.free_draw) FreeDrawView freeDrawView;
  @BindView(ViewIdResources.damage_reference_number) EditText damageReferenceNumber;
  @BindView(ViewIdResources.accept_button) AppCompatImageButton acceptButton;
  @BindView(ViewIdResources.signature_reference_number) TextView referenceNumber;
  @BindView(ViewIdResources.signature_date) TextView date;
  @BindView(ViewIdResources.signature_disclaimer) TextView disclaimer;
  @BindView(ViewIdResources.logo_view) ImageView logoImageView;
  @BindView(ViewIdResources.cdw_indicator) TextView cdwIndicator;

  @Inject TemplateConfigReader templateManager;
  @Inject TransactionManager transactionManager;
  @Inject StorageManager storageManager;

  /**
   * Opened in onCreate and closed in onDestroy. Every transactionManager.getTransaction call in
   * this class reads through it.
   */
  private Realm realm;

  /**
   * Read from the intent in onResume. It is null when the extra is absent, and it is passed to the
   * transaction manager unchanged.
   */
  private String signatoryName;
  /**
   * Set in onResume and read in accept. The default of -1 selects setSignature. Any other value
   * selects the indexed setters. A value above 0 also hides the damage reference field and skips
   * storing it.
   */
  private int signatureIndex;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Fields are injected before super.onCreate, so the managers are set before any later
    // lifecycle method uses them.
    AppComponentHolder.getComponent().injectSignatureActivity(this);

    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_signature);
    ButterKnife.bind(this);

    realm = Realm.getDefaultInstance();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Closes the instance opened in onCreate, so no transaction lookup through realm may happen
    // after this.
    realm.close();
  }

  /**
   * Cancel finishes without writing anything to the transaction.
   */
  @OnClick(ViewIdResources.cancel_button) public void cancel() {
    finish();
  }

  @OnClick(ViewIdResources.accept_button) public void accept() {
    // Disabled at once so a second tap cannot start another capture and store a second signature.
    // The path-drawn listener set in onResume, or a failed signature save, turns it back on.
    acceptButton.setEnabled(false);

    // The bitmap comes back through this listener. The transaction is written and the activity
    // finished only inside onDrawCreated.
    freeDrawView.getDrawScreenshot(new FreeDrawView.DrawCreatorListener() {
            @Override public void onDrawCreated(Bitmap bitmap) {
              // A null result is treated as a failed save, and the code below checks for it before
              // anything else is stored.
              final String signatureUri = storageManager.saveBitmapAsPng(bitmap);
              // capture screen
              String screenshotUri = null;
              // The snapshot is taken only when the signature itself was saved. The drawing cache
              // is switched on just for this capture and switched off in finally, even if saving
              // throws. screenshotUri stays null if the snapshot cannot be saved, and it is stored
              // that way.
              if (signatureUri != null) {
                signatureScreen.setDrawingCacheEnabled(true);
                signatureScreen.buildDrawingCache();
                try {
                  Bitmap screenshot = signatureScreen.getDrawingCache();
                  screenshotUri = storageManager.saveBitmapAsPng(screenshot);
                } finally {
                  signatureScreen.setDrawingCacheEnabled(false);
                }
              }

              // After a failed signature save, accept is turned back on and the method returns,
              // leaving the transaction untouched and the screen open.
              if (signatureUri == null) {
                Timber.w("onDrawCreated: signature could not be saved");
                acceptButton.setEnabled(true);
                return;
              }

              Transaction transaction = transactionManager.getTransaction(realm);
              // Stores the damage reference only for check-ins whose index is -1 or 0, the same
              // cases in which onResume shows the field. For example, a check-in with index -1
              // stores it, while a check-in with index 2 does not.
              if (transaction.isCheckIn() && signatureIndex <= 0) {
                transactionManager.setDamageReferenceNumber(damageReferenceNumber.getText().toString());
              }

              // Index -1 means the main signature, and setSignature gets the name, the signature
              // uri and then the screenshot uri. Any other index goes to the indexed setters. Note
              // that setTransactionValueAt takes the screenshot uri first.
              if (signatureIndex != -1) {
                transactionManager.setSignatoryName2(signatoryName, signatureIndex);
                transactionManager.setTransactionValueAt(screenshotUri, signatureUri, signatureIndex);
              } else {
                transactionManager.setSignature(signatoryName, signatureUri, screenshotUri);
              }

              // Finishes only after the transaction writes, so returning callers see the stored
              // signature.
              finish();
            }

            // This only logs. The button stays as accept left it, disabled, until a new path is
            // drawn.
            @Override public void onDrawCreationError() {
              Timber.w("onDrawCreationError: screenshot was cancelled");
            }
          });
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void onResume() {
      super.onResume();
      // Hides the soft keyboard, but only when the service exists and a view has focus.
      InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
      if (inputMethodManager != null) {
          if (getCurrentFocus() != null) inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
      }

      final Transaction transaction = transactionManager.getTransaction(realm);
      this.referenceNumber.setText(String.format(getString(StringResources.inspection_reference_number), transaction.getReferenceNumber()));
      this.referenceNumber.setTypeface(null, Typeface.BOLD);
      // The date text is set again on every resume.
      this.date.setText(String.format(getString(StringResources.inspection_date), LocalizationUtils.getLocalizedDateTimeString(this, null)));

      // The agreement text depends on the check-in flag and the workflow module keys. Custom text
      // gets clickable links for every pattern Linkify.ALL covers. A null result falls back to the
      // built-in disclaimer string.
      final String disclaimerText = templateManager.getAgreementText(transaction.isCheckIn(), transactionManager.getWorkflowModuleKeys());
      if (disclaimerText != null) {
          disclaimer.setText(disclaimerText);
          Linkify.addLinks(disclaimer, Linkify.ALL);
      } else {
          disclaimer.setText(getString(StringResources.inspection_default_disclaimer));
      }

      // The logo is loaded only when the template gives a URL, with the banner drawable as
      // placeholder. Otherwise the ImageView keeps what the layout sets.
      final String logoUrl = templateManager.getSignatureLogoUrl(transactionManager.getWorkflowModuleKeys());
      if (logoUrl != null) {
          Glide.with(this).load(Uri.parse(logoUrl)).placeholder(DrawableIds.banner).fitCenter().dontAnimate().into(logoImageView);
      }

      // hasAcceptedCDW returns a Boolean, and null means no decision, so the indicator keeps its
      // layout visibility. Text from the template's CDWData takes priority over the built-in
      // accepted or declined strings.
      if (transactionManager.getTransaction(realm) != null && transactionManager.getTransaction(realm).hasAcceptedCDW() != null) {
          CDWData cdwData = templateManager.getCdwData(transactionManager.getWorkflowModuleKeys());

          // Accepted uses the complementary color and declined uses the primary color.
          if (transactionManager.getTransaction(realm).hasAcceptedCDW()) {
              cdwIndicator.setBackgroundColor(getResources().getColor(ColorResources.record360_complementary));
              cdwIndicator.setText(cdwData != null ? cdwData.getResultAcceptText() : getString(StringResources.cdw_accepted));
          } else {
              cdwIndicator.setBackgroundColor(getResources().getColor(ColorResources.record360_primary));
              cdwIndicator.setText(cdwData != null ? cdwData.getResultDeclineText() : getString(StringResources.cdw_declined));
          }

          cdwIndicator.setVisibility(View.VISIBLE);
      }

      // When no path has been drawn, accept starts dimmed (alpha 0.3) and disabled until a path is
      // drawn.
      if (freeDrawView.getPathCount(false) < 1) {
          acceptButton.setAlpha(0.3f);
          acceptButton.setEnabled(false);
      }

      // The extras are re-read on every resume. The index defaults to -1 when the extra is
      // missing.
      signatoryName = getIntent().getStringExtra("signature.name.intent");
      signatureIndex = getIntent().getIntExtra("signature.index.intent", -1);
      // Visible only for a check-in with index -1 or 0. For example, a check-out with any index
      // hides it, and a check-in with index 1 hides it too.
      damageReferenceNumber.setVisibility((!transaction.isCheckIn() || signatureIndex > 0) ? View.GONE : View.VISIBLE);

      // A new listener replaces the old one on each resume. Finishing any new path enables accept
      // and restores full opacity, while the start of a path changes nothing.
      freeDrawView.setOnPathDrawnListener(new com.rm.freedrawview.PathDrawnListener() {
                  @Override
                  public void onNewPathDrawn() {
                      acceptButton.setEnabled(true);
                      acceptButton.setAlpha(1f);
                  }

                  @Override
                  public void onPathStart() { }
              });
  }
}
