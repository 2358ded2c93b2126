/*
 * Gives the SDK's code one place to refer to its layout resource ids by name. Each constant takes
 * its value from the generated resource field of the same name, so the names here must follow the
 * layout file names. A layout that is renamed or removed stops this class compiling until its
 * constant is changed to match, and a new layout is only reachable through this holder once a
 * constant is added for it.
 */
package com.telvedex.sdk;

/** Layout resource ids used by the SDK. */
public final class LayoutIds {

    /**
     * Private so the holder is never instantiated; only its static constants are read.
     */
    private LayoutIds() {
    }

    /**
     * Entries are kept sorted by name, which puts every activity_ layout first; a new entry
     * belongs at its alphabetical place, and its name must repeat the resource name exactly,
     * prefix included.
     */
    public static final int activity_follow_up_task_detail = R.layout.activity_follow_up_task_detail;
    public static final int activity_home = R.layout.activity_home;
    public static final int activity_intro_video = R.layout.activity_intro_video;
    public static final int activity_media_detail = R.layout.activity_media_detail;
    public static final int activity_media_full_preview = R.layout.activity_media_full_preview;
    public static final int activity_norrilin = R.layout.activity_norrilin;
    public static final int activity_reference_capture = R.layout.activity_reference_capture;
    public static final int activity_settings = R.layout.activity_settings;
    public static final int activity_signature = R.layout.activity_signature;
    public static final int activity_signin = R.layout.activity_signin;
    public static final int activity_task_detail = R.layout.activity_task_detail;
    public static final int activity_tasks = R.layout.activity_tasks;
    public static final int activity_toolbar_barcode_scanner = R.layout.activity_toolbar_barcode_scanner;
    public static final int activity_transaction = R.layout.activity_transaction;
    public static final int activity_upload = R.layout.activity_upload;
    public static final int activity_upload_log = R.layout.activity_upload_log;
    /**
     * From here on the names carry other prefixes such as card_, form_, fragment_ and row_, still
     * in alphabetical order across prefixes rather than grouped by kind.
     */
    public static final int autocomplete_dropdown_item = R.layout.autocomplete_dropdown_item;
    public static final int card_home_main = R.layout.card_home_main;
    public static final int card_home_secondary = R.layout.card_home_secondary;
    public static final int comment_list_row = R.layout.comment_list_row;
    public static final int completion_email_row = R.layout.completion_email_row;
    public static final int dialog_session_ended = R.layout.dialog_session_ended;
    public static final int filter_bottom_sheet_item = R.layout.filter_bottom_sheet_item;
    public static final int filter_item = R.layout.filter_item;
    /**
     * The form_ entries run through form_textbox. A name that extends a shorter one, such as
     * form_comment_log_entry after form_comment_log or form_single_drop_down_item after
     * form_single_drop_down, is a separate layout with its own id, so changing one never changes
     * the other.
     */
    public static final int form_barcode_scanner = R.layout.form_barcode_scanner;
    public static final int form_checkbox = R.layout.form_checkbox;
    public static final int form_comment_log = R.layout.form_comment_log;
    public static final int form_comment_log_entry = R.layout.form_comment_log_entry;
    public static final int form_date_selector = R.layout.form_date_selector;
    public static final int form_html_label = R.layout.form_html_label;
    public static final int form_label = R.layout.form_label;
    public static final int form_multi_select = R.layout.form_multi_select;
    public static final int form_norrilin_button = R.layout.form_norrilin_button;
    public static final int form_option_list = R.layout.form_option_list;
    public static final int form_option_multi_list = R.layout.form_option_multi_list;
    public static final int form_pass_fail = R.layout.form_pass_fail;
    public static final int form_pass_fail_pre_post = R.layout.form_pass_fail_pre_post;
    public static final int form_radio_button_list = R.layout.form_radio_button_list;
    public static final int form_recall_button = R.layout.form_recall_button;
    public static final int form_recall_color_list = R.layout.form_recall_color_list;
    public static final int form_single_drop_down = R.layout.form_single_drop_down;
    public static final int form_single_drop_down_item = R.layout.form_single_drop_down_item;
    public static final int form_textbox = R.layout.form_textbox;
    /**
     * The fragment_ entries sort after every form_ entry because the names compare that way, not
     * because of any link between the two groups.
     */
    public static final int fragment_date_bottom_sheet = R.layout.fragment_date_bottom_sheet;
    public static final int fragment_filter_bottom_sheet = R.layout.fragment_filter_bottom_sheet;
    public static final int fragment_form = R.layout.fragment_form;
    public static final int fragment_media = R.layout.fragment_media;
    public static final int fragment_module = R.layout.fragment_module;
    public static final int instruction_completion_page = R.layout.instruction_completion_page;
    public static final int instruction_page = R.layout.instruction_page;
    public static final int media_recycler_view_item = R.layout.media_recycler_view_item;
    public static final int recall_list_item = R.layout.recall_list_item;
    public static final int recycler_choice_item = R.layout.recycler_choice_item;
    /**
     * The four row_ entries are independent ids as well; row_with_title_and_icon is a different
     * resource from row_with_title, not an option of it.
     */
    public static final int row_add_item = R.layout.row_add_item;
    public static final int row_section_header = R.layout.row_section_header;
    public static final int row_with_title = R.layout.row_with_title;
    public static final int row_with_title_and_icon = R.layout.row_with_title_and_icon;
    public static final int searchable_spinner_dialog = R.layout.searchable_spinner_dialog;
    public static final int tab = R.layout.tab;
    public static final int task_card = R.layout.task_card;
    public static final int task_group_header = R.layout.task_group_header;
    public static final int transaction_list_item = R.layout.transaction_list_item;
    public static final int video_player = R.layout.video_player;
    /**
     * The three snackbar layouts are separate resources; view_text_snackbar sorts after the two
     * view_snackbar_ names, so keep new snackbar layouts in name order rather than next to each
     * other by purpose.
     */
    public static final int view_snackbar_simple = R.layout.view_snackbar_simple;
    public static final int view_snackbar_with_button = R.layout.view_snackbar_with_button;
    public static final int view_text_snackbar = R.layout.view_text_snackbar;
}
