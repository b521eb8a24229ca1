/*
 * Mirrors each layout entry under an identical name as a static final int, set once when the class
 * initializes, so a renamed or removed layout breaks compilation here rather than at run time.
 * Entries are kept in alphabetical order by name: the exo_ player layouts first, then the
 * notification_ layouts.
 */
package app.ui.res;

/** Layout resource ids. */
public final class LayoutIds {
  /**
   * Entries sort by spelling alone, so custom_dialog sits ahead of the exo_ group with no grouping
   * meaning.
   */
  public static final int custom_dialog = R.layout.custom_dialog;
  public static final int exo_legacy_player_control_view = R.layout.exo_legacy_player_control_view;
  public static final int exo_list_divider = R.layout.exo_list_divider;
  public static final int exo_player_control_ffwd_button = R.layout.exo_player_control_ffwd_button;
  public static final int exo_player_control_rewind_button =
      R.layout.exo_player_control_rewind_button;
  public static final int exo_player_control_view = R.layout.exo_player_control_view;
  public static final int exo_player_view = R.layout.exo_player_view;
  public static final int exo_styled_settings_list = R.layout.exo_styled_settings_list;
  public static final int exo_styled_settings_list_item = R.layout.exo_styled_settings_list_item;
  public static final int exo_styled_sub_settings_list_item =
      R.layout.exo_styled_sub_settings_list_item;
  public static final int exo_track_selection_dialog = R.layout.exo_track_selection_dialog;
  /**
   * From here every entry starts with notification_, and a new one goes in by name, so
   * notification_template_ entries land after notification_media_ ones.
   */
  public static final int notification_action = R.layout.notification_action;
  public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
  public static final int notification_media_action = R.layout.notification_media_action;
  public static final int notification_media_cancel_action =
      R.layout.notification_media_cancel_action;
  /**
   * The big_media layouts come as plain, custom, narrow and narrow custom variants, each a
   * separate field, so a caller must pick the exact variant it needs.
   */
  public static final int notification_template_big_media = R.layout.notification_template_big_media;
  public static final int notification_template_big_media_custom =
      R.layout.notification_template_big_media_custom;
  public static final int notification_template_big_media_narrow =
      R.layout.notification_template_big_media_narrow;
  public static final int notification_template_big_media_narrow_custom =
      R.layout.notification_template_big_media_narrow_custom;
  public static final int notification_template_custom_big =
      R.layout.notification_template_custom_big;
  public static final int notification_template_icon_group =
      R.layout.notification_template_icon_group;
  public static final int notification_template_lines_media =
      R.layout.notification_template_lines_media;
  public static final int notification_template_media = R.layout.notification_template_media;
  public static final int notification_template_media_custom =
      R.layout.notification_template_media_custom;
  public static final int notification_template_part_chronometer =
      R.layout.notification_template_part_chronometer;
  public static final int notification_template_part_time =
      R.layout.notification_template_part_time;
}
