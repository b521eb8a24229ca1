/*
 * Mirrors four integer entries under identical names; each value is a lookup id, so the integer
 * itself must be read through Resources.
 */
package app.ui.res;

/** Integer resource ids. */
public final class MiscIntIds {
  public static final int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
  public static final int exo_media_button_opacity_percentage_disabled =
      R.integer.exo_media_button_opacity_percentage_disabled;
  public static final int exo_media_button_opacity_percentage_enabled =
      R.integer.exo_media_button_opacity_percentage_enabled;
  public static final int status_bar_notification_info_maxnum =
      R.integer.status_bar_notification_info_maxnum;
}
