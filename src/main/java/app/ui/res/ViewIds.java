/*
 * Mirrors every view id entry under an identical name as a static final int, fixed when the class
 * first initializes, so an entry removed from the source breaks compilation here rather than at
 * run time. Fields are sorted alphabetically by name, so numbered names sort as strings, and ids
 * from unrelated areas such as accessibility tags, player controls and notification layouts sit
 * side by side.
 */
package app.ui.res;

/** View resource ids. */
public final class ViewIds {
  /**
   * The clickable-span action id sorts just ahead of the numbered custom-action run.
   */
  public static final int accessibility_action_clickable_span =
      R.id.accessibility_action_clickable_span;
  /**
   * Thirty-two custom action ids follow, suffixes 0 through 31, in string order: 0, 1, 10 to 19,
   * 2, 20 to 29, 3, 30, 31, then 4 to 9. Find a given number by its name, not by its position in
   * this list.
   */
  public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
  public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
  public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
  public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
  public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
  public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
  public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
  public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
  public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
  public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
  public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
  public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
  public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
  public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
  public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
  public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
  public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
  public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
  public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
  public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
  public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
  public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
  public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
  public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
  public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
  public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
  public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
  public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
  public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
  public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
  public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
  public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
  /**
   * Names without an exo_, notification_ or tag_ prefix, such as action0, always and async, are
   * placed only by spelling, so neighbouring fields need not be related.
   */
  public static final int action0 = R.id.action0;
  public static final int action_container = R.id.action_container;
  public static final int action_divider = R.id.action_divider;
  public static final int action_image = R.id.action_image;
  public static final int action_text = R.id.action_text;
  public static final int actions = R.id.actions;
  public static final int always = R.id.always;
  public static final int async = R.id.async;
  public static final int blocking = R.id.blocking;
  public static final int bottom = R.id.bottom;
  public static final int cancel_action = R.id.cancel_action;
  public static final int center = R.id.center;
  public static final int chronometer = R.id.chronometer;
  public static final int dialog_button = R.id.dialog_button;
  public static final int end_padder = R.id.end_padder;
  /**
   * The exo_ run starts here and ends at exo_vr; a base name and its _with_amount or _placeholder
   * form, such as exo_ffwd and exo_ffwd_with_amount, are separate fields, and each must be
   * referenced on its own.
   */
  public static final int exo_ad_overlay = R.id.exo_ad_overlay;
  public static final int exo_artwork = R.id.exo_artwork;
  public static final int exo_audio_track = R.id.exo_audio_track;
  public static final int exo_basic_controls = R.id.exo_basic_controls;
  public static final int exo_bottom_bar = R.id.exo_bottom_bar;
  public static final int exo_buffering = R.id.exo_buffering;
  public static final int exo_center_controls = R.id.exo_center_controls;
  public static final int exo_check = R.id.exo_check;
  public static final int exo_content_frame = R.id.exo_content_frame;
  public static final int exo_controller = R.id.exo_controller;
  public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;
  public static final int exo_controls_background = R.id.exo_controls_background;
  public static final int exo_duration = R.id.exo_duration;
  public static final int exo_error_message = R.id.exo_error_message;
  public static final int exo_extra_controls = R.id.exo_extra_controls;
  public static final int exo_extra_controls_scroll_view = R.id.exo_extra_controls_scroll_view;
  public static final int exo_ffwd = R.id.exo_ffwd;
  public static final int exo_ffwd_with_amount = R.id.exo_ffwd_with_amount;
  public static final int exo_fullscreen = R.id.exo_fullscreen;
  public static final int exo_icon = R.id.exo_icon;
  public static final int exo_image = R.id.exo_image;
  public static final int exo_main_text = R.id.exo_main_text;
  public static final int exo_minimal_controls = R.id.exo_minimal_controls;
  public static final int exo_minimal_fullscreen = R.id.exo_minimal_fullscreen;
  public static final int exo_next = R.id.exo_next;
  public static final int exo_overflow_hide = R.id.exo_overflow_hide;
  public static final int exo_overflow_show = R.id.exo_overflow_show;
  public static final int exo_overlay = R.id.exo_overlay;
  /**
   * exo_pause, exo_play and exo_play_pause are three separate fields, so code that handles one
   * must not assume it also covers the others.
   */
  public static final int exo_pause = R.id.exo_pause;
  public static final int exo_play = R.id.exo_play;
  public static final int exo_play_pause = R.id.exo_play_pause;
  public static final int exo_playback_speed = R.id.exo_playback_speed;
  public static final int exo_position = R.id.exo_position;
  public static final int exo_prev = R.id.exo_prev;
  public static final int exo_progress = R.id.exo_progress;
  public static final int exo_progress_placeholder = R.id.exo_progress_placeholder;
  public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;
  public static final int exo_rew = R.id.exo_rew;
  public static final int exo_rew_with_amount = R.id.exo_rew_with_amount;
  public static final int exo_settings = R.id.exo_settings;
  public static final int exo_settings_listview = R.id.exo_settings_listview;
  public static final int exo_shuffle = R.id.exo_shuffle;
  public static final int exo_shutter = R.id.exo_shutter;
  public static final int exo_sub_text = R.id.exo_sub_text;
  public static final int exo_subtitle = R.id.exo_subtitle;
  public static final int exo_subtitles = R.id.exo_subtitles;
  public static final int exo_text = R.id.exo_text;
  public static final int exo_time = R.id.exo_time;
  public static final int exo_track_selection_view = R.id.exo_track_selection_view;
  public static final int exo_vr = R.id.exo_vr;
  /**
   * Short names such as fill, fit, fixed_height, fixed_width and zoom fall among the others by
   * spelling alone; their position says nothing about how they are used.
   */
  public static final int fill = R.id.fill;
  public static final int fit = R.id.fit;
  public static final int fixed_height = R.id.fixed_height;
  public static final int fixed_width = R.id.fixed_width;
  public static final int forever = R.id.forever;
  public static final int icon = R.id.icon;
  public static final int icon_group = R.id.icon_group;
  public static final int info = R.id.info;
  public static final int italic = R.id.italic;
  public static final int item_touch_helper_previous_elevation =
      R.id.item_touch_helper_previous_elevation;
  public static final int line1 = R.id.line1;
  public static final int line3 = R.id.line3;
  public static final int media_actions = R.id.media_actions;
  public static final int media_controller_compat_view_tag = R.id.media_controller_compat_view_tag;
  public static final int never = R.id.never;
  public static final int none = R.id.none;
  public static final int normal = R.id.normal;
  /**
   * The notification_ entries are split by the alphabet: off, right_icon and the tag_ run come
   * after them, while actions and icon_group sit earlier.
   */
  public static final int notification_background = R.id.notification_background;
  public static final int notification_main_column = R.id.notification_main_column;
  public static final int notification_main_column_container =
      R.id.notification_main_column_container;
  public static final int off = R.id.off;
  public static final int right_icon = R.id.right_icon;
  public static final int right_side = R.id.right_side;
  public static final int spherical_gl_surface_view = R.id.spherical_gl_surface_view;
  public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
  public static final int surface_view = R.id.surface_view;
  /**
   * The tag_ run keeps each source name unchanged, so a search for a tag name finds both the
   * source entry and this copy.
   */
  public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
  public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
  public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
  public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
  public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
  public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
  public static final int tag_on_receive_content_mime_types =
      R.id.tag_on_receive_content_mime_types;
  public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
  public static final int tag_state_description = R.id.tag_state_description;
  public static final int tag_transition_group = R.id.tag_transition_group;
  public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
  public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
  public static final int tag_window_insets_animation_callback =
      R.id.tag_window_insets_animation_callback;
  /**
   * The list ends with the remaining unprefixed names, text through zoom; a new entry must still
   * go in alphabetical position rather than at the end.
   */
  public static final int text = R.id.text;
  public static final int text2 = R.id.text2;
  public static final int texture_view = R.id.texture_view;
  public static final int time = R.id.time;
  public static final int title = R.id.title;
  public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
  public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
  public static final int when_playing = R.id.when_playing;
  public static final int zoom = R.id.zoom;
}
