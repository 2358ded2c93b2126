/*
 * Popup toolbar shown over a PDF text selection; it builds its items from a bound
 * TextSelectionController and runs the chosen action on the current selection. bindController must
 * run first: it stores the controller and adds or enables each item by document permissions,
 * application policy and configuration. onItemClicked reads the controller's selection on every
 * click and either delegates to the controller (markup, redaction, search, link) or acts itself
 * (share, copy, speech, annotation paste). updatePosition moves the toolbar over the selection
 * only while it is visible.
 */
package com.pspdfkit.ui.toolbar.popup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.Toast;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.R;
import com.pspdfkit.configuration.policy.ApplicationPolicy;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.document.sharing.SharingHelper;
import com.pspdfkit.internal.DeviceUtils;
import com.pspdfkit.internal.FontManager;
import com.pspdfkit.internal.PasteManager;
import com.pspdfkit.internal.SpeechController;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PopupToolbar;
import com.pspdfkit.ui.special_mode.controller.TextSelectionController;
import com.pspdfkit.utils.PdfUtils;

import java.util.ArrayList;
import java.util.List;

public class TextSelectionToolbar extends PopupToolbar {

    /**
     * Optional special mode controller specifying actions that should be performed for state and selection changes.
     */
    private TextSelectionController specialModeController;

    public TextSelectionToolbar(PdfFragment pdfFragment) {
        super(pdfFragment);
    }

    /**
     * Speech started by the speak item is stopped whenever the toolbar is dismissed, including
     * after a paste.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        SpeechController.stop();
    }

    @Override
    public int getViewId() {
        return R.id.pspdf__text_selection_toolbar;
    }

    /**
     * Returns true when the click is consumed: the superclass handled it, there is no controller
     * or selection, or an action ran. It returns false only when the fragment has no context or
     * there is no clipboard service. Unknown ids fall through and still return true.
     */
    @Override
    public boolean onItemClicked(TextSelectionItem item) {
        if (super.onItemClicked(item)) {
            return true;
        }

        TextSelection textSelection = specialModeController != null ? specialModeController.getTextSelection() : null;
        if (specialModeController == null || textSelection == null) {
            return true;
        }

        int id = item.getId();
        Context context = pdfFragment.getContext();
        if (context == null) {
            return false;
        }

        // Sharing leaves the selection mode active and logs its analytics event only when text was
        // actually shared.
        if (id == R.id.pspdf__text_selection_toolbar_item_share) {
            // Make sure can't share empty text.
            if (!TextUtils.isEmpty(textSelection.text)) {
                SharingHelper.shareText(context, textSelection.text);
                FontManager.getAnalyticsClient().createEvent("perform_text_selection_action").addParameter("action", "share").addParameter("page_index", textSelection.pageIndex).send();
            }
        } else if (id == R.id.pspdf__text_selection_toolbar_item_copy) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return false;
            }

            // The clip gets an empty label and holds only the selected text; after copying, a
            // toast confirms it and the controller's active mode is exited.
            ClipData clip = ClipData.newPlainText("", textSelection.text);
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip);

            Toast.makeText(context, R.string.pspdf__text_copied_to_clipboard, Toast.LENGTH_SHORT).show();
            specialModeController.exitActiveMode();

            FontManager.getAnalyticsClient().createEvent("perform_text_selection_action").addParameter("action", "clipboard").addParameter("page_index", textSelection.pageIndex).send();
        } else if (id == R.id.pspdf__text_selection_toolbar_item_highlight) {
            specialModeController.highlightSelectedText();
        } else if (id == R.id.pspdf__text_selection_toolbar_item_redact) {
            specialModeController.redactSelectedText();
        } else if (id == R.id.pspdf__text_selection_toolbar_item_strikeout) {
            specialModeController.strikeoutSelectedText();
        } else if (id == R.id.pspdf__text_selection_toolbar_item_underline) {
            specialModeController.underlineSelectedText();
        } else if (id == R.id.pspdf__text_selection_toolbar_item_speak) {
            SpeechController.speak(context, textSelection.text);
            FontManager.getAnalyticsClient().createEvent("perform_text_selection_action").addParameter("action", "tts").addParameter("page_index", textSelection.pageIndex).send();
        } else if (id == R.id.pspdf__text_selection_toolbar_item_search) {
            if (specialModeController != null) {
                specialModeController.searchSelectedText();
            }
        } else if (id == R.id.pspdf__text_selection_toolbar_item_link) {
            if (specialModeController != null) {
                specialModeController.createLinkAboveSelectedText();
            }
        } else if (id == R.id.pspdf__text_selection_toolbar_item_paste_annotation && specialModeController != null) {
            // Paste acts only if something can still be pasted now; otherwise the click does
            // nothing and the toolbar stays open.
            PasteManager pasteManager = pdfFragment.getInternal().getPasteManager();
            if (pasteManager != null && pasteManager.canPaste()) {
                // Paste at the horizontal center of the text selection, on its top edge.
                RectF selectionBoundingRect = PdfUtils.createPdfRectUnion(textSelection.textRects);
                // Example: a selection union with left 100, right 300 and top 500 gives the paste
                // point (200, 500) on the selection's page.
                PointF pdfPoint = new PointF((selectionBoundingRect.right + selectionBoundingRect.left) / 2, selectionBoundingRect.top);
                pasteManager.pasteAt(textSelection.pageIndex, pdfPoint).subscribe();

                dismiss();
            }
        }
        return true;
    }

    /**
     * @param specialModeController Optional special mode controller specifying actions that should be performed for state and selection changes.
     */
    public void bindController(TextSelectionController specialModeController) {
        // The controller must be non-null here, since its methods are called right away. The whole
        // item list is rebuilt and replaced on each call.
        this.specialModeController = specialModeController;

        List<TextSelectionItem> menuItems = new ArrayList<>();

        TextSelectionItem copyItem = new TextSelectionItem(R.id.pspdf__text_selection_toolbar_item_copy, R.string.pspdf__action_menu_copy);
        // Copy needs both the document's text extraction permission and the policy's copy-paste
        // permission; missing either leaves the item shown but disabled.
        copyItem.setEnabled(specialModeController.isTextExtractionEnabledByDocumentPermissions() &&
                PSPDFKit.getApplicationPolicy().hasPermissionForEvent(ApplicationPolicy.PolicyEvent.TEXT_COPY_PASTE));
        menuItems.add(copyItem);

        TextSelectionItem highlightItem = new TextSelectionItem(R.id.pspdf__text_selection_toolbar_item_highlight, R.string.pspdf__edit_menu_highlight);
        highlightItem.setEnabled(specialModeController.isTextHighlightingEnabledByConfiguration());
        menuItems.add(highlightItem);

        // Strikeout and underline follow highlighting's configuration switch, but on smaller
        // screens they are left out entirely rather than shown disabled.
        if (DeviceUtils.isTablet(pdfFragment.requireContext(), 540)) {
            // These items are only added when the screen is large enough.
            TextSelectionItem strikeoutItem = new TextSelectionItem(R.id.pspdf__text_selection_toolbar_item_strikeout, R.string.pspdf__edit_menu_strikeout);
            strikeoutItem.setEnabled(specialModeController.isTextHighlightingEnabledByConfiguration());
            menuItems.add(strikeoutItem);

            TextSelectionItem underlineItem = new TextSelectionItem(R.id.pspdf__text_selection_toolbar_item_underline, R.string.pspdf__edit_menu_underline);
            underlineItem.setEnabled(specialModeController.isTextHighlightingEnabledByConfiguration());
            menuItems.add(underlineItem);
        }

        if (specialModeController.isRedactionEnabledByConfiguration()) {
            menuItems.add(new TextSelectionItem(R.id.pspdf__text_selection_toolbar_item_redact, R.string.pspdf__redaction_redact));
        }

        PasteManager pasteManager = pdfFragment.getInternal().getPasteManager();
        // Paste availability is checked only at bind time, so content gained later shows this item
        // only after bindController runs again.
        if (pdfFragment.getConfiguration().isCopyPasteEnabled() && pasteManager != null && pasteManager.canPaste()) {
            menuItems.add(new TextSelectionItem(R.id.pspdf__text_selection_toolbar_item_paste_annotation, R.string.pspdf__paste));
        }

        TextSelectionItem speakItem = new TextSelectionItem(R.id.pspdf__text_selection_toolbar_item_speak, R.string.pspdf__action_menu_speak);
        // Speak is enabled if the document allows either extraction or speaking, a looser rule
        // than copy and share.
        speakItem.setEnabled(specialModeController.isTextExtractionEnabledByDocumentPermissions() ||
                specialModeController.isTextSpeakEnabledByDocumentPermissions());
        menuItems.add(speakItem);

        menuItems.add(new TextSelectionItem(R.id.pspdf__text_selection_toolbar_item_search, R.string.pspdf__activity_menu_search));

        if (specialModeController.isTextSharingEnabledByConfiguration()) {
            TextSelectionItem shareItem = new TextSelectionItem(R.id.pspdf__text_selection_toolbar_item_share, R.string.pspdf__share);
            shareItem.setEnabled(specialModeController.isTextExtractionEnabledByDocumentPermissions() &&
                    PSPDFKit.getApplicationPolicy().hasPermissionForEvent(ApplicationPolicy.PolicyEvent.TEXT_COPY_PASTE));
            menuItems.add(shareItem);
        }

        TextSelectionItem linkItem = new TextSelectionItem(R.id.pspdf__text_selection_toolbar_item_link,
                R.string.pspdf__create_link);
        linkItem.setEnabled(specialModeController.isLinkCreationEnabledByConfiguration());
        menuItems.add(linkItem);

        setMenuItems(menuItems);
    }

    /**
     * Update the position of the toolbar to be above the current
     * text selection.
     */
    public void updatePosition() {
        // Without a bound controller, a selection or any selected rectangles, nothing happens and
        // the toolbar is not moved.
        if (specialModeController == null || specialModeController.getTextSelection() == null) {
            return;
        }

        TextSelection textSelection = specialModeController.getTextSelection();
        if (textSelection == null || textSelection.textRects.isEmpty()) {
            return;
        }
        // Despite its name, this is the union of all selected rectangles, so the toolbar centers
        // over the whole selection.
        RectF firstSelectedTextRect = PdfUtils.createPdfRectUnion(textSelection.textRects);

        // Check if this part of the document is visible.
        RectF visibleRect = new RectF();
        pdfFragment.getVisiblePdfRect(visibleRect, textSelection.pageIndex);
        // Both rects are rebuilt with top and bottom swapped because these PDF rects hold the
        // larger y in top; the swap gives the ordered form RectF.intersect expects, and without it
        // no overlap would be found.
        visibleRect = new RectF(visibleRect.left, visibleRect.bottom, visibleRect.right, visibleRect.top);
        if (!visibleRect.intersect(new RectF(firstSelectedTextRect.left, firstSelectedTextRect.bottom, firstSelectedTextRect.right, firstSelectedTextRect.top))) {
            // Text selection isn't visible on screen, don't update the position.
            return;
        }

        // Example: a union with left 100, right 300, bottom 480 and top 500 shows the toolbar at x
        // 200, y 500; Math.max takes the upper edge whichever field holds it.
        show(textSelection.pageIndex, (firstSelectedTextRect.left + firstSelectedTextRect.right) / 2,
                Math.max(firstSelectedTextRect.bottom, firstSelectedTextRect.top));
    }
}
