/*
 * Declares the task detail form binding for TaskDetailViewModel. The constructor receives
 * twenty-nine views and exposes six editors as public fields: assignee, due date, location, unit
 * id, description and priority; the other views are not stored. The view model lives in viewModel,
 * which getViewModel returns and the subclass sets through the abstract setViewModel.
 */
package com.telvedex.sdk.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvedex.sdk.utils.DatePicker;
import com.telvedex.sdk.viewmodel.TaskDetailViewModel;

public abstract class TaskDetailFormBinding extends ViewDataBinding {
  public final TextInputEditText assigneeInput;

  public final TextInputEditText dueDateInput;

  public final TextInputEditText locationInput;

  public final TextInputEditText unitIdInput;

  public final TextInputEditText descriptionInput;

  public final AutoCompleteTextView priorityInput;

  /**
   * Named viewModel here rather than mViewModel as in the other bindings; getViewModel returns
   * null until a subclass assigns it.
   */
  protected TaskDetailViewModel viewModel;

  protected TaskDetailFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attachmentAndCommentView, AppCompatTextView attachmentTitle,
      RecyclerView attachmentsRecycler, TextInputEditText assigneeInput,
      TextInputLayout assigneeLayout, AppCompatTextView assigneeTitle,
      ConstraintLayout basicInfoView, AppCompatButton commentButton, TextInputEditText dueDateInput,
      TextInputLayout dueDateLayout, AppCompatTextView dueDateTitle, TextInputLayout locationLayout,
      NestedScrollView form, DatePicker dueDate, TextInputLayout endTradeLayout,
      ConstraintLayout infoEditView, TextInputLayout installDateLayout, TextInputEditText locationInput,
      TextInputEditText locationName, TextInputLayout locationNameLayout, TextInputEditText unitIdInput,
      ConstraintLayout notesView, TextInputEditText notesInput, TextInputLayout notesLayout,
      ConstraintLayout repeatView, AppCompatImageView repeatIcon, AppCompatTextView repeatTitle,
      AutoCompleteTextView priorityInput, TextInputLayout priorityLayout) {
    // _localFieldCount sets how many observer slots the base class keeps for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.assigneeInput = assigneeInput;
    this.dueDateInput = dueDateInput;
    this.locationInput = locationInput;
    this.unitIdInput = unitIdInput;
    // This field holds the editor passed as notesInput, so code that reads or writes
    // descriptionInput works with the layout's notes field.
    this.descriptionInput = notesInput;
    this.priorityInput = priorityInput;
  }

  public TaskDetailViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(TaskDetailViewModel viewModel);
}
