// Plain stand-in for the PDF SDK: the form listeners of the viewer fragment.
package com.pspdfkit.ui.forms.manager;

import com.pspdfkit.forms.FormElement;
import com.pspdfkit.ui.special_mode.controller.FormEditingController;

public interface FormManager {

    interface OnFormElementClickedListener {
        default boolean isFormElementClickable(FormElement formElement) {
            return true;
        }

        /** Returns true when the click was handled and the viewer should not act on it. */
        boolean onFormElementClicked(FormElement formElement);
    }

    interface OnFormElementSelectedListener {
        default boolean onPrepareFormElementSelection(FormElement formElement) {
            return true;
        }

        void onFormElementSelected(FormElement formElement);
    }

    interface OnFormElementUpdatedListener {
        void onFormElementUpdated(FormElement formElement);
    }

    interface OnFormElementEditingModeChangeListener {
        void onEnterFormElementEditingMode(FormEditingController controller);

        void onChangeFormElementEditingMode(FormEditingController controller);

        void onExitFormElementEditingMode(FormEditingController controller);
    }

    void addOnFormElementClickedListener(OnFormElementClickedListener listener);

    void removeOnFormElementClickedListener(OnFormElementClickedListener listener);

    void addOnFormElementSelectedListener(OnFormElementSelectedListener listener);

    void addOnFormElementUpdatedListener(OnFormElementUpdatedListener listener);

    void removeOnFormElementUpdatedListener(OnFormElementUpdatedListener listener);

    void addOnFormElementEditingModeChangeListener(OnFormElementEditingModeChangeListener listener);

    void removeOnFormElementEditingModeChangeListener(OnFormElementEditingModeChangeListener listener);

    void setSelectedFormElement(FormElement formElement);
}
