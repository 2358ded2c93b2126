// Plain stand-in for the PDF SDK: a dialog to draw a signature with a finger.
package com.pspdfkit.ui.signatures;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.signatures.Signature;

import java.util.ArrayList;
import java.util.List;

public class SignaturePickerFragment extends DialogFragment {

    public static final String TAG = "SignaturePickerFragment";

    public interface OnSignaturePickedListener {
        void onSignaturePicked(Signature signature);

        void onDismiss();

        default void onSignatureCreated(Signature signature, boolean addSignatureToPage) {
        }

        default void onSignatureUiDataCollected(Signature signature, SignatureUiData uiData) {
        }
    }

    /** What the picker collected besides the lines (nothing in this picker). */
    public static class SignatureUiData {
    }

    private OnSignaturePickedListener listener;
    private SignatureOptions options;

    public static void show(FragmentManager fragmentManager, OnSignaturePickedListener listener, SignatureOptions options) {
        final SignaturePickerFragment fragment = new SignaturePickerFragment();
        fragment.listener = listener;
        fragment.options = options;
        fragment.show(fragmentManager, TAG);
    }

    public SignatureOptions getOptions() {
        return options;
    }

    /**
     * The stored options are never read here, so this stub's picker only offers drawing on a blank
     * pad, while the SDK's picker configures itself from them; pressing OK with no strokes gives
     * no callback at all.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DrawingView drawing = new DrawingView(requireContext());
        drawing.setMinimumHeight((int) (200 * getResources().getDisplayMetrics().density));
        return new AlertDialog.Builder(requireContext())
                .setView(drawing)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener == null || drawing.lines.isEmpty()) return;
                    final Signature signature = new Signature(drawing.lines, 2f);
                    listener.onSignatureCreated(signature, true);
                    listener.onSignatureUiDataCollected(signature, new SignatureUiData());
                    listener.onSignaturePicked(signature);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) listener.onDismiss();
    }

    /** Collects touch strokes and draws them. */
    static class DrawingView extends View {
        final List<List<PointF>> lines = new ArrayList<>();
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DrawingView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            final float x = event.getX(), y = event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lines.add(new ArrayList<>());
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            if (!lines.isEmpty()) lines.get(lines.size() - 1).add(new PointF(x, y));
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
