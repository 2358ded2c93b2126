package com.telvedex.sdk.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.telvedex.sdk.ViewIdResources;

/**
 * Assigns target.toolbar from the view with id record360_toolbar, which must be a
 * Record360Toolbar.
 */
public class SettingsActivity_ViewBinding implements Unbinder {

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    target.toolbar = c_2.c(source, ViewIdResources.record360_toolbar, "field 'toolbar'", Record360Toolbar.class);
  }
}
