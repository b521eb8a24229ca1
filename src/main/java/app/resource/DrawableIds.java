/*
 * Holds integer identifiers for drawable resources as public static final fields, one per name,
 * with no methods. Names are sorted by character code and the values rise with them, in runs of
 * consecutive integers broken by jumps. Every field but tt_history_placeholder is a compile-time
 * constant, so code that reads one gets the number copied in when that code is compiled.
 * tt_history_placeholder is assigned in the static initializer instead, so reading it loads and
 * initializes this class.
 */
package app.resource;

/**
 * Every field is static, so instances would carry no state; the class exists only as a namespace
 * for the ids.
 */
public final class DrawableIds {

    /**
     * Lowest value in the class. The abc_ run climbs by exactly one per field through
     * abc_vector_test at 2131230848, which makes 79 values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230770;

    public static final int abc_action_bar_item_background_material = 2131230771;

    public static final int abc_btn_borderless_material = 2131230772;

    public static final int abc_btn_check_material = 2131230773;

    /**
     * Each _anim name sorts directly after its base name, so the pair takes adjacent values:
     * 2131230773 then 2131230774.
     */
    public static final int abc_btn_check_material_anim = 2131230774;

    /**
     * Numeric suffixes compare as text. _000 precedes _015 because both are zero-padded to three
     * digits.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230775;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230776;

    public static final int abc_btn_colored_material = 2131230777;

    public static final int abc_btn_default_mtrl_shape = 2131230778;

    public static final int abc_btn_radio_material = 2131230779;

    public static final int abc_btn_radio_material_anim = 2131230780;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230781;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230782;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230783;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230784;

    public static final int abc_cab_background_internal_bg = 2131230785;

    public static final int abc_cab_background_top_material = 2131230786;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230787;

    public static final int abc_control_background_material = 2131230788;

    public static final int abc_dialog_material_background = 2131230789;

    public static final int abc_edit_text_material = 2131230790;

    public static final int abc_ic_ab_back_material = 2131230791;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230792;

    public static final int abc_ic_clear_material = 2131230793;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230794;

    public static final int abc_ic_go_search_api_material = 2131230795;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230796;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230797;

    public static final int abc_ic_menu_overflow_material = 2131230798;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230799;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230800;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230801;

    public static final int abc_ic_search_api_material = 2131230802;

    public static final int abc_ic_voice_search_api_material = 2131230803;

    public static final int abc_item_background_holo_dark = 2131230804;

    public static final int abc_item_background_holo_light = 2131230805;

    public static final int abc_list_divider_material = 2131230806;

    public static final int abc_list_divider_mtrl_alpha = 2131230807;

    public static final int abc_list_focused_holo = 2131230808;

    public static final int abc_list_longpressed_holo = 2131230809;

    public static final int abc_list_pressed_holo_dark = 2131230810;

    public static final int abc_list_pressed_holo_light = 2131230811;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230812;

    public static final int abc_list_selector_background_transition_holo_light = 2131230813;

    public static final int abc_list_selector_disabled_holo_dark = 2131230814;

    public static final int abc_list_selector_disabled_holo_light = 2131230815;

    public static final int abc_list_selector_holo_dark = 2131230816;

    public static final int abc_list_selector_holo_light = 2131230817;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230818;

    public static final int abc_popup_background_mtrl_mult = 2131230819;

    public static final int abc_ratingbar_indicator_material = 2131230820;

    public static final int abc_ratingbar_material = 2131230821;

    public static final int abc_ratingbar_small_material = 2131230822;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230823;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230824;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230825;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230826;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230827;

    public static final int abc_seekbar_thumb_material = 2131230828;

    public static final int abc_seekbar_tick_mark_material = 2131230829;

    public static final int abc_seekbar_track_material = 2131230830;

    public static final int abc_spinner_mtrl_am_alpha = 2131230831;

    public static final int abc_spinner_textfield_background_material = 2131230832;

    public static final int abc_star_black_48dp = 2131230833;

    public static final int abc_star_half_black_48dp = 2131230834;

    public static final int abc_switch_thumb_material = 2131230835;

    public static final int abc_switch_track_mtrl_alpha = 2131230836;

    public static final int abc_tab_indicator_material = 2131230837;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230838;

    public static final int abc_text_cursor_material = 2131230839;

    public static final int abc_text_select_handle_left_mtrl = 2131230840;

    public static final int abc_text_select_handle_middle_mtrl = 2131230841;

    public static final int abc_text_select_handle_right_mtrl = 2131230842;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230843;

    public static final int abc_textfield_default_mtrl_alpha = 2131230844;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230845;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230846;

    public static final int abc_textfield_search_material = 2131230847;

    public static final int abc_vector_test = 2131230848;

    /**
     * The sequence jumps from 2131230848 to 2131230852 here. Ids are unique but not contiguous,
     * and nothing in this class derives one id from another by arithmetic.
     */
    public static final int admob_close_button_black_circle_white_cross = 2131230852;

    public static final int admob_close_button_white_circle_black_cross = 2131230853;

    /**
     * Another jump, from 2131230853 to 2131231050, starts the btn_ entries, which then run
     * consecutively to 2131231057.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231050;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231051;

    public static final int btn_checkbox_unchecked_mtrl = 2131231052;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231053;

    /**
     * _off_mtrl sorts before _on_mtrl because f precedes n, which gives off 2131231054 and on
     * 2131231056.
     */
    public static final int btn_radio_off_mtrl = 2131231054;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231055;

    public static final int btn_radio_on_mtrl = 2131231056;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231057;

    /**
     * Resumes at 2131231097 and climbs by one through 2131231115, covering 19 names. Each _dark
     * and _light entry is followed by its _focused, _normal and _normal_background variants in
     * name order.
     */
    public static final int common_full_open_on_phone = 2131231097;

    public static final int common_google_signin_btn_icon_dark = 2131231098;

    public static final int common_google_signin_btn_icon_dark_focused = 2131231099;

    public static final int common_google_signin_btn_icon_dark_normal = 2131231100;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231101;

    public static final int common_google_signin_btn_icon_disabled = 2131231102;

    public static final int common_google_signin_btn_icon_light = 2131231103;

    public static final int common_google_signin_btn_icon_light_focused = 2131231104;

    public static final int common_google_signin_btn_icon_light_normal = 2131231105;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131231106;

    public static final int common_google_signin_btn_text_dark = 2131231107;

    public static final int common_google_signin_btn_text_dark_focused = 2131231108;

    public static final int common_google_signin_btn_text_dark_normal = 2131231109;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131231110;

    public static final int common_google_signin_btn_text_disabled = 2131231111;

    public static final int common_google_signin_btn_text_light = 2131231112;

    public static final int common_google_signin_btn_text_light_focused = 2131231113;

    public static final int common_google_signin_btn_text_light_normal = 2131231114;

    public static final int common_google_signin_btn_text_light_normal_background = 2131231115;

    /**
     * Jumps to 2131231217. The two googleg_ entries are consecutive.
     */
    public static final int googleg_disabled_color_18 = 2131231217;

    public static final int googleg_standard_color_18 = 2131231218;

    /**
     * Skips one value: googleg_standard_color_18 is 2131231218 and this is 2131231220. The six
     * ic_call_ ids then run consecutively to 2131231225.
     */
    public static final int ic_call_answer = 2131231220;

    public static final int ic_call_answer_low = 2131231221;

    public static final int ic_call_answer_video = 2131231222;

    public static final int ic_call_answer_video_low = 2131231223;

    public static final int ic_call_decline = 2131231224;

    public static final int ic_call_decline_low = 2131231225;

    /**
     * The notification_ run starts at 2131231567 and climbs by one through
     * notification_icon_background at 2131231574.
     */
    public static final int notification_action_background = 2131231567;

    public static final int notification_bg = 2131231568;

    public static final int notification_bg_low = 2131231569;

    public static final int notification_bg_low_normal = 2131231570;

    public static final int notification_bg_low_pressed = 2131231571;

    public static final int notification_bg_normal = 2131231572;

    public static final int notification_bg_normal_pressed = 2131231573;

    public static final int notification_icon_background = 2131231574;

    /**
     * 2131231575 is skipped, so the two template ids are 2131231576 and 2131231577, one above
     * where an unbroken count would put them.
     */
    public static final int notification_template_icon_bg = 2131231576;

    public static final int notification_template_icon_low_bg = 2131231577;

    public static final int notification_tile_bg = 2131231578;

    /**
     * notify_ sorts after every notification_ name because y follows i.
     */
    public static final int notify_panel_notification_icon_bg = 2131231579;

    /**
     * Jumps to 2131231605. The two tooltip_ ids lead straight into the tt_ run with no gap.
     */
    public static final int tooltip_frame_dark = 2131231605;

    public static final int tooltip_frame_light = 2131231606;

    /**
     * The tt_ run starts right after tooltip_frame_light and climbs by one per field through
     * tt_wriggle_union_white at 2131231710, which makes 104 values with no gap.
     */
    public static final int tt_ad_arrow_backward = 2131231607;

    public static final int tt_ad_arrow_forward = 2131231608;

    public static final int tt_ad_arrow_right = 2131231609;

    public static final int tt_ad_bg_header_gradient = 2131231610;

    /**
     * close_backup precedes closed_background because the underscore has a lower character code
     * than d.
     */
    public static final int tt_ad_close_backup = 2131231611;

    /**
     * Sizes in names compare character by character, so _300_250 sorts before _320_50.
     */
    public static final int tt_ad_closed_background_300_250 = 2131231612;

    public static final int tt_ad_closed_background_320_50 = 2131231613;

    public static final int tt_ad_feedback = 2131231614;

    public static final int tt_ad_feedback_new = 2131231615;

    public static final int tt_ad_link = 2131231616;

    public static final int tt_ad_logo = 2131231617;

    public static final int tt_ad_refresh = 2131231618;

    public static final int tt_ad_threedots = 2131231619;

    public static final int tt_ad_xmark = 2131231620;

    public static final int tt_ad_zoom_down = 2131231621;

    public static final int tt_ad_zoom_up = 2131231622;

    public static final int tt_app_open_top_bg = 2131231623;

    public static final int tt_back = 2131231624;

    public static final int tt_blue_hand = 2131231625;

    public static final int tt_button_back = 2131231626;

    public static final int tt_button_blue_back = 2131231627;

    public static final int tt_close_btn = 2131231628;

    public static final int tt_close_move_details_normal = 2131231629;

    public static final int tt_close_move_details_pressed = 2131231630;

    public static final int tt_dislike_icon = 2131231631;

    /**
     * tt_dislike_icon2 follows tt_dislike_icon because the shorter name is a prefix of the longer.
     */
    public static final int tt_dislike_icon2 = 2131231632;

    public static final int tt_dislike_toast = 2131231633;

    public static final int tt_enlarge_video = 2131231634;

    public static final int tt_history_empty_icon = 2131231635;

    /**
     * Declared without an initializer, so this is a blank final rather than a compile-time
     * constant. It cannot appear in a switch case label or other constant expression, and each
     * read goes through the field at run time after class initialization. Its value still fills
     * the slot between its neighbours.
     */
    public static final int tt_history_placeholder;

    /**
     * 2131231637 is one above the value the static block gives tt_history_placeholder, which keeps
     * the tt_ run unbroken.
     */
    public static final int tt_history_titlebar_delete = 2131231637;

    public static final int tt_item_background_material = 2131231638;

    public static final int tt_lefterbackicon_titlebar = 2131231639;

    public static final int tt_lefterbackicon_titlebar_for_dark = 2131231640;

    public static final int tt_lefterbackicon_titlebar_press = 2131231641;

    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231642;

    public static final int tt_loading = 2131231643;

    public static final int tt_more_browser_icon = 2131231644;

    public static final int tt_more_copy_icon = 2131231645;

    public static final int tt_more_history_icon = 2131231646;

    public static final int tt_more_privacy_icon = 2131231647;

    public static final int tt_more_report_icon = 2131231648;

    public static final int tt_more_retry_icon = 2131231649;

    public static final int tt_mute = 2131231650;

    public static final int tt_new_pause_video = 2131231651;

    public static final int tt_new_pause_video_press = 2131231652;

    public static final int tt_new_play_video = 2131231653;

    public static final int tt_normalscreen_loading = 2131231654;

    public static final int tt_pangle_ad_close_drawable = 2131231655;

    public static final int tt_refreshing_video_textpage_normal = 2131231656;

    public static final int tt_refreshing_video_textpage_pressed = 2131231657;

    public static final int tt_report_ad_arrow = 2131231658;

    public static final int tt_reward_full_feedback = 2131231659;

    public static final int tt_reward_full_mute = 2131231660;

    public static final int tt_reward_full_unmute = 2131231661;

    public static final int tt_shadow_fullscreen_top = 2131231662;

    public static final int tt_shadow_lefterback_titlebar = 2131231663;

    public static final int tt_shadow_lefterback_titlebar_press = 2131231664;

    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231665;

    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231666;

    public static final int tt_shrink_fullscreen = 2131231667;

    public static final int tt_shrink_video = 2131231668;

    public static final int tt_skip_btn = 2131231669;

    public static final int tt_splash_hand = 2131231670;

    public static final int tt_splash_hand2 = 2131231671;

    public static final int tt_splash_rock = 2131231672;

    public static final int tt_splash_shake_hand = 2131231673;

    public static final int tt_splash_slide_right_bg = 2131231674;

    public static final int tt_splash_slide_right_circle = 2131231675;

    /**
     * _10 precedes _arrow because the digit 1 has a lower character code than any lowercase
     * letter.
     */
    public static final int tt_splash_slide_up_10 = 2131231676;

    public static final int tt_splash_slide_up_arrow = 2131231677;

    public static final int tt_splash_slide_up_bg = 2131231678;

    public static final int tt_splash_slide_up_circle = 2131231679;

    public static final int tt_splash_slide_up_finger = 2131231680;

    public static final int tt_splash_twist = 2131231681;

    public static final int tt_splash_unlock_btn_bg = 2131231682;

    public static final int tt_splash_unlock_icon_empty = 2131231683;

    public static final int tt_splash_unlock_image_arrow = 2131231684;

    public static final int tt_splash_unlock_image_go = 2131231685;

    public static final int tt_star = 2131231686;

    public static final int tt_star_thick = 2131231687;

    public static final int tt_star_thick_dark = 2131231688;

    public static final int tt_suggestion_logo = 2131231689;

    public static final int tt_titlebar_backward = 2131231690;

    public static final int tt_titlebar_close_drawable = 2131231691;

    public static final int tt_titlebar_close_for_dark = 2131231692;

    public static final int tt_titlebar_close_new = 2131231693;

    public static final int tt_titlebar_close_press = 2131231694;

    public static final int tt_titlebar_close_press_for_dark = 2131231695;

    public static final int tt_titlebar_forward = 2131231696;

    public static final int tt_titlebar_lock = 2131231697;

    public static final int tt_ugen_rating_star = 2131231698;

    public static final int tt_unmute = 2131231699;

    public static final int tt_up_slide = 2131231700;

    public static final int tt_user = 2131231701;

    public static final int tt_user_info = 2131231702;

    public static final int tt_video_close_drawable = 2131231703;

    public static final int tt_white_hand = 2131231704;

    public static final int tt_white_lefterbackicon_titlebar = 2131231705;

    public static final int tt_white_lefterbackicon_titlebar_press = 2131231706;

    public static final int tt_white_righterbackicon_titlebar = 2131231707;

    public static final int tt_white_slide_up = 2131231708;

    public static final int tt_wriggle_union = 2131231709;

    /**
     * Highest value in the class.
     */
    public static final int tt_wriggle_union_white = 2131231710;

    static {
        // Runs once during class initialization, before any read of tt_history_placeholder
        // completes. A blank static final must be assigned exactly once here, or the class will
        // not compile.
        tt_history_placeholder = 2131231636;
    }

}
