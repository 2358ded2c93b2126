// Plain stand-in for the PDF SDK.
package com.pspdfkit.configuration.page;

public enum PageFitMode {
    FIT_TO_WIDTH, FIT_TO_SCREEN
}
