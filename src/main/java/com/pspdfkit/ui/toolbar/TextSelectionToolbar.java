/*
 * Shows actions for a text selection, such as copy, highlight, speak, search, share and create
 * link, and carries them out through a TextSelectionController or Android services. The
 * constructor only reads themed colors and icons. Items are built on the first refreshMenuItems
 * after setController and guarded by menuCreated, so each bound controller gets one build.
 * clearController resets that flag and stops speech, so the next setController rebuilds the items
 * under the new controller's permissions and configuration. Clicks act only while a controller is
 * bound and it returns a current selection.
 */
package com.pspdfkit.ui.toolbar;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.R;
import com.pspdfkit.configuration.policy.ApplicationPolicy;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.document.sharing.SharingHelper;
import com.pspdfkit.internal.FontManager;
import com.pspdfkit.internal.SpeechController;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.ui.special_mode.controller.TextSelectionController;

import java.util.ArrayList;
import java.util.List;

/**
 * A toolbar component that is responsible for showing actions to perform on selected text.
 * <p>
 * It is bound to a {@link TextSelectionController}.
 */
public class TextSelectionToolbar extends AbstractToolbar<TextSelectionController> {

    /**
     * Whether the menu items have already been created for the current controller.
     */
    private boolean menuCreated = false;

    /**
     * Theme attribute naming the style that holds this toolbar's icon colors and drawables; it is
     * the default style attribute in initAttributes.
     */
    @StyleRes private static final int iconsStyleAttr = R.attr.pspdf__textSelectionToolbarIconsStyle;
    /**
     * Attribute array read from that style; the indices used in initAttributes must belong to it.
     */
    @SuppressWarnings("ConstantConditions")
    @SuppressLint("ResourceType")
    @StyleableRes private static final int[] iconsStyleable = R.styleable.pspdf__TextSelectionToolbarIcons;


    // Applied to toolbar buttons.
    @ColorInt private int iconsColor;
    /**
     * Activated-state color, falling back to getDefaultIconsColorActivated; every item built by
     * createMenuItems receives both colors.
     */
    @ColorInt private int iconsColorActivated;

    /**
     * Drawable ids from the theme style, each falling back to a bundled icon; they must be set
     * before createMenuItems runs.
     */
    @DrawableRes private int shareIconRes;
    @DrawableRes private int copyIconRes;
    @DrawableRes private int speakIconRes;
    @DrawableRes private int highlightIconRes;
    @DrawableRes private int searchIconRes;
    @DrawableRes private int linkIconRes;

    /**
     * Controller associated to this component.
     */
    /* Package */ TextSelectionController controller;

    /**
     * No items exist after construction; they appear only once setController triggers
     * refreshMenuItems.
     */
    public TextSelectionToolbar(@NonNull Context context) {
        super(context);
        initAttributes(context, null, 0);
    }


    /**
     * Builds the items only if they have not been built for the current controller. Later calls do
     * nothing until clearController resets menuCreated, so permission changes on the same
     * controller are not picked up.
     */
    private void refreshMenuItems() {
        if (controller == null) return;

        if (!menuCreated) {
            // Build menu items only once per controller.
            setMenuItems(createMenuItems(controller));
            menuCreated = true;
            refreshLayout();
        }
    }

    /**
     * With a null controller, copy depends only on application policy, highlight and speak are
     * enabled, share is left out and link is disabled. Up to six items can be added; the list
     * grows past its initial capacity of five.
     */
    private List<ToolbarItem> createMenuItems(@Nullable TextSelectionController controller) {
        Context context = getContext();
        List<ToolbarItem> items = new ArrayList<>(5);

        ToolbarItem copyItem = ToolbarItem.createItem(context, R.id.pspdf__text_selection_toolbar_item_copy,
                AppCompatResources.getDrawable(context, copyIconRes),
                Preconditions.getString(context, R.string.pspdf__action_menu_copy, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.END, false);
        // Copy needs both the document's text-extraction permission (skipped when there is no
        // controller) and application policy allowing TEXT_COPY_PASTE.
        copyItem.setEnabled((controller == null || controller.isTextExtractionEnabledByDocumentPermissions()) &&
            PSPDFKit.getApplicationPolicy().hasPermissionForEvent(ApplicationPolicy.PolicyEvent.TEXT_COPY_PASTE));
        items.add(copyItem);

        ToolbarItem highlightItem = ToolbarItem.createItem(context, R.id.pspdf__text_selection_toolbar_item_highlight,
                AppCompatResources.getDrawable(context, highlightIconRes),
                Preconditions.getString(context, R.string.pspdf__edit_menu_highlight, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.END, false);
        highlightItem.setEnabled(controller == null || controller.isTextHighlightingEnabledByConfiguration());
        items.add(highlightItem);

        ToolbarItem speakItem = ToolbarItem.createItem(context, R.id.pspdf__text_selection_toolbar_item_speak,
                AppCompatResources.getDrawable(context, speakIconRes),
                Preconditions.getString(context, R.string.pspdf__action_menu_speak, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.END, false);
        // Speak is enabled if either text extraction or speech is allowed by the document's
        // permissions.
        speakItem.setEnabled(controller == null || controller.isTextExtractionEnabledByDocumentPermissions() || controller.isTextSpeakEnabledByDocumentPermissions());
        items.add(speakItem);

        ToolbarItem searchItem = ToolbarItem.createItem(context, R.id.pspdf__text_selection_toolbar_item_search,
                AppCompatResources.getDrawable(context, searchIconRes),
                Preconditions.getString(context, R.string.pspdf__activity_menu_search, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.END, false);
        // Search has no enabled check, so it is always enabled.
        items.add(searchItem);

        // Share is left out entirely, not disabled, unless a controller exists and sharing is
        // enabled in the configuration.
        if (controller != null && controller.isTextSharingEnabledByConfiguration()) {
            ToolbarItem shareItem = ToolbarItem.createItem(context, R.id.pspdf__text_selection_toolbar_item_share,
                    AppCompatResources.getDrawable(context, shareIconRes),
                    Preconditions.getString(context, R.string.pspdf__share, null),
                    iconsColor, iconsColorActivated, ToolbarItem.Position.END, false);
            shareItem.setEnabled(controller.isTextExtractionEnabledByDocumentPermissions() &&
                PSPDFKit.getApplicationPolicy().hasPermissionForEvent(ApplicationPolicy.PolicyEvent.TEXT_COPY_PASTE));
            items.add(shareItem);
        }

        ToolbarItem linkItem = ToolbarItem.createItem(context, R.id.pspdf__text_selection_toolbar_item_link,
                AppCompatResources.getDrawable(context, linkIconRes),
                Preconditions.getString(context, R.string.pspdf__create_link, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.END, false);
        // Link creation requires a bound controller that allows it in the configuration.
        linkItem.setEnabled(controller != null && controller.isLinkCreationEnabledByConfiguration());
        items.add(linkItem);

        return items;
    }

    /**
     * The attrs and defStyleAttr parameters are not read. The exit button only gets its color
     * here, not a new icon.
     */
    private void initAttributes(@NonNull Context context, AttributeSet attrs, @StyleRes int defStyleAttr) {
        setId(R.id.pspdf__text_selection_toolbar);

        TypedArray topIcons = context.getTheme().obtainStyledAttributes(null, iconsStyleable, iconsStyleAttr, 0);
        iconsColor = topIcons.getColor(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__iconsColor, getDefaultIconsColor());
        iconsColorActivated = topIcons.getColor(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__iconsColorActivated,
                getDefaultIconsColorActivated());

        shareIconRes = topIcons.getResourceId(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__shareIcon, R.drawable.pspdf__ic_share);
        copyIconRes = topIcons.getResourceId(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__copyIcon, R.drawable.pspdf__ic_content_copy);
        speakIconRes = topIcons.getResourceId(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__speakIcon, R.drawable.pspdf__ic_hearing);
        highlightIconRes = topIcons.getResourceId(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__highlightIcon, R.drawable.pspdf__ic_highlight);
        searchIconRes = topIcons.getResourceId(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__searchIcon, R.drawable.pspdf__ic_search);
        linkIconRes = topIcons.getResourceId(R.styleable.pspdf__TextSelectionToolbarIcons_pspdf__linkIcon, R.drawable.pspdf__ic_link);
        topIcons.recycle();

        exitButton.setIconColor(iconsColor);
        setDragButtonColor(iconsColor);
    }


    /**
     * Binds the toolbar to the given controller and builds its menu items.
     *
     * @param controller Controller associated with this toolbar.
     */
    public void setController(@NonNull TextSelectionController controller) {
        // clearController resets menuCreated, so the refresh below rebuilds the items for this
        // controller.
        clearController();
        this.controller = controller;

        refreshMenuItems();
    }

    /**
     * Removes any references to the set {@link TextSelectionController}
     */
    public void clearController() {
        // Speech is stopped only when a controller was bound; menuCreated is reset in every case.
        if (controller != null) {
            controller = null;
            SpeechController.stop();
        }
        menuCreated = false;
    }


    /**
     * With no controller or no current selection, every click does nothing, including the exit
     * button. The exit button is matched by identity and the others by id.
     */
    @Override
    protected void onItemClicked(@NonNull ToolbarItem item) {
        final TextSelection textSelection = controller != null ? controller.getTextSelection() : null;
        if (controller != null && textSelection != null) {
            final int itemId = item.getId();
            if (item == exitButton) {
                controller.exitActiveMode();
            } else if (itemId == R.id.pspdf__text_selection_toolbar_item_share) {
                // Empty or null text is not shared, and no event is sent for it.
                if (!TextUtils.isEmpty(textSelection.text)) {
                    SharingHelper.shareText(getContext(), textSelection.text);
                    FontManager.getInstance().createEvent("perform_text_selection_action")
                            .addParameter("action", "share")
                            .addParameter("page_index", textSelection.pageIndex)
                            .send();
                }
            } else if (itemId == R.id.pspdf__text_selection_toolbar_item_copy) {
                // Copy puts the selected text on the clipboard with an empty label, shows a toast
                // and leaves the mode. The event is then sent using the selection captured before
                // exiting.
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                //noinspection ConstantConditions
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", textSelection.text));
                Toast.makeText(getContext(), R.string.pspdf__text_copied_to_clipboard, Toast.LENGTH_SHORT).show();
                controller.exitActiveMode();
                FontManager.getInstance().createEvent("perform_text_selection_action")
                        .addParameter("action", "clipboard")
                        .addParameter("page_index", textSelection.pageIndex)
                        .send();
            } else if (itemId == R.id.pspdf__text_selection_toolbar_item_highlight) {
                controller.highlightSelectedText();
            } else if (itemId == R.id.pspdf__text_selection_toolbar_item_speak) {
                // Speaks the selected text without checking it for emptiness, then sends an event
                // with action and page index.
                SpeechController.speak(getContext(), textSelection.text);
                FontManager.getInstance().createEvent("perform_text_selection_action")
                        .addParameter("action", "tts")
                        .addParameter("page_index", textSelection.pageIndex)
                        .send();
            } else if (itemId == R.id.pspdf__text_selection_toolbar_item_search) {
                final TextSelectionController controller = this.controller;
                if (controller != null) {
                    controller.searchSelectedText();
                }
            } else if (itemId == R.id.pspdf__text_selection_toolbar_item_link) {
                final TextSelectionController controller = this.controller;
                if (controller != null) {
                    controller.createLinkAboveSelectedText();
                }
            }
        }
    }

    /**
     * True while a controller is bound; clearController makes it false.
     */
    @Override
    public boolean hasController() {
        return controller != null;
    }
}
