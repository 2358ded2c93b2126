// Plain stand-in for the PDF SDK: the bar shown while a form element is edited; "Done" finishes editing.
package com.pspdfkit.ui.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pspdfkit.ui.special_mode.controller.FormEditingController;

public class FormEditingBar extends FrameLayout {

    private FormEditingController controller;

    /**
     * Only a Done button here; the SDK's bar also steps between fields and clears them.
     */
    public FormEditingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Button done = new Button(context);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            if (controller != null) controller.finishEditing();
        });
        addView(done);
        setVisibility(GONE);
    }

    public void bindController(FormEditingController controller) {
        this.controller = controller;
        setVisibility(VISIBLE);
    }

    public void unbindController() {
        controller = null;
        setVisibility(GONE);
    }
}
