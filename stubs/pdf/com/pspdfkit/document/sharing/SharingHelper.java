// Plain stand-in for the PDF SDK: sharing text, and what can be shared (the stand-in's sound annotations carry no audio).
package com.pspdfkit.document.sharing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pspdfkit.annotations.SoundAnnotation;

public final class SharingHelper {

    private SharingHelper() {
    }

    /** Opens the system's share sheet with the text. */
    public static void shareText(Context context, String text) {
        final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        final Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static boolean isSoundSharable(SoundAnnotation annotation) {
        return false;
    }
}
