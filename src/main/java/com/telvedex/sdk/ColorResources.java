/*
 * Gives SDK code one holder for its colour resource ids. Each constant takes its value from the
 * resource field of the same name, so a colour that is renamed or removed in the resources must be
 * changed here too, or this class stops compiling.
 */
package com.telvedex.sdk;

/** Colour resource ids used by the SDK. */
public final class ColorResources {

    /**
     * Private so the holder is never instantiated; only its static constants are read.
     */
    private ColorResources() {
    }

    public static final int record360_accent = R.color.record360_accent;
    public static final int record360_complementary = R.color.record360_complementary;
    public static final int record360_fail_selected = R.color.record360_fail_selected;
    public static final int record360_grey = R.color.record360_grey;
    public static final int record360_light_grey = R.color.record360_light_grey;
    public static final int record360_pass_selected = R.color.record360_pass_selected;
    public static final int record360_primary = R.color.record360_primary;
    public static final int record360_tab_bar_divider = R.color.record360_tab_bar_divider;
    public static final int record360_task_completed_grey = R.color.record360_task_completed_grey;
    public static final int record360_unselected = R.color.record360_unselected;
    public static final int record360_white = R.color.record360_white;
}
