// Plain stand-in for the PDF SDK: the share menu orders its items by label.
package com.pspdfkit.ui.r4;

import java.util.Collections;
import java.util.List;

public class SharingMenu {

    @SuppressWarnings("unchecked")
    public static void prepareItems(List items) {
        Collections.sort((List<ActionMenuItem>) items, (a, b) -> a.getLabel().compareToIgnoreCase(b.getLabel()));
    }
}
