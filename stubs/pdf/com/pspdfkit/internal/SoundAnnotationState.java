// Plain stand-in for the PDF SDK.
package com.pspdfkit.internal;

public class SoundAnnotationState {
}
