// Plain stand-in for the PDF SDK: the tools the annotation creation toolbar offers (the stand-in's tools: ink and the eraser).
package com.pspdfkit.ui.toolbar;

import com.pspdfkit.R;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

enum AnnotationToolItem {
    INK_PEN_ITEM(R.id.pspdf__annotation_creation_toolbar_item_ink_pen, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__inkPenIcon,
            R.drawable.pspdf__ic_ink_pen, R.string.pspdf__annotation_type_ink, AnnotationCreationTool.INK, true),
    ERASER_ITEM(R.id.pspdf__annotation_creation_toolbar_item_eraser, R.styleable.pspdf__AnnotationCreationToolbarIcons_pspdf__eraserIcon,
            R.drawable.pspdf__ic_eraser, R.string.pspdf__annotation_type_eraser, AnnotationCreationTool.ERASER, false);

    final int id;
    /** The index of the item's icon attribute in the toolbar's icons styleable. */
    final int iconRes;
    final int defaultIconRes;
    final int titleRes;
    final AnnotationCreationTool tool;
    final AnnotationToolVariant variant = AnnotationToolVariant.defaultVariant();
    /** Whether the item shows the tool's colour and thickness. */
    final boolean activatedByDefault;

    AnnotationToolItem(int id, int iconRes, int defaultIconRes, int titleRes, AnnotationCreationTool tool, boolean activatedByDefault) {
        this.id = id;
        this.iconRes = iconRes;
        this.defaultIconRes = defaultIconRes;
        this.titleRes = titleRes;
        this.tool = tool;
        this.activatedByDefault = activatedByDefault;
    }
}
