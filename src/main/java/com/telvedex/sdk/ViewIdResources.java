/*
 * Gives names to integer ids as public static final int fields, with no methods, no instance state
 * and no call order to follow. Some fields hold hexadecimal literals. Java treats those as
 * compile-time constants, copies them into each class that reads them, and reads them without
 * running this class's initializer. The rest copy a value from R.id. Those are constants only if
 * R.id's own fields are; otherwise the first read of one runs the static initializer, which fills
 * every field in textual order. The final modifier stops subclassing.
 */
package com.telvedex.sdk;

// View id resource values used by the SDK.
public final class ViewIdResources {
    

    /**
     * The lowest literal in the listing, 0x7f0a0001, which is 2131361793 in decimal. A log that
     * prints an id as a decimal can be matched to a field here by converting with
     * Integer.toHexString, which gives 7f0a0001 for this one.
     */
    public static final int BOTTOM_END = 0x7f0a0001;

    
    /**
     * One above BOTTOM_END, at 0x7f0a0002 or 2131361794. BOTTOM_END + 1 equals this value only
     * because the two literals are adjacent; the two fields are separate constants and should be
     * compared by name.
     */
    public static final int BOTTOM_START = 0x7f0a0002;

    
    /**
     * The listing jumps from BOTTOM_START's 0x7f0a0002 to 0x7f0a0006 with no field between them.
     * Stepping through ids by adding one would reach numbers this class does not name.
     */
    public static final int NO_DEBUG = 0x7f0a0006;

    
    /**
     * 0x7f0a0008, or 2131361800. NO_DEBUG just above is 0x7f0a0006, so 0x7f0a0007 has no field in
     * the listing.
     */
    public static final int SHOW_ALL = 0x7f0a0008;

    
    /**
     * The hex literal is the same int as decimal 2131361801; Java accepts either spelling and the
     * constant is identical at run time.
     */
    public static final int SHOW_PATH = 0x7f0a0009;

    
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold three numbers in a row: 0x7f0a0008, 0x7f0a0009
     * and 0x7f0a000a. The last ends in hex a, which is 10, so a decimal log line shows 2131361802
     * for it.
     */
    public static final int SHOW_PROGRESS = 0x7f0a000a;

    
    /**
     * TOP_END is 0x7f0a000c while SHOW_PROGRESS ends at 0x7f0a000a, so 0x7f0a000b has no field
     * between them.
     */
    public static final int TOP_END = 0x7f0a000c;

    
    /**
     * TOP_START follows TOP_END at 0x7f0a000d. As with BOTTOM_END and BOTTOM_START, END takes the
     * lower number of the pair, so the numeric order of a pair says nothing about which side each
     * name means.
     */
    public static final int TOP_START = 0x7f0a000d;

    
    /**
     * The first lower-case name, at 0x7f0a000e or 2131361806. All the upper-case names above it
     * hold lower numbers, which matches ASCII order, where capitals up to 'Z' (0x5a) come before
     * 'a' (0x61).
     */
    public static final int accelerate = 0x7f0a000e;

    
    /**
     * Unqualified R resolves within com.telvedex.sdk, so this is the package's own R.id and not
     * android.R.id. A field set from R.id follows whatever number the build assigns. A literal
     * keeps its number even if that assignment moves, so after the resource set changes, check the
     * literal fields against R.id.
     */
    public static final int accept_button = R.id.accept_button;

    
    /**
     * 0x7f0a0010, or 2131361808. Every literal in this class begins 0x7f0a, below 0x80000000, so
     * the sign bit is clear and each of these ints is positive. A test such as id > 0 holds for
     * all of them.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a0010;

    
    /**
     * accessibility_custom_action_0 through _31 hold the 32 numbers 0x7f0a0011 to 0x7f0a0030. They
     * are assigned in the text order of the names (0, 1, 10, 11 … 19, 2, 20 …), not in numeric
     * order. So _0 + n is not _n: _0 + 2 gives 0x7f0a0013, which is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0011;

    
    /**
     * _1 is 0x7f0a0012, one above _0. This is the only step at the start of the family where
     * adding the suffix to _0 lands on the right field; from _2 onward the offsets diverge.
     */
    public static final int accessibility_custom_action_1 = 0x7f0a0012;

    
    /**
     * _10 comes third in the run, at 0x7f0a0013 (2131361811), because "10" sorts right after "1"
     * as text. Its offset from _0 is 2, not 10.
     */
    public static final int accessibility_custom_action_10 = 0x7f0a0013;

    
    /**
     * _11 is 0x7f0a0014, three above _0. Mapping a numeric suffix to its field therefore needs a
     * table or a switch over the names, not base plus index.
     */
    public static final int accessibility_custom_action_11 = 0x7f0a0014;

    
    public static final int accessibility_custom_action_12 = 0x7f0a0015;

    
    public static final int accessibility_custom_action_13 = 0x7f0a0016;

    
    public static final int accessibility_custom_action_14 = 0x7f0a0017;

    
    public static final int accessibility_custom_action_15 = 0x7f0a0018;

    
    public static final int accessibility_custom_action_16 = 0x7f0a0019;

    
    public static final int accessibility_custom_action_17 = 0x7f0a001a;

    
    public static final int accessibility_custom_action_18 = 0x7f0a001b;

    
    /**
     * _19 closes the first block of ten two-digit names at 0x7f0a001c (2131361820); _2 follows at
     * 0x7f0a001d.
     */
    public static final int accessibility_custom_action_19 = 0x7f0a001c;

    
    /**
     * _2 sits twelve above _0 (0x7f0a001d − 0x7f0a0011 = 0xc = 12), because the ten names _10 to
     * _19 sort between _1 and _2.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a001d;

    
    public static final int accessibility_custom_action_20 = 0x7f0a001e;

    
    public static final int accessibility_custom_action_21 = 0x7f0a001f;

    
    public static final int accessibility_custom_action_22 = 0x7f0a0020;

    
    public static final int accessibility_custom_action_23 = 0x7f0a0021;

    
    public static final int accessibility_custom_action_24 = 0x7f0a0022;

    
    public static final int accessibility_custom_action_25 = 0x7f0a0023;

    
    public static final int accessibility_custom_action_26 = 0x7f0a0024;

    
    public static final int accessibility_custom_action_27 = 0x7f0a0025;

    
    public static final int accessibility_custom_action_28 = 0x7f0a0026;

    
    public static final int accessibility_custom_action_29 = 0x7f0a0027;

    
    /**
     * _3 is 0x7f0a0028 (2131361832), 23 above _0. Before it come _0, _1, the ten _1x names, _2 and
     * the ten _2x names.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a0028;

    
    public static final int accessibility_custom_action_30 = 0x7f0a0029;

    
    /**
     * _31 is the largest suffix but lands at 0x7f0a002a (2131361834); _4 through _9 still follow
     * above it.
     */
    public static final int accessibility_custom_action_31 = 0x7f0a002a;

    
    /**
     * _4 to _9 take 0x7f0a002b to 0x7f0a0030 in order. Within this single-digit tail, _4 + k does
     * equal the field for suffix 4 + k, for k from 0 to 5.
     */
    public static final int accessibility_custom_action_4 = 0x7f0a002b;

    
    public static final int accessibility_custom_action_5 = 0x7f0a002c;

    
    public static final int accessibility_custom_action_6 = 0x7f0a002d;

    
    public static final int accessibility_custom_action_7 = 0x7f0a002e;

    
    public static final int accessibility_custom_action_8 = 0x7f0a002f;

    
    /**
     * _9 holds the top of the family, 0x7f0a0030 or 2131361840, and action0 follows directly at
     * 0x7f0a0031.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a0030;

    
    /**
     * 0x7f0a0031, or 2131361841. The digit in the name does not start a series: no action1 exists,
     * and the next field, action_bar, is an unrelated name.
     */
    public static final int action0 = 0x7f0a0031;

    
    /**
     * action_bar through action_bar_title hold seven consecutive values, 0x7f0a0032 (2131361842)
     * to 0x7f0a0038.
     */
    public static final int action_bar = 0x7f0a0032;

    
    public static final int action_bar_activity_content = 0x7f0a0033;

    
    public static final int action_bar_container = 0x7f0a0034;

    
    public static final int action_bar_root = 0x7f0a0035;

    
    public static final int action_bar_spinner = 0x7f0a0036;

    
    public static final int action_bar_subtitle = 0x7f0a0037;

    
    public static final int action_bar_title = 0x7f0a0038;

    
    /**
     * Unlike its literal neighbours action_bar_title (0x7f0a0038) and action_container
     * (0x7f0a003a), this value comes from R.id. It can serve as a switch case label only if
     * R.id.action_button is itself a compile-time constant; otherwise javac rejects the case.
     */
    public static final int action_button = R.id.action_button;

    
    public static final int action_container = 0x7f0a003a;

    
    public static final int action_context_bar = 0x7f0a003b;

    
    public static final int action_divider = 0x7f0a003c;

    
    public static final int action_image = 0x7f0a003d;

    
    public static final int action_menu_divider = 0x7f0a003e;

    
    public static final int action_menu_presenter = 0x7f0a003f;

    
    public static final int action_mode_bar = 0x7f0a0040;

    
    public static final int action_mode_bar_stub = 0x7f0a0041;

    
    public static final int action_mode_close_button = 0x7f0a0042;

    
    public static final int action_switch = 0x7f0a0043;

    
    public static final int action_text = 0x7f0a0044;

    
    /**
     * actions (0x7f0a0045, decimal 2131361861) is a separate field from the action_ names. The
     * last of those literals, action_text, holds 0x7f0a0044, one below it.
     */
    public static final int actions = 0x7f0a0045;

    
    /**
     * If R.id.activity_area is not a compile-time constant, the first read of this field makes the
     * JVM run this class's static initializer. That initializer sets every R.id-backed field in
     * textual order before the read returns.
     */
    public static final int activity_area = R.id.activity_area;

    
    public static final int activity_chooser_view_content = 0x7f0a0047;

    
    public static final int activity_log_header = R.id.activity_log_header;

    
    public static final int activity_recycler = R.id.activity_recycler;

    
    public static final int acu_display_text = 0x7f0a004a;

    
    public static final int acu_doc_rectangle = 0x7f0a004b;

    
    public static final int acu_help_image = 0x7f0a004c;

    
    public static final int acu_mrz_rectangle = 0x7f0a004d;

    
    /**
     * Holds 0x7f0a004e (2131361870), between acu_mrz_rectangle at 0x7f0a004d and add at
     * 0x7f0a004f. Its place in the listing follows its number, not the spelling of its name.
     */
    public static final int norrilin_progress = 0x7f0a004e;

    
    /**
     * add is 0x7f0a004f. The five add_ fields after it all read R.id, so this is the only one of
     * the group fixed by a literal.
     */
    public static final int add = 0x7f0a004f;

    
    public static final int add_attachment = R.id.add_attachment;

    
    public static final int add_comment_button = R.id.add_comment_button;

    
    public static final int add_media_button = R.id.add_media_button;

    
    public static final int add_task_button = R.id.add_task_button;

    
    public static final int add_title = R.id.add_title;

    
    public static final int adjust_height = 0x7f0a0055;

    
    public static final int adjust_width = 0x7f0a0056;

    
    public static final int alertTitle = 0x7f0a0057;

    
    public static final int alignBounds = 0x7f0a0058;

    
    public static final int alignMargins = 0x7f0a0059;

    
    public static final int aligned = 0x7f0a005a;

    
    /**
     * always is 0x7f0a005c (2131361884), two above aligned at 0x7f0a005a, so 0x7f0a005b has no
     * field in the listing.
     */
    public static final int always = 0x7f0a005c;

    
    public static final int animateToEnd = 0x7f0a005d;

    
    public static final int animateToStart = 0x7f0a005e;

    
    public static final int archive_frame = 0x7f0a005f;

    
    public static final int archive_message = R.id.archive_message;

    
    public static final int archive_status = R.id.archive_status;

    
    public static final int archived_card_view = 0x7f0a0062;

    
    public static final int archived_layout = R.id.archived_layout;

    
    /**
     * 0x7f0a0064, or 2131361892. Java identifiers are case-sensitive, so this field is reachable
     * only as asConfigured, with the capital C.
     */
    public static final int asConfigured = 0x7f0a0064;

    
    public static final int asset_autocomplete_progress = R.id.asset_autocomplete_progress;

    
    public static final int assignee = R.id.assignee;

    
    public static final int assignee_icon = R.id.assignee_icon;

    
    /**
     * The only literal among the assignee fields. Because it is a constant variable it can appear
     * as a case label, while the R.id-backed assignee, assignee_icon, assignee_layout,
     * assignee_name and assignee_view may not.
     */
    public static final int assignee_label = 0x7f0a0068;

    
    public static final int assignee_layout = R.id.assignee_layout;

    
    public static final int assignee_name = R.id.assignee_name;

    
    public static final int assignee_view = R.id.assignee_view;

    
    public static final int async = 0x7f0a006c;

    
    public static final int attachment = R.id.attachment;

    
    public static final int attachment_recycler = R.id.attachment_recycler;

    
    /**
     * auto, autoComplete, autoCompleteToEnd and autoCompleteToStart hold four consecutive values,
     * 0x7f0a006f to 0x7f0a0072.
     */
    public static final int auto = 0x7f0a006f;

    
    public static final int autoComplete = 0x7f0a0070;

    
    public static final int autoCompleteToEnd = 0x7f0a0071;

    
    public static final int autoCompleteToStart = 0x7f0a0072;

    
    /**
     * Spelled in lower case with underscores, this is a different field from autoComplete above,
     * and its value comes from R.id rather than a literal.
     */
    public static final int autocomplete_dropdown_item = R.id.autocomplete_dropdown_item;

    
    public static final int back_button = R.id.back_button;

    
    /**
     * back_card_area and back_card_title are adjacent literals, 0x7f0a0075 and 0x7f0a0076;
     * back_license_image, which follows, reads R.id.
     */
    public static final int back_card_area = 0x7f0a0075;

    
    public static final int back_card_title = 0x7f0a0076;

    
    public static final int back_license_image = R.id.back_license_image;

    
    public static final int barcode_scanner = R.id.barcode_scanner;

    
    public static final int barcode_scanner_view = R.id.barcode_scanner_view;

    
    /**
     * 0x7f0a007a, or 2131361914 in decimal.
     */
    public static final int barrier = 0x7f0a007a;

    
    public static final int baseline = 0x7f0a007b;

    
    public static final int basic_info_header = R.id.basic_info_header;

    
    /**
     * beginning holds 0x7f0a007e, three above baseline's 0x7f0a007b. basic_info_header, listed
     * between them, takes its number from R.id, so what lies in that span depends on the build.
     */
    public static final int beginning = 0x7f0a007e;

    
    public static final int blank_face_image = 0x7f0a007f;

    
    public static final int blocking = 0x7f0a0080;

    
    public static final int body = 0x7f0a0081;

    
    /**
     * bottom (0x7f0a0082, 2131361922) is a separate field from BOTTOM_END and BOTTOM_START at the
     * top of the class. Only the case of the first word differs, and each has its own number.
     */
    public static final int bottom = 0x7f0a0082;

    
    public static final int bounce = 0x7f0a0083;

    
    /**
     * buttonPanel is camel case while the button_ fields below use underscores; the two spellings
     * name unrelated constants.
     */
    public static final int buttonPanel = 0x7f0a0084;

    
    public static final int button_reset = R.id.button_reset;

    
    public static final int button_save = R.id.button_save;

    
    public static final int button_send_log = R.id.button_send_log;

    
    public static final int button_signin = R.id.button_signin;

    
    public static final int button_switch_camera = R.id.button_switch_camera;

    
    public static final int button_take_picture = R.id.button_take_picture;

    
    /**
     * The only literal among the button_ fields, at 0x7f0a008b. button_reset through
     * button_take_picture, and button_torch and button_video after it, all read R.id.
     */
    public static final int button_toolbar = 0x7f0a008b;

    
    public static final int button_torch = R.id.button_torch;

    
    public static final int button_video = R.id.button_video;

    
    public static final int calendar = R.id.calendar;

    
    /**
     * cancel_action is a literal at 0x7f0a0090, while cancel_button just below reads R.id; the two
     * are distinct fields.
     */
    public static final int cancel_action = 0x7f0a0090;

    
    public static final int cancel_button = R.id.cancel_button;

    
    public static final int capture_description = 0x7f0a0092;

    
    /**
     * 0x7f0a0093, or 2131361939 in decimal.
     */
    public static final int card_view = 0x7f0a0093;

    
    /**
     * cdw_area is a literal, but cdw_header and cdw_indicator beside it read R.id, so the three do
     * not share one source of numbers.
     */
    public static final int cdw_area = 0x7f0a0094;

    
    public static final int cdw_header = R.id.cdw_header;

    
    public static final int cdw_indicator = R.id.cdw_indicator;

    
    /**
     * center, centerCrop and centerInside take three consecutive values, 0x7f0a0097 to 0x7f0a0099.
     */
    public static final int center = 0x7f0a0097;

    
    public static final int centerCrop = 0x7f0a0098;

    
    public static final int centerInside = 0x7f0a0099;

    
    /**
     * chain is 0x7f0a009c, three above centerInside, so 0x7f0a009a and 0x7f0a009b have no field in
     * the listing.
     */
    public static final int chain = 0x7f0a009c;

    
    public static final int check_mark = R.id.check_mark;

    
    public static final int checkbox = 0x7f0a009f;

    
    public static final int checked = 0x7f0a00a0;

    
    /**
     * chip, chip1, chip2, chip3 and chip_group take 0x7f0a00a1 to 0x7f0a00a5 in a row (decimal
     * 2131361953 to 2131361957). chip1 + (n − 1) reaches chipN for n from 1 to 3, but n = 4 gives
     * 0x7f0a00a5, which is chip_group.
     */
    public static final int chip = 0x7f0a00a1;

    
    public static final int chip1 = 0x7f0a00a2;

    
    public static final int chip2 = 0x7f0a00a3;

    
    public static final int chip3 = 0x7f0a00a4;

    
    public static final int chip_group = 0x7f0a00a5;

    
    public static final int choice_description = R.id.choice_description;

    
    public static final int choice_title = R.id.choice_title;

    
    public static final int choice_view = R.id.choice_view;

    
    /**
     * chronometer and circle_center are adjacent, 0x7f0a00a9 and 0x7f0a00aa.
     */
    public static final int chronometer = 0x7f0a00a9;

    
    public static final int circle_center = 0x7f0a00aa;

    
    public static final int cl = R.id.cl;

    
    /**
     * clear (0x7f0a00ac) and clear_text (0x7f0a00ae) are literals; clear_button between them reads
     * R.id.
     */
    public static final int clear = 0x7f0a00ac;

    
    public static final int clear_button = R.id.clear_button;

    
    public static final int clear_text = 0x7f0a00ae;

    
    /**
     * clockwise is 0x7f0a00b1 and counterclockwise is 0x7f0a00cc, 27 apart (0xcc − 0xb1 = 0x1b).
     * Opposite meanings do not get neighbouring numbers.
     */
    public static final int clockwise = 0x7f0a00b1;

    
    public static final int collapseActionView = 0x7f0a00b2;

    
    public static final int collapse_icon = R.id.collapse_icon;

    
    public static final int comment_body = R.id.comment_body;

    
    public static final int comment_log_edit = R.id.comment_log_edit;

    
    public static final int comment_log_edit_layout = R.id.comment_log_edit_layout;

    
    /**
     * The only literal among the comment_log_ fields; comment_log_edit, comment_log_edit_layout,
     * comment_log_label and comment_log_previous_entries read R.id.
     */
    public static final int comment_log_entry_view = 0x7f0a00b7;

    
    public static final int comment_log_label = R.id.comment_log_label;

    
    public static final int comment_log_previous_entries = R.id.comment_log_previous_entries;

    
    public static final int comment_recycler = R.id.comment_recycler;

    
    public static final int complete_button_frame = R.id.complete_button_frame;

    
    public static final int complete_task_button = R.id.complete_task_button;

    
    public static final int completion_email_layout = 0x7f0a00bd;

    
    public static final int con_layout = R.id.con_layout;

    
    public static final int concat_recycler = R.id.concat_recycler;

    
    /**
     * confirm_button is a literal, 0x7f0a00c0, while cancel_button, continue_button and
     * create_button read R.id.
     */
    public static final int confirm_button = 0x7f0a00c0;

    
    public static final int container = R.id.container;

    
    /**
     * content (0x7f0a00c2, 2131361986) belongs to this package, not the platform.
     * android.R.id.content is a different int, so an id equal to one of them does not equal the
     * other.
     */
    public static final int content = 0x7f0a00c2;

    
    /**
     * contentPanel, content_layout and content_view follow content directly, at 0x7f0a00c3 to
     * 0x7f0a00c5.
     */
    public static final int contentPanel = 0x7f0a00c3;

    
    public static final int content_layout = 0x7f0a00c4;

    
    public static final int content_view = 0x7f0a00c5;

    
    public static final int contiguous = 0x7f0a00c6;

    
    public static final int continue_area = 0x7f0a00c7;

    
    public static final int continue_button = R.id.continue_button;

    
    public static final int control_list = R.id.control_list;

    
    public static final int coordinator = 0x7f0a00ca;

    
    public static final int cos = 0x7f0a00cb;

    
    public static final int counterclockwise = 0x7f0a00cc;

    
    public static final int create_button = R.id.create_button;

    
    public static final int created_by = 0x7f0a00ce;

    
    public static final int created_by_layout = R.id.created_by_layout;

    
    /**
     * 0x7f0a00d0, between created_by_layout from R.id and current_seek_time from R.id; the
     * literals on either side are created_by at 0x7f0a00ce and custom at 0x7f0a00d2.
     */
    public static final int crop = 0x7f0a00d0;

    
    public static final int current_seek_time = R.id.current_seek_time;

    
    public static final int custom = 0x7f0a00d2;

    
    public static final int customPanel = 0x7f0a00d3;

    
    public static final int custom_toast_layout = R.id.custom_toast_layout;

    
    public static final int cut = 0x7f0a00d5;

    
    public static final int damage_reference_number = R.id.damage_reference_number;

    
    /**
     * dark is 0x7f0a00d7; its counterpart light is far away at 0x7f0a01ca.
     */
    public static final int dark = 0x7f0a00d7;

    
    public static final int dataBinding = 0x7f0a00d8;

    
    public static final int date = R.id.date;

    
    /**
     * date_picker_actions is a literal, while date and date_time around it read R.id.
     */
    public static final int date_picker_actions = 0x7f0a00da;

    
    public static final int date_time = R.id.date_time;

    
    public static final int decelerate = 0x7f0a00dc;

    
    public static final int decelerateAndComplete = 0x7f0a00dd;

    
    public static final int decision_scroll_area = 0x7f0a00de;

    
    public static final int decline_button = R.id.decline_button;

    
    public static final int decor_content_parent = 0x7f0a00e0;

    
    public static final int default_activity_button = 0x7f0a00e1;

    
    public static final int delete = R.id.delete;

    
    public static final int delete_options_button = R.id.delete_options_button;

    
    /**
     * 0x7f0a00e4; the description fields that follow all read R.id.
     */
    public static final int deltaRelative = 0x7f0a00e4;

    
    public static final int description = R.id.description;

    
    public static final int description_header = R.id.description_header;

    
    public static final int description_input = R.id.description_input;

    
    public static final int description_layout = R.id.description_layout;

    
    /**
     * design_bottom_sheet through design_navigation_view take five consecutive values, 0x7f0a00ea
     * to 0x7f0a00ee.
     */
    public static final int design_bottom_sheet = 0x7f0a00ea;

    
    public static final int design_menu_item_action_area = 0x7f0a00eb;

    
    public static final int design_menu_item_action_area_stub = 0x7f0a00ec;

    
    public static final int design_menu_item_text = 0x7f0a00ed;

    
    public static final int design_navigation_view = 0x7f0a00ee;

    
    public static final int detail_scroll_view = R.id.detail_scroll_view;

    
    /**
     * dialog_button is a literal at 0x7f0a00f0; dialog_list and dialog_title read R.id.
     * directions_text, the next literal, is 0x7f0a00f5.
     */
    public static final int dialog_button = 0x7f0a00f0;

    
    public static final int dialog_list = R.id.dialog_list;

    
    public static final int dialog_title = R.id.dialog_title;

    
    public static final int directions_text = 0x7f0a00f5;

    
    /**
     * disableHome is 0x7f0a00f6 and disjoint is 0x7f0a00f9, leaving 0x7f0a00f7 and 0x7f0a00f8
     * without a field in the listing.
     */
    public static final int disableHome = 0x7f0a00f6;

    
    public static final int disjoint = 0x7f0a00f9;

    
    public static final int done_button = R.id.done_button;

    
    public static final int done_text = 0x7f0a00fb;

    
    public static final int download_progress = R.id.download_progress;

    
    /**
     * dragDown to dragUp hold six consecutive values, 0x7f0a00fd to 0x7f0a0102. dragLeft is
     * 0x7f0a00ff (2131362047) and dragRight is 0x7f0a0100 (2131362048). The carry into the third
     * hex digit makes their printed forms look less alike than values one apart.
     */
    public static final int dragDown = 0x7f0a00fd;

    
    public static final int dragEnd = 0x7f0a00fe;

    
    public static final int dragLeft = 0x7f0a00ff;

    
    public static final int dragRight = 0x7f0a0100;

    
    public static final int dragStart = 0x7f0a0101;

    
    public static final int dragUp = 0x7f0a0102;

    
    public static final int dropdown_menu = 0x7f0a0103;

    
    public static final int due_date = R.id.due_date;

    
    public static final int due_date_icon = R.id.due_date_icon;

    
    public static final int due_date_label = 0x7f0a0106;

    
    public static final int due_date_layout = R.id.due_date_layout;

    
    public static final int due_date_view = R.id.due_date_view;

    
    public static final int duration_text = R.id.duration_text;

    
    /**
     * easeIn, easeInOut and easeOut take 0x7f0a010a to 0x7f0a010c in a row.
     */
    public static final int easeIn = 0x7f0a010a;

    
    public static final int easeInOut = 0x7f0a010b;

    
    public static final int easeOut = 0x7f0a010c;

    
    public static final int edit = R.id.edit;

    
    public static final int edit_email_text = R.id.edit_email_text;

    
    public static final int edit_password_layout = R.id.edit_password_layout;

    
    public static final int edit_password_text = R.id.edit_password_text;

    
    /**
     * The only literal among the edit_ fields, at 0x7f0a0111; edit, edit_email_text,
     * edit_password_layout, edit_password_text and edit_text_input read R.id.
     */
    public static final int edit_query = 0x7f0a0111;

    
    public static final int edit_text_input = R.id.edit_text_input;

    
    public static final int elastic = 0x7f0a0113;

    
    public static final int email_address_delete = R.id.email_address_delete;

    
    public static final int email_address_entry = R.id.email_address_entry;

    
    /**
     * email_address_entry_layout is a literal, while email_address_delete and email_address_entry
     * read R.id, so a field and its layout do not share a source here.
     */
    public static final int email_address_entry_layout = 0x7f0a0116;

    
    public static final int email_autocomplete_progress = R.id.email_autocomplete_progress;

    
    public static final int empty_state_icon = R.id.empty_state_icon;

    
    public static final int empty_state_sub_title = R.id.empty_state_sub_title;

    
    public static final int empty_state_title = R.id.empty_state_title;

    
    /**
     * end, endToStart and end_padder take 0x7f0a011b to 0x7f0a011d in a row.
     */
    public static final int end = 0x7f0a011b;

    
    public static final int endToStart = 0x7f0a011c;

    
    public static final int end_padder = 0x7f0a011d;

    
    public static final int error_icon = R.id.error_icon;

    
    /**
     * error_text is a literal at 0x7f0a0121, while error_icon reads R.id.
     */
    public static final int error_text = 0x7f0a0121;

    
    /**
     * exomedia_controls_current_time through exomedia_controls_video_seek fill 0x7f0a0123 to
     * 0x7f0a0134 with no gap, eighteen fields (decimal 2131362083 to 2131362100). Among the
     * literals, a range test on those two bounds picks out just this group. An R.id-backed field
     * could still be given a number in that span by the build.
     */
    public static final int exomedia_controls_current_time = 0x7f0a0123;

    
    public static final int exomedia_controls_description = 0x7f0a0124;

    
    public static final int exomedia_controls_end_time = 0x7f0a0125;

    
    public static final int exomedia_controls_extra_container = 0x7f0a0126;

    
    public static final int exomedia_controls_fast_forward_btn = 0x7f0a0127;

    
    public static final int exomedia_controls_interactive_container = 0x7f0a0128;

    
    public static final int exomedia_controls_leanback_ripple = 0x7f0a0129;

    
    public static final int exomedia_controls_next_btn = 0x7f0a012a;

    
    public static final int exomedia_controls_parent = 0x7f0a012b;

    
    public static final int exomedia_controls_play_pause_btn = 0x7f0a012c;

    
    public static final int exomedia_controls_previous_btn = 0x7f0a012d;

    
    public static final int exomedia_controls_rewind_btn = 0x7f0a012e;

    
    public static final int exomedia_controls_sub_title = 0x7f0a012f;

    
    public static final int exomedia_controls_text_container = 0x7f0a0130;

    
    public static final int exomedia_controls_title = 0x7f0a0131;

    
    public static final int exomedia_controls_video_loading = 0x7f0a0132;

    
    public static final int exomedia_controls_video_progress = 0x7f0a0133;

    
    public static final int exomedia_controls_video_seek = 0x7f0a0134;

    
    /**
     * exomedia_video_preview_image and exomedia_video_view follow the controls run directly, at
     * 0x7f0a0135 and 0x7f0a0136 (2131362102).
     */
    public static final int exomedia_video_preview_image = 0x7f0a0135;

    
    public static final int exomedia_video_view = 0x7f0a0136;

    
    public static final int expand_activities_button = 0x7f0a0137;

    
    public static final int expanded_menu = 0x7f0a0138;

    
    /**
     * faceOverlay (0x7f0a0139) and facial_title (0x7f0a013b) are literals; facial_card_area
     * between them reads R.id.
     */
    public static final int faceOverlay = 0x7f0a0139;

    
    public static final int facial_card_area = R.id.facial_card_area;

    
    public static final int facial_title = 0x7f0a013b;

    
    public static final int fade = 0x7f0a013c;

    
    public static final int features_view = R.id.features_view;

    
    /**
     * fill and filled are distinct fields three apart, 0x7f0a013e and 0x7f0a0141.
     */
    public static final int fill = 0x7f0a013e;

    
    public static final int filled = 0x7f0a0141;

    
    public static final int filter_icon = R.id.filter_icon;

    
    public static final int filter_recycler = R.id.filter_recycler;

    
    public static final int filter_title = R.id.filter_title;

    
    /**
     * fitCenter is 0x7f0a0145 and fitXY is 0x7f0a0147; nothing in the listing holds 0x7f0a0146.
     */
    public static final int fitCenter = 0x7f0a0145;

    
    public static final int fitXY = 0x7f0a0147;

    
    public static final int fixed = 0x7f0a0148;

    
    public static final int flash_screen = R.id.flash_screen;

    
    public static final int flip = 0x7f0a014a;

    
    public static final int floating = 0x7f0a014b;

    
    public static final int follow_up_task_description = R.id.follow_up_task_description;

    
    public static final int footer = R.id.footer;

    
    public static final int footer_frame = 0x7f0a014e;

    
    public static final int forever = 0x7f0a014f;

    
    public static final int forgot_password_button = R.id.forgot_password_button;

    
    public static final int form_norrilin_button = R.id.form_norrilin_button;

    
    public static final int form_bar = R.id.form_bar;

    
    public static final int form_barcode_layout = R.id.form_barcode_layout;

    
    public static final int form_barcode_pre_post = R.id.form_barcode_pre_post;

    
    public static final int form_barcode_pre_value = R.id.form_barcode_pre_value;

    
    public static final int form_barcode_pre_value_layout = R.id.form_barcode_pre_value_layout;

    
    public static final int form_barcode_textbox = R.id.form_barcode_textbox;

    
    public static final int form_checkbox = R.id.form_checkbox;

    
    public static final int form_checkbox_pre_post = R.id.form_checkbox_pre_post;

    
    public static final int form_checkbox_pre_post_label = R.id.form_checkbox_pre_post_label;

    
    public static final int form_checkbox_pre_value = R.id.form_checkbox_pre_value;

    
    public static final int form_date_selector = R.id.form_date_selector;

    
    public static final int form_date_selector_layout = R.id.form_date_selector_layout;

    
    public static final int form_date_selector_pre_post = R.id.form_date_selector_pre_post;

    
    public static final int form_date_selector_pre_value = R.id.form_date_selector_pre_value;

    
    public static final int form_date_selector_pre_value_layout = R.id.form_date_selector_pre_value_layout;

    
    public static final int form_fail_image_button = R.id.form_fail_image_button;

    
    public static final int form_html_label = R.id.form_html_label;

    
    public static final int form_image_button_pre_value = R.id.form_image_button_pre_value;

    
    public static final int form_label = R.id.form_label;

    
    public static final int form_multi_select_item = R.id.form_multi_select_item;

    
    public static final int form_option_content = R.id.form_option_content;

    
    /**
     * form_option_list is a literal (0x7f0a0167, 2131362151), while form_option_list_label and the
     * pre_value fields beside it read R.id. form_option_list_pre_post is also a literal, at
     * 0x7f0a0169.
     */
    public static final int form_option_list = 0x7f0a0167;

    
    public static final int form_option_list_label = R.id.form_option_list_label;

    
    public static final int form_option_list_pre_post = 0x7f0a0169;

    
    public static final int form_option_list_pre_value = R.id.form_option_list_pre_value;

    
    public static final int form_option_list_pre_value_layout = R.id.form_option_list_pre_value_layout;

    
    public static final int form_option_multi_list = R.id.form_option_multi_list;

    
    public static final int form_pass_fail_label = R.id.form_pass_fail_label;

    
    public static final int form_pass_fail_pre_post = R.id.form_pass_fail_pre_post;

    
    public static final int form_pass_image_button = R.id.form_pass_image_button;

    
    public static final int form_radio_buttons = R.id.form_radio_buttons;

    
    public static final int form_radio_buttons_label = R.id.form_radio_buttons_label;

    
    public static final int form_radio_buttons_pre_post = R.id.form_radio_buttons_pre_post;

    
    public static final int form_radio_buttons_pre_value = R.id.form_radio_buttons_pre_value;

    
    public static final int form_radio_buttons_pre_value_layout = R.id.form_radio_buttons_pre_value_layout;

    
    public static final int form_recall_button = R.id.form_recall_button;

    
    public static final int form_recall_list_label = R.id.form_recall_list_label;

    
    /**
     * form_single_drop_down is a literal at 0x7f0a0177. form_single_drop_down_pre_post and the
     * single_drop_down fields further down read R.id.
     */
    public static final int form_single_drop_down = 0x7f0a0177;

    
    public static final int form_single_drop_down_pre_post = R.id.form_single_drop_down_pre_post;

    
    public static final int form_textbox = R.id.form_textbox;

    
    public static final int form_textbox_layout = R.id.form_textbox_layout;

    
    public static final int form_textbox_pre_post = R.id.form_textbox_pre_post;

    
    public static final int form_textbox_pre_value = R.id.form_textbox_pre_value;

    
    public static final int form_textbox_pre_value_layout = R.id.form_textbox_pre_value_layout;

    
    /**
     * 0x7f0a017e, a literal among the R.id-backed form_textbox fields above and fragment_label
     * below.
     */
    public static final int fragment_container_view_tag = 0x7f0a017e;

    
    public static final int fragment_label = R.id.fragment_label;

    
    public static final int frame = 0x7f0a0180;

    
    public static final int frame_comment_log = 0x7f0a0182;

    
    public static final int frame_form_option_list = R.id.frame_form_option_list;

    
    /**
     * frame_form_option_multi_list is a literal, but its sibling frame_form_option_list reads
     * R.id, so only one of the two is a compile-time constant for certain.
     */
    public static final int frame_form_option_multi_list = 0x7f0a0184;

    
    public static final int frame_layout = R.id.frame_layout;

    
    public static final int frame_view = R.id.frame_view;

    
    public static final int free_draw = R.id.free_draw;

    
    /**
     * front_card_area and front_card_title are adjacent, 0x7f0a0188 and 0x7f0a0189, matching the
     * back_card_area and back_card_title pair at 0x7f0a0075 and 0x7f0a0076.
     */
    public static final int front_card_area = 0x7f0a0188;

    
    public static final int front_card_title = 0x7f0a0189;

    
    public static final int front_license_image = R.id.front_license_image;

    
    /**
     * ghost_view and ghost_view_holder are adjacent, 0x7f0a018b and 0x7f0a018c.
     */
    public static final int ghost_view = 0x7f0a018b;

    
    public static final int ghost_view_holder = 0x7f0a018c;

    
    public static final int glide_custom_view_target_tag = 0x7f0a018d;

    
    /**
     * gone, invisible and visible are unrelated literals (0x7f0a018e, 0x7f0a01b5, 0x7f0a0541).
     * They are not View.GONE, View.INVISIBLE and View.VISIBLE, which are the small ints 8, 4 and
     * 0, and they cannot be swapped for them.
     */
    public static final int gone = 0x7f0a018e;

    
    public static final int group_divider = 0x7f0a0191;

    
    /**
     * guideline5 sits directly after guideline: 0x7f0a0194 and 0x7f0a0195, or 2131362196 and
     * 2131362197. The digit in the name is not an offset.
     */
    public static final int guideline = 0x7f0a0194;

    
    public static final int guideline5 = 0x7f0a0195;

    
    public static final int header = R.id.header;

    
    public static final int header_text = R.id.header_text;

    
    public static final int header_title = R.id.header_title;

    
    public static final int hide_button = R.id.hide_button;

    
    /**
     * home here is 0x7f0a019b, followed by homeAsUp and home_layout at 0x7f0a019c and 0x7f0a019d.
     * An id equal to the platform's android.R.id.home does not equal this field.
     */
    public static final int home = 0x7f0a019b;

    
    public static final int homeAsUp = 0x7f0a019c;

    
    public static final int home_layout = 0x7f0a019d;

    
    public static final int honorRequest = 0x7f0a019e;

    
    public static final int horizontal = 0x7f0a019f;

    
    public static final int icon = R.id.icon;

    
    /**
     * icon_frame, icon_group and icon_only are consecutive literals (0x7f0a01a1 to 0x7f0a01a3),
     * while icon itself reads R.id.
     */
    public static final int icon_frame = 0x7f0a01a1;

    
    public static final int icon_group = 0x7f0a01a2;

    
    public static final int icon_only = 0x7f0a01a3;

    
    public static final int ifRoom = 0x7f0a01a4;

    
    public static final int ignore = 0x7f0a01a5;

    
    public static final int ignoreRequest = 0x7f0a01a6;

    
    public static final int image = 0x7f0a01a7;

    
    /**
     * imageView (camel case, literal 0x7f0a01a8) and image_view (underscore, from R.id) are
     * different fields, and the spelling decides which number a caller gets.
     */
    public static final int imageView = 0x7f0a01a8;

    
    public static final int image_blinking_rec = R.id.image_blinking_rec;

    
    public static final int image_frame = 0x7f0a01aa;

    
    public static final int image_view = R.id.image_view;

    
    public static final int index = R.id.index;

    
    public static final int info = 0x7f0a01ad;

    
    public static final int info_section = R.id.info_section;

    
    public static final int inspectorCoordinatorLayout = R.id.inspectorCoordinatorLayout;

    
    public static final int instruction_checkbox = R.id.instruction_checkbox;

    
    public static final int instruction_count = R.id.instruction_count;

    
    public static final int instruction_pager = R.id.instruction_pager;

    
    public static final int instruction_view = R.id.instruction_view;

    
    public static final int instructions_close = R.id.instructions_close;

    
    public static final int invisible = 0x7f0a01b5;

    
    public static final int inward = 0x7f0a01b6;

    
    public static final int italic = 0x7f0a01b7;

    
    public static final int item_container = 0x7f0a01b8;

    
    public static final int item_subtitle = R.id.item_subtitle;

    
    public static final int item_title = R.id.item_title;

    
    public static final int item_touch_helper_previous_elevation = 0x7f0a01bb;

    
    /**
     * jumpToEnd and jumpToStart are adjacent, 0x7f0a01bc and 0x7f0a01bd.
     */
    public static final int jumpToEnd = 0x7f0a01bc;

    
    public static final int jumpToStart = 0x7f0a01bd;

    
    public static final int keyboard_button = R.id.keyboard_button;

    
    public static final int label = R.id.label;

    
    public static final int labelGroup = 0x7f0a01c0;

    
    public static final int labeled = 0x7f0a01c1;

    
    public static final int largeLabel = 0x7f0a01c2;

    
    /**
     * layout is 0x7f0a01c7. largeLabel just before it is 0x7f0a01c2, so the four numbers
     * 0x7f0a01c3 to 0x7f0a01c6 have no field in the listing.
     */
    public static final int layout = 0x7f0a01c7;

    
    /**
     * left and leftToRight are adjacent at 0x7f0a01c8 and 0x7f0a01c9; right and rightToLeft are
     * far off at 0x7f0a045b and 0x7f0a045c.
     */
    public static final int left = 0x7f0a01c8;

    
    public static final int leftToRight = 0x7f0a01c9;

    
    public static final int light = 0x7f0a01ca;

    
    /**
     * line1 is 0x7f0a01cb (2131362251) and line3 is 0x7f0a01cc, adjacent even though the names
     * skip 2. line1 + 2 gives 0x7f0a01cd, which is linear.
     */
    public static final int line1 = 0x7f0a01cb;

    
    public static final int line3 = 0x7f0a01cc;

    
    public static final int linear = 0x7f0a01cd;

    
    public static final int listMode = 0x7f0a01ce;

    
    public static final int list_item = 0x7f0a01cf;

    
    public static final int loading_progress = R.id.loading_progress;

    
    /**
     * loading_text is a literal at 0x7f0a01d1, while loading_progress reads R.id;
     * pspdf__loading_progress is a third, separate literal at 0x7f0a035b.
     */
    public static final int loading_text = 0x7f0a01d1;

    
    public static final int location_layout = R.id.location_layout;

    
    public static final int location_name = R.id.location_name;

    
    public static final int log_details = R.id.log_details;

    
    public static final int log_text = R.id.log_text;

    
    public static final int login_button = R.id.login_button;

    
    public static final int logo_view = R.id.logo_view;

    
    public static final int logout_button = R.id.logout_button;

    
    public static final int main_area = R.id.main_area;

    
    public static final int main_card_constraint_layout = R.id.main_card_constraint_layout;

    
    public static final int main_card_view = R.id.main_card_view;

    
    public static final int main_scroll_area = R.id.main_scroll_area;

    
    public static final int masked = 0x7f0a01dd;

    
    /**
     * The material_ fields fill 0x7f0a01de (2131362270) to 0x7f0a01f0 with no gap, nineteen values
     * from material_clock_display to material_value_index.
     */
    public static final int material_clock_display = 0x7f0a01de;

    
    public static final int material_clock_face = 0x7f0a01df;

    
    public static final int material_clock_hand = 0x7f0a01e0;

    
    public static final int material_clock_period_am_button = 0x7f0a01e1;

    
    public static final int material_clock_period_pm_button = 0x7f0a01e2;

    
    public static final int material_clock_period_toggle = 0x7f0a01e3;

    
    public static final int material_hour_text_input = 0x7f0a01e4;

    
    public static final int material_hour_tv = 0x7f0a01e5;

    
    public static final int material_label = 0x7f0a01e6;

    
    public static final int material_minute_text_input = 0x7f0a01e7;

    
    public static final int material_minute_tv = 0x7f0a01e8;

    
    public static final int material_textinput_timepicker = 0x7f0a01e9;

    
    public static final int material_timepicker_cancel_button = 0x7f0a01ea;

    
    public static final int material_timepicker_container = 0x7f0a01eb;

    
    public static final int material_timepicker_edit_text = 0x7f0a01ec;

    
    public static final int material_timepicker_mode_button = 0x7f0a01ed;

    
    public static final int material_timepicker_ok_button = 0x7f0a01ee;

    
    public static final int material_timepicker_view = 0x7f0a01ef;

    
    public static final int material_value_index = 0x7f0a01f0;

    
    /**
     * media_actions, media_data_view and media_player are literals (0x7f0a01f1, 0x7f0a01f2,
     * 0x7f0a01f5); media_icon, media_name, media_scroll_view and media_view read R.id.
     */
    public static final int media_actions = 0x7f0a01f1;

    
    public static final int media_data_view = 0x7f0a01f2;

    
    public static final int media_icon = R.id.media_icon;

    
    public static final int media_name = R.id.media_name;

    
    public static final int media_player = 0x7f0a01f5;

    
    public static final int media_scroll_view = R.id.media_scroll_view;

    
    public static final int media_view = R.id.media_view;

    
    public static final int menu_button = R.id.menu_button;

    
    /**
     * message (0x7f0a01f9) is a different field and number from pspdf__message at 0x7f0a036f.
     */
    public static final int message = 0x7f0a01f9;

    
    public static final int middle = 0x7f0a01fa;

    
    public static final int mini = 0x7f0a01fb;

    
    /**
     * month_grid through month_title take six consecutive values, 0x7f0a01fc to 0x7f0a0201,
     * crossing from low digits 0x01ff to 0x0200 at month_navigation_previous.
     */
    public static final int month_grid = 0x7f0a01fc;

    
    public static final int month_navigation_bar = 0x7f0a01fd;

    
    public static final int month_navigation_fragment_toggle = 0x7f0a01fe;

    
    public static final int month_navigation_next = 0x7f0a01ff;

    
    public static final int month_navigation_previous = 0x7f0a0200;

    
    public static final int month_title = 0x7f0a0201;

    
    public static final int more_options_text = R.id.more_options_text;

    
    public static final int motion_base = 0x7f0a0203;

    
    /**
     * The mtrl_ fields fill 0x7f0a0204 to 0x7f0a021a with no gap, twenty-three values from
     * mtrl_anchor_parent to mtrl_view_tag_bottom_padding.
     */
    public static final int mtrl_anchor_parent = 0x7f0a0204;

    
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a0205;

    
    public static final int mtrl_calendar_days_of_week = 0x7f0a0206;

    
    public static final int mtrl_calendar_frame = 0x7f0a0207;

    
    public static final int mtrl_calendar_main_pane = 0x7f0a0208;

    
    public static final int mtrl_calendar_months = 0x7f0a0209;

    
    public static final int mtrl_calendar_selection_frame = 0x7f0a020a;

    
    public static final int mtrl_calendar_text_input_frame = 0x7f0a020b;

    
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a020c;

    
    public static final int mtrl_card_checked_layer_id = 0x7f0a020d;

    
    public static final int mtrl_child_content_container = 0x7f0a020e;

    
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a020f;

    
    public static final int mtrl_motion_snapshot_view = 0x7f0a0210;

    
    public static final int mtrl_picker_fullscreen = 0x7f0a0211;

    
    public static final int mtrl_picker_header = 0x7f0a0212;

    
    public static final int mtrl_picker_header_selection_text = 0x7f0a0213;

    
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a0214;

    
    public static final int mtrl_picker_header_toggle = 0x7f0a0215;

    
    public static final int mtrl_picker_text_input_date = 0x7f0a0216;

    
    public static final int mtrl_picker_text_input_range_end = 0x7f0a0217;

    
    public static final int mtrl_picker_text_input_range_start = 0x7f0a0218;

    
    public static final int mtrl_picker_title_text = 0x7f0a0219;

    
    public static final int mtrl_view_tag_bottom_padding = 0x7f0a021a;

    
    /**
     * 0x7f0a021b, or 2131362331; navigation_header_container follows at 0x7f0a021c.
     */
    public static final int multiply = 0x7f0a021b;

    
    public static final int navigation_header_container = 0x7f0a021c;

    
    /**
     * never (0x7f0a021d) shares nothing numerically with always (0x7f0a005c) or forever
     * (0x7f0a014f); each is an independent constant.
     */
    public static final int never = 0x7f0a021d;

    
    public static final int new_capture_button = R.id.new_capture_button;

    
    public static final int new_comment_body = R.id.new_comment_body;

    
    public static final int new_comment_header = R.id.new_comment_header;

    
    public static final int new_features_image = R.id.new_features_image;

    
    public static final int new_features_subtitle = R.id.new_features_subtitle;

    
    public static final int new_features_title = R.id.new_features_title;

    
    public static final int next_button = R.id.next_button;

    
    public static final int no_account = R.id.no_account;

    
    public static final int no_comments_view = R.id.no_comments_view;

    
    public static final int no_connection = R.id.no_connection;

    
    public static final int no_connection_icon = R.id.no_connection_icon;

    
    /**
     * no_media_image and no_media_layout are adjacent literals, 0x7f0a022a and 0x7f0a022b, while
     * no_media_scroll reads R.id.
     */
    public static final int no_media_image = 0x7f0a022a;

    
    public static final int no_media_layout = 0x7f0a022b;

    
    public static final int no_media_scroll = R.id.no_media_scroll;

    
    public static final int no_records_text = R.id.no_records_text;

    
    public static final int no_tasks_view = R.id.no_tasks_view;

    
    /**
     * none, normal and notation_button take 0x7f0a022f to 0x7f0a0231 in a row.
     */
    public static final int none = 0x7f0a022f;

    
    public static final int normal = 0x7f0a0230;

    
    public static final int notation_button = 0x7f0a0231;

    
    public static final int notation_loading_progress = R.id.notation_loading_progress;

    
    public static final int notation_options = R.id.notation_options;

    
    /**
     * notation_view_pager is a literal at 0x7f0a0234, while notation_loading_progress and
     * notation_options read R.id.
     */
    public static final int notation_view_pager = 0x7f0a0234;

    
    public static final int notes = R.id.notes;

    
    public static final int notes_header = R.id.notes_header;

    
    public static final int notes_layout = R.id.notes_layout;

    
    /**
     * notification_background, notification_main_column and notification_main_column_container are
     * consecutive, 0x7f0a0238 to 0x7f0a023a.
     */
    public static final int notification_background = 0x7f0a0238;

    
    public static final int notification_main_column = 0x7f0a0239;

    
    public static final int notification_main_column_container = 0x7f0a023a;

    
    public static final int ofac_card_area = R.id.ofac_card_area;

    
    public static final int ofac_title = 0x7f0a023c;

    
    /**
     * off (0x7f0a023d) and on (0x7f0a023f) are two apart, with offline_image from R.id listed
     * between them; code pairing them needs both exact fields.
     */
    public static final int off = 0x7f0a023d;

    
    public static final int offline_image = R.id.offline_image;

    
    public static final int on = 0x7f0a023f;

    
    /**
     * onAttachStateChangeListener and onDateChanged are ordinary int constants at 0x7f0a0240 and
     * 0x7f0a0241, not listener types.
     */
    public static final int onAttachStateChangeListener = 0x7f0a0240;

    
    public static final int onDateChanged = 0x7f0a0241;

    
    public static final int options_list_view = R.id.options_list_view;

    
    public static final int options_message = R.id.options_message;

    
    /**
     * options_view is a literal at 0x7f0a0244, while options_list_view and options_message read
     * R.id.
     */
    public static final int options_view = 0x7f0a0244;

    
    public static final int outline = 0x7f0a0245;

    
    public static final int outward = 0x7f0a0246;

    
    public static final int packed = 0x7f0a0247;

    
    public static final int pager = R.id.pager;

    
    /**
     * parallax, parent, parentPanel, parentRelative and parent_matrix hold five consecutive
     * values, 0x7f0a0249 to 0x7f0a024d.
     */
    public static final int parallax = 0x7f0a0249;

    
    public static final int parent = 0x7f0a024a;

    
    public static final int parentPanel = 0x7f0a024b;

    
    public static final int parentRelative = 0x7f0a024c;

    
    public static final int parent_matrix = 0x7f0a024d;

    
    public static final int password_layout = R.id.password_layout;

    
    public static final int password_text = R.id.password_text;

    
    /**
     * password_toggle is a literal, while password_layout and password_text read R.id.
     */
    public static final int password_toggle = 0x7f0a0250;

    
    /**
     * path and pathRelative are adjacent, 0x7f0a0251 and 0x7f0a0252, and unrelated to SHOW_PATH at
     * 0x7f0a0009.
     */
    public static final int path = 0x7f0a0251;

    
    public static final int pathRelative = 0x7f0a0252;

    
    public static final int pdf_progress = R.id.pdf_progress;

    
    public static final int percent = 0x7f0a0255;

    
    public static final int pfp = R.id.pfp;

    
    /**
     * phone_input is a literal at 0x7f0a0257; text_phone further down reads R.id and is a separate
     * field.
     */
    public static final int phone_input = 0x7f0a0257;

    
    public static final int photo_asset_date = R.id.photo_asset_date;

    
    public static final int photo_section_delete = R.id.photo_section_delete;

    
    public static final int photos_asset = R.id.photos_asset;

    
    public static final int photos_card = R.id.photos_card;

    
    public static final int photos_current = R.id.photos_current;

    
    public static final int photos_current_date = R.id.photos_current_date;

    
    public static final int photos_title = R.id.photos_title;

    
    public static final int pin = 0x7f0a025f;

    
    public static final int play_button_view = R.id.play_button_view;

    
    /**
     * position and postLayout are adjacent, 0x7f0a0261 and 0x7f0a0262; staticPostLayout is far off
     * at 0x7f0a04c1.
     */
    public static final int position = 0x7f0a0261;

    
    public static final int postLayout = 0x7f0a0262;

    
    public static final int post_label = R.id.post_label;

    
    public static final int pre_label = R.id.pre_label;

    
    /**
     * pre_post_label_area is a literal at 0x7f0a0265, while pre_label and post_label read R.id.
     */
    public static final int pre_post_label_area = 0x7f0a0265;

    
    public static final int preview = 0x7f0a0266;

    
    public static final int previous_button = R.id.previous_button;

    
    public static final int priority = R.id.priority;

    
    public static final int priority_icon = R.id.priority_icon;

    
    public static final int priority_image = R.id.priority_image;

    
    /**
     * The only literal among the priority_ fields, at 0x7f0a026b; priority, priority_icon,
     * priority_image, priority_layout, priority_text and priority_view read R.id.
     */
    public static final int priority_label = 0x7f0a026b;

    
    public static final int priority_layout = R.id.priority_layout;

    
    public static final int priority_text = R.id.priority_text;

    
    public static final int priority_view = R.id.priority_view;

    
    public static final int progress = R.id.progress;

    
    public static final int progress_area = R.id.progress_area;

    
    public static final int progress_bar = R.id.progress_bar;

    
    /**
     * progress_circular (0x7f0a0272) and progress_horizontal (0x7f0a0274) are literals; progress,
     * progress_area, progress_bar, progress_hide and progress_text read R.id.
     */
    public static final int progress_circular = 0x7f0a0272;

    
    public static final int progress_hide = R.id.progress_hide;

    
    public static final int progress_horizontal = 0x7f0a0274;

    
    public static final int progress_text = R.id.progress_text;

    
    /**
     * The first pspdf__ field, at 0x7f0a0276 (2131362422). The pspdf__ names from here down to
     * pspdf__youtube_progressbar at 0x7f0a0443 are all literals, so none depends on R.id.
     */
    public static final int pspdf__accepted_authors_label = 0x7f0a0276;

    
    public static final int pspdf__accepted_authors_text_box = 0x7f0a0277;

    
    public static final int pspdf__activity_audio_inspector = 0x7f0a0278;

    
    public static final int pspdf__activity_content = 0x7f0a0279;

    
    public static final int pspdf__activity_empty_view = 0x7f0a027a;

    
    public static final int pspdf__activity_form_editing_bar = 0x7f0a027b;

    
    public static final int pspdf__activity_fragment_container = 0x7f0a027c;

    
    public static final int pspdf__activity_outline_view = 0x7f0a027d;

    
    public static final int pspdf__activity_page_overlay = 0x7f0a027e;

    
    public static final int pspdf__activity_reader_view = 0x7f0a027f;

    
    public static final int pspdf__activity_search_view_modular = 0x7f0a0280;

    
    public static final int pspdf__activity_tab_bar = 0x7f0a0281;

    
    public static final int pspdf__activity_thumbnail_bar = 0x7f0a0282;

    
    public static final int pspdf__activity_thumbnail_grid = 0x7f0a0283;

    
    public static final int pspdf__activity_title_overlay = 0x7f0a0284;

    
    public static final int pspdf__alert_dialog_img = 0x7f0a0285;

    
    public static final int pspdf__alert_dialog_label = 0x7f0a0286;

    
    /**
     * pspdf__annotation_creation_inspector is 0x7f0a0287; the creation toolbar and its five group
     * fields follow at 0x7f0a0288 to 0x7f0a028d.
     */
    public static final int pspdf__annotation_creation_inspector = 0x7f0a0287;

    
    public static final int pspdf__annotation_creation_toolbar = 0x7f0a0288;

    
    public static final int pspdf__annotation_creation_toolbar_group_drawing = 0x7f0a0289;

    
    public static final int pspdf__annotation_creation_toolbar_group_markup = 0x7f0a028a;

    
    public static final int pspdf__annotation_creation_toolbar_group_multimedia = 0x7f0a028b;

    
    public static final int pspdf__annotation_creation_toolbar_group_undo_redo = 0x7f0a028c;

    
    public static final int pspdf__annotation_creation_toolbar_group_writing = 0x7f0a028d;

    
    /**
     * The creation toolbar item fields run from _item_camera at 0x7f0a028e to _item_writing at
     * 0x7f0a02ac in name order, so, for instance, _item_redo (0x7f0a02a2) sits below _item_undo
     * (0x7f0a02aa).
     */
    public static final int pspdf__annotation_creation_toolbar_item_camera = 0x7f0a028e;

    
    public static final int pspdf__annotation_creation_toolbar_item_circle = 0x7f0a028f;

    
    public static final int pspdf__annotation_creation_toolbar_item_drawing = 0x7f0a0290;

    
    public static final int pspdf__annotation_creation_toolbar_item_eraser = 0x7f0a0291;

    
    public static final int pspdf__annotation_creation_toolbar_item_freetext = 0x7f0a0292;

    
    public static final int pspdf__annotation_creation_toolbar_item_freetext_callout = 0x7f0a0293;

    
    public static final int pspdf__annotation_creation_toolbar_item_highlight = 0x7f0a0294;

    
    public static final int pspdf__annotation_creation_toolbar_item_image = 0x7f0a0295;

    
    public static final int pspdf__annotation_creation_toolbar_item_ink_highlighter = 0x7f0a0296;

    
    public static final int pspdf__annotation_creation_toolbar_item_ink_pen = 0x7f0a0297;

    
    public static final int pspdf__annotation_creation_toolbar_item_line = 0x7f0a0298;

    
    public static final int pspdf__annotation_creation_toolbar_item_line_arrow = 0x7f0a0299;

    
    public static final int pspdf__annotation_creation_toolbar_item_magic_ink = 0x7f0a029a;

    
    public static final int pspdf__annotation_creation_toolbar_item_markup = 0x7f0a029b;

    
    public static final int pspdf__annotation_creation_toolbar_item_multimedia = 0x7f0a029c;

    
    public static final int pspdf__annotation_creation_toolbar_item_note = 0x7f0a029d;

    
    public static final int pspdf__annotation_creation_toolbar_item_picker = 0x7f0a029e;

    
    public static final int pspdf__annotation_creation_toolbar_item_polygon = 0x7f0a029f;

    
    public static final int pspdf__annotation_creation_toolbar_item_polyline = 0x7f0a02a0;

    
    public static final int pspdf__annotation_creation_toolbar_item_redaction = 0x7f0a02a1;

    
    public static final int pspdf__annotation_creation_toolbar_item_redo = 0x7f0a02a2;

    
    public static final int pspdf__annotation_creation_toolbar_item_signature = 0x7f0a02a3;

    
    public static final int pspdf__annotation_creation_toolbar_item_sound = 0x7f0a02a4;

    
    public static final int pspdf__annotation_creation_toolbar_item_square = 0x7f0a02a5;

    
    public static final int pspdf__annotation_creation_toolbar_item_squiggly = 0x7f0a02a6;

    
    public static final int pspdf__annotation_creation_toolbar_item_stamp = 0x7f0a02a7;

    
    public static final int pspdf__annotation_creation_toolbar_item_strikeout = 0x7f0a02a8;

    
    public static final int pspdf__annotation_creation_toolbar_item_underline = 0x7f0a02a9;

    
    public static final int pspdf__annotation_creation_toolbar_item_undo = 0x7f0a02aa;

    
    public static final int pspdf__annotation_creation_toolbar_item_undo_redo = 0x7f0a02ab;

    
    public static final int pspdf__annotation_creation_toolbar_item_writing = 0x7f0a02ac;

    
    /**
     * pspdf__annotation_editing_inspector and pspdf__annotation_editing_toolbar take 0x7f0a02ad
     * and 0x7f0a02ae; the editing groups and items follow up to 0x7f0a02c1.
     */
    public static final int pspdf__annotation_editing_inspector = 0x7f0a02ad;

    
    public static final int pspdf__annotation_editing_toolbar = 0x7f0a02ae;

    
    public static final int pspdf__annotation_editing_toolbar_group_copy_cut = 0x7f0a02af;

    
    public static final int pspdf__annotation_editing_toolbar_group_edit_share = 0x7f0a02b0;

    
    public static final int pspdf__annotation_editing_toolbar_group_inspector = 0x7f0a02b1;

    
    public static final int pspdf__annotation_editing_toolbar_group_undo_redo = 0x7f0a02b2;

    
    public static final int pspdf__annotation_editing_toolbar_item_annotation_note = 0x7f0a02b3;

    
    public static final int pspdf__annotation_editing_toolbar_item_copy = 0x7f0a02b4;

    
    public static final int pspdf__annotation_editing_toolbar_item_copy_cut = 0x7f0a02b5;

    
    public static final int pspdf__annotation_editing_toolbar_item_cut = 0x7f0a02b6;

    
    public static final int pspdf__annotation_editing_toolbar_item_delete = 0x7f0a02b7;

    
    public static final int pspdf__annotation_editing_toolbar_item_edit = 0x7f0a02b8;

    
    public static final int pspdf__annotation_editing_toolbar_item_edit_share = 0x7f0a02b9;

    
    public static final int pspdf__annotation_editing_toolbar_item_inspector = 0x7f0a02ba;

    
    public static final int pspdf__annotation_editing_toolbar_item_picker = 0x7f0a02bb;

    
    public static final int pspdf__annotation_editing_toolbar_item_play = 0x7f0a02bc;

    
    public static final int pspdf__annotation_editing_toolbar_item_record = 0x7f0a02bd;

    
    public static final int pspdf__annotation_editing_toolbar_item_redo = 0x7f0a02be;

    
    public static final int pspdf__annotation_editing_toolbar_item_share = 0x7f0a02bf;

    
    public static final int pspdf__annotation_editing_toolbar_item_undo = 0x7f0a02c0;

    
    public static final int pspdf__annotation_editing_toolbar_item_undo_redo = 0x7f0a02c1;

    
    /**
     * The inspector picker fields take 0x7f0a02c2 to 0x7f0a02d0; _view_close falls among them at
     * 0x7f0a02c4 because the block is ordered by name.
     */
    public static final int pspdf__annotation_inspector_view_alpha_picker = 0x7f0a02c2;

    
    public static final int pspdf__annotation_inspector_view_border_style_picker = 0x7f0a02c3;

    
    public static final int pspdf__annotation_inspector_view_close = 0x7f0a02c4;

    
    public static final int pspdf__annotation_inspector_view_fill_color_picker = 0x7f0a02c5;

    
    public static final int pspdf__annotation_inspector_view_font_picker = 0x7f0a02c6;

    
    public static final int pspdf__annotation_inspector_view_foreground_color_picker = 0x7f0a02c7;

    
    public static final int pspdf__annotation_inspector_view_line_end_fill_color_picker = 0x7f0a02c8;

    
    public static final int pspdf__annotation_inspector_view_line_end_picker = 0x7f0a02c9;

    
    public static final int pspdf__annotation_inspector_view_line_start_picker = 0x7f0a02ca;

    
    public static final int pspdf__annotation_inspector_view_outline_color_picker = 0x7f0a02cb;

    
    public static final int pspdf__annotation_inspector_view_overlay_text_picker = 0x7f0a02cc;

    
    public static final int pspdf__annotation_inspector_view_repeat_overlay_text_picker = 0x7f0a02cd;

    
    public static final int pspdf__annotation_inspector_view_text_size_picker = 0x7f0a02ce;

    
    public static final int pspdf__annotation_inspector_view_thickness_picker = 0x7f0a02cf;

    
    public static final int pspdf__annotation_inspector_view_z_index_picker = 0x7f0a02d0;

    
    public static final int pspdf__annotation_list_clear_all = 0x7f0a02d1;

    
    public static final int pspdf__annotation_list_delete = 0x7f0a02d2;

    
    public static final int pspdf__annotation_list_drag_handle = 0x7f0a02d3;

    
    public static final int pspdf__annotation_list_edit = 0x7f0a02d4;

    
    public static final int pspdf__annotation_list_empty_text = 0x7f0a02d5;

    
    public static final int pspdf__annotation_list_item_icon = 0x7f0a02d6;

    
    public static final int pspdf__annotation_list_item_info = 0x7f0a02d7;

    
    public static final int pspdf__annotation_list_item_title = 0x7f0a02d8;

    
    public static final int pspdf__annotation_list_progress_bar = 0x7f0a02d9;

    
    public static final int pspdf__annotation_list_toolbar = 0x7f0a02da;

    
    public static final int pspdf__annotation_list_view = 0x7f0a02db;

    
    /**
     * pspdf__apply_redactions_button is 0x7f0a02dc; its counterpart pspdf__clear_redactions_button
     * is 0x7f0a02f9, 29 higher.
     */
    public static final int pspdf__apply_redactions_button = 0x7f0a02dc;

    
    public static final int pspdf__audio_controls_layout = 0x7f0a02dd;

    
    public static final int pspdf__audio_current_time = 0x7f0a02de;

    
    public static final int pspdf__audio_error = 0x7f0a02df;

    
    public static final int pspdf__audio_loading_bar = 0x7f0a02e0;

    
    public static final int pspdf__audio_play = 0x7f0a02e1;

    
    public static final int pspdf__audio_seek_bar = 0x7f0a02e2;

    
    public static final int pspdf__audio_stop = 0x7f0a02e3;

    
    public static final int pspdf__audio_total_time = 0x7f0a02e4;

    
    public static final int pspdf__audio_visualizer = 0x7f0a02e5;

    
    /**
     * pspdf__back_btn (0x7f0a02e6) is separate from back_button, which reads R.id, and from
     * zxing_back_button at 0x7f0a054a.
     */
    public static final int pspdf__back_btn = 0x7f0a02e6;

    
    public static final int pspdf__bookmark_list_add = 0x7f0a02e7;

    
    public static final int pspdf__bookmark_list_drag_handle = 0x7f0a02e8;

    
    public static final int pspdf__bookmark_list_edit = 0x7f0a02e9;

    
    public static final int pspdf__bookmark_list_empty_text = 0x7f0a02ea;

    
    public static final int pspdf__bookmark_list_item_description = 0x7f0a02eb;

    
    public static final int pspdf__bookmark_list_item_page_number = 0x7f0a02ec;

    
    public static final int pspdf__bookmark_list_item_title = 0x7f0a02ed;

    
    public static final int pspdf__bookmark_list_page_image = 0x7f0a02ee;

    
    public static final int pspdf__bookmark_list_page_image_container = 0x7f0a02ef;

    
    public static final int pspdf__bookmark_list_recycler_view = 0x7f0a02f0;

    
    public static final int pspdf__bookmark_list_toolbar = 0x7f0a02f1;

    
    public static final int pspdf__bookmark_list_view = 0x7f0a02f2;

    
    public static final int pspdf__bottom_sheet_drag_to_resize_view = 0x7f0a02f3;

    
    public static final int pspdf__bottom_sheet_layout = 0x7f0a02f4;

    
    public static final int pspdf__cancelled_authors_label = 0x7f0a02f5;

    
    public static final int pspdf__cancelled_authors_text_box = 0x7f0a02f6;

    
    public static final int pspdf__center_play_btn = 0x7f0a02f7;

    
    public static final int pspdf__check_view = 0x7f0a02f8;

    
    public static final int pspdf__clear_redactions_button = 0x7f0a02f9;

    
    public static final int pspdf__color = 0x7f0a02fa;

    
    public static final int pspdf__color_mode_pager = 0x7f0a02fb;

    
    public static final int pspdf__color_mode_tabs = 0x7f0a02fc;

    
    public static final int pspdf__color_preview_view = 0x7f0a02fd;

    
    public static final int pspdf__color_variations_palette = 0x7f0a02fe;

    
    public static final int pspdf__completed_authors_label = 0x7f0a02ff;

    
    public static final int pspdf__completed_authors_text_box = 0x7f0a0300;

    
    public static final int pspdf__control_layout = 0x7f0a0301;

    
    public static final int pspdf__creator_name_input = 0x7f0a0302;

    
    public static final int pspdf__current_color_view = 0x7f0a0303;

    
    public static final int pspdf__custom_color_picker_hex = 0x7f0a0304;

    
    public static final int pspdf__custom_color_picker_hsl = 0x7f0a0305;

    
    public static final int pspdf__custom_color_picker_rgb = 0x7f0a0306;

    
    public static final int pspdf__custom_color_picker_switcher = 0x7f0a0307;

    
    /**
     * pspdf__custom_color_slider_1 to _3 are consecutive, 0x7f0a0308 (2131362568) to 0x7f0a030a.
     * slider_1 + (n − 1) reaches slider n for n up to 3; n = 4 gives 0x7f0a030b, which is
     * pspdf__custom_stamp_creator_dialog_color_date_switch.
     */
    public static final int pspdf__custom_color_slider_1 = 0x7f0a0308;

    
    public static final int pspdf__custom_color_slider_2 = 0x7f0a0309;

    
    public static final int pspdf__custom_color_slider_3 = 0x7f0a030a;

    
    public static final int pspdf__custom_stamp_creator_dialog_color_date_switch = 0x7f0a030b;

    
    public static final int pspdf__custom_stamp_creator_dialog_color_picker = 0x7f0a030c;

    
    public static final int pspdf__custom_stamp_creator_dialog_color_time_switch = 0x7f0a030d;

    
    public static final int pspdf__custom_stamp_creator_dialog_floating_button = 0x7f0a030e;

    
    public static final int pspdf__custom_stamp_creator_dialog_image = 0x7f0a030f;

    
    public static final int pspdf__custom_stamp_creator_dialog_linear_container = 0x7f0a0310;

    
    public static final int pspdf__custom_stamp_creator_dialog_text = 0x7f0a0311;

    
    public static final int pspdf__custom_stamp_creator_dialog_title = 0x7f0a0312;

    
    public static final int pspdf__custom_value_edit_text = 0x7f0a0313;

    
    public static final int pspdf__custom_value_layout = 0x7f0a0314;

    
    /**
     * pspdf__default_palette is 0x7f0a0315; pspdf__recently_used_palette is a separate field at
     * 0x7f0a03b8.
     */
    public static final int pspdf__default_palette = 0x7f0a0315;

    
    public static final int pspdf__dialog_root = 0x7f0a0316;

    
    /**
     * pspdf__document_editing_toolbar is 0x7f0a0317; its group and item fields follow at
     * 0x7f0a0318 to 0x7f0a0321.
     */
    public static final int pspdf__document_editing_toolbar = 0x7f0a0317;

    
    public static final int pspdf__document_editing_toolbar_group_more = 0x7f0a0318;

    
    public static final int pspdf__document_editing_toolbar_item_done = 0x7f0a0319;

    
    public static final int pspdf__document_editing_toolbar_item_duplicate_pages = 0x7f0a031a;

    
    public static final int pspdf__document_editing_toolbar_item_export_pages = 0x7f0a031b;

    
    public static final int pspdf__document_editing_toolbar_item_import_document = 0x7f0a031c;

    
    public static final int pspdf__document_editing_toolbar_item_more = 0x7f0a031d;

    
    public static final int pspdf__document_editing_toolbar_item_redo = 0x7f0a031e;

    
    public static final int pspdf__document_editing_toolbar_item_remove_pages = 0x7f0a031f;

    
    public static final int pspdf__document_editing_toolbar_item_rotate_pages = 0x7f0a0320;

    
    public static final int pspdf__document_editing_toolbar_item_undo = 0x7f0a0321;

    
    /**
     * The pspdf__document_info_ fields take 0x7f0a0322 to 0x7f0a032e; pspdf__document_view follows
     * at 0x7f0a032f.
     */
    public static final int pspdf__document_info_binding_icon = 0x7f0a0322;

    
    public static final int pspdf__document_info_binding_title = 0x7f0a0323;

    
    public static final int pspdf__document_info_dialog_toolbar = 0x7f0a0324;

    
    public static final int pspdf__document_info_edit_fab = 0x7f0a0325;

    
    public static final int pspdf__document_info_group_content_layout = 0x7f0a0326;

    
    public static final int pspdf__document_info_group_icon = 0x7f0a0327;

    
    public static final int pspdf__document_info_group_title = 0x7f0a0328;

    
    public static final int pspdf__document_info_item_label = 0x7f0a0329;

    
    public static final int pspdf__document_info_item_title = 0x7f0a032a;

    
    public static final int pspdf__document_info_left_binding = 0x7f0a032b;

    
    public static final int pspdf__document_info_list_view = 0x7f0a032c;

    
    public static final int pspdf__document_info_right_binding = 0x7f0a032d;

    
    public static final int pspdf__document_info_view = 0x7f0a032e;

    
    public static final int pspdf__document_view = 0x7f0a032f;

    
    public static final int pspdf__duration = 0x7f0a0330;

    
    public static final int pspdf__empty_text = 0x7f0a0331;

    
    public static final int pspdf__error_layout = 0x7f0a0332;

    
    public static final int pspdf__expand_icon = 0x7f0a0333;

    
    public static final int pspdf__fab = 0x7f0a0334;

    
    public static final int pspdf__fixed_menu_recycler_view = 0x7f0a0335;

    
    public static final int pspdf__font_checkmark = 0x7f0a0336;

    
    public static final int pspdf__font_view = 0x7f0a0337;

    
    public static final int pspdf__form_editing_bar_layout = 0x7f0a0338;

    
    public static final int pspdf__form_editing_inspector = 0x7f0a0339;

    
    /**
     * The five pspdf__forms_ fields are consecutive, 0x7f0a033a to 0x7f0a033e.
     */
    public static final int pspdf__forms_clear_field_button = 0x7f0a033a;

    
    public static final int pspdf__forms_done_button = 0x7f0a033b;

    
    public static final int pspdf__forms_navigation_button_next = 0x7f0a033c;

    
    public static final int pspdf__forms_navigation_button_previous = 0x7f0a033d;

    
    public static final int pspdf__forms_validation_error = 0x7f0a033e;

    
    public static final int pspdf__fragment_error_cross = 0x7f0a033f;

    
    public static final int pspdf__fragment_loading_view = 0x7f0a0340;

    
    public static final int pspdf__fragment_password = 0x7f0a0341;

    
    public static final int pspdf__fragment_password_icon = 0x7f0a0342;

    
    public static final int pspdf__fragment_password_view = 0x7f0a0343;

    
    public static final int pspdf__fragment_progressbar = 0x7f0a0344;

    
    public static final int pspdf__fragment_throbber = 0x7f0a0345;

    
    public static final int pspdf__gallery_caption = 0x7f0a0346;

    
    public static final int pspdf__gallery_item_img = 0x7f0a0347;

    
    public static final int pspdf__has_played = 0x7f0a0348;

    
    public static final int pspdf__hex_container = 0x7f0a0349;

    
    public static final int pspdf__hex_entry = 0x7f0a034a;

    
    public static final int pspdf__hex_entry_container = 0x7f0a034b;

    
    public static final int pspdf__hex_title = 0x7f0a034c;

    
    public static final int pspdf__horizontal_line = 0x7f0a034d;

    
    public static final int pspdf__hsl_title = 0x7f0a034e;

    
    /**
     * pspdf__icon (0x7f0a034f) is separate from icon, which reads R.id; pspdf__icon_background
     * follows at 0x7f0a0350.
     */
    public static final int pspdf__icon = 0x7f0a034f;

    
    public static final int pspdf__icon_background = 0x7f0a0350;

    
    /**
     * pspdf__inspector_coordinator (0x7f0a0351) is a different field from
     * inspectorCoordinatorLayout, which reads R.id.
     */
    public static final int pspdf__inspector_coordinator = 0x7f0a0351;

    
    public static final int pspdf__label = 0x7f0a0352;

    
    public static final int pspdf__layout_auto_button = 0x7f0a0353;

    
    public static final int pspdf__layout_container = 0x7f0a0354;

    
    public static final int pspdf__layout_double_button = 0x7f0a0355;

    
    public static final int pspdf__layout_header = 0x7f0a0356;

    
    public static final int pspdf__layout_separator = 0x7f0a0357;

    
    public static final int pspdf__layout_single_button = 0x7f0a0358;

    
    public static final int pspdf__link_creator_dialog_edit_text = 0x7f0a0359;

    
    public static final int pspdf__loading_layout = 0x7f0a035a;

    
    public static final int pspdf__loading_progress = 0x7f0a035b;

    
    public static final int pspdf__loading_progress_bar = 0x7f0a035c;

    
    public static final int pspdf__media_dialog_root = 0x7f0a035d;

    
    /**
     * The pspdf__menu_ fields run from 0x7f0a035e to 0x7f0a036e; pspdf__message follows at
     * 0x7f0a036f.
     */
    public static final int pspdf__menu_document_editor_save = 0x7f0a035e;

    
    public static final int pspdf__menu_document_editor_save_as = 0x7f0a035f;

    
    public static final int pspdf__menu_option_edit_annotations = 0x7f0a0360;

    
    public static final int pspdf__menu_option_info = 0x7f0a0361;

    
    public static final int pspdf__menu_option_open = 0x7f0a0362;

    
    public static final int pspdf__menu_option_outline = 0x7f0a0363;

    
    public static final int pspdf__menu_option_print = 0x7f0a0364;

    
    public static final int pspdf__menu_option_reader_view = 0x7f0a0365;

    
    public static final int pspdf__menu_option_save_as = 0x7f0a0366;

    
    public static final int pspdf__menu_option_search = 0x7f0a0367;

    
    public static final int pspdf__menu_option_settings = 0x7f0a0368;

    
    public static final int pspdf__menu_option_share = 0x7f0a0369;

    
    public static final int pspdf__menu_option_thumbnail_grid = 0x7f0a036a;

    
    public static final int pspdf__menu_pdf_outline_view_annotations = 0x7f0a036b;

    
    public static final int pspdf__menu_pdf_outline_view_bookmarks = 0x7f0a036c;

    
    public static final int pspdf__menu_pdf_outline_view_document_info = 0x7f0a036d;

    
    public static final int pspdf__menu_pdf_outline_view_outline = 0x7f0a036e;

    
    public static final int pspdf__message = 0x7f0a036f;

    
    public static final int pspdf__move_backward = 0x7f0a0370;

    
    public static final int pspdf__move_forward = 0x7f0a0371;

    
    public static final int pspdf__move_to_back = 0x7f0a0372;

    
    public static final int pspdf__move_to_front = 0x7f0a0373;

    
    public static final int pspdf__navigate_back = 0x7f0a0374;

    
    public static final int pspdf__navigate_forward = 0x7f0a0375;

    
    public static final int pspdf__note_editor_item_author_name = 0x7f0a0376;

    
    public static final int pspdf__note_editor_item_content = 0x7f0a0377;

    
    public static final int pspdf__note_editor_item_created_date = 0x7f0a0378;

    
    public static final int pspdf__note_editor_item_options_item = 0x7f0a0379;

    
    public static final int pspdf__note_editor_layout = 0x7f0a037a;

    
    public static final int pspdf__note_editor_option_delete_reply = 0x7f0a037b;

    
    public static final int pspdf__note_editor_option_set_reply_status = 0x7f0a037c;

    
    public static final int pspdf__note_editor_option_share = 0x7f0a037d;

    
    public static final int pspdf__note_editor_recycler_view = 0x7f0a037e;

    
    public static final int pspdf__note_editor_toolbar = 0x7f0a037f;

    
    public static final int pspdf__note_editor_toolbar_item_delete = 0x7f0a0380;

    
    public static final int pspdf__note_editor_toolbar_item_redo = 0x7f0a0381;

    
    public static final int pspdf__note_editor_toolbar_item_undo = 0x7f0a0382;

    
    public static final int pspdf__note_item_review_state_list_layout = 0x7f0a0383;

    
    public static final int pspdf__note_item_reviews_layout = 0x7f0a0384;

    
    public static final int pspdf__note_item_status_details = 0x7f0a0385;

    
    public static final int pspdf__note_item_style_box_chevron = 0x7f0a0386;

    
    public static final int pspdf__note_item_style_box_current_style = 0x7f0a0387;

    
    public static final int pspdf__note_item_style_box_detail_view_root = 0x7f0a0388;

    
    public static final int pspdf__note_item_style_box_details = 0x7f0a0389;

    
    public static final int pspdf__note_item_style_box_header = 0x7f0a038a;

    
    public static final int pspdf__note_item_style_box_preview_image = 0x7f0a038b;

    
    public static final int pspdf__note_item_style_box_title = 0x7f0a038c;

    
    public static final int pspdf__note_reply_status_dialog_list_view = 0x7f0a038d;

    
    /**
     * The four pspdf__note_status_ fields are consecutive, 0x7f0a038e to 0x7f0a0391. The matching
     * _authors_label fields are scattered: accepted 0x7f0a0276, cancelled 0x7f0a02f5, completed
     * 0x7f0a02ff, rejected 0x7f0a03bf.
     */
    public static final int pspdf__note_status_accepted_text_view = 0x7f0a038e;

    
    public static final int pspdf__note_status_cancelled_text_view = 0x7f0a038f;

    
    public static final int pspdf__note_status_completed_text_view = 0x7f0a0390;

    
    public static final int pspdf__note_status_rejected_text_view = 0x7f0a0391;

    
    public static final int pspdf__open_redact_button = 0x7f0a0392;

    
    public static final int pspdf__options_layout = 0x7f0a0393;

    
    public static final int pspdf__options_picker_detail_view = 0x7f0a0394;

    
    public static final int pspdf__options_picker_title_row = 0x7f0a0395;

    
    public static final int pspdf__outline_bookmark_item_container = 0x7f0a0396;

    
    public static final int pspdf__outline_bookmarks_name_dialog_edit_text = 0x7f0a0397;

    
    public static final int pspdf__outline_expand_group = 0x7f0a0398;

    
    public static final int pspdf__outline_list_search_view = 0x7f0a0399;

    
    public static final int pspdf__outline_list_view = 0x7f0a039a;

    
    public static final int pspdf__outline_no_match_text = 0x7f0a039b;

    
    public static final int pspdf__outline_page_number = 0x7f0a039c;

    
    public static final int pspdf__outline_pager = 0x7f0a039d;

    
    public static final int pspdf__outline_progress = 0x7f0a039e;

    
    public static final int pspdf__outline_recycler_view = 0x7f0a039f;

    
    public static final int pspdf__outline_text = 0x7f0a03a0;

    
    /**
     * The pspdf__page_creator_ fields take 0x7f0a03a1 to 0x7f0a03ac in name order.
     */
    public static final int pspdf__page_creator_add_btn = 0x7f0a03a1;

    
    public static final int pspdf__page_creator_cancel_btn = 0x7f0a03a2;

    
    public static final int pspdf__page_creator_color_checkmark = 0x7f0a03a3;

    
    public static final int pspdf__page_creator_color_item = 0x7f0a03a4;

    
    public static final int pspdf__page_creator_color_recycler_view = 0x7f0a03a5;

    
    public static final int pspdf__page_creator_content = 0x7f0a03a6;

    
    public static final int pspdf__page_creator_footer = 0x7f0a03a7;

    
    public static final int pspdf__page_creator_orientation_spinner = 0x7f0a03a8;

    
    public static final int pspdf__page_creator_page_type_image = 0x7f0a03a9;

    
    public static final int pspdf__page_creator_page_type_label = 0x7f0a03aa;

    
    public static final int pspdf__page_creator_page_types_pager = 0x7f0a03ab;

    
    public static final int pspdf__page_creator_size_spinner = 0x7f0a03ac;

    
    public static final int pspdf__pager_list_view_footer = 0x7f0a03ad;

    
    public static final int pspdf__pager_list_view_footer_progress_bar = 0x7f0a03ae;

    
    public static final int pspdf__paste_hex_button = 0x7f0a03af;

    
    public static final int pspdf__popup_toolbar = 0x7f0a03b0;

    
    public static final int pspdf__positive_button = 0x7f0a03b1;

    
    public static final int pspdf__previous_color_view = 0x7f0a03b2;

    
    /**
     * pspdf__progress, pspdf__progress_number and pspdf__progress_percent are consecutive,
     * 0x7f0a03b3 to 0x7f0a03b5, and unrelated to the R.id-backed progress field.
     */
    public static final int pspdf__progress = 0x7f0a03b3;

    
    public static final int pspdf__progress_number = 0x7f0a03b4;

    
    public static final int pspdf__progress_percent = 0x7f0a03b5;

    
    public static final int pspdf__reader_container = 0x7f0a03b6;

    
    public static final int pspdf__reader_wev_view = 0x7f0a03b7;

    
    public static final int pspdf__recently_used_palette = 0x7f0a03b8;

    
    public static final int pspdf__recently_used_palette_title = 0x7f0a03b9;

    
    /**
     * pspdf__recycler_view is 0x7f0a03ba, a different literal from recycler_view at 0x7f0a044d.
     */
    public static final int pspdf__recycler_view = 0x7f0a03ba;

    
    public static final int pspdf__redaction_actions_container = 0x7f0a03bb;

    
    public static final int pspdf__redaction_container = 0x7f0a03bc;

    
    public static final int pspdf__redaction_preview_button = 0x7f0a03bd;

    
    public static final int pspdf__redaction_view = 0x7f0a03be;

    
    public static final int pspdf__rejected_authors_label = 0x7f0a03bf;

    
    public static final int pspdf__rejected_authors_text_box = 0x7f0a03c0;

    
    public static final int pspdf__rgb_title = 0x7f0a03c1;

    
    public static final int pspdf__scale_button = 0x7f0a03c2;

    
    public static final int pspdf__screen_awake_container = 0x7f0a03c3;

    
    public static final int pspdf__screen_awake_separator = 0x7f0a03c4;

    
    public static final int pspdf__screen_awake_switch = 0x7f0a03c5;

    
    public static final int pspdf__screen_awake_text = 0x7f0a03c6;

    
    /**
     * pspdf__scroll_container (0x7f0a03c7) and scroll_container (0x7f0a0472) are two literals with
     * different values.
     */
    public static final int pspdf__scroll_container = 0x7f0a03c7;

    
    public static final int pspdf__scroll_header = 0x7f0a03c8;

    
    public static final int pspdf__scroll_horizontal_button = 0x7f0a03c9;

    
    public static final int pspdf__scroll_separator = 0x7f0a03ca;

    
    public static final int pspdf__scroll_vertical_button = 0x7f0a03cb;

    
    /**
     * pspdf__search_btn_back, _next and _prev are consecutive, 0x7f0a03cc to 0x7f0a03ce.
     */
    public static final int pspdf__search_btn_back = 0x7f0a03cc;

    
    public static final int pspdf__search_btn_next = 0x7f0a03cd;

    
    public static final int pspdf__search_btn_prev = 0x7f0a03ce;

    
    public static final int pspdf__search_edit_text_inline = 0x7f0a03cf;

    
    public static final int pspdf__search_edit_text_modular = 0x7f0a03d0;

    
    public static final int pspdf__search_inline_layout = 0x7f0a03d1;

    
    public static final int pspdf__search_item_footer = 0x7f0a03d2;

    
    public static final int pspdf__search_item_page = 0x7f0a03d3;

    
    public static final int pspdf__search_item_snippet = 0x7f0a03d4;

    
    public static final int pspdf__search_progress_inline = 0x7f0a03d5;

    
    public static final int pspdf__search_progress_modular = 0x7f0a03d6;

    
    public static final int pspdf__search_resultlist = 0x7f0a03d7;

    
    public static final int pspdf__search_tv_current_result = 0x7f0a03d8;

    
    public static final int pspdf__search_tv_no_matches_found = 0x7f0a03d9;

    
    public static final int pspdf__search_view_inline = 0x7f0a03da;

    
    /**
     * pspdf__seekbar is 0x7f0a03db; seekbar, without the prefix, is 0x7f0a0483.
     */
    public static final int pspdf__seekbar = 0x7f0a03db;

    
    public static final int pspdf__separator = 0x7f0a03dc;

    
    public static final int pspdf__settings_mode_picker = 0x7f0a03dd;

    
    public static final int pspdf__share_dialog_annotations_description = 0x7f0a03de;

    
    public static final int pspdf__share_dialog_annotations_spinner = 0x7f0a03df;

    
    public static final int pspdf__share_dialog_document_name = 0x7f0a03e0;

    
    public static final int pspdf__share_dialog_footer = 0x7f0a03e1;

    
    public static final int pspdf__share_dialog_pages_range = 0x7f0a03e2;

    
    public static final int pspdf__share_dialog_pages_spinner = 0x7f0a03e3;

    
    public static final int pspdf__share_dialog_title = 0x7f0a03e4;

    
    public static final int pspdf__signature_canvas_view = 0x7f0a03e5;

    
    public static final int pspdf__signature_controller_view = 0x7f0a03e6;

    
    public static final int pspdf__signature_controls_view = 0x7f0a03e7;

    
    public static final int pspdf__signature_fab_accept_edited_signature = 0x7f0a03e8;

    
    public static final int pspdf__signature_fab_add_new_signature = 0x7f0a03e9;

    
    public static final int pspdf__signature_fab_clear_edited_signature = 0x7f0a03ea;

    
    public static final int pspdf__signature_fab_delete_selected_signatures = 0x7f0a03eb;

    
    public static final int pspdf__signature_info_content = 0x7f0a03ec;

    
    public static final int pspdf__signature_info_summary = 0x7f0a03ed;

    
    public static final int pspdf__signature_info_throbber = 0x7f0a03ee;

    
    public static final int pspdf__signature_items_list = 0x7f0a03ef;

    
    public static final int pspdf__signature_layout = 0x7f0a03f0;

    
    public static final int pspdf__signature_layout_add_new_signature = 0x7f0a03f1;

    
    public static final int pspdf__signature_layout_title_view = 0x7f0a03f2;

    
    public static final int pspdf__signature_list_signer_item_deletebutton = 0x7f0a03f3;

    
    public static final int pspdf__signature_list_signer_item_textview = 0x7f0a03f4;

    
    public static final int pspdf__signature_password_edittext = 0x7f0a03f5;

    
    public static final int pspdf__signature_sign_button = 0x7f0a03f6;

    
    public static final int pspdf__signature_sign_cancel = 0x7f0a03f7;

    
    public static final int pspdf__signature_signer_chip = 0x7f0a03f8;

    
    public static final int pspdf__signature_store_checkbox = 0x7f0a03f9;

    
    public static final int pspdf__signature_text = 0x7f0a03fa;

    
    public static final int pspdf__signature_text_container = 0x7f0a03fb;

    
    public static final int pspdf__signature_throbber = 0x7f0a03fc;

    
    public static final int pspdf__signature_view = 0x7f0a03fd;

    
    /**
     * A camel-case name inside the pspdf__ block, at 0x7f0a03fe. It is reachable only with this
     * exact spelling.
     */
    public static final int pspdf__signerRecyclerList = 0x7f0a03fe;

    
    public static final int pspdf__signer_chip = 0x7f0a03ff;

    
    public static final int pspdf__signer_chip_container = 0x7f0a0400;

    
    public static final int pspdf__sliderLabel = 0x7f0a0401;

    
    public static final int pspdf__sliderSeekBar = 0x7f0a0402;

    
    public static final int pspdf__sliderUnitEditText = 0x7f0a0403;

    
    public static final int pspdf__slider_container = 0x7f0a0404;

    
    public static final int pspdf__standard_menu_recycler_view = 0x7f0a0405;

    
    public static final int pspdf__static_thumbnail_bar = 0x7f0a0406;

    
    public static final int pspdf__status_layout = 0x7f0a0407;

    
    public static final int pspdf__status_title = 0x7f0a0408;

    
    public static final int pspdf__style_box_card = 0x7f0a0409;

    
    public static final int pspdf__tab_close = 0x7f0a040a;

    
    public static final int pspdf__tab_item_container = 0x7f0a040b;

    
    public static final int pspdf__tab_selection_indicator = 0x7f0a040c;

    
    public static final int pspdf__tab_text = 0x7f0a040d;

    
    public static final int pspdf__tabs_bar_list = 0x7f0a040e;

    
    /**
     * The four pspdf__tag_key_ fields are consecutive, 0x7f0a040f (2131362831) to 0x7f0a0412.
     */
    public static final int pspdf__tag_key_bitmap = 0x7f0a040f;

    
    public static final int pspdf__tag_key_overlay_provider = 0x7f0a0410;

    
    public static final int pspdf__tag_key_page_index = 0x7f0a0411;

    
    public static final int pspdf__tag_key_thumbnail_position = 0x7f0a0412;

    
    /**
     * pspdf__text (0x7f0a0413) differs from text (0x7f0a04eb) and from pspdf__text_input just
     * after it.
     */
    public static final int pspdf__text = 0x7f0a0413;

    
    public static final int pspdf__text_input = 0x7f0a0414;

    
    public static final int pspdf__text_input_container = 0x7f0a0415;

    
    public static final int pspdf__text_picker_title_row = 0x7f0a0416;

    
    /**
     * pspdf__text_selection_toolbar is 0x7f0a0417, and its ten item fields follow at 0x7f0a0418 to
     * 0x7f0a0421.
     */
    public static final int pspdf__text_selection_toolbar = 0x7f0a0417;

    
    public static final int pspdf__text_selection_toolbar_item_copy = 0x7f0a0418;

    
    public static final int pspdf__text_selection_toolbar_item_highlight = 0x7f0a0419;

    
    public static final int pspdf__text_selection_toolbar_item_link = 0x7f0a041a;

    
    public static final int pspdf__text_selection_toolbar_item_paste_annotation = 0x7f0a041b;

    
    public static final int pspdf__text_selection_toolbar_item_redact = 0x7f0a041c;

    
    public static final int pspdf__text_selection_toolbar_item_search = 0x7f0a041d;

    
    public static final int pspdf__text_selection_toolbar_item_share = 0x7f0a041e;

    
    public static final int pspdf__text_selection_toolbar_item_speak = 0x7f0a041f;

    
    public static final int pspdf__text_selection_toolbar_item_strikeout = 0x7f0a0420;

    
    public static final int pspdf__text_selection_toolbar_item_underline = 0x7f0a0421;

    
    public static final int pspdf__theme_container = 0x7f0a0422;

    
    public static final int pspdf__theme_default_button = 0x7f0a0423;

    
    public static final int pspdf__theme_header = 0x7f0a0424;

    
    public static final int pspdf__theme_night_button = 0x7f0a0425;

    
    public static final int pspdf__theme_separator = 0x7f0a0426;

    
    /**
     * The pspdf__thumbnail_grid_item_ fields and pspdf__thumbnail_grid_recycler_view take
     * 0x7f0a0427 to 0x7f0a042d.
     */
    public static final int pspdf__thumbnail_grid_item_bg_card = 0x7f0a0427;

    
    public static final int pspdf__thumbnail_grid_item_content = 0x7f0a0428;

    
    public static final int pspdf__thumbnail_grid_item_highlight_bg = 0x7f0a0429;

    
    public static final int pspdf__thumbnail_grid_item_label = 0x7f0a042a;

    
    public static final int pspdf__thumbnail_grid_item_selected_ic = 0x7f0a042b;

    
    public static final int pspdf__thumbnail_grid_item_wrapper = 0x7f0a042c;

    
    public static final int pspdf__thumbnail_grid_recycler_view = 0x7f0a042d;

    
    /**
     * pspdf__title (0x7f0a042e) is a literal, separate from title, which reads R.id.
     */
    public static final int pspdf__title = 0x7f0a042e;

    
    public static final int pspdf__title_part = 0x7f0a042f;

    
    public static final int pspdf__toggle = 0x7f0a0430;

    
    public static final int pspdf__toolbar_back_button = 0x7f0a0431;

    
    public static final int pspdf__toolbar_close_button = 0x7f0a0432;

    
    /**
     * pspdf__toolbar_coordinator (0x7f0a0433) is separate from toolbar_coordinator, which reads
     * R.id.
     */
    public static final int pspdf__toolbar_coordinator = 0x7f0a0433;

    
    public static final int pspdf__toolbar_drag_button = 0x7f0a0434;

    
    public static final int pspdf__toolbar_main = 0x7f0a0435;

    
    public static final int pspdf__toolbar_more_items = 0x7f0a0436;

    
    public static final int pspdf__transition_container = 0x7f0a0437;

    
    public static final int pspdf__transition_continuous_button = 0x7f0a0438;

    
    public static final int pspdf__transition_header = 0x7f0a0439;

    
    public static final int pspdf__transition_jump_button = 0x7f0a043a;

    
    public static final int pspdf__turn_button = 0x7f0a043b;

    
    public static final int pspdf__uri_item_copy = 0x7f0a043c;

    
    public static final int pspdf__uri_item_link = 0x7f0a043d;

    
    public static final int pspdf__uri_item_open = 0x7f0a043e;

    
    public static final int pspdf__value = 0x7f0a043f;

    
    public static final int pspdf__view_pager_tab_buttons_bar = 0x7f0a0440;

    
    public static final int pspdf__view_pager_tab_view = 0x7f0a0441;

    
    /**
     * pspdf__youtube_player and pspdf__youtube_progressbar, 0x7f0a0442 and 0x7f0a0443, are the
     * last two pspdf__ fields.
     */
    public static final int pspdf__youtube_player = 0x7f0a0442;

    
    public static final int pspdf__youtube_progressbar = 0x7f0a0443;

    
    public static final int pspsdf__style_header_container = 0x7f0a0444;

    
    public static final int r360_logo = R.id.r360_logo;

    
    /**
     * radio (0x7f0a0446, 2131362886) is the literal between r360_logo and rectangles, both of
     * which read R.id.
     */
    public static final int radio = 0x7f0a0446;

    
    public static final int rectangles = R.id.rectangles;

    
    public static final int record_logo = R.id.record_logo;

    
    /**
     * recycler_view is listed after record_logo, although recall_area sorts earlier by spelling.
     * Its value, 0x7f0a044d (2131362893), is still below reset_password_text's 0x7f0a0454, so the
     * literals keep rising with position at this point.
     */
    public static final int recycler_view = 0x7f0a044d;

    
    public static final int recall_area = R.id.recall_area;

    
    public static final int recall_text = R.id.recall_text;

    
    public static final int record360_toolbar = R.id.record360_toolbar;

    
    public static final int ref_cap_description = R.id.ref_cap_description;

    
    public static final int reference_capture_progress = R.id.reference_capture_progress;

    
    public static final int reference_id = R.id.reference_id;

    
    public static final int reference_id_input = R.id.reference_id_input;

    
    public static final int reference_num = R.id.reference_num;

    
    public static final int reference_num_area = R.id.reference_num_area;

    
    /**
     * The one literal among the reference_ and reset neighbours, at 0x7f0a0454; the retry_ fields
     * after it read R.id.
     */
    public static final int reset_password_text = 0x7f0a0454;

    
    public static final int result_button = R.id.result_button;

    
    public static final int retry_back_button = R.id.retry_back_button;

    
    public static final int retry_button = R.id.retry_button;

    
    public static final int retry_facial_match = R.id.retry_facial_match;

    
    public static final int retry_ofac = R.id.retry_ofac;

    
    /**
     * reverseSawtooth is 0x7f0a045a; sawtooth further down is 0x7f0a0468.
     */
    public static final int reverseSawtooth = 0x7f0a045a;

    
    /**
     * right, rightToLeft, right_icon and right_side take four consecutive values, 0x7f0a045b to
     * 0x7f0a045e.
     */
    public static final int right = 0x7f0a045b;

    
    public static final int rightToLeft = 0x7f0a045c;

    
    public static final int right_icon = 0x7f0a045d;

    
    public static final int right_side = 0x7f0a045e;

    
    public static final int rl = 0x7f0a045f;

    
    /**
     * rounded and row_index_key are adjacent, 0x7f0a0460 and 0x7f0a0461.
     */
    public static final int rounded = 0x7f0a0460;

    
    public static final int row_index_key = 0x7f0a0461;

    
    public static final int row_title = R.id.row_title;

    
    /**
     * save_non_transition_alpha and save_overlay_view are adjacent, 0x7f0a0463 and 0x7f0a0464.
     */
    public static final int save_non_transition_alpha = 0x7f0a0463;

    
    public static final int save_overlay_view = 0x7f0a0464;

    
    public static final int saving_progress = R.id.saving_progress;

    
    /**
     * saving_text is a literal at 0x7f0a0466, while saving_progress and saving_view read R.id.
     */
    public static final int saving_text = 0x7f0a0466;

    
    public static final int saving_view = R.id.saving_view;

    
    public static final int sawtooth = 0x7f0a0468;

    
    public static final int scale = 0x7f0a0469;

    
    public static final int scan_back_button = R.id.scan_back_button;

    
    public static final int scan_button = R.id.scan_button;

    
    public static final int screen = 0x7f0a046c;

    
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView take 0x7f0a046e to 0x7f0a0470.
     */
    public static final int scrollIndicatorDown = 0x7f0a046e;

    
    public static final int scrollIndicatorUp = 0x7f0a046f;

    
    public static final int scrollView = 0x7f0a0470;

    
    public static final int scroll_area = R.id.scroll_area;

    
    /**
     * scroll_container, scroll_content and scrollable are consecutive, 0x7f0a0472 to 0x7f0a0474;
     * scroll_area just above reads R.id.
     */
    public static final int scroll_container = 0x7f0a0472;

    
    public static final int scroll_content = 0x7f0a0473;

    
    public static final int scrollable = 0x7f0a0474;

    
    public static final int scrub_images = R.id.scrub_images;

    
    /**
     * search_badge through search_src_text fill 0x7f0a0476 to 0x7f0a047f with no gap. search_text
     * reads R.id, and search_voice_btn resumes at 0x7f0a0481.
     */
    public static final int search_badge = 0x7f0a0476;

    
    public static final int search_bar = 0x7f0a0477;

    
    public static final int search_button = 0x7f0a0478;

    
    public static final int search_close_btn = 0x7f0a0479;

    
    public static final int search_edit_frame = 0x7f0a047a;

    
    public static final int search_go_btn = 0x7f0a047b;

    
    public static final int search_layout = 0x7f0a047c;

    
    public static final int search_mag_icon = 0x7f0a047d;

    
    public static final int search_plate = 0x7f0a047e;

    
    public static final int search_src_text = 0x7f0a047f;

    
    public static final int search_text = R.id.search_text;

    
    public static final int search_voice_btn = 0x7f0a0481;

    
    public static final int second_filter_recycler = R.id.second_filter_recycler;

    
    /**
     * seekbar and seekbar_value are adjacent, 0x7f0a0483 and 0x7f0a0484.
     */
    public static final int seekbar = 0x7f0a0483;

    
    public static final int seekbar_value = 0x7f0a0484;

    
    public static final int select_dialog_listview = 0x7f0a0485;

    
    /**
     * selected is a literal at 0x7f0a0486, while selected_button and selected_date read R.id.
     */
    public static final int selected = 0x7f0a0486;

    
    public static final int selected_button = R.id.selected_button;

    
    public static final int selected_date = R.id.selected_date;

    
    public static final int selection_type = 0x7f0a0489;

    
    public static final int settings_button = R.id.settings_button;

    
    public static final int settings_container = R.id.settings_container;

    
    public static final int sheet_header = R.id.sheet_header;

    
    /**
     * shortcut, showCustom, showHome and showTitle are consecutive, 0x7f0a048d to 0x7f0a0490, and
     * unrelated to SHOW_ALL and the other upper-case SHOW_ fields.
     */
    public static final int shortcut = 0x7f0a048d;

    
    public static final int showCustom = 0x7f0a048e;

    
    public static final int showHome = 0x7f0a048f;

    
    public static final int showTitle = 0x7f0a0490;

    
    public static final int sign_here_text = R.id.sign_here_text;

    
    public static final int signatory_name = R.id.signatory_name;

    
    public static final int signatory_name_layout = R.id.signatory_name_layout;

    
    /**
     * signature_area (0x7f0a0494) and signature_pad_layout (0x7f0a0499) are the literals among the
     * signature_ fields; the rest read R.id.
     */
    public static final int signature_area = 0x7f0a0494;

    
    public static final int signature_date = R.id.signature_date;

    
    public static final int signature_delete_button = R.id.signature_delete_button;

    
    public static final int signature_disclaimer = R.id.signature_disclaimer;

    
    public static final int signature_image_area = R.id.signature_image_area;

    
    public static final int signature_pad_layout = 0x7f0a0499;

    
    public static final int signature_reference_number = R.id.signature_reference_number;

    
    public static final int signature_screen = R.id.signature_screen;

    
    public static final int signature_view = R.id.signature_view;

    
    /**
     * signing_in_progress and signing_in_text are adjacent, 0x7f0a049d and 0x7f0a049e.
     */
    public static final int signing_in_progress = 0x7f0a049d;

    
    public static final int signing_in_text = 0x7f0a049e;

    
    public static final int sin = 0x7f0a049f;

    
    public static final int single_drop_down = R.id.single_drop_down;

    
    public static final int single_drop_down_layout = R.id.single_drop_down_layout;

    
    public static final int single_drop_down_pre_value = R.id.single_drop_down_pre_value;

    
    public static final int single_drop_down_pre_value_layout = R.id.single_drop_down_pre_value_layout;

    
    public static final int skip_button = R.id.skip_button;

    
    public static final int slide = 0x7f0a04a6;

    
    /**
     * smallLabel is 0x7f0a04a7; largeLabel is 0x7f0a01c2.
     */
    public static final int smallLabel = 0x7f0a04a7;

    
    public static final int snack_bar_frame = R.id.snack_bar_frame;

    
    /**
     * snackbar_action, snackbar_image and snackbar_text are consecutive literals, 0x7f0a04a9 to
     * 0x7f0a04ab. snack_bar_frame, spelled with a second underscore, is a different field that
     * reads R.id.
     */
    public static final int snackbar_action = 0x7f0a04a9;

    
    public static final int snackbar_image = 0x7f0a04aa;

    
    public static final int snackbar_text = 0x7f0a04ab;

    
    public static final int spacer = 0x7f0a04ae;

    
    public static final int speak_now = R.id.speak_now;

    
    public static final int special_effects_controller_view_tag = 0x7f0a04b0;

    
    /**
     * spinner through startVertical fill 0x7f0a04b1 to 0x7f0a04be with no gap, fourteen literals.
     */
    public static final int spinner = 0x7f0a04b1;

    
    public static final int spline = 0x7f0a04b2;

    
    public static final int split_action_bar = 0x7f0a04b3;

    
    public static final int spread = 0x7f0a04b4;

    
    public static final int spread_inside = 0x7f0a04b5;

    
    public static final int square = 0x7f0a04b6;

    
    public static final int src_atop = 0x7f0a04b7;

    
    public static final int src_in = 0x7f0a04b8;

    
    public static final int src_over = 0x7f0a04b9;

    
    public static final int standard = 0x7f0a04ba;

    
    /**
     * start is 0x7f0a04bb, far from end at 0x7f0a011b.
     */
    public static final int start = 0x7f0a04bb;

    
    public static final int startHorizontal = 0x7f0a04bc;

    
    public static final int startToEnd = 0x7f0a04bd;

    
    public static final int startVertical = 0x7f0a04be;

    
    public static final int start_inspection_button = R.id.start_inspection_button;

    
    public static final int staticLayout = 0x7f0a04c0;

    
    public static final int staticPostLayout = 0x7f0a04c1;

    
    public static final int status = R.id.status;

    
    /**
     * status_bar_latest_event_content is a literal at 0x7f0a04c3, while status, status_indicator
     * and status_title read R.id.
     */
    public static final int status_bar_latest_event_content = 0x7f0a04c3;

    
    public static final int status_indicator = R.id.status_indicator;

    
    public static final int status_title = R.id.status_title;

    
    public static final int stop = 0x7f0a04c6;

    
    public static final int stretch = 0x7f0a04c7;

    
    public static final int submenuarrow = 0x7f0a04c8;

    
    public static final int submit_area = 0x7f0a04c9;

    
    public static final int subtitle = R.id.subtitle;

    
    public static final int support_log = R.id.support_log;

    
    /**
     * switchWidget is a literal; switch_remember just after it reads R.id.
     */
    public static final int switchWidget = 0x7f0a04cc;

    
    public static final int switch_remember = R.id.switch_remember;

    
    public static final int tabBar = R.id.tabBar;

    
    /**
     * tabMode is a literal at 0x7f0a04cf, while tabBar and the tab_ fields read R.id.
     */
    public static final int tabMode = 0x7f0a04cf;

    
    public static final int tab_icon = R.id.tab_icon;

    
    public static final int tab_label = R.id.tab_label;

    
    public static final int tab_layout = R.id.tab_layout;

    
    /**
     * tag_accessibility_actions to tag_screen_reader_focusable take 0x7f0a04d3 (2131363027) to
     * 0x7f0a04d7. tag_text reads R.id, and tag_transition_group resumes at 0x7f0a04d9.
     */
    public static final int tag_accessibility_actions = 0x7f0a04d3;

    
    public static final int tag_accessibility_clickable_spans = 0x7f0a04d4;

    
    public static final int tag_accessibility_heading = 0x7f0a04d5;

    
    public static final int tag_accessibility_pane_title = 0x7f0a04d6;

    
    public static final int tag_screen_reader_focusable = 0x7f0a04d7;

    
    public static final int tag_text = R.id.tag_text;

    
    public static final int tag_transition_group = 0x7f0a04d9;

    
    public static final int tag_unhandled_key_event_manager = 0x7f0a04da;

    
    public static final int tag_unhandled_key_listeners = 0x7f0a04db;

    
    public static final int tag_view = R.id.tag_view;

    
    public static final int tagging_area = R.id.tagging_area;

    
    public static final int tagging_scroll_area = R.id.tagging_scroll_area;

    
    /**
     * task_card is the only literal among the task_ fields, at 0x7f0a04df.
     */
    public static final int task_card = 0x7f0a04df;

    
    public static final int task_create_progress = R.id.task_create_progress;

    
    public static final int task_description = R.id.task_description;

    
    public static final int task_description_area = R.id.task_description_area;

    
    public static final int task_detail_view_pager = R.id.task_detail_view_pager;

    
    public static final int task_name = R.id.task_name;

    
    public static final int task_name_layout = R.id.task_name_layout;

    
    public static final int tasks_recycler = R.id.tasks_recycler;

    
    /**
     * The four test_ fields are consecutive, 0x7f0a04e7 to 0x7f0a04ea.
     */
    public static final int test_checkbox_android_button_tint = 0x7f0a04e7;

    
    public static final int test_checkbox_app_button_tint = 0x7f0a04e8;

    
    public static final int test_radiobutton_android_button_tint = 0x7f0a04e9;

    
    public static final int test_radiobutton_app_button_tint = 0x7f0a04ea;

    
    /**
     * text is 0x7f0a04eb (2131363051) and text2 is 0x7f0a04ec. text + 1 equals text2, but text2 +
     * 1 reaches 0x7f0a04ed, which no literal holds.
     */
    public static final int text = 0x7f0a04eb;

    
    public static final int text2 = 0x7f0a04ec;

    
    public static final int text_entry_layout = R.id.text_entry_layout;

    
    /**
     * textSpacerNoButtons and textSpacerNoTitle are adjacent, 0x7f0a04ee and 0x7f0a04ef;
     * textWatcher is 0x7f0a04f2.
     */
    public static final int textSpacerNoButtons = 0x7f0a04ee;

    
    public static final int textSpacerNoTitle = 0x7f0a04ef;

    
    public static final int textWatcher = 0x7f0a04f2;

    
    public static final int text_phone = R.id.text_phone;

    
    public static final int text_send_log_header = 0x7f0a04f8;

    
    public static final int text_timestamp = R.id.text_timestamp;

    
    /**
     * The six textinput_ fields are consecutive, 0x7f0a04fa to 0x7f0a04ff.
     */
    public static final int textinput_counter = 0x7f0a04fa;

    
    public static final int textinput_error = 0x7f0a04fb;

    
    public static final int textinput_helper_text = 0x7f0a04fc;

    
    public static final int textinput_placeholder = 0x7f0a04fd;

    
    public static final int textinput_prefix_text = 0x7f0a04fe;

    
    public static final int textinput_suffix_text = 0x7f0a04ff;

    
    /**
     * texture is 0x7f0a0500, or 2131363072 in decimal.
     */
    public static final int texture = 0x7f0a0500;

    
    public static final int thumbnail_view = R.id.thumbnail_view;

    
    public static final int time = R.id.time;

    
    /**
     * title reads R.id.title. pspdf__title, titleDividerNoCustom and title_template are separate
     * literals.
     */
    public static final int title = R.id.title;

    
    public static final int titleDividerNoCustom = 0x7f0a0504;

    
    public static final int title_template = 0x7f0a0505;

    
    public static final int toast_text = R.id.toast_text;

    
    public static final int toolbar_coordinator = R.id.toolbar_coordinator;

    
    public static final int toolbar_title = R.id.toolbar_title;

    
    /**
     * top, topLayout and topPanel are consecutive, 0x7f0a050a to 0x7f0a050c, and independent of
     * TOP_END and TOP_START.
     */
    public static final int top = 0x7f0a050a;

    
    public static final int topLayout = 0x7f0a050b;

    
    public static final int topPanel = 0x7f0a050c;

    
    public static final int top_banner = R.id.top_banner;

    
    public static final int top_banner_icon = R.id.top_banner_icon;

    
    public static final int top_banner_text = R.id.top_banner_text;

    
    public static final int top_bar_area = R.id.top_bar_area;

    
    public static final int total_duration_time = R.id.total_duration_time;

    
    public static final int touch_outside = 0x7f0a0512;

    
    public static final int transactions_list = R.id.transactions_list;

    
    /**
     * The five transition_ fields are consecutive, 0x7f0a0516 to 0x7f0a051a.
     */
    public static final int transition_current_scene = 0x7f0a0516;

    
    public static final int transition_layout_save = 0x7f0a0517;

    
    public static final int transition_position = 0x7f0a0518;

    
    public static final int transition_scene_layoutid_cache = 0x7f0a0519;

    
    public static final int transition_transform = 0x7f0a051a;

    
    public static final int triangle = 0x7f0a051b;

    
    public static final int type = R.id.type;

    
    public static final int ui_container = R.id.ui_container;

    
    /**
     * unchecked is 0x7f0a051e; checked is 0x7f0a00a0.
     */
    public static final int unchecked = 0x7f0a051e;

    
    public static final int underline_area = R.id.underline_area;

    
    public static final int uniform = 0x7f0a0520;

    
    public static final int unit_id = R.id.unit_id;

    
    public static final int unit_id_layout = R.id.unit_id_layout;

    
    /**
     * unlabeled is 0x7f0a0523; labeled is 0x7f0a01c1.
     */
    public static final int unlabeled = 0x7f0a0523;

    
    /**
     * up is a literal at 0x7f0a0524, while up_button reads R.id.
     */
    public static final int up = 0x7f0a0524;

    
    public static final int up_button = R.id.up_button;

    
    public static final int upload_progress = R.id.upload_progress;

    
    /**
     * upload_progress_title_text is a literal, while upload_progress and uploads_button read R.id.
     */
    public static final int upload_progress_title_text = 0x7f0a0527;

    
    public static final int uploads_button = R.id.uploads_button;

    
    public static final int useLogo = 0x7f0a0529;

    
    public static final int user_name = R.id.user_name;

    
    public static final int user_pfp = R.id.user_pfp;

    
    public static final int username = R.id.username;

    
    public static final int username_layout = R.id.username_layout;

    
    public static final int username_text = R.id.username_text;

    
    /**
     * vertical is 0x7f0a052f; horizontal is 0x7f0a019f.
     */
    public static final int vertical = 0x7f0a052f;

    
    public static final int video_asset_date = R.id.video_asset_date;

    
    public static final int video_current_date = R.id.video_current_date;

    
    public static final int video_media_play_pause = R.id.video_media_play_pause;

    
    public static final int video_media_player = R.id.video_media_player;

    
    public static final int video_media_seek_bar = R.id.video_media_seek_bar;

    
    public static final int video_player = R.id.video_player;

    
    public static final int video_section_delete = R.id.video_section_delete;

    
    public static final int video_view = R.id.video_view;

    
    /**
     * The only literal among the video_ fields, at 0x7f0a0538.
     */
    public static final int video_view_api_impl_stub = 0x7f0a0538;

    
    public static final int videos_asset = R.id.videos_asset;

    
    public static final int videos_card = R.id.videos_card;

    
    public static final int videos_current = R.id.videos_current;

    
    public static final int videos_title = R.id.videos_title;

    
    /**
     * view_offset_helper is 0x7f0a053d; the three view_tree_ fields follow at 0x7f0a053e to
     * 0x7f0a0540.
     */
    public static final int view_offset_helper = 0x7f0a053d;

    
    public static final int view_tree_lifecycle_owner = 0x7f0a053e;

    
    public static final int view_tree_saved_state_registry_owner = 0x7f0a053f;

    
    public static final int view_tree_view_model_store_owner = 0x7f0a0540;

    
    public static final int visible = 0x7f0a0541;

    
    /**
     * visible and visible_removing_fragment_view_tag are adjacent, 0x7f0a0541 and 0x7f0a0542.
     */
    public static final int visible_removing_fragment_view_tag = 0x7f0a0542;

    
    public static final int visual_notation = R.id.visual_notation;

    
    /**
     * wide, withText and withinBounds are consecutive, 0x7f0a0544 to 0x7f0a0546.
     */
    public static final int wide = 0x7f0a0544;

    
    public static final int withText = 0x7f0a0545;

    
    public static final int withinBounds = 0x7f0a0546;

    
    public static final int wrap = 0x7f0a0547;

    
    /**
     * wrap_content here is 0x7f0a0548, not ViewGroup.LayoutParams.WRAP_CONTENT, which is −2; the
     * two are unrelated ints.
     */
    public static final int wrap_content = 0x7f0a0548;

    
    public static final int zero_corner_chip = 0x7f0a0549;

    
    /**
     * The zxing_ fields fill 0x7f0a054a to 0x7f0a0556 with no gap, thirteen values ending the
     * class. zxing_back_button and zxing_barcode_scanner are separate from the R.id-backed
     * back_button and barcode_scanner.
     */
    public static final int zxing_back_button = 0x7f0a054a;

    
    public static final int zxing_barcode_scanner = 0x7f0a054b;

    
    public static final int zxing_barcode_surface = 0x7f0a054c;

    
    public static final int zxing_camera_closed = 0x7f0a054d;

    
    public static final int zxing_camera_error = 0x7f0a054e;

    
    public static final int zxing_decode = 0x7f0a054f;

    
    public static final int zxing_decode_failed = 0x7f0a0550;

    
    public static final int zxing_decode_succeeded = 0x7f0a0551;

    
    public static final int zxing_possible_result_points = 0x7f0a0552;

    
    public static final int zxing_preview_failed = 0x7f0a0553;

    
    public static final int zxing_prewiew_size_ready = 0x7f0a0554;

    
    public static final int zxing_status_view = 0x7f0a0555;

    
    /**
     * The highest literal in the class, 0x7f0a0556, or 2131363158, still well below
     * Integer.MAX_VALUE (2147483647).
     */
    public static final int zxing_viewfinder_view = 0x7f0a0556;

}
