/*
 * Looks up nine views of a TransactionActivity by resource id, stores each in the matching
 * activity field and clears them again on unbind. The binder keeps only the target reference, and
 * unbind nulls it before clearing the views, so a second unbind call throws IllegalStateException
 * instead of running twice.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pspdfkit.ui.forms.FormEditingBar;
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;
import com.telvedex.sdk.ViewIdResources;

public class TransactionActivity_ViewBinding implements Unbinder {

  private TransactionActivity target;

  public TransactionActivity_ViewBinding(TransactionActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched; the
    // activity's content view must already be set, or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionActivity_ViewBinding(TransactionActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws an exception that names the quoted field when the id is
    // missing from the layout or the view is of another class, so every id listed here must exist
    // in the inflated layout with a matching view type.
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIdResources.record360_toolbar, "field 'toolbar'", Record360Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, ViewIdResources.pager, "field 'viewPager'", CancellableViewPager.class);
    target.tabBar = Utils.findRequiredViewAsType(source, ViewIdResources.tabBar, "field 'tabBar'", TabBar.class);
    target.pspdfFormBar = Utils.findRequiredViewAsType(source, ViewIdResources.form_bar, "field 'pspdfFormBar'", FormEditingBar.class);
    target.inspectorCoordinatorLayout = Utils.findRequiredViewAsType(source, ViewIdResources.inspectorCoordinatorLayout, "field 'inspectorCoordinatorLayout'", PropertyInspectorCoordinatorLayout.class);
    target.toolbarCoordinator = Utils.findRequiredViewAsType(source, ViewIdResources.toolbar_coordinator, "field 'toolbarCoordinator'", ToolbarCoordinatorLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, ViewIdResources.con_layout, "field 'layout'", ConstraintLayout.class);
    target.continueButton = Utils.findRequiredViewAsType(source, ViewIdResources.continue_button, "field 'continueButton'", AppCompatButton.class);
    target.backButton = Utils.findRequiredViewAsType(source, ViewIdResources.back_button, "field 'backButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    TransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be garbage-collected while the activity object
    // itself stays usable.
    target.toolbar = null;
    target.viewPager = null;
    target.tabBar = null;
    target.pspdfFormBar = null;
    target.inspectorCoordinatorLayout = null;
    target.toolbarCoordinator = null;
    target.layout = null;
    target.continueButton = null;
    target.backButton = null;
  }
}
