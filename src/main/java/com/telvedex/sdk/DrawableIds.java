/*
 * Maps drawable names to the integer ids that Android resource lookups such as getDrawable expect,
 * as one flat table of static final int fields. The ids run in one contiguous ascending sequence
 * that follows the name order of the fields. Most fields get their value from an initializer and
 * are compile-time constants that javac copies into calling code. The rest are blank finals that
 * only the static block at the end fills in, so reading one of them forces this class to
 * initialize first. Nothing else runs; there is no shared mutable state and no required call
 * order.
 */
package com.telvedex.sdk;

/**
 * This class gives the developer access to the ids of the project's drawable resources.
 * <p>
 * All drawables can be accessed through this class using <b>DrawableIds.{name of the drawable}</b>. They all return an <i>int</i> value.
 * </p>
 */
public final class DrawableIds {

    /**
     * The first id of the sequence, 2131230747. From here each declared field, whether it has an
     * initializer or is left blank, is exactly one above the field before it, and the names run in
     * ascending order. So white_selector, the 505th field, ends at 2131230747 + 504 = 2131231251.
     * Keeping that sequence intact helps when checking a value by hand. The numbers only resolve
     * to the intended images while they match the resource table packaged with the app.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230747;
    public static final int abc_action_bar_item_background_material = 2131230748;
    public static final int abc_btn_borderless_material = 2131230749;
    public static final int abc_btn_check_material = 2131230750;
    public static final int abc_btn_check_material_anim = 2131230751;
    /**
     * The numeric suffixes sort as text, not as numbers. Here _000 comes before _015 because the
     * character '0' is lower than '1'. The ids follow the same order: 2131230752 and then
     * 2131230753.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230752;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230753;
    public static final int abc_btn_colored_material = 2131230754;
    public static final int abc_btn_default_mtrl_shape = 2131230755;
    public static final int abc_btn_radio_material = 2131230756;
    public static final int abc_btn_radio_material_anim = 2131230757;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230758;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230759;
    /**
     * Another example of text ordering. The suffix _00001 sorts before _00012 because the
     * characters are compared one at a time, so 2131230760 comes before 2131230761.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230760;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230761;
    public static final int abc_cab_background_internal_bg = 2131230762;
    public static final int abc_cab_background_top_material = 2131230763;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230764;
    public static final int abc_control_background_material = 2131230765;
    public static final int abc_dialog_material_background = 2131230766;
    public static final int abc_edit_text_material = 2131230767;
    public static final int abc_ic_ab_back_material = 2131230768;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230769;
    public static final int abc_ic_clear_material = 2131230770;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230771;
    public static final int abc_ic_go_search_api_material = 2131230772;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230773;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230774;
    public static final int abc_ic_menu_overflow_material = 2131230775;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230776;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230777;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230778;
    public static final int abc_ic_search_api_material = 2131230779;
    public static final int abc_ic_star_black_16dp = 2131230780;
    public static final int abc_ic_star_black_36dp = 2131230781;
    public static final int abc_ic_star_black_48dp = 2131230782;
    public static final int abc_ic_star_half_black_16dp = 2131230783;
    public static final int abc_ic_star_half_black_36dp = 2131230784;
    public static final int abc_ic_star_half_black_48dp = 2131230785;
    public static final int abc_ic_voice_search_api_material = 2131230786;
    public static final int abc_item_background_holo_dark = 2131230787;
    public static final int abc_item_background_holo_light = 2131230788;
    public static final int abc_list_divider_material = 2131230789;
    public static final int abc_list_divider_mtrl_alpha = 2131230790;
    public static final int abc_list_focused_holo = 2131230791;
    public static final int abc_list_longpressed_holo = 2131230792;
    public static final int abc_list_pressed_holo_dark = 2131230793;
    public static final int abc_list_pressed_holo_light = 2131230794;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230795;
    public static final int abc_list_selector_background_transition_holo_light = 2131230796;
    public static final int abc_list_selector_disabled_holo_dark = 2131230797;
    public static final int abc_list_selector_disabled_holo_light = 2131230798;
    public static final int abc_list_selector_holo_dark = 2131230799;
    public static final int abc_list_selector_holo_light = 2131230800;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230801;
    public static final int abc_popup_background_mtrl_mult = 2131230802;
    public static final int abc_ratingbar_indicator_material = 2131230803;
    public static final int abc_ratingbar_material = 2131230804;
    public static final int abc_ratingbar_small_material = 2131230805;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230806;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230807;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230808;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230809;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230810;
    public static final int abc_seekbar_thumb_material = 2131230811;
    public static final int abc_seekbar_tick_mark_material = 2131230812;
    public static final int abc_seekbar_track_material = 2131230813;
    public static final int abc_spinner_mtrl_am_alpha = 2131230814;
    public static final int abc_spinner_textfield_background_material = 2131230815;
    public static final int abc_switch_thumb_material = 2131230816;
    public static final int abc_switch_track_mtrl_alpha = 2131230817;
    public static final int abc_tab_indicator_material = 2131230818;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230819;
    /**
     * Names are compared character by character, and '_' sorts below lowercase letters. That is
     * why abc_text_cursor_material and the abc_text_select_ entries come before
     * abc_textfield_activated_mtrl_alpha, which gets 2131230827 further down.
     */
    public static final int abc_text_cursor_material = 2131230820;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230821;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230822;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230823;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230824;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230825;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230826;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230827;
    public static final int abc_textfield_default_mtrl_alpha = 2131230828;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230829;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230830;
    public static final int abc_textfield_search_material = 2131230831;
    public static final int abc_vector_test = 2131230832;
    /**
     * The next id after this one, 2131230835, is not written on the following line. It belongs to
     * back, whose value is set in the static block. A reader scanning only the initializers will
     * see a gap of one.
     */
    public static final int avd_hide_password = 2131230833;
    public static final int avd_show_password = 2131230834;
    /**
     * This is a blank final, so it is not a constant expression. Like every field without an
     * initializer here, it cannot be used as a switch case label or as an annotation element
     * value, because both need constants. Its value, 2131230835, is read from the field at run
     * time. That read triggers class initialization on the first access. The static block must
     * assign this field exactly once: leaving the assignment out, or writing it twice, fails
     * compilation.
     */
    public static final int back;
    /**
     * The initialized ids resume at 2131230836. That confirms back took 2131230835, between
     * avd_show_password at 2131230834 and this entry.
     */
    public static final int background_border_bottom = 2131230836;
    public static final int background_circle_white = 2131230837;
    public static final int background_shadow_above = 2131230838;
    public static final int background_signature = 2131230839;
    public static final int background_white_gradient = 2131230840;
    public static final int background_white_rounded_top = 2131230841;
    /**
     * This starts a run of three blank finals: backleft, backright and banner. The static block
     * gives them 2131230842, 2131230843 and 2131230844. Those are the three ids between
     * background_white_rounded_top at 2131230841 and blue_button_right_radius_selector at
     * 2131230845.
     */
    public static final int backleft;
    public static final int backright;
    public static final int banner;
    /**
     * Fields with an initializer, like this one, are constant variables. javac inlines the literal
     * into every class that reads them. If such a value changes, code compiled against the old
     * class keeps the old number until it is recompiled. The blank finals do not have this
     * problem, because their values are loaded from this class at run time.
     */
    public static final int blue_button_right_radius_selector = 2131230845;
    public static final int blue_button_selector = 2131230846;
    public static final int btn_checkbox_checked_mtrl = 2131230847;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230848;
    public static final int btn_checkbox_unchecked_mtrl = 2131230849;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230850;
    public static final int btn_radio_off_mtrl = 2131230851;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230852;
    public static final int btn_radio_on_mtrl = 2131230853;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230854;
    /**
     * There are four blank finals in a row, from here through button_complementary. The static
     * block assigns them 2131230855 to 2131230858 in declaration order. That fills the gap between
     * btn_radio_on_to_off_mtrl_animation at 2131230854 and camera_overlay at 2131230859.
     */
    public static final int button_circle_green_ripple;
    public static final int button_circle_grey_ripple;
    public static final int button_circle_red_ripple;
    public static final int button_complementary;
    public static final int camera_overlay = 2131230859;
    public static final int camera_text_config_capturing = 2131230860;
    public static final int camera_text_config_default = 2131230861;
    public static final int camera_text_config_hold = 2131230862;
    public static final int common_full_open_on_phone = 2131230863;
    /**
     * This begins a block of eighteen consecutive ids that share one name prefix, from 2131230864
     * to 2131230881, with dark, disabled and light variants. All of them have initializers, so
     * they can be used in switch labels like any other constant here.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230864;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230865;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230866;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230867;
    public static final int common_google_signin_btn_icon_disabled = 2131230868;
    public static final int common_google_signin_btn_icon_light = 2131230869;
    public static final int common_google_signin_btn_icon_light_focused = 2131230870;
    public static final int common_google_signin_btn_icon_light_normal = 2131230871;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230872;
    public static final int common_google_signin_btn_text_dark = 2131230873;
    public static final int common_google_signin_btn_text_dark_focused = 2131230874;
    public static final int common_google_signin_btn_text_dark_normal = 2131230875;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230876;
    public static final int common_google_signin_btn_text_disabled = 2131230877;
    public static final int common_google_signin_btn_text_light = 2131230878;
    public static final int common_google_signin_btn_text_light_focused = 2131230879;
    public static final int common_google_signin_btn_text_light_normal = 2131230880;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230881;
    public static final int design_bottom_navigation_item_background = 2131230882;
    public static final int design_fab_background = 2131230883;
    public static final int design_ic_visibility = 2131230884;
    public static final int design_ic_visibility_off = 2131230885;
    public static final int design_password_eye = 2131230886;
    public static final int design_snackbar_background = 2131230887;
    /**
     * This is a single blank final between design_snackbar_background at 2131230887 and the first
     * exomedia-prefixed entry at 2131230889. The static block gives it the missing 2131230888.
     */
    public static final int dotted_line;
    public static final int exomedia_default_controls_interactive_background = 2131230889;
    public static final int exomedia_default_controls_text_background = 2131230890;
    public static final int exomedia_ic_fast_forward_white = 2131230891;
    public static final int exomedia_ic_pause_white = 2131230892;
    public static final int exomedia_ic_play_arrow_white = 2131230893;
    public static final int exomedia_ic_rewind_white = 2131230894;
    public static final int exomedia_ic_skip_next_white = 2131230895;
    public static final int exomedia_ic_skip_previous_white = 2131230896;
    public static final int exomedia_leanback_ripple_selector = 2131230897;
    public static final int flash_selector = 2131230898;
    /**
     * front, frontleft and frontright are blank finals taking 2131230899, 2131230900 and
     * 2131230901. In name order, "front" comes before "frontleft" because a shorter prefix sorts
     * first. flash_selector, at 2131230898, sorts just ahead of all three.
     */
    public static final int front;
    public static final int frontleft;
    public static final int frontright;
    public static final int googleg_disabled_color_18 = 2131230902;
    public static final int googleg_standard_color_18 = 2131230903;
    public static final int gradient_blue = 2131230904;
    public static final int gradient_white = 2131230905;
    /**
     * This is a blank final assigned 2131230906 in the static block. It sits between
     * gradient_white at 2131230905 and ic_account_circle at 2131230907.
     */
    public static final int green_button_selector;
    public static final int ic_account_circle = 2131230907;
    public static final int ic_action_info = 2131230908;
    public static final int ic_active_tab = 2131230909;
    public static final int ic_add_media = 2131230910;
    /**
     * There are three blank finals here, ic_archived_image, ic_archived_signature and
     * ic_archived_video. They take 2131230911 to 2131230913, in the same order as in the static
     * block.
     */
    public static final int ic_archived_image;
    public static final int ic_archived_signature;
    public static final int ic_archived_video;
    public static final int ic_arrow_down_24dp = 2131230914;
    public static final int ic_arrow_left = 2131230915;
    public static final int ic_arrow_right = 2131230916;
    public static final int ic_attach_file = 2131230917;
    /**
     * This is a blank final with the value 2131230918. The names that follow it,
     * ic_calendar_outline and ic_calendar_outline_primary, extend this name, so they sort after it
     * and hold 2131230919 and 2131230920.
     */
    public static final int ic_calendar;
    public static final int ic_calendar_outline = 2131230919;
    public static final int ic_calendar_outline_primary = 2131230920;
    /**
     * ic_cancel and ic_check are both blank finals, with 2131230921 and 2131230922.
     * ic_check_small, with an initializer at 2131230923, sits between ic_check and ic_check_white.
     * So initialized and blank fields alternate freely in the sequence.
     */
    public static final int ic_cancel;
    public static final int ic_check;
    public static final int ic_check_small = 2131230923;
    public static final int ic_check_white;
    public static final int ic_check_white_with_red = 2131230925;
    /**
     * This starts five blank finals in a row, from ic_checkmark_completed to ic_circled_user, at
     * 2131230926 to 2131230930. The name ic_checkmark sorts after ic_check_white_with_red because
     * '_' is below 'm'.
     */
    public static final int ic_checkmark_completed;
    public static final int ic_checkmark_incomplete;
    public static final int ic_circled_date;
    public static final int ic_circled_flag;
    public static final int ic_circled_user;
    public static final int ic_clear = 2131230931;
    public static final int ic_clock_black_24dp = 2131230932;
    public static final int ic_combined_scanner = 2131230933;
    /**
     * This is a blank final with 2131230934, between ic_combined_scanner at 2131230933 and
     * ic_damage_mark at 2131230935.
     */
    public static final int ic_damage_circle;
    public static final int ic_damage_mark = 2131230935;
    public static final int ic_delete = 2131230936;
    public static final int ic_delete_grey = 2131230937;
    /**
     * ic_done_white and ic_dots_vertical are blank finals at 2131230938 and 2131230939. After them
     * comes ic_dotted_calendar, whose initializer gives it 2131230940.
     */
    public static final int ic_done_white;
    public static final int ic_dots_vertical;
    public static final int ic_dotted_calendar = 2131230940;
    /**
     * The three blank finals here, ic_dotted_flag, ic_dotted_user and ic_down, take 2131230941 to
     * 2131230943. ic_download follows them with an initializer, at 2131230944.
     */
    public static final int ic_dotted_flag;
    public static final int ic_dotted_user;
    public static final int ic_down;
    public static final int ic_download = 2131230944;
    public static final int ic_edit = 2131230945;
    public static final int ic_edit_combined = 2131230946;
    public static final int ic_empty_state = 2131230947;
    public static final int ic_empty_user = 2131230948;
    public static final int ic_error = 2131230949;
    public static final int ic_error_white = 2131230950;
    /**
     * This is a blank final set to 2131230951, between ic_error_white at 2131230950 and ic_flag at
     * 2131230952.
     */
    public static final int ic_filter;
    public static final int ic_flag = 2131230952;
    public static final int ic_flash = 2131230953;
    public static final int ic_flash_disable = 2131230954;
    public static final int ic_help = 2131230955;
    public static final int ic_hide_password = 2131230956;
    /**
     * This is a blank final with 2131230957, just before ic_incomplete_tab at 2131230958.
     */
    public static final int ic_icon_inspection;
    public static final int ic_incomplete_tab = 2131230958;
    public static final int ic_info = 2131230959;
    public static final int ic_keyboard = 2131230960;
    public static final int ic_keyboard_black_24dp = 2131230961;
    public static final int ic_launcher = 2131230962;
    public static final int ic_launcher_background = 2131230963;
    /**
     * This is a blank final with 2131230964, between ic_launcher_background at 2131230963 and
     * ic_left_indicator at 2131230965.
     */
    public static final int ic_left_arrow;
    public static final int ic_left_indicator = 2131230965;
    public static final int ic_list = 2131230966;
    public static final int ic_mtrl_checked_circle = 2131230967;
    public static final int ic_mtrl_chip_checked_black = 2131230968;
    public static final int ic_mtrl_chip_checked_circle = 2131230969;
    public static final int ic_mtrl_chip_close_circle = 2131230970;
    public static final int ic_new_capture_empty = 2131230971;
    public static final int ic_new_features = 2131230972;
    public static final int ic_no_connection = 2131230973;
    public static final int ic_outgoing = 2131230974;
    public static final int ic_pause = 2131230975;
    public static final int ic_perm_identity_white_18dp = 2131230976;
    /**
     * ic_placeholder and ic_play are blank finals at 2131230977 and 2131230978. ic_play_arrow,
     * with an initializer, takes 2131230979 right after them.
     */
    public static final int ic_placeholder;
    public static final int ic_play;
    public static final int ic_play_arrow = 2131230979;
    public static final int ic_plus = 2131230980;
    public static final int ic_plus_white = 2131230981;
    public static final int ic_priority_active = 2131230982;
    /**
     * ic_priority_filled and ic_record are blank finals at 2131230983 and 2131230984.
     * ic_record_indicator follows them at 2131230985.
     */
    public static final int ic_priority_filled;
    public static final int ic_record;
    public static final int ic_record_indicator = 2131230985;
    public static final int ic_red_arrow = 2131230986;
    public static final int ic_retry = 2131230987;
    public static final int ic_right_arrow_20px = 2131230988;
    public static final int ic_scan = 2131230989;
    public static final int ic_scanner = 2131230990;
    public static final int ic_search = 2131230991;
    public static final int ic_settings = 2131230992;
    public static final int ic_settings_gear = 2131230993;
    /**
     * This is a blank final at 2131230994. It is followed by ic_show_password at 2131230995 and
     * then by another blank final, ic_stop_record, at 2131230997.
     */
    public static final int ic_settings_gear_white;
    public static final int ic_show_password = 2131230995;
    public static final int ic_snapshot = 2131230996;
    public static final int ic_stop_record;
    public static final int ic_swipe_left = 2131230998;
    public static final int ic_swipe_right = 2131230999;
    public static final int ic_switch_camera = 2131231000;
    public static final int ic_tap = 2131231001;
    /**
     * This is a blank final with 2131231002, between ic_tap at 2131231001 and ic_thumb_down at
     * 2131231003.
     */
    public static final int ic_tasks;
    public static final int ic_thumb_down = 2131231003;
    public static final int ic_thumb_up = 2131231004;
    public static final int ic_trash = 2131231005;
    /**
     * ic_type_open, ic_type_update and ic_up are three blank finals taking 2131231006 to
     * 2131231008. ic_upload resumes the initializers at 2131231009.
     */
    public static final int ic_type_open;
    public static final int ic_type_update;
    public static final int ic_up;
    public static final int ic_upload = 2131231009;
    public static final int ic_upload_with_arrow = 2131231010;
    public static final int ic_uploads = 2131231011;
    public static final int ic_user_primary = 2131231012;
    public static final int ic_white_arrow_right = 2131231013;
    public static final int ic_x = 2131231014;
    public static final int ic_x_white = 2131231015;
    /**
     * The ids keep rising by one and stay well inside the int range. The largest value here,
     * 2131231251, is below Integer.MAX_VALUE, 2147483647, so every literal is a valid int with no
     * overflow or sign change.
     */
    public static final int inset_background_light_grey = 2131231016;
    public static final int material_cursor_drawable = 2131231017;
    public static final int material_ic_calendar_black_24dp = 2131231018;
    public static final int material_ic_clear_black_24dp = 2131231019;
    public static final int material_ic_edit_black_24dp = 2131231020;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231021;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231022;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231023;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231024;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231025;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231026;
    public static final int mtrl_dialog_background = 2131231027;
    public static final int mtrl_dropdown_arrow = 2131231028;
    public static final int mtrl_ic_arrow_drop_down = 2131231029;
    public static final int mtrl_ic_arrow_drop_up = 2131231030;
    public static final int mtrl_ic_cancel = 2131231031;
    public static final int mtrl_ic_error = 2131231032;
    public static final int mtrl_popupmenu_background = 2131231033;
    public static final int mtrl_popupmenu_background_dark = 2131231034;
    public static final int mtrl_tabs_default_indicator = 2131231035;
    public static final int navigation_empty_icon = 2131231036;
    public static final int notification_action_background = 2131231037;
    public static final int notification_bg = 2131231038;
    public static final int notification_bg_low = 2131231039;
    public static final int notification_bg_low_normal = 2131231040;
    public static final int notification_bg_low_pressed = 2131231041;
    public static final int notification_bg_normal = 2131231042;
    public static final int notification_bg_normal_pressed = 2131231043;
    public static final int notification_icon_background = 2131231044;
    public static final int notification_template_icon_bg = 2131231045;
    public static final int notification_template_icon_low_bg = 2131231046;
    public static final int notification_tile_bg = 2131231047;
    public static final int notify_panel_notification_icon_bg = 2131231048;
    public static final int outline_box_color_selector = 2131231049;
    public static final int outline_button_red_selector = 2131231050;
    public static final int preference_list_divider_material = 2131231051;
    public static final int progress_bar_r360 = 2131231052;
    /**
     * This starts the longest block of entries with one shared prefix: 158 fields from 2131231053
     * to 2131231210. All of them have initializers. Renaming or reordering inside it would break
     * the name-to-id order kept across the listing.
     */
    public static final int pspdf__arrow_right = 2131231053;
    public static final int pspdf__audio_view_background = 2131231054;
    public static final int pspdf__bg_page_pattern_5mm_dot = 2131231055;
    public static final int pspdf__bg_page_pattern_5mm_line = 2131231056;
    public static final int pspdf__bg_page_pattern_5mm_square = 2131231057;
    public static final int pspdf__bg_page_pattern_7mm_line = 2131231058;
    public static final int pspdf__check_mark = 2131231059;
    public static final int pspdf__circle_shape = 2131231060;
    public static final int pspdf__circle_shape_transparent = 2131231061;
    public static final int pspdf__document_binding_left = 2131231062;
    public static final int pspdf__document_binding_right = 2131231063;
    public static final int pspdf__document_info_item_spacing = 2131231064;
    public static final int pspdf__file_icon_graph = 2131231065;
    public static final int pspdf__file_icon_paperclip = 2131231066;
    public static final int pspdf__file_icon_push_pin = 2131231067;
    public static final int pspdf__file_icon_tag = 2131231068;
    public static final int pspdf__grid_list_label_background = 2131231069;
    public static final int pspdf__ic_activity_empty = 2131231070;
    public static final int pspdf__ic_add = 2131231071;
    public static final int pspdf__ic_arrow_back = 2131231072;
    public static final int pspdf__ic_camera = 2131231073;
    public static final int pspdf__ic_cancel = 2131231074;
    public static final int pspdf__ic_caret = 2131231075;
    public static final int pspdf__ic_certificate_add = 2131231076;
    public static final int pspdf__ic_certificate_valid = 2131231077;
    public static final int pspdf__ic_chevron_left = 2131231078;
    public static final int pspdf__ic_chevron_right = 2131231079;
    public static final int pspdf__ic_chevron_up = 2131231080;
    public static final int pspdf__ic_circle = 2131231081;
    public static final int pspdf__ic_close = 2131231082;
    public static final int pspdf__ic_color_selected = 2131231083;
    public static final int pspdf__ic_color_selected_bg = 2131231084;
    public static final int pspdf__ic_content_copy = 2131231085;
    public static final int pspdf__ic_content_cut = 2131231086;
    public static final int pspdf__ic_delete = 2131231087;
    public static final int pspdf__ic_done = 2131231088;
    public static final int pspdf__ic_drag_handle = 2131231089;
    public static final int pspdf__ic_duplicate_page = 2131231090;
    public static final int pspdf__ic_edit = 2131231091;
    public static final int pspdf__ic_edit_annotations = 2131231092;
    public static final int pspdf__ic_eraser = 2131231093;
    public static final int pspdf__ic_export_pages = 2131231094;
    public static final int pspdf__ic_file = 2131231095;
    public static final int pspdf__ic_form_button = 2131231096;
    public static final int pspdf__ic_form_choice = 2131231097;
    public static final int pspdf__ic_form_signature = 2131231098;
    public static final int pspdf__ic_form_textfield = 2131231099;
    public static final int pspdf__ic_freetext = 2131231100;
    public static final int pspdf__ic_freetext_callout = 2131231101;
    public static final int pspdf__ic_hearing = 2131231102;
    public static final int pspdf__ic_highlight = 2131231103;
    public static final int pspdf__ic_image = 2131231104;
    public static final int pspdf__ic_import_document = 2131231105;
    public static final int pspdf__ic_info = 2131231106;
    public static final int pspdf__ic_ink_highlighter = 2131231107;
    public static final int pspdf__ic_input_error = 2131231108;
    public static final int pspdf__ic_line = 2131231109;
    public static final int pspdf__ic_line_arrow = 2131231110;
    public static final int pspdf__ic_link = 2131231111;
    public static final int pspdf__ic_lock = 2131231112;
    public static final int pspdf__ic_magic_ink = 2131231113;
    public static final int pspdf__ic_more = 2131231114;
    public static final int pspdf__ic_more_horizontal = 2131231115;
    public static final int pspdf__ic_note = 2131231116;
    public static final int pspdf__ic_open_in = 2131231117;
    public static final int pspdf__ic_outline = 2131231118;
    public static final int pspdf__ic_outline_view_annotations = 2131231119;
    public static final int pspdf__ic_outline_view_bookmarks = 2131231120;
    public static final int pspdf__ic_outline_view_information = 2131231121;
    public static final int pspdf__ic_outline_view_outline = 2131231122;
    public static final int pspdf__ic_pause = 2131231123;
    public static final int pspdf__ic_play = 2131231124;
    public static final int pspdf__ic_polygon = 2131231125;
    public static final int pspdf__ic_polyline = 2131231126;
    public static final int pspdf__ic_print = 2131231127;
    public static final int pspdf__ic_print_large = 2131231128;
    public static final int pspdf__ic_reader_view = 2131231129;
    public static final int pspdf__ic_record = 2131231130;
    public static final int pspdf__ic_redaction = 2131231131;
    public static final int pspdf__ic_redo = 2131231132;
    public static final int pspdf__ic_replies = 2131231133;
    public static final int pspdf__ic_richmedia = 2131231134;
    public static final int pspdf__ic_rotate_page = 2131231135;
    public static final int pspdf__ic_search = 2131231136;
    public static final int pspdf__ic_settings = 2131231137;
    public static final int pspdf__ic_settings_automatic_layout = 2131231138;
    public static final int pspdf__ic_settings_continuous_horizontal = 2131231139;
    public static final int pspdf__ic_settings_continuous_vertical = 2131231140;
    public static final int pspdf__ic_settings_default_theme = 2131231141;
    public static final int pspdf__ic_settings_double_layout = 2131231142;
    public static final int pspdf__ic_settings_horizontal = 2131231143;
    public static final int pspdf__ic_settings_jump = 2131231144;
    public static final int pspdf__ic_settings_night_theme = 2131231145;
    public static final int pspdf__ic_settings_single_layout = 2131231146;
    public static final int pspdf__ic_settings_vertical = 2131231147;
    public static final int pspdf__ic_share = 2131231148;
    public static final int pspdf__ic_signature = 2131231149;
    public static final int pspdf__ic_size = 2131231150;
    public static final int pspdf__ic_sound = 2131231151;
    public static final int pspdf__ic_square = 2131231152;
    public static final int pspdf__ic_squiggly = 2131231153;
    public static final int pspdf__ic_stamp = 2131231154;
    public static final int pspdf__ic_status_accepted = 2131231155;
    public static final int pspdf__ic_status_cancelled = 2131231156;
    public static final int pspdf__ic_status_clear = 2131231157;
    public static final int pspdf__ic_status_completed = 2131231158;
    public static final int pspdf__ic_status_rejected = 2131231159;
    public static final int pspdf__ic_stop = 2131231160;
    public static final int pspdf__ic_strikeout = 2131231161;
    public static final int pspdf__ic_stylus = 2131231162;
    public static final int pspdf__ic_thumbnails = 2131231163;
    public static final int pspdf__ic_thumbnails_active = 2131231164;
    public static final int pspdf__ic_underline = 2131231165;
    public static final int pspdf__ic_undo = 2131231166;
    public static final int pspdf__ic_widget = 2131231167;
    public static final int pspdf__ic_zindex_bottom = 2131231168;
    public static final int pspdf__ic_zindex_down = 2131231169;
    public static final int pspdf__ic_zindex_top = 2131231170;
    public static final int pspdf__ic_zindex_up = 2131231171;
    public static final int pspdf__list_divider_light = 2131231172;
    public static final int pspdf__navigate_back = 2131231173;
    public static final int pspdf__navigate_forward = 2131231174;
    public static final int pspdf__note_editor_status_count_background = 2131231175;
    public static final int pspdf__note_icon_check = 2131231176;
    public static final int pspdf__note_icon_circle = 2131231177;
    public static final int pspdf__note_icon_comment = 2131231178;
    public static final int pspdf__note_icon_cross = 2131231179;
    public static final int pspdf__note_icon_help = 2131231180;
    public static final int pspdf__note_icon_insert = 2131231181;
    public static final int pspdf__note_icon_key = 2131231182;
    public static final int pspdf__note_icon_new_paragraph = 2131231183;
    public static final int pspdf__note_icon_note = 2131231184;
    public static final int pspdf__note_icon_paragraph = 2131231185;
    public static final int pspdf__note_icon_right_arrow = 2131231186;
    public static final int pspdf__note_icon_right_pointer = 2131231187;
    public static final int pspdf__note_icon_star = 2131231188;
    public static final int pspdf__page_grid_item_selector = 2131231189;
    public static final int pspdf__rounded_rect = 2131231190;
    public static final int pspdf__rounded_rect_note_editor_selected_status = 2131231191;
    public static final int pspdf__rounded_rect_note_editor_status = 2131231192;
    public static final int pspdf__rounded_rect_note_editor_status_selected = 2131231193;
    public static final int pspdf__rounded_rect_note_editor_style_box_item = 2131231194;
    public static final int pspdf__rounded_rect_note_editor_style_box_item_selected = 2131231195;
    public static final int pspdf__rounded_rect_translucent = 2131231196;
    public static final int pspdf__rounder_rect_white = 2131231197;
    public static final int pspdf__signature_signer_chip_avatar_icon = 2131231198;
    public static final int pspdf__signature_signer_chip_background = 2131231199;
    public static final int pspdf__signature_signer_chip_background_selectable = 2131231200;
    public static final int pspdf__text_select_handle_left = 2131231201;
    public static final int pspdf__text_select_handle_right = 2131231202;
    public static final int pspdf__thumbnail_bar_background = 2131231203;
    public static final int pspdf__uvv_itv_player_play = 2131231204;
    public static final int pspdf__uvv_on_error = 2131231205;
    public static final int pspdf__uvv_player_player_btn = 2131231206;
    public static final int pspdf__uvv_player_scale_btn = 2131231207;
    public static final int pspdf__uvv_player_scale_out_btn = 2131231208;
    public static final int pspdf__uvv_star_play_progress_seek = 2131231209;
    public static final int pspdf__uvv_stop_btn = 2131231210;
    /**
     * The name "record" sorts before "record360_logo" because it is a prefix of it. That gives
     * 2131231211 and then 2131231212.
     */
    public static final int record = 2131231211;
    public static final int record360_logo = 2131231212;
    public static final int record360_logo_short = 2131231213;
    public static final int record360_logo_short_white = 2131231214;
    public static final int record360_logo_white = 2131231215;
    public static final int recording_indicator = 2131231216;
    /**
     * red_button_selector and red_gradient are blank finals at 2131231217 and 2131231218.
     * red_rounded_button_selector then continues with an initializer at 2131231219.
     */
    public static final int red_button_selector;
    public static final int red_gradient;
    public static final int red_rounded_button_selector = 2131231219;
    public static final int rounded_background_light_grey = 2131231220;
    public static final int rounded_background_white = 2131231221;
    public static final int rounded_border_button = 2131231222;
    public static final int rounded_border_gradient_background_white = 2131231223;
    public static final int rounded_border_text_entry = 2131231224;
    public static final int rounded_bottom_background_blue = 2131231225;
    public static final int rounded_bottom_background_red = 2131231226;
    public static final int rounded_button_light_grey = 2131231227;
    public static final int rounded_button_selector = 2131231228;
    public static final int rounded_left_background_white = 2131231229;
    public static final int rounded_primary_alpha_background = 2131231230;
    public static final int rounded_progress_bar = 2131231231;
    public static final int rounded_seek_bar_background = 2131231232;
    public static final int rounded_text_entry = 2131231233;
    public static final int rounded_toast_background = 2131231234;
    public static final int scrub_thumb = 2131231235;
    /**
     * This is a blank final at 2131231236, between scrub_thumb at 2131231235 and select_item_color
     * at 2131231237.
     */
    public static final int seek_bar;
    public static final int select_item_color = 2131231237;
    public static final int select_item_text_color = 2131231238;
    /**
     * separator_line, tab_color_selector and tab_icon_selector are the last run of several blank
     * finals. They take 2131231239 to 2131231241.
     */
    public static final int separator_line;
    public static final int tab_color_selector;
    public static final int tab_icon_selector;
    public static final int tab_text_selector = 2131231242;
    public static final int tab_text_selector_inverse = 2131231243;
    public static final int test_custom_background = 2131231244;
    public static final int tile = 2131231245;
    public static final int toggle_password_selector = 2131231246;
    public static final int tooltip_frame_dark = 2131231247;
    public static final int tooltip_frame_light = 2131231248;
    /**
     * This is the last blank final, at 2131231249, just two ids below the end of the sequence.
     */
    public static final int uploading_animated;
    public static final int white_button_selector = 2131231250;
    /**
     * This is the final id, 2131231251. There are 505 fields in all: 454 are set by initializers
     * and 51 by the static block.
     */
    public static final int white_selector = 2131231251;

    // These ids are set at class initialization, so they are not compile-time constants.
    static {
        // The assignments below follow the declaration order, but the values do not depend on that
        // order. Each line just stores its own literal. The block runs once, when the class is
        // initialized. That happens on the first read of any of these 51 fields, but not on reads
        // of the constants above, because those are inlined.
        back = 2131230835;
        backleft = 2131230842;
        backright = 2131230843;
        banner = 2131230844;
        button_circle_green_ripple = 2131230855;
        button_circle_grey_ripple = 2131230856;
        button_circle_red_ripple = 2131230857;
        button_complementary = 2131230858;
        // dotted_line gets 2131230888, the single gap between design_snackbar_background and the
        // exomedia-prefixed run.
        dotted_line = 2131230888;
        front = 2131230899;
        frontleft = 2131230900;
        frontright = 2131230901;
        green_button_selector = 2131230906;
        ic_archived_image = 2131230911;
        ic_archived_signature = 2131230912;
        ic_archived_video = 2131230913;
        ic_calendar = 2131230918;
        ic_cancel = 2131230921;
        ic_check = 2131230922;
        ic_check_white = 2131230924;
        ic_checkmark_completed = 2131230926;
        ic_checkmark_incomplete = 2131230927;
        ic_circled_date = 2131230928;
        ic_circled_flag = 2131230929;
        ic_circled_user = 2131230930;
        // ic_damage_circle gets 2131230934. Each literal here has to match the gap left for its
        // field among the initialized neighbours above.
        ic_damage_circle = 2131230934;
        ic_done_white = 2131230938;
        ic_dots_vertical = 2131230939;
        ic_dotted_flag = 2131230941;
        ic_dotted_user = 2131230942;
        ic_down = 2131230943;
        ic_filter = 2131230951;
        ic_icon_inspection = 2131230957;
        ic_left_arrow = 2131230964;
        ic_placeholder = 2131230977;
        ic_play = 2131230978;
        ic_priority_filled = 2131230983;
        ic_record = 2131230984;
        ic_settings_gear_white = 2131230994;
        ic_stop_record = 2131230997;
        ic_tasks = 2131231002;
        ic_type_open = 2131231006;
        ic_type_update = 2131231007;
        ic_up = 2131231008;
        // red_button_selector and red_gradient get the two consecutive ids 2131231217 and
        // 2131231218.
        red_button_selector = 2131231217;
        red_gradient = 2131231218;
        seek_bar = 2131231236;
        separator_line = 2131231239;
        tab_color_selector = 2131231240;
        tab_icon_selector = 2131231241;
        // This is the last assignment, and it gives uploading_animated 2131231249. After this the
        // class is fully initialized, and all 51 blank finals hold their ids.
        uploading_animated = 2131231249;
    }

}
