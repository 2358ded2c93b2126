/*
 * A TabLayout showing one tab per module from a ModuleTabManager. Construction hides the selection
 * indicator, sets a background selector and draws 1-pixel dividers between tabs. setup builds the
 * tabs, chooses fixed or scrollable mode and selects the current module. Each tab shows a check
 * icon when its module is validated and its 1-based number otherwise. selectTab refreshes the
 * previously selected tab's mark before selecting the new one.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.telvedex.sdk.ColorResources;
import com.telvedex.sdk.DrawableIds;
import com.telvedex.sdk.LayoutIds;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.manager.ModuleTabManager;
import com.telvedex.sdk.manager.TransactionManager;

public class TabBar extends TabLayout {

  /**
   * The constructor's context is kept for inflating tab views in setup.
   */
  private Context context;
  /**
   * Both managers are null until setup. updateTabCompleted then takes the numbered branch without
   * reading navigationManager.
   */
  private ModuleTabManager navigationManager;
  private TransactionManager transactionManager;

  public TabBar(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.context = context;
    init(context);
  }

  /**
   * A selection indicator height of 0 hides the underline under the selected tab.
   */
  public void init(Context context) {
    setSelectedTabIndicatorHeight(0);

    // Context.getDrawable exists from API 21, and older versions go through Resources.getDrawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      setBackground(context.getDrawable(DrawableIds.tab_color_selector));
    else
      setBackground(context.getResources().getDrawable(DrawableIds.tab_color_selector));

    // set divider style
    LinearLayout linearLayout = (LinearLayout) getChildAt(0);
    // The first child is cast to the LinearLayout holding the tab views. SHOW_DIVIDER_MIDDLE puts
    // dividers only between tabs, not at the ends. The 1x1 GradientDrawable makes each divider one
    // pixel wide, in the tab bar divider color.
    linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(getResources().getColor(ColorResources.record360_tab_bar_divider));
    drawable.setSize(1, 1);
    linearLayout.setDividerPadding(1);
    linearLayout.setDividerDrawable(drawable);
  }

  // update selection view
  public void selectTab(int index, int previousIndex) {
    // Passing -1 skips the refresh. Otherwise the tab being left gets its check mark or number
    // redrawn from the current validation state. A tab without a custom view is skipped.
    if (previousIndex != -1) {
      final Tab tab = getTabAt(previousIndex);
      if (tab != null) {
        View view = tab.getCustomView();
        if (view != null) {
          updateTabCompleted(previousIndex, (ImageView) view.findViewById(ViewIdResources.tab_icon), (TextView) view.findViewById(ViewIdResources.index));
        }
      }
    }

    // getTabAt returns null for an index outside the tab range, in which case nothing is selected.
    Tab tab = getTabAt(index);
    if (tab != null) tab.select();
  }

  /**
   * Both managers are stored before the loop because updateTabCompleted reads them for each new
   * tab.
   */
  public void setup(ModuleTabManager navigationManager, TransactionManager transactionManager) {
    this.navigationManager = navigationManager;
    this.transactionManager = transactionManager;

    for (int i = 0; i < navigationManager.getTabCount(); i++) {
      Tab tab = newTab();
      // The view is inflated with this as parent but not attached, then installed as the tab's
      // custom view. A layout missing the label, icon or index views simply skips them.
      View view = LayoutInflater.from(context).inflate(LayoutIds.tab, this, false);

      TextView title = (TextView) view.findViewById(ViewIdResources.tab_label);
      if (title != null) title.setText(navigationManager.getTabTitle(i));

      updateTabCompleted(i, (ImageView) view.findViewById(ViewIdResources.tab_icon), (TextView) view.findViewById(ViewIdResources.index));

      tab.setCustomView(view);
      addTab(tab);
    }

    // Set scrollable tabs if more than 5
    if (navigationManager.getTabCount() <= 5) {
      // With 5 or fewer tabs they fill the width; for example, 4 tabs each take a quarter. With 6
      // or more, the bar scrolls instead.
      setTabMode(TabLayout.MODE_FIXED);
      setTabGravity(TabLayout.GRAVITY_FILL);
    } else {
      setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    // Passing -1 selects the current module's tab without refreshing any other.
    selectTab(navigationManager.findCurrentTabIndex(), -1);
  }

  private void updateTabCompleted(int index, ImageView imageView, TextView indexView) {

    // Without a transaction manager or a current transaction (isModuleValidated is then false),
    // every tab shows its number.
    if (transactionManager != null &&
        transactionManager.isModuleValidated(navigationManager.getModuleKeyAt(index))) {

      // A validated module shows the check icon and hides the number.
      if (imageView != null) {
        imageView.setImageResource(DrawableIds.ic_check);
      }

      if (indexView != null) {
        indexView.setVisibility(View.GONE);
      }

    } else {

      if (imageView != null) {
        // An unvalidated module gets the selector icon and its position as a number.
        imageView.setImageResource(DrawableIds.tab_icon_selector);
      }

      if (indexView != null) {
        indexView.setVisibility(View.VISIBLE);
        // The number is index + 1, so tab index 0 shows "1". Null views are left alone.
        indexView.setText(String.valueOf(index + 1));
      }
    }
  }
}
