/*
 * Declares 998 public int constants and nothing else, with no methods, no changing state and no
 * order of calls to keep. Each name is bound to its own number, and the numbers rise down the
 * declarations, from 2131886080 on the first field to 2131887086 on the last. That span covers
 * 1007 values, nine of which no field here holds. Every field is a compile-time constant, so code
 * elsewhere that names one gets the number copied in when that code is compiled. The class works
 * as a fixed, shared table of identifiers and is not read at run time.
 */
package com.telvedex.sdk;

/**
 * Being final, the class cannot be extended, and since every member is static, callers reach the
 * values through the class name and an instance would carry no data of its own. Each field is
 * initialised with its own literal, not computed from a neighbour, so moving a declaration up or
 * down changes no number. Only editing a literal changes a value, and two fields given the same
 * literal would then no longer be told apart by their value.
 */
public final class StringResources {
    /**
     * Hide holds the smallest value, 2131886080, and serves as the base for the offsets given in
     * these notes: a field's offset is its value minus 2131886080. For example, the fourth field
     * at 2131886083 sits at offset 3, and the last field, at 2131887086, at offset 1006. As a
     * static final int set from a literal, Hide is a constant variable, so javac copies 2131886080
     * into each class that names it. A changed value reaches those classes only when they are
     * recompiled.
     */
    public static final int Hide = 2131886080;
    /**
     * Names with a capital first letter come ahead of every lowercase name, which matches
     * character-code order, where 'A' to 'Z' (65 to 90) precede 'a' to 'z' (97 to 122). The
     * numbers follow the same order, so this second capitalised name takes 2131886081 straight
     * after Hide.
     */
    public static final int PSPDFKIT_LICENSE = 2131886081;
    /**
     * Show at 2131886082 and Hide at 2131886080 are two separate keys two numbers apart, not one
     * value that flips between states. A caller that wants both texts must name both constants.
     */
    public static final int Show = 2131886082;
    /**
     * This is the last of the four capitalised names, at 2131886083 (offset 3). The lowercase
     * names begin with the next number on the line below.
     */
    public static final int TRUSTe_url = 2131886083;
    /**
     * The abc_ group runs from here to abc_toolbar_collapse_description: 27 entries from
     * 2131886084 through 2131886110 with no gap. Each entry's value is therefore 2131886084 plus
     * its zero-based position in the group. For example, abc_search_hint, the nineteenth, is
     * 2131886084 + 18 = 2131886102.
     */
    public static final int abc_action_bar_home_description = 2131886084;
    public static final int abc_action_bar_up_description = 2131886085;
    public static final int abc_action_menu_overflow_description = 2131886086;
    public static final int abc_action_mode_done = 2131886087;
    public static final int abc_activity_chooser_view_see_all = 2131886088;
    public static final int abc_activitychooserview_choose_application = 2131886089;
    /**
     * abc_capital_off and abc_capital_on sit next to each other at 2131886090 and 2131886091 only
     * because "off" sorts before "on" ('f' before 'n'). Nothing else in the class ties the pair
     * together, so code picks one or the other by its name.
     */
    public static final int abc_capital_off = 2131886090;
    public static final int abc_capital_on = 2131886091;
    /**
     * The nine abc_menu_*_shortcut_label keys, from here through abc_menu_sym_shortcut_label, take
     * 2131886092 to 2131886100. abc_prepend_shortcut_label then follows at 2131886101 because
     * "prepend" sorts after "menu".
     */
    public static final int abc_menu_alt_shortcut_label = 2131886092;
    public static final int abc_menu_ctrl_shortcut_label = 2131886093;
    public static final int abc_menu_delete_shortcut_label = 2131886094;
    public static final int abc_menu_enter_shortcut_label = 2131886095;
    public static final int abc_menu_function_shortcut_label = 2131886096;
    public static final int abc_menu_meta_shortcut_label = 2131886097;
    public static final int abc_menu_shift_shortcut_label = 2131886098;
    public static final int abc_menu_space_shortcut_label = 2131886099;
    public static final int abc_menu_sym_shortcut_label = 2131886100;
    public static final int abc_prepend_shortcut_label = 2131886101;
    public static final int abc_search_hint = 2131886102;
    /**
     * The five abc_searchview_description_ keys (clear, query, search, submit, voice) take
     * 2131886103 to 2131886107 in that spelling order.
     */
    public static final int abc_searchview_description_clear = 2131886103;
    public static final int abc_searchview_description_query = 2131886104;
    public static final int abc_searchview_description_search = 2131886105;
    public static final int abc_searchview_description_submit = 2131886106;
    public static final int abc_searchview_description_voice = 2131886107;
    public static final int abc_shareactionprovider_share_with = 2131886108;
    public static final int abc_shareactionprovider_share_with_application = 2131886109;
    public static final int abc_toolbar_collapse_description = 2131886110;
    /**
     * accept at 2131886111 and accept_cdw at 2131886112 are neighbours only by spelling. The
     * related cdw_accepted, cdw_declined and decline_cdw sit much further down at 2131886191,
     * 2131886192 and 2131886250, because a key's place in the numbering follows the order of
     * declaration, not its meaning.
     */
    public static final int accept = 2131886111;
    public static final int accept_cdw = 2131886112;
    public static final int account = 2131886113;
    /**
     * activity_log, at 2131886114 (offset 34), is the last entry before the norrilin_ block, and
     * that block picks up at the very next number. The numbers follow the order of declaration
     * even where that order departs from alphabetical order, as it does with the block placed
     * here.
     */
    public static final int activity_log = 2131886114;
    /**
     * The norrilin_ entries run without a gap from 2131886115 to 2131886143, 29 keys in all.
     */
    public static final int norrilin_align_mrz = 2131886115;
    /**
     * The seven norrilin_camera_ keys, from camera_align to camera_not_in_frame, take 2131886116
     * to 2131886122. camera_align sorts before camera_align_and_tap because the shorter name is a
     * prefix of the longer one.
     */
    public static final int norrilin_camera_align = 2131886116;
    public static final int norrilin_camera_align_and_tap = 2131886117;
    public static final int norrilin_camera_capturing = 2131886118;
    public static final int norrilin_camera_error = 2131886119;
    public static final int norrilin_camera_hold_steady = 2131886120;
    public static final int norrilin_camera_move_closer = 2131886121;
    public static final int norrilin_camera_not_in_frame = 2131886122;
    public static final int norrilin_cancelled = 2131886123;
    public static final int norrilin_closer_mrz = 2131886124;
    /**
     * The six norrilin_face_camera_ keys take 2131886125 to 2131886130. norrilin_face_too_far
     * follows at 2131886131 because "face_t" sorts after "face_c".
     */
    public static final int norrilin_face_camera_capturing = 2131886125;
    public static final int norrilin_face_camera_face_has_angle = 2131886126;
    public static final int norrilin_face_camera_face_moved = 2131886127;
    public static final int norrilin_face_camera_face_not_in_frame = 2131886128;
    public static final int norrilin_face_camera_face_too_close = 2131886129;
    public static final int norrilin_face_camera_initial = 2131886130;
    public static final int norrilin_face_too_far = 2131886131;
    public static final int norrilin_facial_recognition_cancelled = 2131886132;
    public static final int norrilin_glare_mrz = 2131886133;
    /**
     * norrilin_ofac_failure and norrilin_ofac_problem are a pair at 2131886134 and 2131886135.
     * They are distinct keys, so a caller chooses between them explicitly.
     */
    public static final int norrilin_ofac_failure = 2131886134;
    public static final int norrilin_ofac_problem = 2131886135;
    public static final int norrilin_processing_error = 2131886136;
    public static final int norrilin_read_mrz = 2131886137;
    public static final int norrilin_reading_mrz = 2131886138;
    public static final int norrilin_start_error = 2131886139;
    public static final int norrilin_tap_to_scan = 2131886140;
    public static final int norrilin_timeout_scanning_error = 2131886141;
    public static final int norrilin_us_state_identifying_error = 2131886142;
    /**
     * norrilin_verify_region, at 2131886143, closes the block. The next field, add, takes
     * 2131886144, so the block's values and those after it form one unbroken run.
     */
    public static final int norrilin_verify_region = 2131886143;
    /**
     * From add down to close_record the values run without a break, 66 keys from 2131886144 to
     * 2131886209. Within this stretch, a key's value is 2131886144 plus the number of fields
     * declared between add and it.
     */
    public static final int add = 2131886144;
    public static final int add_comment_below = 2131886145;
    public static final int add_edit = 2131886146;
    public static final int add_email_address = 2131886147;
    public static final int add_follow_up_task = 2131886148;
    public static final int add_more_detailed_description = 2131886149;
    public static final int add_signature = 2131886150;
    public static final int add_tags = 2131886151;
    public static final int adding_comment = 2131886152;
    public static final int additional_info = 2131886153;
    public static final int all_records_uploaded = 2131886154;
    public static final int all_tasks = 2131886155;
    /**
     * These four keys about required counts of media, photos, videos and signatures take the
     * consecutive numbers 2131886156 to 2131886159. Each is a separate constant, so code picks the
     * one matching the kind of item.
     */
    public static final int amount_media_required_message = 2131886156;
    public static final int amount_photos_required_message = 2131886157;
    public static final int amount_videos_required_message = 2131886158;
    public static final int amout_signatures_required_message = 2131886159;
    /**
     * app_name at 2131886160 and app_version at 2131886161 are adjacent because "app_n" sorts
     * before "app_v". Neither value carries any meaning beyond its place in the numbering.
     */
    public static final int app_name = 2131886160;
    public static final int app_version = 2131886161;
    public static final int appbar_scrolling_view_behavior = 2131886162;
    public static final int archived = 2131886163;
    public static final int archived_message = 2131886164;
    public static final int assignee = 2131886165;
    public static final int attachment = 2131886166;
    public static final int attachment_notif_title = 2131886167;
    /**
     * back_side_image is at 2131886168, while its partner front_side_image is at 2131886347, 179
     * numbers later. Paired keys are spread apart by name order, so one cannot be found from the
     * other by arithmetic.
     */
    public static final int back_side_image = 2131886168;
    public static final int bad_media_error = 2131886169;
    public static final int bad_media_error_message = 2131886170;
    public static final int barcode_prompt = 2131886171;
    public static final int barcode_scan_message = 2131886172;
    public static final int barcode_scan_toolbar_title = 2131886173;
    public static final int basic_info = 2131886174;
    public static final int blurry_image_message = 2131886175;
    public static final int bottom_sheet_behavior = 2131886176;
    public static final int bottomsheet_action_expand_halfway = 2131886177;
    public static final int business_label = 2131886178;
    public static final int business_name_needed = 2131886179;
    public static final int button_notes_label = 2131886180;
    public static final int cam_perm_request_text = 2131886181;
    public static final int camera_error = 2131886182;
    public static final int camera_error_message = 2131886183;
    public static final int camera_error_title = 2131886184;
    public static final int camera_init_error_message = 2131886185;
    public static final int camera_load_error = 2131886186;
    public static final int camera_permission_message = 2131886187;
    public static final int camera_permission_title = 2131886188;
    /**
     * cancel at 2131886189 is distinct from mtrl_picker_cancel (2131886439) and pspdf__cancel
     * (2131886605), so the three are separate keys. Because every value in the class is distinct
     * and constant, any set of these fields can serve together as case labels in one switch
     * without a duplicate-label compile error.
     */
    public static final int cancel = 2131886189;
    public static final int capture_error = 2131886190;
    /**
     * cdw_accepted, cdw_declined and cdw_notations_label take 2131886191 to 2131886193. Here
     * "accepted" sorts before "declined", so the positive outcome gets the lower number.
     */
    public static final int cdw_accepted = 2131886191;
    public static final int cdw_declined = 2131886192;
    public static final int cdw_notations_label = 2131886193;
    public static final int changes_made = 2131886194;
    public static final int character_counter_content_description = 2131886195;
    public static final int character_counter_overflowed_content_description = 2131886196;
    /**
     * The three character_counter_ keys take 2131886195 to 2131886197. content_description comes
     * before overflowed_content_description because 'c' sorts before 'o'.
     */
    public static final int character_counter_pattern = 2131886197;
    public static final int check_inspections_description = 2131886198;
    public static final int checking_ofac = 2131886199;
    public static final int chip_text = 2131886200;
    public static final int choose_email_app = 2131886201;
    public static final int classification_error = 2131886202;
    public static final int clear = 2131886203;
    public static final int clear_text_end_icon_content_description = 2131886204;
    public static final int click_start_form = 2131886205;
    public static final int click_start_form_message = 2131886206;
    public static final int close = 2131886207;
    public static final int close_instructions = 2131886208;
    /**
     * close_record, at 2131886209, ends the first unbroken run of 130 keys (offsets 0 to 129).
     * comments takes 2131886211, so 2131886210 is held by no field in this class, the first of
     * nine such numbers. Adding one to close_record does not yield comments.
     */
    public static final int close_record = 2131886209;
    /**
     * comments opens the second run, 43 keys from 2131886211 to 2131886253 ending at
     * default_to_check_in_title. Offsets here are 131 to 173, which lag line position by one
     * because of the skipped number above.
     */
    public static final int comments = 2131886211;
    /**
     * The common_ keys, this group of fifteen plus common_open_on_phone and the two
     * common_signin_button_text keys, run without a break from 2131886212 to 2131886229, eighteen
     * values in all. The _long variant sorts after its shorter base name and so takes 2131886229.
     */
    public static final int common_google_play_services_enable_button = 2131886212;
    public static final int common_google_play_services_enable_text = 2131886213;
    public static final int common_google_play_services_enable_title = 2131886214;
    public static final int common_google_play_services_install_button = 2131886215;
    public static final int common_google_play_services_install_text = 2131886216;
    public static final int common_google_play_services_install_title = 2131886217;
    public static final int common_google_play_services_notification_channel_name = 2131886218;
    public static final int common_google_play_services_notification_ticker = 2131886219;
    public static final int common_google_play_services_unknown_issue = 2131886220;
    public static final int common_google_play_services_unsupported_text = 2131886221;
    public static final int common_google_play_services_update_button = 2131886222;
    public static final int common_google_play_services_update_text = 2131886223;
    public static final int common_google_play_services_update_title = 2131886224;
    public static final int common_google_play_services_updating_text = 2131886225;
    public static final int common_google_play_services_wear_update_text = 2131886226;
    public static final int common_open_on_phone = 2131886227;
    public static final int common_signin_button_text = 2131886228;
    public static final int common_signin_button_text_long = 2131886229;
    public static final int company_name = 2131886230;
    public static final int complete = 2131886231;
    public static final int complete_instructions_to_close = 2131886232;
    public static final int completed = 2131886233;
    public static final int connection_needed_for_task_update = 2131886234;
    public static final int continue_text = 2131886235;
    public static final int copy = 2131886236;
    /**
     * The three could_not_ keys (create_task, load_tasks, update_task) take 2131886237 to
     * 2131886239. Their order follows the verb after could_not_, not the order in which those
     * operations might happen.
     */
    public static final int could_not_create_task = 2131886237;
    public static final int could_not_load_tasks = 2131886238;
    public static final int could_not_update_task = 2131886239;
    public static final int create = 2131886240;
    public static final int create_business_account_dialog_text = 2131886241;
    public static final int create_email = 2131886242;
    public static final int create_error_contains_user_info = 2131886243;
    public static final int create_unit = 2131886244;
    public static final int created = 2131886245;
    public static final int created_by = 2131886246;
    public static final int damage_reference_number = 2131886247;
    public static final int data_mapping_error_message = 2131886248;
    public static final int data_mapping_error_title = 2131886249;
    public static final int decline_cdw = 2131886250;
    public static final int default_contract_name = 2131886251;
    public static final int default_to_check_in_message = 2131886252;
    /**
     * default_to_check_in_title, at 2131886253, ends the second run. Its message partner is one
     * below at 2131886252 because "message" sorts before "title". The next field takes 2131886255,
     * leaving 2131886254 unheld.
     */
    public static final int default_to_check_in_title = 2131886253;
    /**
     * define_rxlocation opens the third run, 82 keys from 2131886255 to 2131886336 ending at
     * filter_options.
     */
    public static final int define_rxlocation = 2131886255;
    /**
     * The delete family runs from delete to delete_videos: 17 keys from 2131886256 to 2131886272.
     * Among them, the four delete_all_*_message keys take 2131886257 to 2131886260, and deleted
     * follows at 2131886273 because '_' (95) sorts before 'd' (100).
     */
    public static final int delete = 2131886256;
    public static final int delete_all_media_message = 2131886257;
    public static final int delete_all_photos_message = 2131886258;
    public static final int delete_all_signatures_message = 2131886259;
    public static final int delete_all_videos_message = 2131886260;
    public static final int delete_follow_up_task = 2131886261;
    public static final int delete_follow_up_task_message = 2131886262;
    public static final int delete_inspection = 2131886263;
    public static final int delete_inspection_message = 2131886264;
    public static final int delete_license_message = 2131886265;
    public static final int delete_media = 2131886266;
    public static final int delete_media_message = 2131886267;
    public static final int delete_options_message = 2131886268;
    public static final int delete_photos = 2131886269;
    public static final int delete_signature = 2131886270;
    public static final int delete_signature_message = 2131886271;
    public static final int delete_videos = 2131886272;
    public static final int deleted = 2131886273;
    public static final int describe_support_text = 2131886274;
    public static final int description = 2131886275;
    public static final int description_info = 2131886276;
    public static final int description_recording_indicator = 2131886277;
    public static final int details = 2131886278;
    public static final int discard_changes = 2131886279;
    public static final int dl_scan_completed = 2131886280;
    public static final int done = 2131886281;
    public static final int dont_have_an_account = 2131886282;
    public static final int download_failed = 2131886283;
    public static final int downloading = 2131886284;
    public static final int due_by = 2131886285;
    public static final int due_date = 2131886286;
    public static final int due_date_required_create_task = 2131886287;
    /**
     * Within both dynamic_ pairs the message key sorts ahead of the title key ('m' before 't'). So
     * dynamic_forms_dialog_message is 2131886288 and its title 2131886289, and the workflow pair
     * follows at 2131886290 and 2131886291.
     */
    public static final int dynamic_forms_dialog_message = 2131886288;
    public static final int dynamic_forms_dialog_title = 2131886289;
    public static final int dynamic_workflow_dialog_message = 2131886290;
    public static final int dynamic_workflow_dialog_title = 2131886291;
    public static final int edit = 2131886292;
    public static final int edit_form = 2131886293;
    public static final int email_required_error = 2131886294;
    public static final int enable_camera_dl_scan_message = 2131886295;
    public static final int enable_camera_message = 2131886296;
    public static final int enter_a_new_comment_here = 2131886297;
    public static final int enter_a_unit_id = 2131886298;
    public static final int enter_email_address = 2131886299;
    /**
     * error sits at 2131886300. error_401 is 2131886301 and error_402 is 2131886302, so the digits
     * in those names are only part of the spelling and are not the value. error_402_message
     * follows at 2131886303.
     */
    public static final int error = 2131886300;
    public static final int error_401 = 2131886301;
    public static final int error_402 = 2131886302;
    public static final int error_402_message = 2131886303;
    /**
     * The error_ keys from error_could_not_check_recalls down to error_vin_not_found form 19
     * consecutive values, 2131886304 through 2131886322.
     */
    public static final int error_could_not_check_recalls = 2131886304;
    public static final int error_creating_attachment = 2131886305;
    public static final int error_creating_comment = 2131886306;
    public static final int error_ensure_valid_vin = 2131886307;
    public static final int error_icon_content_description = 2131886308;
    public static final int error_intro_video_message = 2131886309;
    public static final int error_intro_video_title = 2131886310;
    public static final int error_loading_task = 2131886311;
    public static final int error_missing_files = 2131886312;
    public static final int error_missing_files_message = 2131886313;
    public static final int error_occurred = 2131886314;
    public static final int error_recall_check_connection = 2131886315;
    public static final int error_recall_title = 2131886316;
    public static final int error_send_log = 2131886317;
    public static final int error_starting_cam = 2131886318;
    public static final int error_text_requires_camera = 2131886319;
    public static final int error_try_again = 2131886320;
    public static final int error_validating_face_match = 2131886321;
    public static final int error_vin_not_found = 2131886322;
    public static final int existing_inspection_message = 2131886323;
    public static final int existing_inspection_title = 2131886324;
    public static final int exit_will_undo_changes = 2131886325;
    public static final int expand_button_title = 2131886326;
    public static final int expired_login_message = 2131886327;
    public static final int expired_login_title = 2131886328;
    public static final int exposed_dropdown_menu_content_description = 2131886329;
    public static final int fab_transformation_scrim_behavior = 2131886330;
    public static final int fab_transformation_sheet_behavior = 2131886331;
    public static final int facial_match_enabled = 2131886332;
    public static final int fail = 2131886333;
    public static final int failed_facial_match_message = 2131886334;
    public static final int failed_photo_capture = 2131886335;
    /**
     * filter_options, at 2131886336, ends the third run. first_name_needed takes 2131886338,
     * leaving 2131886337 unheld.
     */
    public static final int filter_options = 2131886336;
    /**
     * first_name_needed opens a fourth run of 10 keys, 2131886338 to 2131886347, ending at
     * front_side_image.
     */
    public static final int first_name_needed = 2131886338;
    public static final int first_name_text = 2131886339;
    public static final int follow_up_task = 2131886340;
    public static final int follow_up_task_detail = 2131886341;
    public static final int follow_up_task_error = 2131886342;
    public static final int follow_up_task_error_message = 2131886343;
    public static final int forgot_password = 2131886344;
    public static final int form_incomplete = 2131886345;
    public static final int form_incomplete_message = 2131886346;
    /**
     * front_side_image, at 2131886347, ends the fourth run. The next field is generic_err_text at
     * 2131886349, leaving 2131886348 unheld.
     */
    public static final int front_side_image = 2131886347;
    /**
     * generic_err_text (2131886349) and go_to_settings (2131886350) form a run of just two. After
     * them, four numbers in a row, 2131886351 through 2131886354, belong to no field here, the
     * widest gap in the class.
     */
    public static final int generic_err_text = 2131886349;
    public static final int go_to_settings = 2131886350;
    /**
     * help opens the fifth run and the second longest: 188 keys from 2131886355 to 2131886542,
     * ending at processing_facial_data.
     */
    public static final int help = 2131886355;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886356;
    public static final int hide_progress = 2131886357;
    public static final int home_card_message = 2131886358;
    public static final int how_can_we_help = 2131886359;
    public static final int icon_content_description = 2131886360;
    public static final int ident_docs_label = 2131886361;
    public static final int idle = 2131886362;
    public static final int image_downloaded_success = 2131886363;
    public static final int image_error_scan_again = 2131886364;
    public static final int incomplete = 2131886365;
    public static final int inspection = 2131886366;
    public static final int inspection_date = 2131886367;
    public static final int inspection_default_disclaimer = 2131886368;
    public static final int inspection_detail = 2131886369;
    public static final int inspection_reference_number = 2131886370;
    public static final int internal_server_err_text = 2131886371;
    public static final int intro_message = 2131886372;
    public static final int invalid_emails_found = 2131886373;
    public static final int invalid_emails_message = 2131886374;
    public static final int invalid_status = 2131886375;
    public static final int item_count_format = 2131886376;
    public static final int item_view_role_description = 2131886377;
    public static final int last_name_needed = 2131886378;
    public static final int last_name_text = 2131886379;
    /**
     * The ten library_rxlocation_ keys take 2131886380 to 2131886389. Their mixed-case suffixes
     * still sort by character code, so author precedes authorWebsite, which precedes classPath.
     */
    public static final int library_rxlocation_author = 2131886380;
    public static final int library_rxlocation_authorWebsite = 2131886381;
    public static final int library_rxlocation_classPath = 2131886382;
    public static final int library_rxlocation_isOpenSource = 2131886383;
    public static final int library_rxlocation_libraryDescription = 2131886384;
    public static final int library_rxlocation_libraryName = 2131886385;
    public static final int library_rxlocation_libraryVersion = 2131886386;
    public static final int library_rxlocation_libraryWebsite = 2131886387;
    public static final int library_rxlocation_licenseId = 2131886388;
    public static final int library_rxlocation_repositoryLink = 2131886389;
    public static final int license_scan_title = 2131886390;
    public static final int loading_form = 2131886391;
    public static final int location = 2131886392;
    public static final int location_name = 2131886393;
    public static final int location_name_required = 2131886394;
    public static final int location_permission_message = 2131886395;
    public static final int location_permission_title = 2131886396;
    public static final int location_required_for_assignee = 2131886397;
    public static final int location_required_task_create = 2131886398;
    /**
     * log_in (2131886399) and login (2131886400) differ only by an underscore. They are two
     * independent keys, and '_' (95) sorting before 'i' (105) puts log_in first.
     */
    public static final int log_in = 2131886399;
    public static final int login = 2131886400;
    public static final int login_error_title = 2131886401;
    public static final int login_inactive_user_error = 2131886402;
    public static final int login_invalid_error_text = 2131886403;
    public static final int logout_confirmation_inspection_message = 2131886404;
    public static final int logout_confirmation_inspection_title = 2131886405;
    public static final int low_storage_error = 2131886406;
    public static final int mark_as_completed = 2131886407;
    public static final int mark_as_incomplete = 2131886408;
    /**
     * The fifteen material_ keys run from 2131886409 to 2131886423. The eleven
     * material_timepicker_ entries at the end take 2131886413 through 2131886423.
     */
    public static final int material_clock_display_divider = 2131886409;
    public static final int material_clock_toggle_content_description = 2131886410;
    public static final int material_hour_selection = 2131886411;
    public static final int material_hour_suffix = 2131886412;
    public static final int material_minute_selection = 2131886413;
    public static final int material_minute_suffix = 2131886414;
    public static final int material_slider_range_end = 2131886415;
    public static final int material_slider_range_start = 2131886416;
    public static final int material_timepicker_am = 2131886417;
    public static final int material_timepicker_clock_mode_description = 2131886418;
    public static final int material_timepicker_hour = 2131886419;
    public static final int material_timepicker_minute = 2131886420;
    public static final int material_timepicker_pm = 2131886421;
    public static final int material_timepicker_select_time = 2131886422;
    public static final int material_timepicker_text_input_mode_description = 2131886423;
    public static final int media_capture_description = 2131886424;
    public static final int mercedes_recall_request_text = 2131886425;
    public static final int missing_required_info = 2131886426;
    /**
     * more_options (2131886428) sits between more_media_required (2131886427) and
     * more_photos_required (2131886429) purely because of spelling. The four more_*_required keys
     * are therefore not consecutive.
     */
    public static final int more_media_required = 2131886427;
    public static final int more_options = 2131886428;
    public static final int more_photos_required = 2131886429;
    public static final int more_signatures_required = 2131886430;
    public static final int more_videos_required = 2131886431;
    /**
     * The mtrl_ group has 35 keys from 2131886432 to 2131886466. Its last 31, the mtrl_picker_
     * keys, take 2131886436 onward, so mtrl_picker_toggle_to_year_selection is 2131886436 + 30 =
     * 2131886466.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886432;
    public static final int mtrl_chip_close_icon_content_description = 2131886433;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886434;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886435;
    public static final int mtrl_picker_a11y_next_month = 2131886436;
    public static final int mtrl_picker_a11y_prev_month = 2131886437;
    public static final int mtrl_picker_announce_current_selection = 2131886438;
    public static final int mtrl_picker_cancel = 2131886439;
    public static final int mtrl_picker_confirm = 2131886440;
    public static final int mtrl_picker_date_header_selected = 2131886441;
    public static final int mtrl_picker_date_header_title = 2131886442;
    public static final int mtrl_picker_date_header_unselected = 2131886443;
    public static final int mtrl_picker_day_of_week_column_header = 2131886444;
    public static final int mtrl_picker_invalid_format = 2131886445;
    public static final int mtrl_picker_invalid_format_example = 2131886446;
    public static final int mtrl_picker_invalid_format_use = 2131886447;
    public static final int mtrl_picker_invalid_range = 2131886448;
    public static final int mtrl_picker_navigate_to_year_description = 2131886449;
    public static final int mtrl_picker_out_of_range = 2131886450;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886451;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886452;
    public static final int mtrl_picker_range_header_selected = 2131886453;
    public static final int mtrl_picker_range_header_title = 2131886454;
    public static final int mtrl_picker_range_header_unselected = 2131886455;
    public static final int mtrl_picker_save = 2131886456;
    public static final int mtrl_picker_text_input_date_hint = 2131886457;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886458;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886459;
    public static final int mtrl_picker_text_input_day_abbr = 2131886460;
    public static final int mtrl_picker_text_input_month_abbr = 2131886461;
    public static final int mtrl_picker_text_input_year_abbr = 2131886462;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886463;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886464;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886465;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886466;
    public static final int my_tasks = 2131886467;
    public static final int name_required = 2131886468;
    public static final int name_required_task_create = 2131886469;
    public static final int need_recall_check = 2131886470;
    public static final int network_err_text = 2131886471;
    public static final int network_error = 2131886472;
    public static final int network_required_comments_message = 2131886473;
    public static final int new_capture = 2131886474;
    public static final int new_comment = 2131886475;
    public static final int new_contract_available_message = 2131886476;
    public static final int new_damage_message = 2131886477;
    public static final int new_features_coming_soon = 2131886478;
    public static final int new_follow_up_task = 2131886479;
    public static final int new_inspection = 2131886480;
    public static final int new_pdf_doc_available = 2131886481;
    public static final int new_record = 2131886482;
    public static final int new_task = 2131886483;
    public static final int new_text = 2131886484;
    public static final int new_workflow_available_message = 2131886485;
    public static final int new_workflow_available_title = 2131886486;
    public static final int new_workflow_detected = 2131886487;
    public static final int next = 2131886488;
    /**
     * no is 2131886489 while yes is 2131887080, 591 numbers later. The two answers are unrelated
     * by value and must each be named.
     */
    public static final int no = 2131886489;
    public static final int no_assignee = 2131886490;
    public static final int no_camera_access_title = 2131886491;
    public static final int no_camera_permission = 2131886492;
    public static final int no_configured_email_account = 2131886493;
    public static final int no_connection_will_download_later = 2131886494;
    public static final int no_recall_text = 2131886495;
    public static final int no_signature_found = 2131886496;
    public static final int no_tags = 2131886497;
    public static final int non_letters_only_toast = 2131886498;
    public static final int not_assigned = 2131886499;
    public static final int not_complete = 2131886500;
    public static final int not_set = 2131886501;
    public static final int notate_photos_title = 2131886502;
    public static final int nothing_to_download = 2131886503;
    public static final int nothing_to_see_here = 2131886504;
    /**
     * num_photo_saved (2131886505) and num_photos_saved (2131886506) are separate keys. The
     * singular or plural wording is chosen by which constant the caller passes, not by any count
     * held here.
     */
    public static final int num_photo_saved = 2131886505;
    public static final int num_photos_saved = 2131886506;
    public static final int ofac_check_enabled = 2131886507;
    public static final int offline = 2131886508;
    public static final int offline_display = 2131886509;
    public static final int offline_pending_wifi = 2131886510;
    public static final int ok = 2131886511;
    public static final int open = 2131886512;
    public static final int other = 2131886513;
    public static final int pass = 2131886514;
    public static final int password_description = 2131886515;
    public static final int password_hint = 2131886516;
    public static final int password_required_error = 2131886517;
    public static final int password_reset_confirmation = 2131886518;
    public static final int password_toggle_content_description = 2131886519;
    /**
     * The four path_password_ keys take 2131886520 to 2131886523. The two _mask_ entries sort
     * between eye and strike_through.
     */
    public static final int path_password_eye = 2131886520;
    public static final int path_password_eye_mask_strike_through = 2131886521;
    public static final int path_password_eye_mask_visible = 2131886522;
    public static final int path_password_strike_through = 2131886523;
    public static final int paused = 2131886524;
    public static final int pdf_not_downloaded = 2131886525;
    public static final int pending = 2131886526;
    public static final int permission_camera_rationale = 2131886527;
    public static final int personal_label = 2131886528;
    public static final int phone_number_optional = 2131886529;
    public static final int photo = 2131886530;
    public static final int photos_list_title = 2131886531;
    public static final int picture = 2131886532;
    public static final int please_wait = 2131886533;
    public static final int posting = 2131886534;
    public static final int preference_copied = 2131886535;
    public static final int previous = 2131886536;
    public static final int previous_inspection_date = 2131886537;
    public static final int priority = 2131886538;
    public static final int process = 2131886539;
    public static final int processed = 2131886540;
    public static final int processing = 2131886541;
    /**
     * processing_facial_data, at 2131886542, ends the fifth run. The next field takes 2131886544,
     * so 2131886543 is the last of the nine unheld numbers.
     */
    public static final int processing_facial_data = 2131886542;
    /**
     * prompt_delete_inspection_message opens the final and longest run: 543 keys from 2131886544
     * to 2131887086 with no gap. From here to the end, a field's value is 2131886544 plus its
     * distance from this declaration.
     */
    public static final int prompt_delete_inspection_message = 2131886544;
    public static final int prompt_delete_inspection_title = 2131886545;
    /**
     * The pspdf__ group runs from here to pspdf__z_index_order: 357 keys from 2131886546 to
     * 2131886902, just over a third of all 998 fields. Its double underscore sorts after a
     * single-underscore prefix such as prompt_ because 'r' (114) sorts after 'd' and 's'.
     */
    public static final int pspdf__action_menu_copy = 2131886546;
    public static final int pspdf__action_menu_speak = 2131886547;
    public static final int pspdf__activity_empty_message = 2131886548;
    public static final int pspdf__activity_menu_no_outline = 2131886549;
    public static final int pspdf__activity_menu_outline = 2131886550;
    public static final int pspdf__activity_menu_pagegrid = 2131886551;
    public static final int pspdf__activity_menu_reader_view = 2131886552;
    public static final int pspdf__activity_menu_search = 2131886553;
    public static final int pspdf__activity_menu_settings = 2131886554;
    public static final int pspdf__activity_title_unnamed_document = 2131886555;
    public static final int pspdf__add = 2131886556;
    public static final int pspdf__add_bookmark = 2131886557;
    public static final int pspdf__add_link = 2131886558;
    public static final int pspdf__add_page = 2131886559;
    public static final int pspdf__add_signature = 2131886560;
    public static final int pspdf__all = 2131886561;
    public static final int pspdf__annotation_copied = 2131886562;
    public static final int pspdf__annotation_creator_author_name = 2131886563;
    public static final int pspdf__annotation_creator_info_text = 2131886564;
    public static final int pspdf__annotation_cut = 2131886565;
    public static final int pspdf__annotation_editing_embed = 2131886566;
    public static final int pspdf__annotation_editing_embed_description = 2131886567;
    public static final int pspdf__annotation_editing_flatten = 2131886568;
    public static final int pspdf__annotation_editing_flatten_description = 2131886569;
    public static final int pspdf__annotation_editing_ignore = 2131886570;
    public static final int pspdf__annotation_editing_ignore_description = 2131886571;
    public static final int pspdf__annotation_list_page = 2131886572;
    public static final int pspdf__annotation_pasted = 2131886573;
    /**
     * The 21 pspdf__annotation_type_ keys take 2131886574 to 2131886594, ordered from camera to
     * underline by spelling.
     */
    public static final int pspdf__annotation_type_camera = 2131886574;
    public static final int pspdf__annotation_type_circle = 2131886575;
    public static final int pspdf__annotation_type_eraser = 2131886576;
    public static final int pspdf__annotation_type_file = 2131886577;
    public static final int pspdf__annotation_type_freetext = 2131886578;
    public static final int pspdf__annotation_type_highlight = 2131886579;
    public static final int pspdf__annotation_type_ink = 2131886580;
    public static final int pspdf__annotation_type_line = 2131886581;
    public static final int pspdf__annotation_type_link = 2131886582;
    public static final int pspdf__annotation_type_note = 2131886583;
    public static final int pspdf__annotation_type_polygon = 2131886584;
    public static final int pspdf__annotation_type_polyline = 2131886585;
    public static final int pspdf__annotation_type_redaction = 2131886586;
    public static final int pspdf__annotation_type_rich_media = 2131886587;
    public static final int pspdf__annotation_type_screen = 2131886588;
    public static final int pspdf__annotation_type_sound = 2131886589;
    public static final int pspdf__annotation_type_square = 2131886590;
    public static final int pspdf__annotation_type_squiggly = 2131886591;
    public static final int pspdf__annotation_type_stamp = 2131886592;
    public static final int pspdf__annotation_type_strikeout = 2131886593;
    public static final int pspdf__annotation_type_underline = 2131886594;
    public static final int pspdf__annotations = 2131886595;
    public static final int pspdf__audio_error_start_playback = 2131886596;
    public static final int pspdf__audio_error_start_recording = 2131886597;
    public static final int pspdf__audio_pause = 2131886598;
    public static final int pspdf__audio_play = 2131886599;
    public static final int pspdf__audio_record = 2131886600;
    public static final int pspdf__audio_resume = 2131886601;
    public static final int pspdf__bookmark = 2131886602;
    public static final int pspdf__bookmarks = 2131886603;
    public static final int pspdf__camera_not_available = 2131886604;
    public static final int pspdf__cancel = 2131886605;
    public static final int pspdf__certificate = 2131886606;
    public static final int pspdf__clear_annotations = 2131886607;
    public static final int pspdf__clear_annotations_confirm = 2131886608;
    public static final int pspdf__close = 2131886609;
    /**
     * The plain colours blue, green and orange take 2131886610 to 2131886612. The thirteen
     * color_picker_ keys come next (2131886613 to 2131886625), and pink, red and yellow finish at
     * 2131886626 to 2131886628. "picker" sorts before "pink" because 'c' is less than 'n'.
     */
    public static final int pspdf__color_blue = 2131886610;
    public static final int pspdf__color_green = 2131886611;
    public static final int pspdf__color_orange = 2131886612;
    public static final int pspdf__color_picker_color_variations = 2131886613;
    public static final int pspdf__color_picker_default_color_palette = 2131886614;
    public static final int pspdf__color_picker_hex = 2131886615;
    public static final int pspdf__color_picker_hex_color_value = 2131886616;
    public static final int pspdf__color_picker_hsl = 2131886617;
    public static final int pspdf__color_picker_hue = 2131886618;
    public static final int pspdf__color_picker_invalid_color_value = 2131886619;
    public static final int pspdf__color_picker_lightness = 2131886620;
    public static final int pspdf__color_picker_palette = 2131886621;
    public static final int pspdf__color_picker_paste_from_clipboard = 2131886622;
    public static final int pspdf__color_picker_recently_used = 2131886623;
    public static final int pspdf__color_picker_rgb = 2131886624;
    public static final int pspdf__color_picker_saturation = 2131886625;
    public static final int pspdf__color_pink = 2131886626;
    public static final int pspdf__color_red = 2131886627;
    public static final int pspdf__color_yellow = 2131886628;
    public static final int pspdf__copy = 2131886629;
    public static final int pspdf__create_link = 2131886630;
    public static final int pspdf__create_stamp = 2131886631;
    public static final int pspdf__current_page = 2131886632;
    public static final int pspdf__custom_stamp = 2131886633;
    public static final int pspdf__custom_value = 2131886634;
    public static final int pspdf__custom_value_hint = 2131886635;
    public static final int pspdf__cut = 2131886636;
    public static final int pspdf__date_switch = 2131886637;
    public static final int pspdf__default_values = 2131886638;
    public static final int pspdf__delete = 2131886639;
    public static final int pspdf__delete_comment = 2131886640;
    public static final int pspdf__delete_pages = 2131886641;
    /**
     * The 36 pspdf__digital_signature_ keys form one consecutive stretch from 2131886642 to
     * 2131886677. certificate_ entries sort before could_not_save, and those before error_
     * entries.
     */
    public static final int pspdf__digital_signature_certificate_failed_retrieve_signature_contents = 2131886642;
    public static final int pspdf__digital_signature_certificate_general_validation_problem = 2131886643;
    public static final int pspdf__digital_signature_certificate_invalid = 2131886644;
    public static final int pspdf__digital_signature_certificate_not_yet_valid = 2131886645;
    public static final int pspdf__digital_signature_certificate_revoked = 2131886646;
    public static final int pspdf__digital_signature_certificate_status_expired = 2131886647;
    public static final int pspdf__digital_signature_could_not_save = 2131886648;
    public static final int pspdf__digital_signature_error_certificate_chain_invalid = 2131886649;
    public static final int pspdf__digital_signature_error_certificate_chain_not_provided = 2131886650;
    public static final int pspdf__digital_signature_error_integrity_check = 2131886651;
    public static final int pspdf__digital_signature_error_validation_failed = 2131886652;
    public static final int pspdf__digital_signature_explanation_invalid = 2131886653;
    public static final int pspdf__digital_signature_explanation_valid_modified = 2131886654;
    public static final int pspdf__digital_signature_explanation_valid_not_modified = 2131886655;
    public static final int pspdf__digital_signature_failed_compute_digest = 2131886656;
    public static final int pspdf__digital_signature_failed_encryption_padding = 2131886657;
    public static final int pspdf__digital_signature_failed_retrieve_byte_range = 2131886658;
    public static final int pspdf__digital_signature_failed_retrieve_public_key = 2131886659;
    public static final int pspdf__digital_signature_failed_retrieve_signature_contents = 2131886660;
    public static final int pspdf__digital_signature_failed_retrieve_signing_certificate = 2131886661;
    public static final int pspdf__digital_signature_general_failure = 2131886662;
    public static final int pspdf__digital_signature_integrity_self_signed = 2131886663;
    public static final int pspdf__digital_signature_invalid = 2131886664;
    public static final int pspdf__digital_signature_sign = 2131886665;
    public static final int pspdf__digital_signature_signed = 2131886666;
    public static final int pspdf__digital_signature_signed_by = 2131886667;
    public static final int pspdf__digital_signature_signed_date = 2131886668;
    public static final int pspdf__digital_signature_signed_location = 2131886669;
    public static final int pspdf__digital_signature_signed_reason = 2131886670;
    public static final int pspdf__digital_signature_signed_with_name = 2131886671;
    public static final int pspdf__digital_signature_signed_with_name_invalid = 2131886672;
    public static final int pspdf__digital_signature_signed_without_name = 2131886673;
    public static final int pspdf__digital_signature_signed_without_name_invalid = 2131886674;
    public static final int pspdf__digital_signature_signing = 2131886675;
    public static final int pspdf__digital_signature_valid = 2131886676;
    public static final int pspdf__digital_signature_valid_warnings = 2131886677;
    public static final int pspdf__document_could_not_be_saved = 2131886678;
    /**
     * The fourteen pspdf__document_info_ keys occupy 2131886679 to 2131886692.
     * pspdf__document_info itself precedes them at 2131886679 because a name sorts before any
     * longer name it prefixes.
     */
    public static final int pspdf__document_info = 2131886679;
    public static final int pspdf__document_info_author = 2131886680;
    public static final int pspdf__document_info_changes = 2131886681;
    public static final int pspdf__document_info_content = 2131886682;
    public static final int pspdf__document_info_content_creator = 2131886683;
    public static final int pspdf__document_info_creation_date = 2131886684;
    public static final int pspdf__document_info_file_size = 2131886685;
    public static final int pspdf__document_info_keywords = 2131886686;
    public static final int pspdf__document_info_mod_date = 2131886687;
    public static final int pspdf__document_info_not_set = 2131886688;
    public static final int pspdf__document_info_number_pf_pages = 2131886689;
    public static final int pspdf__document_info_producer = 2131886690;
    public static final int pspdf__document_info_subject = 2131886691;
    public static final int pspdf__document_info_title = 2131886692;
    public static final int pspdf__document_name = 2131886693;
    public static final int pspdf__done = 2131886694;
    public static final int pspdf__duplicate_pages = 2131886695;
    public static final int pspdf__edit = 2131886696;
    /**
     * The eighteen pspdf__edit_menu_ keys take 2131886697 to 2131886714. ink, ink_highlighter and
     * ink_pen sit at 2131886702 to 2131886704 in prefix-then-suffix order.
     */
    public static final int pspdf__edit_menu_callout = 2131886697;
    public static final int pspdf__edit_menu_color = 2131886698;
    public static final int pspdf__edit_menu_fill_color = 2131886699;
    public static final int pspdf__edit_menu_freetext = 2131886700;
    public static final int pspdf__edit_menu_highlight = 2131886701;
    public static final int pspdf__edit_menu_ink = 2131886702;
    public static final int pspdf__edit_menu_ink_highlighter = 2131886703;
    public static final int pspdf__edit_menu_ink_pen = 2131886704;
    public static final int pspdf__edit_menu_line_arrow = 2131886705;
    public static final int pspdf__edit_menu_magic_ink = 2131886706;
    public static final int pspdf__edit_menu_note = 2131886707;
    public static final int pspdf__edit_menu_outline_color = 2131886708;
    public static final int pspdf__edit_menu_overlay_text = 2131886709;
    public static final int pspdf__edit_menu_repeat_overlay_text = 2131886710;
    public static final int pspdf__edit_menu_squiggly = 2131886711;
    public static final int pspdf__edit_menu_strikeout = 2131886712;
    public static final int pspdf__edit_menu_text_color = 2131886713;
    public static final int pspdf__edit_menu_underline = 2131886714;
    public static final int pspdf__export_pages = 2131886715;
    public static final int pspdf__exporting = 2131886716;
    public static final int pspdf__file_not_available = 2131886717;
    public static final int pspdf__file_not_found_message = 2131886718;
    public static final int pspdf__file_not_found_title = 2131886719;
    public static final int pspdf__filename_redacted = 2131886720;
    public static final int pspdf__font_missing = 2131886721;
    public static final int pspdf__form_type_button = 2131886722;
    public static final int pspdf__form_type_choice_field = 2131886723;
    public static final int pspdf__form_type_signature_field = 2131886724;
    public static final int pspdf__form_type_text_field = 2131886725;
    public static final int pspdf__forms_clear_field = 2131886726;
    public static final int pspdf__fragment_password_hint = 2131886727;
    public static final int pspdf__gallery_item_img_desc = 2131886728;
    public static final int pspdf__hint_add_your_comment = 2131886729;
    public static final int pspdf__import_document = 2131886730;
    public static final int pspdf__invalid_date_time = 2131886731;
    public static final int pspdf__invalid_value = 2131886732;
    public static final int pspdf__invalid_value_format = 2131886733;
    /**
     * The three pspdf__invalid_value_ comparison keys take 2131886734 to 2131886736. They follow
     * pspdf__invalid_value (2131886732) and pspdf__invalid_value_format (2131886733).
     */
    public static final int pspdf__invalid_value_greater_than_and_less_than = 2131886734;
    public static final int pspdf__invalid_value_greater_than_or_equal = 2131886735;
    public static final int pspdf__invalid_value_less_than_or_equal = 2131886736;
    public static final int pspdf__landscape = 2131886737;
    public static final int pspdf__link_annotation_creation_failed = 2131886738;
    public static final int pspdf__link_annotation_creation_parsed_text_error = 2131886739;
    public static final int pspdf__link_annotation_successfully_created = 2131886740;
    public static final int pspdf__link_destination = 2131886741;
    public static final int pspdf__link_enter_page_index_or_url = 2131886742;
    public static final int pspdf__link_page_not_found = 2131886743;
    public static final int pspdf__loading = 2131886744;
    public static final int pspdf__more_options = 2131886745;
    public static final int pspdf__name = 2131886746;
    public static final int pspdf__no_annotations = 2131886747;
    public static final int pspdf__no_applications_found = 2131886748;
    public static final int pspdf__no_bookmarks = 2131886749;
    public static final int pspdf__no_signatures = 2131886750;
    public static final int pspdf__note_editor_style = 2131886751;
    /**
     * The thirteen pspdf__note_icon_ keys run from checkmark at 2131886752 to text_note at
     * 2131886764.
     */
    public static final int pspdf__note_icon_checkmark = 2131886752;
    public static final int pspdf__note_icon_circle = 2131886753;
    public static final int pspdf__note_icon_comment = 2131886754;
    public static final int pspdf__note_icon_cross = 2131886755;
    public static final int pspdf__note_icon_help = 2131886756;
    public static final int pspdf__note_icon_insert_text = 2131886757;
    public static final int pspdf__note_icon_key = 2131886758;
    public static final int pspdf__note_icon_new_paragraph = 2131886759;
    public static final int pspdf__note_icon_paragraph = 2131886760;
    public static final int pspdf__note_icon_right_arrow = 2131886761;
    public static final int pspdf__note_icon_right_pointer = 2131886762;
    public static final int pspdf__note_icon_star = 2131886763;
    public static final int pspdf__note_icon_text_note = 2131886764;
    public static final int pspdf__ok = 2131886765;
    public static final int pspdf__open = 2131886766;
    public static final int pspdf__open_settings = 2131886767;
    public static final int pspdf__orientation = 2131886768;
    public static final int pspdf__page_binding = 2131886769;
    public static final int pspdf__page_binding_left = 2131886770;
    public static final int pspdf__page_binding_left_edge = 2131886771;
    public static final int pspdf__page_binding_right = 2131886772;
    public static final int pspdf__page_binding_right_edge = 2131886773;
    public static final int pspdf__page_binding_unknown = 2131886774;
    public static final int pspdf__page_overlay = 2131886775;
    public static final int pspdf__page_overlay_double_page = 2131886776;
    public static final int pspdf__page_overlay_with_label = 2131886777;
    /**
     * The page_pattern_ keys take 2131886778 to 2131886782, with line_5mm before line_7mm since
     * '5' sorts before '7'. The four page_size_ keys follow at 2131886784 to 2131886787 after
     * pspdf__page_range at 2131886783.
     */
    public static final int pspdf__page_pattern_dot_5mm = 2131886778;
    public static final int pspdf__page_pattern_grid_5mm = 2131886779;
    public static final int pspdf__page_pattern_line_5mm = 2131886780;
    public static final int pspdf__page_pattern_line_7mm = 2131886781;
    public static final int pspdf__page_pattern_none = 2131886782;
    public static final int pspdf__page_range = 2131886783;
    public static final int pspdf__page_size_a4 = 2131886784;
    public static final int pspdf__page_size_a5 = 2131886785;
    public static final int pspdf__page_size_us_legal = 2131886786;
    public static final int pspdf__page_size_us_letter = 2131886787;
    public static final int pspdf__page_with_number = 2131886788;
    public static final int pspdf__pages = 2131886789;
    public static final int pspdf__password = 2131886790;
    public static final int pspdf__paste = 2131886791;
    public static final int pspdf__permission_rationale_local_access_denied_permanently = 2131886792;
    public static final int pspdf__permission_rationale_record_audio_denied_permanently = 2131886793;
    public static final int pspdf__picker_font = 2131886794;
    public static final int pspdf__picker_line_end = 2131886795;
    public static final int pspdf__picker_line_ends_fill_color = 2131886796;
    public static final int pspdf__picker_line_start = 2131886797;
    public static final int pspdf__picker_line_style = 2131886798;
    public static final int pspdf__picker_opacity = 2131886799;
    public static final int pspdf__picker_thickness = 2131886800;
    public static final int pspdf__portrait = 2131886801;
    public static final int pspdf__print = 2131886802;
    public static final int pspdf__print_with_annotations = 2131886803;
    public static final int pspdf__print_without_annotations = 2131886804;
    public static final int pspdf__prompt_delete_annotation = 2131886805;
    /**
     * The eleven pspdf__redaction_ keys run from 2131886806 to 2131886816. apply_dialog_failed
     * comes first and redacting last.
     */
    public static final int pspdf__redaction_apply_dialog_failed = 2131886806;
    public static final int pspdf__redaction_apply_dialog_message = 2131886807;
    public static final int pspdf__redaction_apply_dialog_new_file = 2131886808;
    public static final int pspdf__redaction_apply_dialog_overwrite_file = 2131886809;
    public static final int pspdf__redaction_apply_redactions = 2131886810;
    public static final int pspdf__redaction_clear_redactions = 2131886811;
    public static final int pspdf__redaction_disable_preview = 2131886812;
    public static final int pspdf__redaction_editor_warning = 2131886813;
    public static final int pspdf__redaction_enable_preview = 2131886814;
    public static final int pspdf__redaction_redact = 2131886815;
    public static final int pspdf__redaction_redacting = 2131886816;
    public static final int pspdf__redo = 2131886817;
    public static final int pspdf__remove = 2131886818;
    /**
     * The nine pspdf__reply_ keys take 2131886819 to 2131886827. The four *_by keys sort ahead of
     * the five reply_status_ keys.
     */
    public static final int pspdf__reply_accepted_by = 2131886819;
    public static final int pspdf__reply_cancelled_by = 2131886820;
    public static final int pspdf__reply_completed_by = 2131886821;
    public static final int pspdf__reply_rejected_by = 2131886822;
    public static final int pspdf__reply_status_accepted = 2131886823;
    public static final int pspdf__reply_status_cancelled = 2131886824;
    public static final int pspdf__reply_status_completed = 2131886825;
    public static final int pspdf__reply_status_none = 2131886826;
    public static final int pspdf__reply_status_rejected = 2131886827;
    public static final int pspdf__rotate_pages = 2131886828;
    public static final int pspdf__sample = 2131886829;
    public static final int pspdf__save = 2131886830;
    public static final int pspdf__save_as = 2131886831;
    public static final int pspdf__saving = 2131886832;
    public static final int pspdf__search_btn_next = 2131886833;
    public static final int pspdf__search_btn_previous = 2131886834;
    public static final int pspdf__search_complete = 2131886835;
    public static final int pspdf__search_hint = 2131886836;
    public static final int pspdf__search_no_matches = 2131886837;
    public static final int pspdf__search_outline_hint = 2131886838;
    public static final int pspdf__search_result_of = 2131886839;
    public static final int pspdf__set_reply_status = 2131886840;
    /**
     * The fourteen pspdf__settings_menu_ keys span 2131886841 to 2131886854, from auto to
     * vertical.
     */
    public static final int pspdf__settings_menu_auto = 2131886841;
    public static final int pspdf__settings_menu_continuous = 2131886842;
    public static final int pspdf__settings_menu_default = 2131886843;
    public static final int pspdf__settings_menu_double = 2131886844;
    public static final int pspdf__settings_menu_horizontal = 2131886845;
    public static final int pspdf__settings_menu_jump = 2131886846;
    public static final int pspdf__settings_menu_keep_screen_on = 2131886847;
    public static final int pspdf__settings_menu_night = 2131886848;
    public static final int pspdf__settings_menu_page_layout = 2131886849;
    public static final int pspdf__settings_menu_page_transition = 2131886850;
    public static final int pspdf__settings_menu_scroll_direction = 2131886851;
    public static final int pspdf__settings_menu_single = 2131886852;
    public static final int pspdf__settings_menu_theme = 2131886853;
    public static final int pspdf__settings_menu_vertical = 2131886854;
    public static final int pspdf__share = 2131886855;
    public static final int pspdf__sign = 2131886856;
    public static final int pspdf__signature = 2131886857;
    public static final int pspdf__signature_sign_here = 2131886858;
    public static final int pspdf__signatures = 2131886859;
    public static final int pspdf__size = 2131886860;
    /**
     * The 25 pspdf__stamp_ keys take 2131886861 to 2131886885. The not_ variants fall among the
     * other stamps by spelling rather than beside their positive forms: approved is 2131886862 but
     * not_approved is 2131886875.
     */
    public static final int pspdf__stamp_accepted = 2131886861;
    public static final int pspdf__stamp_approved = 2131886862;
    public static final int pspdf__stamp_as_is = 2131886863;
    public static final int pspdf__stamp_completed = 2131886864;
    public static final int pspdf__stamp_confidential = 2131886865;
    public static final int pspdf__stamp_departmental = 2131886866;
    public static final int pspdf__stamp_draft = 2131886867;
    public static final int pspdf__stamp_experimental = 2131886868;
    public static final int pspdf__stamp_expired = 2131886869;
    public static final int pspdf__stamp_final = 2131886870;
    public static final int pspdf__stamp_for_comment = 2131886871;
    public static final int pspdf__stamp_for_public_release = 2131886872;
    public static final int pspdf__stamp_information_only = 2131886873;
    public static final int pspdf__stamp_initial_here = 2131886874;
    public static final int pspdf__stamp_not_approved = 2131886875;
    public static final int pspdf__stamp_not_for_public_release = 2131886876;
    public static final int pspdf__stamp_preliminary_results = 2131886877;
    public static final int pspdf__stamp_rejected = 2131886878;
    public static final int pspdf__stamp_revised = 2131886879;
    public static final int pspdf__stamp_sign_here = 2131886880;
    public static final int pspdf__stamp_sold = 2131886881;
    public static final int pspdf__stamp_text = 2131886882;
    public static final int pspdf__stamp_top_secret = 2131886883;
    public static final int pspdf__stamp_void = 2131886884;
    public static final int pspdf__stamp_witness = 2131886885;
    public static final int pspdf__store_signature = 2131886886;
    public static final int pspdf__text_copied_to_clipboard = 2131886887;
    public static final int pspdf__time_switch = 2131886888;
    public static final int pspdf__tts_not_available = 2131886889;
    public static final int pspdf__undo = 2131886890;
    public static final int pspdf__unit_pt = 2131886891;
    public static final int pspdf__unknown_date = 2131886892;
    public static final int pspdf__unknown_time = 2131886893;
    public static final int pspdf__unnamed_image_document = 2131886894;
    public static final int pspdf__update_required = 2131886895;
    public static final int pspdf__update_required_description = 2131886896;
    public static final int pspdf__use_document_size = 2131886897;
    /**
     * The five pspdf__z_index_ keys take 2131886898 to 2131886902, and back precedes backward
     * because it is a prefix of it.
     */
    public static final int pspdf__z_index_back = 2131886898;
    public static final int pspdf__z_index_backward = 2131886899;
    public static final int pspdf__z_index_forward = 2131886900;
    public static final int pspdf__z_index_front = 2131886901;
    /**
     * pspdf__z_index_order, at 2131886902, ends the pspdf__ group. queueing_download continues at
     * 2131886903 with no gap.
     */
    public static final int pspdf__z_index_order = 2131886902;
    public static final int queueing_download = 2131886903;
    public static final int recall_button_text = 2131886904;
    public static final int recall_failed_message = 2131886905;
    public static final int recall_lookup_cancelled = 2131886906;
    public static final int recall_timeout_mercedes = 2131886907;
    public static final int recall_timeout_message = 2131886908;
    public static final int recalls_label_text = 2131886909;
    public static final int record_audio_permission_message = 2131886910;
    public static final int record_audio_permission_title = 2131886911;
    /**
     * The four ref_num_ keys (locked_message, locked_title, warn_message, warn_title) take
     * 2131886912 to 2131886915. The reference_id_ trio and reference_num follow at 2131886916 to
     * 2131886919.
     */
    public static final int ref_num_locked_message = 2131886912;
    public static final int ref_num_locked_title = 2131886913;
    public static final int ref_num_warn_message = 2131886914;
    public static final int ref_num_warn_title = 2131886915;
    public static final int reference_id_error = 2131886916;
    public static final int reference_id_label = 2131886917;
    public static final int reference_id_prompt = 2131886918;
    public static final int reference_num = 2131886919;
    public static final int remember_me = 2131886920;
    public static final int remove = 2131886921;
    public static final int remove_email = 2131886922;
    public static final int remove_email_message = 2131886923;
    public static final int remove_unit = 2131886924;
    public static final int reprocess = 2131886925;
    public static final int request_account = 2131886926;
    public static final int request_permission = 2131886927;
    public static final int required_field = 2131886928;
    public static final int required_field_message = 2131886929;
    public static final int required_support_description = 2131886930;
    public static final int required_terms_prompt_title = 2131886931;
    public static final int reset = 2131886932;
    public static final int reset_password = 2131886933;
    public static final int reset_password_description = 2131886934;
    public static final int restart_camera = 2131886935;
    public static final int restoring = 2131886936;
    public static final int restoring_message = 2131886937;
    public static final int retry = 2131886938;
    public static final int retry_all = 2131886939;
    public static final int return_to_list = 2131886940;
    /**
     * save, save_and_continue and save_changes take 2131886941 to 2131886943. The bare name comes
     * first because a name sorts before any longer name that starts with it.
     */
    public static final int save = 2131886941;
    public static final int save_and_continue = 2131886942;
    public static final int save_changes = 2131886943;
    public static final int saving_video_message = 2131886944;
    public static final int scan_again = 2131886945;
    public static final int scan_back = 2131886946;
    public static final int scan_front = 2131886947;
    public static final int scanned = 2131886948;
    public static final int search = 2131886949;
    public static final int search_for_unit = 2131886950;
    public static final int search_menu_title = 2131886951;
    public static final int select_assignee = 2131886952;
    public static final int select_damage_tags = 2131886953;
    public static final int select_location = 2131886954;
    public static final int send = 2131886955;
    public static final int sending_support_log = 2131886956;
    public static final int sent_support_log = 2131886957;
    public static final int session_ended_login_message_default = 2131886958;
    public static final int session_ended_message_default = 2131886959;
    public static final int session_expired_title = 2131886960;
    /**
     * The 26 setting_ keys run from 2131886961 to 2131886986. settings then takes 2131886987
     * because '_' (95) sorts before 's' (115), so the plural is not grouped with them.
     */
    public static final int setting_access_records = 2131886961;
    /**
     * The eight setting_license_region_ keys take 2131886962 to 2131886969, ordered by region name
     * from africa to us.
     */
    public static final int setting_license_region = 2131886962;
    public static final int setting_license_region_africa = 2131886963;
    public static final int setting_license_region_americas = 2131886964;
    public static final int setting_license_region_asia = 2131886965;
    public static final int setting_license_region_australia = 2131886966;
    public static final int setting_license_region_canada = 2131886967;
    public static final int setting_license_region_europe = 2131886968;
    public static final int setting_license_region_us = 2131886969;
    public static final int setting_log_out = 2131886970;
    public static final int setting_native_resolution = 2131886971;
    public static final int setting_privacy_policy = 2131886972;
    public static final int setting_rate_record360 = 2131886973;
    /**
     * setting_resolution and its three levels take 2131886974 to 2131886977 as high, medium and
     * very_high. That is spelling order, so the numbers do not rank the levels by size.
     */
    public static final int setting_resolution = 2131886974;
    public static final int setting_resolution_high = 2131886975;
    public static final int setting_resolution_medium = 2131886976;
    public static final int setting_resolution_very_high = 2131886977;
    public static final int setting_send_support_log = 2131886978;
    public static final int setting_terms_of_service = 2131886979;
    public static final int setting_timestamp_mode = 2131886980;
    /**
     * setting_upload_mode (2131886981) is followed by hybrid, offline, online and wifi at
     * 2131886982 to 2131886985. A mode's number is not a mode code.
     */
    public static final int setting_upload_mode = 2131886981;
    public static final int setting_upload_mode_hybrid = 2131886982;
    public static final int setting_upload_mode_offline = 2131886983;
    public static final int setting_upload_mode_online = 2131886984;
    public static final int setting_upload_mode_wifi = 2131886985;
    public static final int setting_vin_scan = 2131886986;
    public static final int settings = 2131886987;
    public static final int show_intro_video_title = 2131886988;
    public static final int sign_text = 2131886989;
    public static final int sign_up = 2131886990;
    public static final int signatory_name = 2131886991;
    public static final int signature = 2131886992;
    public static final int signature_here = 2131886993;
    public static final int signature_invalid = 2131886994;
    public static final int signature_invalid_delete = 2131886995;
    public static final int signature_invalid_message = 2131886996;
    public static final int signature_name = 2131886997;
    public static final int signature_required = 2131886998;
    public static final int signed_by = 2131886999;
    public static final int signing_error = 2131887000;
    public static final int signing_error_message = 2131887001;
    public static final int signing_in = 2131887002;
    public static final int skip = 2131887003;
    public static final int skip_and_continue = 2131887004;
    public static final int snack_bar_inspection_failed = 2131887005;
    public static final int snack_bar_inspection_uploading = 2131887006;
    public static final int start = 2131887007;
    public static final int start_form = 2131887008;
    public static final int start_inspection = 2131887009;
    public static final int started = 2131887010;
    public static final int status = 2131887011;
    public static final int status_bar_notification_info_overflow = 2131887012;
    public static final int status_follow_up_task_create = 2131887013;
    public static final int status_follow_up_task_error = 2131887014;
    public static final int stay_tuned = 2131887015;
    public static final int stop = 2131887016;
    public static final int storage_permission_message = 2131887017;
    public static final int storage_permission_title = 2131887018;
    /**
     * string_false (2131887019) and string_true (2131887020) are two constants, not a boolean.
     * Code that picks between them must branch and name one.
     */
    public static final int string_false = 2131887019;
    public static final int string_true = 2131887020;
    public static final int summary_collapsed_preference_list = 2131887021;
    public static final int switch_to_barcode_scan = 2131887022;
    public static final int switch_to_keyboard_entry = 2131887023;
    /**
     * tap_to_scan_back (2131887024) and tap_to_scan_front (2131887025) are adjacent, unlike the
     * back_side_image and front_side_image pair, because here nothing else sorts between them.
     */
    public static final int tap_to_scan_back = 2131887024;
    public static final int tap_to_scan_front = 2131887025;
    /**
     * The twelve task_ keys run from task (2131887026) to task_requires_inspection (2131887037).
     * tasks follows at 2131887038, since '_' sorts before 's'.
     */
    public static final int task = 2131887026;
    public static final int task_completed = 2131887027;
    public static final int task_completed_after_inspection_message = 2131887028;
    public static final int task_created_after_inspection = 2131887029;
    public static final int task_created_success = 2131887030;
    public static final int task_description = 2131887031;
    public static final int task_detail = 2131887032;
    public static final int task_detail_error = 2131887033;
    public static final int task_feature_description = 2131887034;
    public static final int task_name = 2131887035;
    public static final int task_name_required = 2131887036;
    public static final int task_requires_inspection = 2131887037;
    public static final int tasks = 2131887038;
    public static final int tasks_connection_required = 2131887039;
    public static final int today = 2131887040;
    public static final int tomorrow = 2131887041;
    public static final int too_much_glare_message = 2131887042;
    public static final int toolbar_title_format = 2131887043;
    public static final int type = 2131887044;
    /**
     * unable_to_upload_inspection (2131887045) and its _401 variant (2131887046) are separate
     * keys. As with error_401, the digits are spelling and not the value.
     */
    public static final int unable_to_upload_inspection = 2131887045;
    public static final int unable_to_upload_inspection_401 = 2131887046;
    public static final int unassigned = 2131887047;
    public static final int unit_id = 2131887048;
    public static final int up_button = 2131887049;
    public static final int update = 2131887050;
    public static final int update_error = 2131887051;
    public static final int update_record = 2131887052;
    public static final int upload = 2131887053;
    public static final int upload_inspection = 2131887054;
    public static final int upload_inspection_error = 2131887055;
    public static final int upload_log_title = 2131887056;
    public static final int upload_mode_changed = 2131887057;
    public static final int upload_mode_changed_message = 2131887058;
    public static final int upload_options = 2131887059;
    public static final int uploading = 2131887060;
    public static final int uploading_notification_message = 2131887061;
    public static final int uploading_to_record360 = 2131887062;
    public static final int username_hint = 2131887063;
    /**
     * v7_preference_off and v7_preference_on take 2131887064 and 2131887065, the same
     * off-before-on order seen with the abc_capital_ pair.
     */
    public static final int v7_preference_off = 2131887064;
    public static final int v7_preference_on = 2131887065;
    public static final int validation_error_invalid_email = 2131887066;
    public static final int validation_error_invalid_password = 2131887067;
    /**
     * The three value_ keys about ranges take 2131887068 to 2131887070, ordered in_min_max_range,
     * must_be_greater_than, must_be_less_than by spelling.
     */
    public static final int value_in_min_max_range = 2131887068;
    public static final int value_must_be_greater_than = 2131887069;
    public static final int value_must_be_less_than = 2131887070;
    public static final int video = 2131887071;
    public static final int videos_list_title = 2131887072;
    public static final int view_your_records = 2131887073;
    public static final int waiting_for_updated_form = 2131887074;
    public static final int welcome_screen_header = 2131887075;
    public static final int welcome_screen_subtitle = 2131887076;
    public static final int what_type_of_account_do_you_need = 2131887077;
    public static final int workflow_download_error_message = 2131887078;
    public static final int workflow_download_error_title = 2131887079;
    /**
     * yes, at 2131887080, is the second-to-last non-prefixed key before the zxing_ group. Its
     * value is 1000 above Hide's 2131886080 by coincidence of position, which is not a rule the
     * class keeps.
     */
    public static final int yes = 2131887080;
    public static final int you_have_no_tasks = 2131887081;
    public static final int your_uploads = 2131887082;
    /**
     * The four zxing_ keys close the class at 2131887083 to 2131887086, continuing the final run
     * without a gap.
     */
    public static final int zxing_app_name = 2131887083;
    public static final int zxing_button_ok = 2131887084;
    public static final int zxing_msg_camera_framework_bug = 2131887085;
    /**
     * The last field holds 2131887086, which is 2131886080 + 1006. That leaves 15,596,561 below
     * Integer.MAX_VALUE (2147483647), so every value is a positive int, and subtracting any field
     * from any other stays well inside int range.
     */
    public static final int zxing_msg_default_status = 2131887086;
}
