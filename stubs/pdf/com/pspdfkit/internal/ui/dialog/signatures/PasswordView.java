// Plain stand-in for the PDF SDK: a password field with cancel and OK buttons.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class PasswordView extends LinearLayout {

    public interface OnPasswordListener {
        void onPasswordCanceled();

        void onPasswordEntered(String password);
    }

    private OnPasswordListener listener;

    public PasswordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        final EditText password = new EditText(context);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addView(password);
        final LinearLayout buttons = new LinearLayout(context);
        final Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (listener != null) listener.onPasswordCanceled();
        });
        final Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (listener != null) listener.onPasswordEntered(password.getText().toString());
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        addView(buttons);
    }

    public void setListener(OnPasswordListener listener) {
        this.listener = listener;
    }
}
