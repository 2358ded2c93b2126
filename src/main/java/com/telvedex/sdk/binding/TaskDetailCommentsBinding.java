/*
 * Declares the comment panel binding for TaskDetailViewModel. The constructor receives sixteen
 * views of the layout but keeps only the send button and the comment input as public fields.
 * setViewModel is left to the subclass, which stores the model in mViewModel.
 */
package com.telvedex.sdk.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvedex.sdk.viewmodel.TaskDetailViewModel;

public abstract class TaskDetailCommentsBinding extends ViewDataBinding {
  public final AppCompatButton sendButton;

  public final AppCompatEditText commentInput;

  /**
   * Read by the subclass each time it binds and each time the user edits the comment; it is null
   * until setViewModel runs, and this class declares no getter for it.
   */
  protected TaskDetailViewModel mViewModel;

  protected TaskDetailCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addAttachment, AppCompatButton sendButton,
      RecyclerView attachmentRecycler, RecyclerView commentRecycler,
      AppCompatImageView emptyStateIcon, AppCompatTextView emptyStateSubTitle,
      AppCompatTextView emptyStateTitle, ConstraintLayout footer, AppCompatTextView header,
      AppCompatEditText commentInput, AppCompatTextView newCommentHeader,
      ConstraintLayout noCommentsView, ProgressBar progress,
      ConstraintLayout progressArea, AppCompatButton progressHide, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.commentInput = commentInput;
  }

  public abstract void setViewModel(TaskDetailViewModel viewModel);
}
