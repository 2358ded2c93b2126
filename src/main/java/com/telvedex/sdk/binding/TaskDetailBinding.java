/*
 * Two-way data binding between a task detail layout and a TaskDetailViewModel that exposes six
 * MutableLiveData<String> properties. Every change becomes a bit in mDirtyFlags: setViewModel sets
 * 0x40, invalidateAll sets 0x80, and an observed LiveData sets its own bit from 0x1 to 0x20
 * through onFieldChange. requestRebind then leads to executeBindings, which takes the bits,
 * re-reads and re-observes the affected properties and writes them into six input views. Edits go
 * the other way through six InverseBindingListener fields, which are attached as text watchers and
 * write the view's text back with setValue.
 */
package com.telvedex.sdk.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.telvedex.sdk.BR;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.viewmodel.TaskDetailViewModel;

public class TaskDetailBinding extends TaskDetailFormBinding {
   /**
    * No layouts are pulled in through include tags, so mapBindings gets no included-layout table.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;

   /**
    * Maps view ids to their slots in the array that mapBindings fills; these views have ids but no
    * binding expressions and take slots 7 to 29, while the root is slot 0 and slots 1 to 6 hold
    * views not in this table.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(ViewIdResources.top_banner, 7);
      sViewsWithIds.put(ViewIdResources.top_banner_icon, 8);
      sViewsWithIds.put(ViewIdResources.top_banner_text, 9);
      sViewsWithIds.put(ViewIdResources.detail_scroll_view, 10);
      sViewsWithIds.put(ViewIdResources.info_section, 11);
      sViewsWithIds.put(ViewIdResources.basic_info_header, 12);
      sViewsWithIds.put(ViewIdResources.task_name_layout, 13);
      sViewsWithIds.put(ViewIdResources.unit_id_layout, 14);
      sViewsWithIds.put(ViewIdResources.location_layout, 15);
      sViewsWithIds.put(ViewIdResources.assignee_layout, 16);
      sViewsWithIds.put(ViewIdResources.due_date_layout, 17);
      sViewsWithIds.put(ViewIdResources.due_date, 18);
      sViewsWithIds.put(ViewIdResources.priority_layout, 19);
      sViewsWithIds.put(ViewIdResources.priority, 20);
      sViewsWithIds.put(ViewIdResources.created_by_layout, 21);
      sViewsWithIds.put(ViewIdResources.task_description_area, 22);
      sViewsWithIds.put(ViewIdResources.description_header, 23);
      sViewsWithIds.put(ViewIdResources.description_layout, 24);
      sViewsWithIds.put(ViewIdResources.activity_area, 25);
      sViewsWithIds.put(ViewIdResources.activity_log_header, 26);
      sViewsWithIds.put(ViewIdResources.activity_recycler, 27);
      sViewsWithIds.put(ViewIdResources.complete_button_frame, 28);
      sViewsWithIds.put(ViewIdResources.complete_task_button, 29);
   }

   // views
   private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
   // Inverse Binding Event Handlers
   private androidx.databinding.InverseBindingListener userTextListener = new androidx.databinding.InverseBindingListener() {
      // Fires after the text of assigneeInput changes, once executeBindings has attached this
      // listener as a watcher; getTextString hands back the view's current text as a String.
      @Override
      public void onChange() {
         // Inverse of viewModel.user: push the edited text back into the view model
         String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(assigneeInput);
         // localize variables for thread safety
         final TaskDetailViewModel viewModel = TaskDetailBinding.this.viewModel;
         // With no view model set, the edit is dropped and the text lives only in the view.
         if (viewModel != null) {
            // viewModel.user
            final MutableLiveData<String> userAndroidArchLiveDataMutableLiveDataVal = viewModel.getUser();
            if ((userAndroidArchLiveDataMutableLiveDataVal) != (null)) {
               // setValue is LiveData's main-thread setter and notifies every observer, so a
               // binding that observes this LiveData sets bit 0x10 and rebinds;
               // TextViewBindingAdapter.setText then finds the text unchanged and leaves the view
               // alone, which ends the round trip.
               userAndroidArchLiveDataMutableLiveDataVal.setValue(callbackArg_0);
            }
         }
      }
   };
   /**
    * Watches unitIdInput, which executeBindings fills from viewModel.createdBy under mask 0xc8,
    * and writes its text back to createdBy; the listener and the setText call must keep the same
    * view and property pair.
    */
   private androidx.databinding.InverseBindingListener createdByTextListener = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
         // Inverse of viewModel.createdBy: push the edited text back into the view model
         String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(unitIdInput);
         // localize variables for thread safety
         final TaskDetailViewModel viewModel = TaskDetailBinding.this.viewModel;
         if (viewModel != null) {
            // viewModel.createdBy
            final MutableLiveData<String> createdByAndroidArchLiveDataMutableLiveDataVal = viewModel.getCreatedBy();
            if ((createdByAndroidArchLiveDataMutableLiveDataVal) != (null)) {
               createdByAndroidArchLiveDataMutableLiveDataVal.setValue(callbackArg_0);
            }
         }
      }
   };
   /**
    * Pairs locationInput with viewModel.location in both directions, matching the setText call
    * under mask 0xc1.
    */
   private androidx.databinding.InverseBindingListener locationTextListener = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
         // Inverse of viewModel.location: push the edited text back into the view model
         String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationInput);
         // localize variables for thread safety
         final TaskDetailViewModel viewModel = TaskDetailBinding.this.viewModel;
         if (viewModel != null) {
            // viewModel.location
            final MutableLiveData<String> locationAndroidArchLiveDataMutableLiveDataVal = viewModel.getLocation();
            if ((locationAndroidArchLiveDataMutableLiveDataVal) != (null)) {
               locationAndroidArchLiveDataMutableLiveDataVal.setValue(callbackArg_0);
            }
         }
      }
   };
   /**
    * Watches dueDateInput, the view executeBindings fills from viewModel.description under mask
    * 0xe0, so edits there go to description; keep this pairing in step with that setText call.
    */
   private androidx.databinding.InverseBindingListener descriptionTextListener = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
         // Inverse of viewModel.description: push the edited text back into the view model
         String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dueDateInput);
         // localize variables for thread safety
         final TaskDetailViewModel viewModel = TaskDetailBinding.this.viewModel;
         if (viewModel != null) {
            // viewModel.description
            final MutableLiveData<String> descriptionAndroidArchLiveDataMutableLiveDataVal = viewModel.getDescription();
            if ((descriptionAndroidArchLiveDataMutableLiveDataVal) != (null)) {
               descriptionAndroidArchLiveDataMutableLiveDataVal.setValue(callbackArg_0);
            }
         }
      }
   };
   /**
    * Watches descriptionInput, which executeBindings fills from viewModel.name under mask 0xc2,
    * and writes its text to name.
    */
   private androidx.databinding.InverseBindingListener nameTextListener = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
         // Inverse of viewModel.name: push the edited text back into the view model
         String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionInput);
         // localize variables for thread safety
         final TaskDetailViewModel viewModel = TaskDetailBinding.this.viewModel;
         if (viewModel != null) {
            // viewModel.name
            final MutableLiveData<String> nameAndroidArchLiveDataMutableLiveDataVal = viewModel.getName();
            if ((nameAndroidArchLiveDataMutableLiveDataVal) != (null)) {
               nameAndroidArchLiveDataMutableLiveDataVal.setValue(callbackArg_0);
            }
         }
      }
   };
   /**
    * Watches priorityInput, which is filled from viewModel.unitRefNum under mask 0xc4, and writes
    * its text to unitRefNum.
    */
   private androidx.databinding.InverseBindingListener unitRefNumTextListener = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
         // Inverse of viewModel.unitRefNum: push the edited text back into the view model
         String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(priorityInput);
         // localize variables for thread safety
         final TaskDetailViewModel viewModel = TaskDetailBinding.this.viewModel;
         if (viewModel != null) {
            // viewModel.unitRefNum
            final MutableLiveData<String> unitRefNumAndroidArchLiveDataMutableLiveDataVal = viewModel.getUnitRefNum();
            if ((unitRefNumAndroidArchLiveDataMutableLiveDataVal) != (null)) {
               unitRefNumAndroidArchLiveDataMutableLiveDataVal.setValue(callbackArg_0);
            }
         }
      }
   };

   /**
    * mapBindings walks the inflated tree under root and returns an array of 30 slots, 0 to 29,
    * which must reach the highest index used in sViewsWithIds.
    */
   public TaskDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
   }
   /**
    * Hands the mapped views to the superclass in a fixed order; each cast must match the view type
    * at that slot, or construction fails with a ClassCastException.
    */
   private TaskDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 6 is the number of observed LiveData fields. It must match the local field ids 0 to 5 used
      // in onFieldChange and in the updateLiveDataRegistration calls of executeBindings.
      super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.telvedex.sdk.utils.DatePicker) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            );
      // Clears the tags of the six inputs and, below, of the root; these views were found through
      // their tags rather than through the id table.
      this.assigneeInput.setTag(null);
      this.unitIdInput.setTag(null);
      this.locationInput.setTag(null);
      // Slot 0 is the root, which this binding keeps itself instead of passing it to the
      // superclass.
      this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mRoot.setTag(null);
      this.dueDateInput.setTag(null);
      this.descriptionInput.setTag(null);
      this.priorityInput.setTag(null);
      // Stores this binding in the root view's tag, where DataBindingUtil.getBinding looks it up.
      setRootTag(root);
      // Starts from only the 0x80 bit, replacing the all-ones initial value. The first pass in executeBindings
      // then reads every field and also attaches the text watchers, which only that bit triggers.
      invalidateAll();
   }

   /**
    * Generic setter for callers that only know a BR id. Only BR.viewModel is taken: null passes
    * the cast and unsets the view model, and a value of another type throws ClassCastException.
    * Returning false tells the caller this layout has no such variable.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (BR.viewModel == variableId) {
         setViewModel((TaskDetailViewModel) variable);
         return true;
      }
      return false;
   }

   @Override
   public void setViewModel(TaskDetailViewModel viewModel) {
      // The field is assigned before bit 0x40 is raised, so a later executeBindings that sees the bit reads this
      // view model. Bit 0x40 is in all six block masks, so every field is read again and
      // re-observed.
      this.viewModel = viewModel;
      synchronized(this) {
         mDirtyFlags |= 0x40L;
      }
      // As a BaseObservable, this binding tells its own observers that viewModel changed.
      notifyPropertyChanged(BR.viewModel);
      // requestRebind schedules executeBindings instead of running it at once, so several changes
      // made before that pass are merged into one set of dirty bits.
      super.requestRebind();
   }

   /**
    * True between a change and the executeBindings pass that takes its bit. The layout includes no
    * child bindings, so there is nothing else to ask.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return mDirtyFlags != 0;
      }
   }

   /**
    * Assigns rather than ORs, so pending field bits are dropped; nothing is lost because 0x80 is
    * in every mask of executeBindings. A later call forces a full pass that re-reads all six
    * properties and attaches the watchers again.
    */
   public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x80L;
      }
      requestRebind();
   }

   /**
    * Called when an observed LiveData changes; localFieldId is the id passed to
    * updateLiveDataRegistration in executeBindings. A true return makes the binding request a
    * rebind, and an unknown id returns false, so no pass is scheduled.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0 :
            return onChangeLocation(((MutableLiveData<String>) object), fieldId);
         case 1 :
            return onChangeName(((MutableLiveData<String>) object), fieldId);
         case 2 :
            return onChangeUnitRefNum(((MutableLiveData<String>) object), fieldId);
         case 3 :
            return onChangeCreatedBy(((MutableLiveData<String>) object), fieldId);
         case 4 :
            return onChangeUser(((MutableLiveData<String>) object), fieldId);
         case 5 :
            return onChangeDescription(((MutableLiveData<String>) object), fieldId);
      }
      return false;
   }
   /**
    * Sets bit 0x1 only when fieldId is BR._all and then returns true. Any other
    * fieldId is ignored and returns false. The five handlers below do the same with bits 0x2 to
    * 0x20.
    */
   private boolean onChangeLocation(MutableLiveData<String> ViewModelLocation, int fieldId) {
      if (fieldId == BR._all) {
         // The lock is the same one executeBindings holds while it takes and clears the flags, so
         // a bit set during a pass survives for the next pass.
         synchronized(this) {
            mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeName(MutableLiveData<String> ViewModelName, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x2L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeUnitRefNum(MutableLiveData<String> ViewModelUnitRefNum, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x4L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeCreatedBy(MutableLiveData<String> ViewModelCreatedBy, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x8L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeUser(MutableLiveData<String> ViewModelUser, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x10L;
         }
         return true;
      }
      return false;
   }
   private boolean onChangeDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
      if (fieldId == BR._all) {
         synchronized(this) {
            mDirtyFlags |= 0x20L;
         }
         return true;
      }
      return false;
   }

   /**
    * Runs the pass that requestRebind scheduled. Example: after typing in locationInput,
    * locationTextListener sets location, onChangeLocation sets 0x1, and here dirtyFlags is 0x1, so
    * only the 0xc1 read block and the setText for locationInput run; the other five views keep
    * their text and their registrations stay as they are.
    */
   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      // Takes and clears the flags under the lock that the setters use, so a change made while
      // this pass runs sets a fresh bit and asks for another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      // Each value stays null when its block is skipped; every setText call below uses the same
      // mask as the block that reads its value, so a skipped null never reaches a view.
      java.lang.String viewModelDescriptionGetValue = null;
      java.lang.String viewModelLocationGetValue = null;
      androidx.lifecycle.LiveData<java.lang.String> viewModelUser = null;
      java.lang.String viewModelUserGetValue = null;
      androidx.lifecycle.LiveData<java.lang.String> viewModelCreatedBy = null;
      java.lang.String viewModelUnitRefNumGetValue = null;
      androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
      java.lang.String viewModelNameGetValue = null;
      androidx.lifecycle.LiveData<java.lang.String> viewModelLocation = null;
      androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
      androidx.lifecycle.LiveData<java.lang.String> viewModelUnitRefNum = null;
      // Read once into a local so the whole pass uses one view model even if setViewModel runs
      // meanwhile; that call raises 0x40 for the next pass.
      com.telvedex.sdk.viewmodel.TaskDetailViewModel viewModel = this.viewModel;
      java.lang.String viewModelCreatedByGetValue = null;

      // Each block's mask is its own field bit plus 0x40 (view model replaced) and 0x80 (full
      // rebind). For location, 0xc1 = 0x80 | 0x40 | 0x1. updateLiveDataRegistration is still called when the view model is
      // null, with a null LiveData.
      if ((dirtyFlags & 0xc1L) != 0) {


            // With a null view model, viewModelLocation stays null, the registration below drops
            // any earlier observer for id 0, and locationInput later gets null text, which empties
            // it.
            if (viewModel != null) {
                  // read viewModel.location
                  viewModelLocation = viewModel.getLocation();
            }
            // Observed id 0 must stay paired with case 0 in onFieldChange and with bit 0x1. The same rule
            // holds for ids 1 to 5 below.
            updateLiveDataRegistration(0, viewModelLocation);


            // A LiveData whose value was never set returns null from getValue, which also empties
            // the view.
            if (viewModelLocation != null) {
                  // read viewModel.location.getValue()
                  viewModelLocationGetValue = viewModelLocation.getValue();
            }
      }
      // Name: mask 0xc2 = 0x80 | 0x40 | 0x2, observed as id 1.
      if ((dirtyFlags & 0xc2L) != 0) {


            if (viewModel != null) {
                  // read viewModel.name
                  viewModelName = viewModel.getName();
            }
            updateLiveDataRegistration(1, viewModelName);


            if (viewModelName != null) {
                  // read viewModel.name.getValue()
                  viewModelNameGetValue = viewModelName.getValue();
            }
      }
      // Description: mask 0xe0 = 0x80 | 0x40 | 0x20, observed as id 5; it comes third here but its
      // id still matches case 5 in onFieldChange and bit 0x20.
      if ((dirtyFlags & 0xe0L) != 0) {


            if (viewModel != null) {
                  // read viewModel.description
                  viewModelDescription = viewModel.getDescription();
            }
            updateLiveDataRegistration(5, viewModelDescription);


            if (viewModelDescription != null) {
                  // read viewModel.description.getValue()
                  viewModelDescriptionGetValue = viewModelDescription.getValue();
            }
      }
      // unitRefNum: mask 0xc4 = 0x80 | 0x40 | 0x4, observed as id 2.
      if ((dirtyFlags & 0xc4L) != 0) {


            if (viewModel != null) {
                  // read viewModel.unitRefNum
                  viewModelUnitRefNum = viewModel.getUnitRefNum();
            }
            updateLiveDataRegistration(2, viewModelUnitRefNum);


            if (viewModelUnitRefNum != null) {
                  // read viewModel.unitRefNum.getValue()
                  viewModelUnitRefNumGetValue = viewModelUnitRefNum.getValue();
            }
      }
      // createdBy: mask 0xc8 = 0x80 | 0x40 | 0x8, observed as id 3.
      if ((dirtyFlags & 0xc8L) != 0) {


            if (viewModel != null) {
                  // read viewModel.createdBy
                  viewModelCreatedBy = viewModel.getCreatedBy();
            }
            updateLiveDataRegistration(3, viewModelCreatedBy);


            if (viewModelCreatedBy != null) {
                  // read viewModel.createdBy.getValue()
                  viewModelCreatedByGetValue = viewModelCreatedBy.getValue();
            }
      }
      // user: mask 0xd0 = 0x80 | 0x40 | 0x10, observed as id 4.
      if ((dirtyFlags & 0xd0L) != 0) {


            if (viewModel != null) {
                  // read viewModel.user
                  viewModelUser = viewModel.getUser();
            }
            updateLiveDataRegistration(4, viewModelUser);


            if (viewModelUser != null) {
                  // read viewModel.user.getValue()
                  viewModelUserGetValue = viewModelUser.getValue();
            }
      }
      // View writes start only after all reads are done; assigneeInput shows viewModel.user.
      if ((dirtyFlags & 0xd0L) != 0) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assigneeInput, viewModelUserGetValue);
      }
      // The watchers do not depend on the view model, since each listener reads this.viewModel
      // when it fires, so they are attached only on a full pass; setTextWatcher replaces the
      // watcher it attached on an earlier full pass instead of adding a second one.
      if ((dirtyFlags & 0x80L) != 0) {
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.assigneeInput, null, null, null, userTextListener);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.unitIdInput, null, null, null, createdByTextListener);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationInput, null, null, null, locationTextListener);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dueDateInput, null, null, null, descriptionTextListener);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, nameTextListener);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priorityInput, null, null, null, unitRefNumTextListener);
      }
      // unitIdInput shows createdBy, the property its watcher writes back to.
      if ((dirtyFlags & 0xc8L) != 0) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitIdInput, viewModelCreatedByGetValue);
      }
      if ((dirtyFlags & 0xc1L) != 0) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationInput, viewModelLocationGetValue);
      }
      // dueDateInput shows description, matching descriptionTextListener.
      if ((dirtyFlags & 0xe0L) != 0) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDateInput, viewModelDescriptionGetValue);
      }
      if ((dirtyFlags & 0xc2L) != 0) {
         // descriptionInput shows name, matching nameTextListener.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, viewModelNameGetValue);
      }
      if ((dirtyFlags & 0xc4L) != 0) {
         // priorityInput shows unitRefNum, matching unitRefNumTextListener.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priorityInput, viewModelUnitRefNumGetValue);
      }
   }
   // dirty flag
   private long mDirtyFlags = 0xffffffffffffffffL;
   /* flag mapping
       flag 0 (0x1L): viewModel.location
       flag 1 (0x2L): viewModel.name
       flag 2 (0x4L): viewModel.unitRefNum
       flag 3 (0x8L): viewModel.createdBy
       flag 4 (0x10L): viewModel.user
       flag 5 (0x20L): viewModel.description
       flag 6 (0x40L): viewModel
       flag 7 (0x80L): null
    flag mapping end*/
}
