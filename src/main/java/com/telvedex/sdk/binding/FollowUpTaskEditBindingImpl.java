/*
 * Binds the follow-up task edit form to FollowUpTaskEditViewModel in both directions.
 * executeBindings copies the view model's createdBy, description and name LiveData values into
 * three text inputs, and text watchers on those inputs write typed text back into the same
 * LiveData. A long bitmask records what changed: LiveData changes arrive through onFieldChange, a
 * new view model through setViewModel, and invalidateAll forces a full pass. Each of these leads
 * to a rebind request, and executeBindings takes and clears the mask under the object lock before
 * it touches any view.
 */
package com.telvedex.sdk.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvedex.sdk.BR;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.utils.DatePicker;
import com.telvedex.sdk.viewmodel.FollowUpTaskEditViewModel;

public class FollowUpTaskEditBindingImpl extends FollowUpTaskEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 4 to 21 come from
     * here; slot 0 is the root, and slots 1 to 3 are the bound name, created-by and description
     * inputs.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIdResources.scroll_area, 4);
        sViewsWithIds.put(ViewIdResources.info_section, 5);
        sViewsWithIds.put(ViewIdResources.basic_info_header, 6);
        sViewsWithIds.put(ViewIdResources.task_name_layout, 7);
        sViewsWithIds.put(ViewIdResources.unit_id_layout, 8);
        sViewsWithIds.put(ViewIdResources.unit_id, 9);
        sViewsWithIds.put(ViewIdResources.location_layout, 10);
        sViewsWithIds.put(ViewIdResources.location_name, 11);
        sViewsWithIds.put(ViewIdResources.assignee_layout, 12);
        sViewsWithIds.put(ViewIdResources.assignee, 13);
        sViewsWithIds.put(ViewIdResources.due_date_layout, 14);
        sViewsWithIds.put(ViewIdResources.due_date, 15);
        sViewsWithIds.put(ViewIdResources.priority_layout, 16);
        sViewsWithIds.put(ViewIdResources.priority, 17);
        sViewsWithIds.put(ViewIdResources.created_by_layout, 18);
        sViewsWithIds.put(ViewIdResources.task_description_area, 19);
        sViewsWithIds.put(ViewIdResources.description_header, 20);
        sViewsWithIds.put(ViewIdResources.description_layout, 21);
    }
    private final ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener createdByandroidTextAttrChanged;
    private InverseBindingListener descriptionandroidTextAttrChanged;
    private InverseBindingListener nameandroidTextAttrChanged;
    // dirty flag
    private  long dirtyFlags = -1L;
    public FollowUpTaskEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns 22 views indexed by slot, which the
        // private constructor then casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FollowUpTaskEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves observer slots 0, 1 and 2 for the createdBy,
        // description and name LiveData registered in executeBindings. The cast order must match
        // the parameter order of FollowUpTaskEditBinding's constructor.
        super(bindingComponent, root, 3
            , (TextInputEditText) bindings[13]
            , (TextInputLayout) bindings[12]
            , (AppCompatTextView) bindings[6]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[18]
            , (AppCompatTextView) bindings[20]
            , (TextInputLayout) bindings[21]
            , (DatePicker) bindings[15]
            , (TextInputLayout) bindings[14]
            , (ConstraintLayout) bindings[5]
            , (TextInputLayout) bindings[10]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[17]
            , (TextInputLayout) bindings[16]
            , (ScrollView) bindings[4]
            , (TextInputEditText) bindings[3]
            , (ConstraintLayout) bindings[19]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[7]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[8]
            );
        // Clears the tags the layout put on bound views so mapBindings could find them.
        this.createdByInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionInput.setTag(null);
        this.nameInput.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        createdByandroidTextAttrChanged = () -> {
            // Inverse of viewModel.createdBy.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(createdByInput);
            // Runs from the text watcher on every edit to createdByInput. It stores the current
            // text in createdBy when both the view model and the LiveData exist; that update marks
            // bit 0x1 and schedules a rebind. TextViewBindingAdapter.setText leaves a view alone
            // when its text is unchanged, which keeps this round trip from looping.
            FollowUpTaskEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCreatedBy = viewModel.getCreatedBy();
                if (viewModelCreatedBy != null) {
                    viewModelCreatedBy.setValue(callbackArg_0);
                }
            }
        };
        descriptionandroidTextAttrChanged = () -> {
            // Inverse of viewModel.description.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionInput);
            FollowUpTaskEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelDescription = viewModel.getDescription();
                if (viewModelDescription != null) {
                    viewModelDescription.setValue(callbackArg_0);
                }
            }
        };
        nameandroidTextAttrChanged = () -> {
            // Inverse of viewModel.name.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            FollowUpTaskEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.setValue(callbackArg_0);
                }
            }
        };
        // The first pass both fills the inputs and installs the text watchers; without it the
        // listeners above would never be attached.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10, rather than OR-ing it in, replaces any earlier bits. 0x10 falls
            // inside every mask checked in executeBindings (0x19, 0x1a, 0x1c and the watcher
            // check), so the next pass rereads all three values and reinstalls the watchers.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left. The mask starts at -1, so a new
            // binding reports pending work even before invalidateAll runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model variable is accepted; returning false for any other id tells the
        // caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((FollowUpTaskEditViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FollowUpTaskEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x19, 0x1a and 0x1c, so swapping the view model rereads and
            // re-registers all three LiveData fields in the next pass.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for createdBy, 1 for
        // description, 2 for name. An unknown slot returns false, meaning nothing was marked
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCreatedBy((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeDescription((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreatedBy(MutableLiveData<String> ViewModelCreatedBy, int fieldId) {
        // LiveData changes arrive with the catch-all field id, so only that id sets bit 0x1.
        // Returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        // Same rule as onChangeCreatedBy, setting bit 0x2 for the description LiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(MutableLiveData<String> ViewModelName, int fieldId) {
        // Same rule again, setting bit 0x4 for the name LiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask inside the lock means a change arriving while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.description.getValue()
        String viewModelDescriptionGetValue = null;
        // viewModel.name.getValue()
        String viewModelNameGetValue = null;
        // viewModel.name
        MutableLiveData<String> viewModelName = null;
        // viewModel.createdBy
        MutableLiveData<String> viewModelCreatedBy = null;
        // viewModel
        FollowUpTaskEditViewModel viewModel = mViewModel;
        // viewModel.description
        MutableLiveData<String> viewModelDescription = null;
        // viewModel.createdBy.getValue()
        String viewModelCreatedByGetValue = null;

        // 0x1f is the union of all five bits; when none is set, every value stays null and no view
        // is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the full invalidate 0x10, the view model 0x8 and createdBy 0x1. For
            // example, after only the name LiveData changes the mask is 0x4, so this block and the
            // description block are skipped and only nameInput is reread.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel != null ? viewModel.createdBy : null
                    viewModelCreatedBy = (viewModel != null) ? viewModel.getCreatedBy() : null;


                    // Points slot 0 at the current createdBy LiveData, or at null when there is no
                    // view model. This moves the observer off any previous model's LiveData, so
                    // later changes come back through onFieldChange as id 0.
                    updateLiveDataRegistration(0, viewModelCreatedBy);


                    // A null LiveData leaves the value null, and setText then shows an empty
                    // input.
                    if (viewModelCreatedBy != null) {
                        // read viewModel.createdBy.getValue()
                        viewModelCreatedByGetValue = viewModelCreatedBy.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel != null ? viewModel.description : null
                    viewModelDescription = (viewModel != null) ? viewModel.getDescription() : null;


                    updateLiveDataRegistration(1, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel != null ? viewModel.name : null
                    viewModelName = (viewModel != null) ? viewModel.getName() : null;


                    updateLiveDataRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // Each setText runs under the same mask as its read, so a view is written only when its
        // value was reread in this pass.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.createdByInput, viewModelCreatedByGetValue);
        }
        // Watchers are installed only on a full invalidate. The listeners look up mViewModel at
        // typing time, so they keep working across later setViewModel calls.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.createdByInput, null, null
                , null, createdByandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null
                , null, descriptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null
                , null, nameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionInput, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.createdBy
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
