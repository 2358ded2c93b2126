// Plain stand-in for the PDF SDK.
package com.pspdfkit.internal.jni;

public class NativeResourceManager {
}
