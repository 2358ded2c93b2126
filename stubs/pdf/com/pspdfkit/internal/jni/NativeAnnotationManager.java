// Plain stand-in for the PDF SDK.
package com.pspdfkit.internal.jni;

public class NativeAnnotationManager {

    public void synchronizeAnnotationToBackend(NativeAnnotation annotation, boolean notifyPage) {
    }
}
