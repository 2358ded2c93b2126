// Plain stand-in for the PDF SDK: the page editing (remove, rotate, duplicate, export, import) in the viewer.
package com.pspdfkit.ui.special_mode.controller;

import android.content.Context;
import android.view.View;

import com.pspdfkit.ui.mode.listeners.DocumentEditingModeListeners;

import java.util.Set;

public interface DocumentEditingController {

    DocumentEditingModeListeners getDocumentEditingManager();

    Set<Integer> getSelectedPages();

    boolean isExportEnabled();

    boolean isUndoEnabled();

    boolean isRedoEnabled();

    boolean isDocumentEmpty();

    void exitActiveMode();

    void removeSelectedPages();

    void undo();

    void redo();

    void exportSelectedPages(Context context);

    void importDocument(Context context);

    void performSaving(Context context, View anchor);

    void rotateSelectedPages();

    void duplicateSelectedPages();
}
