/*
 * Declares the follow-up task edit binding. The constructor takes twenty-one views of the layout
 * but keeps only the name, created-by and description inputs as public fields. setViewModel is
 * left abstract; the subclass stores the model in mViewModel, and getViewModel returns it from
 * there.
 */
package com.telvedex.sdk.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvedex.sdk.utils.DatePicker;
import com.telvedex.sdk.viewmodel.FollowUpTaskEditViewModel;

public abstract class FollowUpTaskEditBinding extends ViewDataBinding {
  public final TextInputEditText createdByInput;

  public final TextInputEditText descriptionInput;

  public final TextInputEditText nameInput;

  /**
   * Stays null until setViewModel runs. The subclass's text listeners read it each time the user
   * edits a field, and they skip writing back while it is null.
   */
  protected FollowUpTaskEditViewModel mViewModel;

  protected FollowUpTaskEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText assignee, TextInputLayout assigneeLayout, AppCompatTextView basicInfoHeader,
      TextInputEditText createdByInput, TextInputLayout createdByLayout,
      AppCompatTextView descriptionHeader, TextInputLayout descriptionLayout,
      DatePicker dueDate, TextInputLayout dueDateLayout, ConstraintLayout infoSection,
      TextInputLayout locationLayout, TextInputEditText locationName,
      TextInputEditText priority, TextInputLayout priorityLayout, ScrollView scrollArea,
      TextInputEditText descriptionInput, ConstraintLayout taskDescriptionArea,
      TextInputEditText nameInput, TextInputLayout taskNameLayout, TextInputEditText unitId,
      TextInputLayout unitIdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createdByInput = createdByInput;
    this.descriptionInput = descriptionInput;
    this.nameInput = nameInput;
  }

  public FollowUpTaskEditViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(FollowUpTaskEditViewModel viewModel);
}
