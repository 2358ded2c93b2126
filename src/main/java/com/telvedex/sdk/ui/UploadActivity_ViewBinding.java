/*
 * Binds the upload list and empty-state views of an UploadActivity and connects the hide button to
 * hideUploadProgressActivity. unbind clears both fields and the click listener; a second unbind
 * throws IllegalStateException because the target is nulled first.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvedex.sdk.ViewIdResources;

public class UploadActivity_ViewBinding implements Unbinder {
  private UploadActivity target;
  /**
   * Kept only so unbind can remove the listener set on the hide button.
   */
  private View hideButtonView;

  public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    this.target = target;
    target.uploadListView = Utils.findRequiredViewAsType(source, ViewIdResources.transactions_list, "field 'uploadListView'", ListView.class);
    target.noRecordsMessage = Utils.findRequiredViewAsType(source, ViewIdResources.no_records_text, "field 'noRecordsMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, ViewIdResources.hide_button, "method 'hideUploadProgressActivity'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not call hideUploadProgressActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideUploadProgressActivity();
      }
    });
    hideButtonView = view;
  }

  @Override
  public void unbind() {
    UploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.uploadListView = null;
    target.noRecordsMessage = null;
    // Removing the listener breaks the link from the button back to the activity through the
    // anonymous listener.
    hideButtonView.setOnClickListener(null);
    hideButtonView = null;
  }
}
