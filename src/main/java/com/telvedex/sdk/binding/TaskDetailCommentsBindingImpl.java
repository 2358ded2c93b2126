/*
 * Binds the task comment composer to TaskDetailViewModel. executeBindings copies newCommentBody
 * into commentInput and enables sendButton only while that text is non-empty, and a text watcher
 * on commentInput writes what the user types back into newCommentBody. Changes are tracked in a
 * three-bit mask: 0x1 for the LiveData, 0x2 for a new view model and 0x4 for a full invalidate.
 * onFieldChange, setViewModel and invalidateAll fill it, each followed by a rebind request, and
 * executeBindings takes and clears it under the object lock.
 */
package com.telvedex.sdk.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telvedex.sdk.BR;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.viewmodel.TaskDetailViewModel;

public class TaskDetailCommentsBindingImpl extends TaskDetailCommentsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 16 of the bindings array come from these view ids; slot 0 is the root, 1 the
     * comment input and 2 the send button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIdResources.header, 3);
        sViewsWithIds.put(ViewIdResources.comment_recycler, 4);
        sViewsWithIds.put(ViewIdResources.no_comments_view, 5);
        sViewsWithIds.put(ViewIdResources.empty_state_icon, 6);
        sViewsWithIds.put(ViewIdResources.empty_state_title, 7);
        sViewsWithIds.put(ViewIdResources.empty_state_sub_title, 8);
        sViewsWithIds.put(ViewIdResources.progress_area, 9);
        sViewsWithIds.put(ViewIdResources.progress, 10);
        sViewsWithIds.put(ViewIdResources.progress_text, 11);
        sViewsWithIds.put(ViewIdResources.progress_hide, 12);
        sViewsWithIds.put(ViewIdResources.footer, 13);
        sViewsWithIds.put(ViewIdResources.new_comment_header, 14);
        sViewsWithIds.put(ViewIdResources.attachment_recycler, 15);
        sViewsWithIds.put(ViewIdResources.add_attachment, 16);
    }
    private final ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener commentInputcommentBodyAttrChanged;
    // dirty flag
    private  long dirtyFlags = -1L;
    public TaskDetailCommentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 17 views indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TaskDetailCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives a single observer slot, 0, used for newCommentBody. The
        // cast order must follow the parameter order of TaskDetailCommentsBinding's constructor.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[16]
            , (AppCompatButton) bindings[2]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[13]
            , (AppCompatTextView) bindings[3]
            , (AppCompatEditText) bindings[1]
            , (AppCompatTextView) bindings[14]
            , (ConstraintLayout) bindings[5]
            , (ProgressBar) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (AppCompatButton) bindings[12]
            , (TextView) bindings[11]
            );
        this.sendButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentInput.setTag(null);
        setRootTag(root);
        // listeners
        commentInputcommentBodyAttrChanged = () -> {
            // Inverse of viewModel.newCommentBody.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(commentInput);
            // viewModel
            TaskDetailViewModel viewModel = mViewModel;
            // viewModel.newCommentBody
            MutableLiveData<String> viewModelNewCommentBody = null;
            // Each edit to commentInput copies its text into newCommentBody when both the view
            // model and the LiveData exist. That update marks bit 0x1, and the next pass reapplies
            // the text and recomputes whether sendButton is enabled.
            if (viewModel != null) {
                viewModelNewCommentBody = viewModel.getNewCommentBody();
                if (viewModelNewCommentBody != null) {
                    viewModelNewCommentBody.setValue(callbackArg_0);
                }
            }
        };
        // The first pass fills the input, sets the button state and attaches the watcher.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 replaces any earlier bits and matches both the 0x7 mask and the watcher check,
            // so the next pass does everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model variable is accepted; returning false for any other id tells the
        // caller the layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((TaskDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TaskDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies within 0x7, so a new view model rereads newCommentBody, re-registers slot 0
            // and refreshes the button. The watcher stays as installed in the first pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeNewCommentBody((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewCommentBody(MutableLiveData<String> ViewModelNewCommentBody, int fieldId) {
        // Only the catch-all field id sets bit 0x1, and returning true makes the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock lets a change that arrives mid-pass set
            // new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.newCommentBody.getValue()
        String viewModelNewCommentBodyGetValue = null;
        // viewModel
        TaskDetailViewModel viewModel = mViewModel;
        // viewModel.newCommentBody
        MutableLiveData<String> viewModelNewCommentBody = null;
        // viewModel.newCommentBody.getValue() != null && its length > 0
        boolean viewModelNewCommentBodyGetValueLengthGt0 = false;

        // All three bits share this one mask, so any change rereads the value and recomputes the
        // enabled state.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.newCommentBody
                viewModelNewCommentBody = (viewModel != null) ? viewModel.getNewCommentBody() : null;

                // Moves slot 0's observer to the current view model's LiveData, or drops it when
                // there is no view model.
                updateLiveDataRegistration(0, viewModelNewCommentBody);

                if (viewModelNewCommentBody != null) {
                    // read viewModel.newCommentBody.getValue()
                    viewModelNewCommentBodyGetValue = viewModelNewCommentBody.getValue();
                }


                // read (viewModelNewCommentBodyGetValue) != (null)
                boolean viewModelNewCommentBodyGetValueJavaLangObjectNull = false;
                // read (viewModelNewCommentBodyGetValue) != (null) ? (viewModelNewCommentBodyGetValue.length() > (0)) : (false)
                boolean viewModelNewCommentBodyGetValueLengthGt0JavaLangObjectViewModelNewCommentBodyGetValueLengthGt0 = false;
                // read (viewModelNewCommentBodyGetValue.length() > (0))
                boolean viewModelNewCommentBodyGetValueLengthGt0_1 = false;
                // read viewModelNewCommentBodyGetValue.length()
                int viewModelNewCommentBodyGetValueLength = 0;
                // read (0)
                int viewModelNewCommentBodyGetValueLengthGt01 = 0;

                // The enabled state is value != null && value.length() > 0. For example, null
                // gives false through the else branch, "" gives 0 > 0, which is false, and "ok"
                // gives 2 > 0, which is true.
                viewModelNewCommentBodyGetValueJavaLangObjectNull = (viewModelNewCommentBodyGetValue) != (null);
                if (viewModelNewCommentBodyGetValueJavaLangObjectNull) {


                    viewModelNewCommentBodyGetValueLength = viewModelNewCommentBodyGetValue.length();
                    viewModelNewCommentBodyGetValueLengthGt01 = (0);



                    viewModelNewCommentBodyGetValueLengthGt0_1 = (viewModelNewCommentBodyGetValueLength) > (viewModelNewCommentBodyGetValueLengthGt01);
                    viewModelNewCommentBodyGetValueLengthGt0JavaLangObjectViewModelNewCommentBodyGetValueLengthGt0 = viewModelNewCommentBodyGetValueLengthGt0_1;
                }
                else {
                    viewModelNewCommentBodyGetValueLengthGt0JavaLangObjectViewModelNewCommentBodyGetValueLengthGt0 = viewModelNewCommentBodyGetValueJavaLangObjectNull;
                }
                viewModelNewCommentBodyGetValueLengthGt0 = viewModelNewCommentBodyGetValueLengthGt0JavaLangObjectViewModelNewCommentBodyGetValueLengthGt0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The button state and the input text are updated together, so the button matches the
            // text shown. A body of only spaces still has a length above 0 and enables the button.
            this.sendButton.setEnabled(viewModelNewCommentBodyGetValueLengthGt0);
            TextViewBindingAdapter.setText(this.commentInput, viewModelNewCommentBodyGetValue);
        }
        // The watcher is attached only on a full invalidate; its lambda reads mViewModel at edit
        // time, so replacing the view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null
                , null, commentInputcommentBodyAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.newCommentBody
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
