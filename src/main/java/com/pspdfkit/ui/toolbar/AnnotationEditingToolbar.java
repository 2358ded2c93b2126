/*
 * Shows the actions available for the annotation currently selected in editing mode and turns taps
 * on them into calls on an editing controller, an undo manager, a share controller or a paste
 * manager. Binding a controller registers the toolbar for annotation updates, editing-mode changes
 * and, when undo is enabled, undo-history changes, then builds the menu. Each rebuild creates
 * items from the selected annotation's type and the configuration, then sets their enabled and
 * visible states, syncs undo and redo, and refreshes the layout. The controller, undo manager,
 * combined undo/redo icon and share controller are shared fields that unbinding clears.
 */
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.pspdfkit.R;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.configuration.AnnotationProperty;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.FileAnnotation;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.SoundAnnotation;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.sharing.SharingOption;
import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.sharing.SharingHelper;
import com.pspdfkit.editing.UndoHistoryChangeListener;
import com.pspdfkit.editing.UndoManager;
import com.pspdfkit.internal.AnnotationUtils;
import com.pspdfkit.internal.ColorIcons;
import com.pspdfkit.internal.FontManager;
import com.pspdfkit.internal.PasteManager;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.ShareController;
import com.pspdfkit.internal.UndoRedoDrawable;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.mode.listeners.AnnotationModeListeners;
import com.pspdfkit.ui.special_mode.controller.EditingModeController;
import com.pspdfkit.ui.toolbar.fitting.layouts.AnnotationEditingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A toolbar that is used to display the menu for selected annotations.
 */
public class AnnotationEditingToolbar extends AbstractToolbar<EditingModeController> implements AnnotationProvider.AnnotationProviderListener, AnnotationModeListeners.AnnotationEditingModeListener, UndoHistoryChangeListener {

    /**
     * The styleable array and the default style attribute are used together in readStyleAttributes
     * to pull icon colours and drawables from the current theme.
     */
    private static final int[] STYLEABLE_ICONS = R.styleable.pspdf__AnnotationEditingToolbarIcons;
    private static final int DEFAULT_ICONS_STYLE_ATTR = R.attr.pspdf__annotationEditingToolbarIconsStyle;

    /**
     * Null until bindController runs and again after unbindController; every check and action
     * below returns false or does nothing while it is null.
     */
    @Nullable EditingModeController controller;
    /**
     * Set only when the fragment's configuration has undo enabled at bind time; while null,
     * undo/redo state syncing is skipped and undo or redo clicks do nothing.
     */
    @Nullable private UndoManager undoManager;
    /**
     * Combined icon created on each rebuild in addUndoRedoItems; updateUndoRedoState toggles its
     * undo and redo halves to match the undo manager.
     */
    @Nullable private UndoRedoDrawable undoRedoIcon;
    /**
     * Holds the share started by shareSelectedAnnotation so that unbindController can dispose it.
     */
    @Nullable private ShareController shareController;

    // style
    @ColorInt private int iconsColor;
    /**
     * Passed as the activated colour to every toolbar item and as the colour argument of the
     * initial colour-picker icon.
     */
    @ColorInt private int iconsColorActivated;
    /**
     * Drawable resources read from the theme; each falls back to a built-in icon when the theme
     * style does not set the attribute.
     */
    @DrawableRes private int editIconRes;
    @DrawableRes private int deleteIconRes;
    @DrawableRes private int shareIconRes;
    @DrawableRes private int noteIconRes;
    @DrawableRes private int copyIconRes;
    @DrawableRes private int cutIconRes;
    @DrawableRes private int undoIconRes;
    @DrawableRes private int redoIconRes;
    @DrawableRes private int playIconRes;
    @DrawableRes private int recordIconRes;

    /**
     * Programmatic constructor; all styling comes from the theme, because no attribute set is
     * given.
     */
    public AnnotationEditingToolbar(@NonNull final Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * readStyleAttributes must run first, because the exit button and drag button are tinted with
     * iconsColor right after it.
     */
    private void init(@NonNull final Context context, @Nullable final AttributeSet attrs,
                      @AttrRes final int defStyleAttr) {
        // A fixed view id lets the toolbar be looked up, and lets the framework save and restore
        // its view state.
        setId(R.id.pspdf__annotation_editing_toolbar);
        readStyleAttributes(context);

        exitButton.setIconColor(iconsColor);
        setDragButtonColor(iconsColor);
        // The grouping rule decides how the menu items are arranged and grouped when the toolbar
        // lays them out.
        setMenuItemGroupingRule(new AnnotationEditingLayout(getContext()));
    }

    private void readStyleAttributes(@NonNull final Context context) {
        // Null attributes and a zero default style resource mean values come only from the style
        // that the theme references through DEFAULT_ICONS_STYLE_ATTR.
        TypedArray a = context.getTheme().obtainStyledAttributes(null, STYLEABLE_ICONS, DEFAULT_ICONS_STYLE_ATTR, 0);
        // Colours fall back to the toolbar's default icon colours when the theme style leaves them
        // unset.
        iconsColor = a.getColor(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__iconsColor, getDefaultIconsColor());
        iconsColorActivated = a.getColor(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__iconsColorActivated, getDefaultIconsColorActivated());
        editIconRes = a.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__editIcon, R.drawable.pspdf__ic_edit);
        deleteIconRes = a.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__deleteIcon, R.drawable.pspdf__ic_delete);
        shareIconRes = a.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__shareIcon, R.drawable.pspdf__ic_share);
        noteIconRes = a.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__annotationNoteIcon, R.drawable.pspdf__ic_replies);
        copyIconRes = a.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__copyIcon, R.drawable.pspdf__ic_content_copy);
        cutIconRes = a.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__cutIcon, R.drawable.pspdf__ic_content_cut);
        undoIconRes = a.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__undoIcon, R.drawable.pspdf__ic_undo);
        redoIconRes = a.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__redoIcon, R.drawable.pspdf__ic_redo);
        playIconRes = a.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__playIcon, R.drawable.pspdf__ic_play);
        recordIconRes = a.getResourceId(R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__recordIcon, R.drawable.pspdf__ic_record);
        // The TypedArray must be recycled once all values are read; it must not be read after
        // this.
        a.recycle();
    }

    /**
     * Binds the annotation toolbar to a controller.
     */
    public void bindController(@NonNull EditingModeController controller) {
        // The field is assigned first, because registerUndoListener and updateMenuItems both
        // return early while it is null.
        this.controller = controller;
        // Annotation updates refresh item states, and editing-mode changes rebuild the whole menu;
        // unbindController removes both listeners.
        controller.getAnnotationManager().addOnAnnotationUpdatedListener(this);
        controller.getAnnotationManager().addOnAnnotationEditingModeChangeListener(this);
        // Must come after the controller is set, because it takes the undo manager from the
        // controller's fragment.
        registerUndoListener();
        updateMenuItems();
    }

    /**
     * Reports whether bindController has run without a later unbindController.
     */
    @Override public boolean hasController() {
        return controller != null;
    }

    /**
     * Unbinds the annotation toolbar from the controller.
     */
    public void unbindController() {
        // The null guard makes repeated unbinding harmless; listeners are removed from the same
        // annotation manager that they were added to.
        if (controller != null) {
            controller.getAnnotationManager().removeOnAnnotationUpdatedListener(this);
            controller.getAnnotationManager().removeOnAnnotationEditingModeChangeListener(this);
            controller = null;
            // Depends only on the undoManager field, so it still works after the controller has
            // been cleared.
            unregisterUndoListener();
        }
        // Checked separately, so a share that is still held is disposed even when no controller is
        // bound any more.
        if (shareController != null) {
            shareController.dispose();
            shareController = null;
        }
    }

    /**
     * Gets all menu items that should be displayed depending on what is selected.
     */
    @NonNull
    private List<ToolbarItem> createCurrentMenuItems(@NonNull EditingModeController controller) {
        Context context = getContext();
        Annotation selectedAnnotation = controller.getCurrentlySelectedAnnotation();
        PdfFragment fragment = controller.getFragment();
        // Rebuilt from scratch on each call; the order items are added here is the order they are
        // passed to setMenuItems.
        final ArrayList<ToolbarItem> toolbarItems = new ArrayList<>(4);

        // With nothing selected the menu is empty.
        if (selectedAnnotation == null) {
            return toolbarItems;
        }
        PdfConfiguration configuration = controller.getConfiguration();
        // FILE annotations get no undo or redo entries; every other type does, subject to the
        // configuration.
        if (isSelectedNotFile()) {
            addUndoRedoItems(context, configuration, toolbarItems);
        }
        // The note action opens the annotation editor for the selection (see
        // editSelectedAnnotation with forceEdit true).
        if (shouldShowNoteAction(fragment, selectedAnnotation)) {
            ToolbarItem item = ToolbarItem.createItem(context, R.id.pspdf__annotation_editing_toolbar_item_annotation_note,
                    AppCompatResources.getDrawable(context, noteIconRes),
                    Preconditions.getString(context, R.string.pspdf__edit_menu_note, null),
                    iconsColor, iconsColorActivated, ToolbarItem.Position.END, false);
            // Asks the layout to show this item directly on the toolbar rather than inside a
            // submenu when space allows.
            item.setDisplayOutsideOfSubmenuIfPossible(true);
            toolbarItems.add(item);
        }
        // The colour picker is created for every type except NOTE and SOUND; updateItemStates
        // later hides it when the controller says no picker should be shown.
        if (selectedAnnotation.getType() != AnnotationType.NOTE && selectedAnnotation.getType() != AnnotationType.SOUND) {
            ToolbarItem pickerItem = ToolbarItem.createItem(context,
                    R.id.pspdf__annotation_editing_toolbar_item_picker,
                    ColorIcons.getColorIcon(context, iconsColor, iconsColorActivated),
                    Preconditions.getString(context, R.string.pspdf__edit_menu_color, null),
                    iconsColor,
                    iconsColorActivated,
                    ToolbarItem.Position.END,
                    false);
            // Tinting is turned off so that the toolbar tint does not repaint the colours drawn by
            // the colour icon.
            pickerItem.setTintingEnabled(false);
            toolbarItems.add(pickerItem);
        }
        // Only notes get the edit item; for a note both edit and picker clicks open the note
        // editor.
        if (selectedAnnotation.getType() == AnnotationType.NOTE) {
            toolbarItems.add(ToolbarItem.createItem(context, R.id.pspdf__annotation_editing_toolbar_item_edit,
                    AppCompatResources.getDrawable(context, editIconRes),
                    Preconditions.getString(context, R.string.pspdf__edit, null),
                    iconsColor, iconsColorActivated, ToolbarItem.Position.END, false));
        }
        // Play and record are both created for sound annotations; updateItemStates shows or hides
        // each one according to the controller.
        if (selectedAnnotation.getType() == AnnotationType.SOUND) {
            ToolbarItem playItem = ToolbarItem.createItem(context, R.id.pspdf__annotation_editing_toolbar_item_play,
                    AppCompatResources.getDrawable(context, playIconRes),
                    Preconditions.getString(context, R.string.pspdf__audio_play, null),
                    iconsColor,
                    iconsColorActivated,
                    ToolbarItem.Position.END,
                    false);
            playItem.setDisplayOutsideOfSubmenuIfPossible(true);
            toolbarItems.add(playItem);
            ToolbarItem recordItem = ToolbarItem.createItem(context, R.id.pspdf__annotation_editing_toolbar_item_record,
                    AppCompatResources.getDrawable(context, recordIconRes),
                    Preconditions.getString(context, R.string.pspdf__audio_record, null),
                    iconsColor,
                    iconsColorActivated,
                    ToolbarItem.Position.END,
                    false);
            recordItem.setDisplayOutsideOfSubmenuIfPossible(true);
            toolbarItems.add(recordItem);
        }
        // Creation depends only on the sharing options and the selected type; whether the item is
        // enabled depends on the stricter canShareAnnotation check in updateItemStates.
        if (isAnySharingAvailable()) {
            ToolbarItem shareItem = ToolbarItem.createItem(context, R.id.pspdf__annotation_editing_toolbar_item_share,
                    AppCompatResources.getDrawable(context, shareIconRes),
                    Preconditions.getString(context, R.string.pspdf__share, null),
                    iconsColor,
                    iconsColorActivated,
                    ToolbarItem.Position.END,
                    false);
            shareItem.setDisplayOutsideOfSubmenuIfPossible(true);
            toolbarItems.add(shareItem);
        }
        // Delete is offered for all types but FILE; updateItemStates disables it while the
        // annotation is locked.
        if (canDeleteAnnotation()) {
            toolbarItems.add(ToolbarItem.createItem(context, R.id.pspdf__annotation_editing_toolbar_item_delete,
                    AppCompatResources.getDrawable(context, deleteIconRes),
                    Preconditions.getString(context, R.string.pspdf__delete, null),
                    iconsColor, iconsColorActivated, ToolbarItem.Position.END, false));
        }
        // Copy and cut sit at the START position; cut is only considered when copy is offered, so
        // an annotation that cannot be copied gets neither item.
        if (canCopyAnnotation()) {
            toolbarItems.add(ToolbarItem.createItem(context, R.id.pspdf__annotation_editing_toolbar_item_copy,
                AppCompatResources.getDrawable(context, copyIconRes),
                Preconditions.getString(context, R.string.pspdf__copy, null),
                iconsColor, iconsColorActivated, ToolbarItem.Position.START, false));
            // A copyable but locked annotation gets copy without cut.
            if (canCutAnnotation()) {
                toolbarItems.add(ToolbarItem.createItem(context, R.id.pspdf__annotation_editing_toolbar_item_cut,
                    AppCompatResources.getDrawable(context, cutIconRes),
                    Preconditions.getString(context, R.string.pspdf__cut, null),
                    iconsColor, iconsColorActivated, ToolbarItem.Position.START, false));
            }
        }
        return toolbarItems;
    }

    /**
     * True for note-type annotations when the configuration supports the note property, or for
     * FREETEXT when it also has free-text support for the fragment configuration; for example, a
     * FREETEXT annotation with the property supported but without that support gets no note
     * action.
     */
    private boolean shouldShowNoteAction(@NonNull PdfFragment fragment, @NonNull Annotation annotation) {
        boolean hasNoteEditingAvailable;
        hasNoteEditingAvailable = fragment.getAnnotationConfiguration().isAnnotationPropertySupported(annotation.getType(), AnnotationProperty.ANNOTATION_NOTE);
        return (AnnotationUtils.isNoteAnnotation(annotation)
                && hasNoteEditingAvailable)
                || (annotation.getType() == AnnotationType.FREETEXT && hasNoteEditingAvailable && FontManager.getFreeTextSupport().isSupported(fragment.getConfiguration()));
    }

    /**
     * A null configuration counts as both undo and redo enabled; with undo disabled nothing is
     * added at all, even if redo is enabled.
     */
    private void addUndoRedoItems(@NonNull Context context, @Nullable PdfConfiguration configuration, @NonNull List<ToolbarItem> items) {
        if (configuration == null || configuration.isUndoEnabled()) {
            ToolbarItem rootUndoItem;
            // A standalone undo item, an optional redo item and a group item are all added; the
            // grouping rule passed in init decides which of them are shown.
            items.add(ToolbarItem.createItem(context, R.id.pspdf__annotation_editing_toolbar_item_undo,
                    AppCompatResources.getDrawable(context, undoIconRes),
                    Preconditions.getString(context, R.string.pspdf__undo, null),
                    iconsColor, iconsColorActivated, ToolbarItem.Position.END, false));
            // Redo is only checked inside the undo branch, so the redo item needs undo to be
            // enabled too.
            if (configuration == null || configuration.isRedoEnabled()) {
                items.add(ToolbarItem.createItem(context, R.id.pspdf__annotation_editing_toolbar_item_redo,
                        AppCompatResources.getDrawable(context, redoIconRes),
                        Preconditions.getString(context, R.string.pspdf__redo, null),
                        iconsColor, iconsColorActivated, ToolbarItem.Position.END, false));
            }

            // Replaces any icon from an earlier rebuild; the enabled flags come from the
            // configuration, and the actual undo and redo availability is applied in
            // updateUndoRedoState.
            undoRedoIcon = new UndoRedoDrawable(context,
                    configuration == null || configuration.isUndoEnabled(),
                    configuration == null || configuration.isRedoEnabled(),
                    undoIconRes, redoIconRes);

            rootUndoItem = ToolbarItem.createItem(context, R.id.pspdf__annotation_editing_toolbar_item_undo,
                    undoRedoIcon,
                    Preconditions.getString(context, R.string.pspdf__undo, null),
                    iconsColor,
                    iconsColorActivated,
                    ToolbarItem.Position.END,
                    false);

            // The group has an empty submenu and rootUndoItem as its default item; onItemClicked
            // swaps a clicked group for its default item, so a tap on the group runs undo.
            ToolbarItem undoGroupItem = ToolbarItem.createGroupItem(
                    R.id.pspdf__annotation_editing_toolbar_group_undo_redo,
                    ToolbarItem.Position.END,
                    false,
                    new ArrayList<>(),
                    rootUndoItem);
            // A tap on the group acts on it directly instead of opening a submenu, and clicks
            // inside the group leave any submenu open.
            undoGroupItem.setOpenSubmenuOnClick(false);
            undoGroupItem.setCloseSubmenuOnItemClick(false);

            items.add(undoGroupItem);

            // Syncs enabled states at once; it returns without effect while no undo manager is
            // registered.
            updateUndoRedoState();
        }
    }

    /**
     * False while no document is loaded, because the permission set is read from the fragment's
     * document.
     */
    private boolean hasExtractPermission() {
        return controller != null
                && controller.getFragment().getDocument() != null
                && controller.getFragment().getDocument().getPermissions().contains(DocumentPermissions.EXTRACT);
    }

    /**
     * Checks the fragment configuration's sharing options; false when no controller is bound.
     */
    private boolean isConfigFeatureEnabled(SharingOption configFeature) {
        return controller != null
               && controller.getFragment().getConfiguration().getSharingOptions().contains(configFeature);
    }

    /**
     * Decides only whether the share item is created; it checks configuration and type, not
     * permissions or content.
     */
    private boolean isAnySharingAvailable() {
        return isTextOrNoteSharingAvailable() || isFileSharingAvailable() || isStampSharingAvailable() || isSoundSharingAvailable();
    }

    /**
     * Covers FREETEXT and NOTE, each gated by its own sharing option; every other type or an empty
     * selection gives false.
     */
    private boolean isTextOrNoteSharingAvailable() {
        if (controller != null) {
            Annotation annotation = controller.getCurrentlySelectedAnnotation();
            if (annotation != null) {
                if (annotation.getType() == AnnotationType.FREETEXT) {
                    return isConfigFeatureEnabled(SharingOption.FREE_TEXT_ANNOTATION_SHARING);
                } else if (annotation.getType() == AnnotationType.NOTE) {
                    return isConfigFeatureEnabled(SharingOption.NOTE_ANNOTATION_SHARING);
                }
            }
        }
        return false;
    }

    /**
     * Applies to both FREETEXT and NOTE selections; it also needs the extract permission and
     * non-empty contents, so a null or empty contents string blocks sharing.
     */
    private boolean canShareFreeText() {
        return isTextOrNoteSharingAvailable()
                && hasExtractPermission()
                && controller != null
                && controller.getCurrentlySelectedAnnotation() != null
                && !TextUtils.isEmpty(controller.getCurrentlySelectedAnnotation().getContents());
    }

    private boolean canShareStamp() {
        return isStampSharingAvailable() && hasExtractPermission();
    }

    /**
     * The cast is reached only after the type check, and a stamp without image data cannot be
     * shared.
     */
    private boolean isStampSharingAvailable() {
        return isConfigFeatureEnabled(SharingOption.IMAGE_SHARING)
                && controller != null
                && controller.getCurrentlySelectedAnnotation() != null
                && controller.getCurrentlySelectedAnnotation().getType() == AnnotationType.STAMP
                && ((StampAnnotation) controller.getCurrentlySelectedAnnotation()).hasImageData();
    }

    /**
     * Adds the extract permission and the helper's check on the sound data to the configuration
     * and type check.
     */
    private boolean canShareSound() {
        return isSoundSharingAvailable() && hasExtractPermission()
                && controller != null
                && controller.getCurrentlySelectedAnnotation() != null
                && controller.getCurrentlySelectedAnnotation().getType() == AnnotationType.SOUND
                && SharingHelper.isSoundSharable((SoundAnnotation) controller.getCurrentlySelectedAnnotation());
    }

    private boolean isSoundSharingAvailable() {
        return isConfigFeatureEnabled(SharingOption.SOUND_SHARING) && controller != null && controller.getCurrentlySelectedAnnotation() != null
                && (controller.getCurrentlySelectedAnnotation().getType() == AnnotationType.SOUND);
    }

    /**
     * A FILE annotation is only shareable with extract permission and a non-null file description.
     */
    private boolean canShareFileAnnotation() {
        return isFileSharingAvailable()
                && hasExtractPermission()
               && controller != null
               && controller.getCurrentlySelectedAnnotation() != null
               && controller.getCurrentlySelectedAnnotation().getType() == AnnotationType.FILE
               && ((FileAnnotation) controller.getCurrentlySelectedAnnotation()).getFileDescription() != null;
    }

    private boolean isFileSharingAvailable() {
        return isConfigFeatureEnabled(SharingOption.EMBEDDED_FILE_SHARING) && controller != null && controller.getCurrentlySelectedAnnotation() != null
               && (controller.getCurrentlySelectedAnnotation().getType() == AnnotationType.FILE);
    }

    /**
     * False when nothing is selected, so it also guards the undo/redo items against an empty
     * selection.
     */
    private boolean isSelectedNotFile() {
        return controller != null && controller.getCurrentlySelectedAnnotation() != null
               && controller.getCurrentlySelectedAnnotation().getType() != AnnotationType.FILE;
    }

    /**
     * Copy needs copy/paste enabled in the configuration and the font manager to report the
     * annotation as copyable.
     */
    private boolean canCopyAnnotation() {
        return controller != null
            && controller.getFragment().getConfiguration().isCopyPasteEnabled()
            && controller.getCurrentlySelectedAnnotation() != null
            && FontManager.getInstance().isCopyable(controller.getCurrentlySelectedAnnotation());
    }

    /**
     * Cut is blocked when either the annotation itself or its contents is locked.
     */
    private boolean canCutAnnotation() {
        return controller != null
            && controller.getCurrentlySelectedAnnotation() != null
            && !controller.getCurrentlySelectedAnnotation().isLocked()
            && !controller.getCurrentlySelectedAnnotation().isLockedContents();
    }

    /**
     * Decides whether the delete item is created; the lock state is applied later as its enabled
     * flag.
     */
    private boolean canDeleteAnnotation() {
        return controller != null && controller.getCurrentlySelectedAnnotation() != null && controller.getCurrentlySelectedAnnotation().getType() != AnnotationType.FILE;
    }

    /**
     * Stricter than isAnySharingAvailable; it decides whether the share item is enabled and
     * whether a share click does anything.
     */
    private boolean canShareAnnotation() {
        return canShareFreeText() || canShareFileAnnotation() || canShareStamp() || canShareSound();
    }

    /**
     * Registers only when undo is enabled in the configuration at bind time; otherwise undoManager
     * stays null.
     */
    private void registerUndoListener() {
        if (this.controller == null) {
            return;
        }

        PdfFragment pdfFragment = this.controller.getFragment();
        PdfConfiguration configuration = pdfFragment.getConfiguration();
        if (configuration.isUndoEnabled()) {
            undoManager = pdfFragment.getUndoManager();
            undoManager.addOnUndoHistoryChangeListener(this);
        }
    }

    private void unregisterUndoListener() {
        if (undoManager != null) {
            undoManager.removeOnUndoHistoryChangeListener(this);
            undoManager = null;
        }
    }

    /**
     * Adjusts items already on the toolbar without rebuilding them; it runs after each rebuild and
     * on every annotation update, and skips missing items because the types and configuration
     * decide which items exist.
     */
    private void updateItemStates() {
        if (this.controller != null && this.controller.getCurrentlySelectedAnnotation() != null) {
            ToolbarItem pickerItem = findItemById(R.id.pspdf__annotation_editing_toolbar_item_picker);
            if (pickerItem != null) {
                // When shown, the picker icon is redrawn from the annotation's colour index, and
                // it is disabled while the contents are locked.
                if (controller.shouldDisplayPicker()) {
                    boolean enabled = !controller.getCurrentlySelectedAnnotation().isLockedContents();
                    int pickerColor = AnnotationUtils.getColorIndex(controller.getCurrentlySelectedAnnotation());
                    pickerItem.setIcon(ColorIcons.getColorIcon(getContext(), iconsColor, pickerColor));
                    pickerItem.setEnabled(enabled);
                    pickerItem.setVisibility(VISIBLE);
                } else {
                    pickerItem.setVisibility(GONE);
                }
            }
            ToolbarItem deleteItem = findItemById(R.id.pspdf__annotation_editing_toolbar_item_delete);
            if (deleteItem != null) {
                // Locked annotations keep the delete item but cannot use it.
                deleteItem.setEnabled(!controller.getCurrentlySelectedAnnotation().isLocked());
            }
            ToolbarItem shareItem = findItemById(R.id.pspdf__annotation_editing_toolbar_item_share);
            if (shareItem != null) {
                shareItem.setEnabled(canShareAnnotation());
            }
            // Play and record visibility follows the controller each time states are refreshed,
            // for example after the annotation changes.
            ImageButton playButton = findItemById(R.id.pspdf__annotation_editing_toolbar_item_play);

            if (playButton != null) {
                if (controller.shouldDisplayPlayAudioButton()) {
                    playButton.setVisibility(VISIBLE);
                } else {
                    playButton.setVisibility(GONE);
                }
            }

            ImageButton recordButton = findItemById(R.id.pspdf__annotation_editing_toolbar_item_record);
            if (recordButton != null) {
                if (controller.shouldDisplayRecordAudioButton()) {
                    recordButton.setVisibility(VISIBLE);
                } else {
                    recordButton.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * The group is enabled when either side can act; for example, with both enabled in the
     * configuration, canUndo false and canRedo true, the group and redo are enabled and undo is
     * disabled.
     */
    private void updateUndoRedoState() {
        if (undoManager == null) {
            return;
        }

        // With no controller bound the configuration is treated as allowing both undo and redo.
        PdfConfiguration configuration = controller != null ? controller.getConfiguration() : null;
        boolean undoEnabled = configuration == null || configuration.isUndoEnabled();
        boolean redoEnabled = configuration == null || configuration.isRedoEnabled();
        boolean canUndo = undoManager.canUndo();
        boolean canRedo = undoManager.canRedo();
        setItemEnabled(R.id.pspdf__annotation_editing_toolbar_group_undo_redo, (undoEnabled && canUndo) || (redoEnabled && canRedo));
        setItemEnabled(R.id.pspdf__annotation_editing_toolbar_item_undo, canUndo);
        setItemEnabled(R.id.pspdf__annotation_editing_toolbar_item_redo, canRedo);

        if (undoRedoIcon != null) {
            undoRedoIcon.setUndoEnabled(canUndo);
            undoRedoIcon.setRedoEnabled(canRedo);
        }
    }

    /**
     * Items must be set before updateItemStates and updateUndoRedoState, since both look up items
     * by id; refreshLayout comes last so that it sees the final visibility.
     */
    private void updateMenuItems() {
        if (this.controller == null) {
            return;
        }

        setMenuItems(createCurrentMenuItems(this.controller));
        updateItemStates();
        updateUndoRedoState();
        refreshLayout();
    }

    /**
     * Called by the undo manager after each history change, so the undo and redo items follow
     * every undo, redo or new edit.
     */
    @Override
    public void onHistoryChanged(@NonNull UndoManager undoManager) {
        updateUndoRedoState();
    }

    @Override
    protected void onItemClicked(@NonNull ToolbarItem item) {
        // Group items act through their default item; for the undo/redo group this is the undo
        // item carrying the combined icon.
        if (item.getDefaultSelectedMenuItem() != null) {
            item = item.getDefaultSelectedMenuItem();
        }

        // Taps on disabled items, or any tap while no controller is bound, are ignored.
        if (item == null || this.controller == null || !item.isEnabled()) {
            return;
        }

        final int id = item.getId();
        if (id == exitButton.getId()) {
            controller.exitActiveMode();
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_edit || id == R.id.pspdf__annotation_editing_toolbar_item_picker) {
            // Edit and picker share one path: a note opens its editor, and other types toggle the
            // annotation inspector.
            editSelectedAnnotation(false);
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_annotation_note) {
            editSelectedAnnotation(true);
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_share) {
            shareSelectedAnnotation();
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_delete) {
            controller.deleteCurrentlySelectedAnnotation();
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_undo || id == R.id.pspdf__annotation_editing_toolbar_group_undo_redo) {
            if (undoManager != null && undoManager.canUndo()) {
                undoManager.undo();
            }
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_redo) {
            if (undoManager != null && undoManager.canRedo()) {
                undoManager.redo();
            }
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_play) {
            controller.enterAudioPlaybackMode();
        } else if (id == R.id.pspdf__annotation_editing_toolbar_item_record) {
            controller.enterAudioRecordingMode();
        } else {
            // Copy and cut are handled last and need both a selection and a paste manager from the
            // fragment.
            Annotation annotation = controller.getCurrentlySelectedAnnotation();
            PasteManager pasteManager = controller.getFragment().getInternal().getPasteManager();
            if (annotation != null && pasteManager != null) {
                if (id == R.id.pspdf__annotation_editing_toolbar_item_copy) {
                    // Copy leaves editing mode once the copy completes; cut is subscribed without
                    // a completion action.
                    pasteManager.copy(annotation).subscribe(() -> exitCurrentMode());
                } else if (item.getId() == R.id.pspdf__annotation_editing_toolbar_item_cut) {
                    pasteManager.cut(annotation).subscribe();
                }
            }
        }
    }

    /**
     * The throws clause lets this method be called from the copy completion callback.
     */
    private void exitCurrentMode() throws Exception {
        if (controller != null) {
            controller.exitActiveMode();
        }
    }

    /**
     * The share controller is kept in a field so that unbindController can dispose it.
     */
    private void shareSelectedAnnotation() {
        if (controller == null) {
            return;
        }

        Annotation annotation = controller.getCurrentlySelectedAnnotation();
        if (annotation == null) {
            return;
        }

        // Checked again at tap time, because the permissions or contents may have changed since
        // the item states were last refreshed.
        if (canShareAnnotation()) {
            shareController = ShareController.create(controller.getFragment(), annotation);
            shareController.share();
        }
    }

    /**
     * A note always opens its editor, whatever forceEdit says; other types open the editor only
     * when forceEdit is true (the note action) and otherwise toggle the inspector.
     */
    private void editSelectedAnnotation(boolean forceEdit) {
        if (controller == null) {
            return;
        }

        Annotation editAnnotation = controller.getCurrentlySelectedAnnotation();
        if (editAnnotation == null) {
            return;
        }

        if (editAnnotation.getType() == AnnotationType.NOTE) {
            NoteAnnotation note = (NoteAnnotation) editAnnotation;
            controller.showAnnotationEditor(note);
        } else {
            if (forceEdit) {
                controller.showAnnotationEditor(editAnnotation);
            } else {
                controller.toggleAnnotationInspector();
            }
        }
    }

    @Override
    public void onEnterAnnotationEditingMode(@NonNull EditingModeController editingModeController) {
    }

    /**
     * A mode change can come with a different controller, so the field is replaced and the menu is
     * fully rebuilt.
     */
    @Override
    public void onChangeAnnotationEditingMode(@NonNull EditingModeController editingModeController) {
        this.controller = editingModeController;
        updateMenuItems();
    }

    @Override
    public void onExitAnnotationEditingMode(@NonNull EditingModeController editingModeController) {
    }

    @Override
    public void onAnnotationCreated(@NonNull Annotation annotation) {
        // no-op
    }

    /**
     * Updates can change the lock state, colour, contents or audio state, so only the item states
     * are refreshed, not the item set.
     */
    @Override
    public void onAnnotationUpdated(@NonNull Annotation annotation) {
        updateItemStates();
    }

    @Override
    public void onAnnotationZOrderChanged(int i, @NonNull List<Annotation> list, @NonNull List<Annotation> list1) {
        // no-op
    }

    @Override
    public void onAnnotationRemoved(@NonNull Annotation annotation) {
        // no-op
    }
}
