// Plain stand-in for the PDF SDK: something that draws over the pages, for the annotation types it names.
package com.pspdfkit.ui;

import java.util.Set;

public interface OverlayProvider {

    Set<Integer> getAnnotationTypes();
}
