/*
 * ButterKnife binding for SettingsActivity. The constructor finds the required toolbar view in
 * source and stores it on the target. unbind clears both the toolbar field and this binding's
 * reference to the target.
 */
package com.telvedex.sdk.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvedex.sdk.ViewIdResources;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIdResources.record360_toolbar, "field 'toolbar'", Record360Toolbar.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
  }
}
