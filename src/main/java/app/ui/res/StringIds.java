/*
 * Mirrors string entries under identical names as static final ints, fixed once the class
 * initializes. Each value is a lookup id resolved through Resources.getString, and several are
 * format patterns whose argument lists callers must match.
 */
package app.ui.res;

/** String resource ids. */
public final class StringIds {
  public static final int exo_controls_cc_disabled_description =
      R.string.exo_controls_cc_disabled_description;
  public static final int exo_controls_cc_enabled_description =
      R.string.exo_controls_cc_enabled_description;
  public static final int exo_controls_custom_playback_speed =
      R.string.exo_controls_custom_playback_speed;
  public static final int exo_controls_fastforward_description =
      R.string.exo_controls_fastforward_description;
  public static final int exo_controls_fullscreen_enter_description =
      R.string.exo_controls_fullscreen_enter_description;
  public static final int exo_controls_fullscreen_exit_description =
      R.string.exo_controls_fullscreen_exit_description;
  public static final int exo_controls_hide = R.string.exo_controls_hide;
  public static final int exo_controls_next_description = R.string.exo_controls_next_description;
  public static final int exo_controls_overflow_hide_description =
      R.string.exo_controls_overflow_hide_description;
  public static final int exo_controls_overflow_show_description =
      R.string.exo_controls_overflow_show_description;
  public static final int exo_controls_pause_description = R.string.exo_controls_pause_description;
  public static final int exo_controls_play_description = R.string.exo_controls_play_description;
  public static final int exo_controls_playback_speed = R.string.exo_controls_playback_speed;
  public static final int exo_controls_previous_description =
      R.string.exo_controls_previous_description;
  public static final int exo_controls_repeat_all_description =
      R.string.exo_controls_repeat_all_description;
  public static final int exo_controls_repeat_off_description =
      R.string.exo_controls_repeat_off_description;
  public static final int exo_controls_repeat_one_description =
      R.string.exo_controls_repeat_one_description;
  public static final int exo_controls_rewind_description = R.string.exo_controls_rewind_description;
  public static final int exo_controls_seek_bar_description =
      R.string.exo_controls_seek_bar_description;
  public static final int exo_controls_settings_description =
      R.string.exo_controls_settings_description;
  public static final int exo_controls_show = R.string.exo_controls_show;
  public static final int exo_controls_shuffle_off_description =
      R.string.exo_controls_shuffle_off_description;
  public static final int exo_controls_shuffle_on_description =
      R.string.exo_controls_shuffle_on_description;
  public static final int exo_controls_stop_description = R.string.exo_controls_stop_description;
  public static final int exo_controls_time_placeholder = R.string.exo_controls_time_placeholder;
  public static final int exo_controls_vr_description = R.string.exo_controls_vr_description;
  /**
   * Takes two strings and joins them as one list; TrackLabelFormatter.joinNonEmpty folds it left
   * to right, though it reads the same entry directly rather than through this field, so editing
   * this field does not change its labels.
   */
  public static final int exo_item_list = R.string.exo_item_list;
  /**
   * Formatted with one float in megabits per second, the bitrate divided by 1,000,000, so
   * 2,500,000 becomes 2.5.
   */
  public static final int exo_track_bitrate = R.string.exo_track_bitrate;
  /**
   * Mono, stereo and the surround entries below are chosen by channel count: 1 and 2 for these
   * two, 6 or 7 for 5.1, 8 for 7.1, and plain surround for 3 to 5 or 9 and up.
   */
  public static final int exo_track_mono = R.string.exo_track_mono;
  /**
   * Formatted with two ints, width first, then height.
   */
  public static final int exo_track_resolution = R.string.exo_track_resolution;
  /**
   * The four role entries are added in the order alternate, supplementary, commentary, closed
   * captions, for role bits 2, 4, 8 and 0x440, not in the order listed here.
   */
  public static final int exo_track_role_alternate = R.string.exo_track_role_alternate;
  public static final int exo_track_role_closed_captions = R.string.exo_track_role_closed_captions;
  public static final int exo_track_role_commentary = R.string.exo_track_role_commentary;
  public static final int exo_track_role_supplementary = R.string.exo_track_role_supplementary;
  /**
   * ClickHandler writes this text into slot 1 of the settings adapter's labels after clearing the
   * audio overrides.
   */
  public static final int exo_track_selection_auto = R.string.exo_track_selection_auto;
  public static final int exo_track_selection_none = R.string.exo_track_selection_none;
  public static final int exo_track_selection_title_audio =
      R.string.exo_track_selection_title_audio;
  public static final int exo_track_stereo = R.string.exo_track_stereo;
  public static final int exo_track_surround = R.string.exo_track_surround;
  public static final int exo_track_surround_5_point_1 = R.string.exo_track_surround_5_point_1;
  public static final int exo_track_surround_7_point_1 = R.string.exo_track_surround_7_point_1;
  /**
   * Used when every other label part comes out empty; the _name variant takes the language code as
   * its single argument when that code is not blank.
   */
  public static final int exo_track_unknown = R.string.exo_track_unknown;
  public static final int exo_track_unknown_name = R.string.exo_track_unknown_name;
  public static final int status_bar_notification_info_overflow =
      R.string.status_bar_notification_info_overflow;
}
