/*
 * Defines five fixed layouts of the annotation editing toolbar as lists of MenuItemGroup, filled
 * once by the static initializer. Each list covers the same eleven item ids, each exactly once,
 * ranging from four entries in minimalGroups through five, six and seven entries to fullGroups,
 * where all eleven stand alone. AnnotationEditingLayout selects a list by item count, and each of
 * the first four lists has as many entries as the lowest count that selects it.
 */
package com.pspdfkit.ui.toolbar.fitting.layouts;

import com.pspdfkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of menu items for different layouts of the annotation editing toolbar.
 */
public class AnnotationEditingGroups {

    /**
     * These are mutable ArrayLists exposed through public static fields and returned by
     * AnnotationEditingLayout without copying, so any change to their contents reaches every
     * editing layout that uses them.
     */
    public static final List<MenuItemGroup> minimalGroups = new ArrayList<>(4);
    public static final List<MenuItemGroup> compactGroups = new ArrayList<>(5);
    public static final List<MenuItemGroup> regularGroups = new ArrayList<>(6);
    public static final List<MenuItemGroup> wideGroups = new ArrayList<>(7);
    /**
     * The capacity of 9 is only a starting size; the list grows to hold its eleven single-id
     * entries.
     */
    public static final List<MenuItemGroup> fullGroups = new ArrayList<>(9);

    static {
        // Fields are initialized before this block runs, in textual order, so the lists exist when
        // they are filled. In the minimal layout edit_share carries four ids, delete included, and
        // sits last, after undo_redo.
        minimalGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_copy_cut, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_copy, R.id.pspdf__annotation_editing_toolbar_item_cut}));
        // copy_cut and inspector, with picker, play and record, stay grouped in every layout
        // except fullGroups.
        minimalGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_inspector, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_picker, R.id.pspdf__annotation_editing_toolbar_item_play,
                R.id.pspdf__annotation_editing_toolbar_item_record}));
        minimalGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_undo_redo, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_undo, R.id.pspdf__annotation_editing_toolbar_item_redo}));
        minimalGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_edit_share, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_delete, R.id.pspdf__annotation_editing_toolbar_item_annotation_note,
                R.id.pspdf__annotation_editing_toolbar_item_edit, R.id.pspdf__annotation_editing_toolbar_item_share}));

        // Compact takes delete out of edit_share into its own final entry, which makes the fifth
        // entry, and moves edit_share ahead of undo_redo.
        compactGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_copy_cut, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_copy, R.id.pspdf__annotation_editing_toolbar_item_cut}));
        compactGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_inspector, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_picker, R.id.pspdf__annotation_editing_toolbar_item_play,
                R.id.pspdf__annotation_editing_toolbar_item_record}));
        compactGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_edit_share, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_annotation_note, R.id.pspdf__annotation_editing_toolbar_item_edit,
                R.id.pspdf__annotation_editing_toolbar_item_share}));
        compactGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_undo_redo, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_undo, R.id.pspdf__annotation_editing_toolbar_item_redo}));
        compactGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_delete));

        regularGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_copy_cut, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_copy, R.id.pspdf__annotation_editing_toolbar_item_cut}));
        regularGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_inspector, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_picker, R.id.pspdf__annotation_editing_toolbar_item_play,
                R.id.pspdf__annotation_editing_toolbar_item_record}));
        // Regular also pulls edit out of edit_share as a separate entry right after inspector,
        // leaving edit_share with annotation_note and share after undo_redo.
        regularGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_edit));
        regularGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_undo_redo, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_undo, R.id.pspdf__annotation_editing_toolbar_item_redo}));
        regularGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_edit_share, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_annotation_note, R.id.pspdf__annotation_editing_toolbar_item_share}));
        regularGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_delete));

        // Wide breaks edit_share up completely: annotation_note and edit stand alone before
        // undo_redo, and share and delete stand alone after it, giving seven entries.
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_copy_cut, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_copy, R.id.pspdf__annotation_editing_toolbar_item_cut}));
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_inspector, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_picker, R.id.pspdf__annotation_editing_toolbar_item_play,
                R.id.pspdf__annotation_editing_toolbar_item_record}));
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_annotation_note));
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_edit));
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_group_undo_redo, new int[] {
                R.id.pspdf__annotation_editing_toolbar_item_undo, R.id.pspdf__annotation_editing_toolbar_item_redo}));
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_share));
        wideGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_delete));

        // fullGroups lists all eleven ids alone, in the same order as the wide layout's ids read
        // group by group.
        fullGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_copy));
        fullGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_cut));
        fullGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_picker));
        fullGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_play));
        fullGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_record));
        fullGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_annotation_note));
        fullGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_edit));
        fullGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_undo));
        fullGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_redo));
        fullGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_share));
        fullGroups.add(new MenuItemGroup(R.id.pspdf__annotation_editing_toolbar_item_delete));
    }
}
