/*
 * Holds six fixed layouts of the annotation creation toolbar as lists of MenuItemGroup, filled
 * once by the static initializer when the class is loaded. Each list covers the same 26 item ids,
 * each exactly once, and the lists differ only in how many ids are bundled under a group id versus
 * standing alone. minimalGroups has four entries, the next four lists have five, six, eight and
 * ten, and allGroups has all 26 ids alone. AnnotationCreationLayout picks a list by item count,
 * and for every list but allGroups the entry count equals the lowest count that selects it.
 */
package com.pspdfkit.ui.toolbar.fitting.layouts;

import com.pspdfkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of menu items for different layouts of the annotation creation toolbar.
 */
public class AnnotationCreationGroups {
    /**
     * The final modifier fixes only the reference: these are ordinary ArrayLists shared by every
     * caller, and AnnotationCreationLayout returns them directly. Adding, removing or reordering
     * entries here therefore changes the layout used for that count everywhere, and each grouped
     * list should keep covering all 26 ids once.
     */
    public static final List<MenuItemGroup> minimalGroups = new ArrayList<>(4);
    public static final List<MenuItemGroup> compactGroups = new ArrayList<>(5);
    public static final List<MenuItemGroup> regularGroups = new ArrayList<>(6);
    public static final List<MenuItemGroup> wideGroups = new ArrayList<>(8);
    public static final List<MenuItemGroup> extendedGroups = new ArrayList<>(10);
    /**
     * The numbers passed to these constructors are only starting capacities; allGroups, for
     * instance, grows past 20 to hold its 26 entries.
     */
    public static final List<MenuItemGroup> allGroups = new ArrayList<>(20);

    static {
        // The static block runs after the field initializers above, in textual order, so all six
        // lists exist before they are filled. In the minimal layout the markup group carries 13
        // ids: the five markup ids plus note, freetext, freetext_callout, signature, image, stamp,
        // camera and sound. Larger layouts split these off into writing and multimedia groups.
        minimalGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_markup, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_highlight, R.id.pspdf__annotation_creation_toolbar_item_squiggly,
                R.id.pspdf__annotation_creation_toolbar_item_strikeout, R.id.pspdf__annotation_creation_toolbar_item_underline,
                R.id.pspdf__annotation_creation_toolbar_item_redaction, R.id.pspdf__annotation_creation_toolbar_item_note,
                R.id.pspdf__annotation_creation_toolbar_item_freetext, R.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
                R.id.pspdf__annotation_creation_toolbar_item_signature, R.id.pspdf__annotation_creation_toolbar_item_image,
                R.id.pspdf__annotation_creation_toolbar_item_stamp, R.id.pspdf__annotation_creation_toolbar_item_camera,
                R.id.pspdf__annotation_creation_toolbar_item_sound}));
        // Drawing holds ten ids here, with eraser last. It keeps all ten through the regular
        // layout and drops eraser from the wide layout onwards, where eraser becomes its own
        // entry.
        minimalGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_ink_pen, R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                R.id.pspdf__annotation_creation_toolbar_item_magic_ink, R.id.pspdf__annotation_creation_toolbar_item_line,
                R.id.pspdf__annotation_creation_toolbar_item_line_arrow, R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle, R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_polyline, R.id.pspdf__annotation_creation_toolbar_item_eraser}));
        // picker is built from its id alone and keeps a single entry of its own in all six
        // layouts.
        minimalGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_picker));
        // undo and redo share one group in the minimal, compact and regular layouts; from the wide
        // layout onwards they are two separate entries.
        minimalGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_undo_redo, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_undo, R.id.pspdf__annotation_creation_toolbar_item_redo}));

        // Compact splits the minimal markup group in two: markup keeps the first five ids, up to
        // redaction, and the other eight ids move to the writing group below. That split accounts
        // for the fifth entry.
        compactGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_markup, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_highlight, R.id.pspdf__annotation_creation_toolbar_item_squiggly,
                R.id.pspdf__annotation_creation_toolbar_item_strikeout, R.id.pspdf__annotation_creation_toolbar_item_underline,
                R.id.pspdf__annotation_creation_toolbar_item_redaction}));
        compactGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_writing, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_note, R.id.pspdf__annotation_creation_toolbar_item_freetext,
                R.id.pspdf__annotation_creation_toolbar_item_freetext_callout, R.id.pspdf__annotation_creation_toolbar_item_signature,
                R.id.pspdf__annotation_creation_toolbar_item_image, R.id.pspdf__annotation_creation_toolbar_item_stamp,
                R.id.pspdf__annotation_creation_toolbar_item_camera, R.id.pspdf__annotation_creation_toolbar_item_sound}));
        // Same ten drawing ids, eraser included, as in the minimal layout; picker and undo_redo
        // also stay as they were.
        compactGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_ink_pen, R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                R.id.pspdf__annotation_creation_toolbar_item_magic_ink, R.id.pspdf__annotation_creation_toolbar_item_line,
                R.id.pspdf__annotation_creation_toolbar_item_line_arrow, R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle, R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_polyline, R.id.pspdf__annotation_creation_toolbar_item_eraser}));
        compactGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_picker));
        compactGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_undo_redo, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_undo, R.id.pspdf__annotation_creation_toolbar_item_redo}));

        // Regular keeps the compact markup group unchanged and splits writing again to gain a
        // sixth entry. note, freetext, freetext_callout and signature stay in writing, while
        // image, stamp, camera and sound form the multimedia group below.
        regularGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_markup, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_highlight, R.id.pspdf__annotation_creation_toolbar_item_squiggly,
                R.id.pspdf__annotation_creation_toolbar_item_strikeout, R.id.pspdf__annotation_creation_toolbar_item_underline,
                R.id.pspdf__annotation_creation_toolbar_item_redaction}));
        regularGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_writing, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_note, R.id.pspdf__annotation_creation_toolbar_item_freetext,
                R.id.pspdf__annotation_creation_toolbar_item_freetext_callout, R.id.pspdf__annotation_creation_toolbar_item_signature}));
        // Drawing still includes eraser here; the regular layout is the largest one where it does.
        regularGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_ink_pen, R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                R.id.pspdf__annotation_creation_toolbar_item_magic_ink, R.id.pspdf__annotation_creation_toolbar_item_line,
                R.id.pspdf__annotation_creation_toolbar_item_line_arrow, R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle, R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_polyline, R.id.pspdf__annotation_creation_toolbar_item_eraser}));
        regularGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_multimedia, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_image, R.id.pspdf__annotation_creation_toolbar_item_stamp,
                R.id.pspdf__annotation_creation_toolbar_item_camera, R.id.pspdf__annotation_creation_toolbar_item_sound}));
        // picker and undo_redo close the list exactly as in the two smaller layouts.
        regularGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_picker));
        regularGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_undo_redo, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_undo, R.id.pspdf__annotation_creation_toolbar_item_redo}));

        // Wide reuses the regular markup, writing and multimedia groups. Its two extra entries
        // come from pulling eraser out of drawing and from splitting undo_redo into separate undo
        // and redo entries.
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_markup, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_highlight, R.id.pspdf__annotation_creation_toolbar_item_squiggly,
                R.id.pspdf__annotation_creation_toolbar_item_strikeout, R.id.pspdf__annotation_creation_toolbar_item_underline,
                R.id.pspdf__annotation_creation_toolbar_item_redaction}));
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_writing, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_note, R.id.pspdf__annotation_creation_toolbar_item_freetext,
                R.id.pspdf__annotation_creation_toolbar_item_freetext_callout, R.id.pspdf__annotation_creation_toolbar_item_signature}));
        // Nine drawing ids: eraser is left out because it is added as its own entry further down.
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_ink_pen, R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                R.id.pspdf__annotation_creation_toolbar_item_magic_ink, R.id.pspdf__annotation_creation_toolbar_item_line,
                R.id.pspdf__annotation_creation_toolbar_item_line_arrow, R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle, R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_polyline}));
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_multimedia, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_image, R.id.pspdf__annotation_creation_toolbar_item_stamp,
                R.id.pspdf__annotation_creation_toolbar_item_camera, R.id.pspdf__annotation_creation_toolbar_item_sound}));
        // eraser, picker, undo and redo each fill one entry, bringing the wide list to eight
        // entries.
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_eraser));
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_picker));
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_undo));
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_redo));

        // Extended moves freetext_callout into markup, which grows to six ids. The remaining
        // writing ids, note, freetext and signature, each become a separate entry below. Replacing
        // one writing group with three single entries takes the count from eight to ten.
        extendedGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_markup, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_highlight, R.id.pspdf__annotation_creation_toolbar_item_squiggly,
                R.id.pspdf__annotation_creation_toolbar_item_strikeout, R.id.pspdf__annotation_creation_toolbar_item_underline,
                R.id.pspdf__annotation_creation_toolbar_item_redaction, R.id.pspdf__annotation_creation_toolbar_item_freetext_callout}));
        extendedGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_note));
        extendedGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_freetext));
        extendedGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_signature));
        // The drawing group, still without eraser, and the multimedia group match the wide layout
        // id for id.
        extendedGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_drawing, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_ink_pen, R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                R.id.pspdf__annotation_creation_toolbar_item_magic_ink, R.id.pspdf__annotation_creation_toolbar_item_line,
                R.id.pspdf__annotation_creation_toolbar_item_line_arrow, R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle, R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_polyline}));
        extendedGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_group_multimedia, new int[] {
                R.id.pspdf__annotation_creation_toolbar_item_image, R.id.pspdf__annotation_creation_toolbar_item_stamp,
                R.id.pspdf__annotation_creation_toolbar_item_camera, R.id.pspdf__annotation_creation_toolbar_item_sound}));
        // The last four entries are the same single-id entries that end the wide layout, in the
        // same order.
        extendedGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_eraser));
        extendedGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_picker));
        extendedGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_undo));
        extendedGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_redo));

        // allGroups gives every one of the 26 ids its own entry, in the same order as the wide
        // layout's ids read group by group from highlight to redo. AnnotationCreationLayout uses
        // it for any count not covered by the five grouped lists.
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_highlight));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_squiggly));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_strikeout));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_underline));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_redaction));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_note));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_freetext));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_freetext_callout));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_signature));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_ink_pen));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_magic_ink));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_line));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_line_arrow));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_square));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_circle));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_polygon));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_polyline));
        // The media ids come after the drawing ids and before eraser, matching their position in
        // the wide and extended layouts.
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_image));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_stamp));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_camera));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_sound));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_eraser));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_picker));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_undo));
        allGroups.add(new MenuItemGroup(R.id.pspdf__annotation_creation_toolbar_item_redo));
    }
}
