// Plain stand-in for the PDF SDK: what can be shared (the stand-in's sound annotations carry no audio).
package com.pspdfkit.document.sharing;

import com.pspdfkit.annotations.SoundAnnotation;

public final class SharingHelper {

    private SharingHelper() {
    }

    public static boolean isSoundSharable(SoundAnnotation annotation) {
        return false;
    }
}
