package app.ui.res;

/** Font resource ids. */
public final class FontIds {
  /**
   * Mirrors the R.font id so callers can use it without R.
   */
  public static final int roboto_medium_numbers = R.font.roboto_medium_numbers;
}
