/*
 * Maps the SDK's three data-bound layouts to their generated binding classes. layoutIds turns a
 * layout resource id into a local index from 1 to 3. getDataBinder checks the root view's tag
 * against the expected string for that index and builds the matching binding, and getLayoutId
 * looks up a resource id from a tag string. The app module's mapper lists this one as a
 * dependency, and this mapper depends on none.
 */
package com.telvedex.sdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvedex.sdk.binding.FollowUpTaskEditBindingImpl;
import com.telvedex.sdk.binding.TaskDetailBinding;
import com.telvedex.sdk.binding.TaskDetailCommentsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for missing keys, so 0 means the
   * id is not one of these layouts.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.activity_follow_up_task_detail, 1);
    layoutIds.put(R.layout.fragment_comments, 2);
    layoutIds.put(R.layout.task_details_fragment, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view from one of these layouts with no tag is treated as a hard error rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view from fragment_comments maps to 2, and only the tag
      // "layout/fragment_comments_0" yields a TaskDetailCommentsBindingImpl. Any other tag throws
      // IllegalArgumentException instead of falling through to null.
      switch(localizedLayoutId) {
        case 1: {
          if ("layout/activity_follow_up_task_detail_0".equals(tag)) {
            return new FollowUpTaskEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_up_task_detail is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/fragment_comments_0".equals(tag)) {
            return new TaskDetailCommentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/task_details_fragment_0".equals(tag)) {
            // This case builds TaskDetailBinding directly, while the other two cases build Impl
            // classes.
            return new TaskDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for task_details_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // For any of the three layouts the first view must still carry a tag, but this overload
    // returns null either way.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    private static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // These tag strings must match the ones getDataBinder compares against, so renaming a layout
      // means updating both places.
      sKeys.put("layout/activity_follow_up_task_detail_0", R.layout.activity_follow_up_task_detail);
      sKeys.put("layout/fragment_comments_0", R.layout.fragment_comments);
      sKeys.put("layout/task_details_fragment_0", R.layout.task_details_fragment);
    }
  }
}
