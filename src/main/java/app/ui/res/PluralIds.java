/*
 * Holds two plural ids under matching names; each must be resolved with a quantity, as through
 * Resources.getQuantityString.
 */
package app.ui.res;

/** Plurals resource ids. */
public final class PluralIds {
  public static final int exo_controls_fastforward_by_amount_description =
      R.plurals.exo_controls_fastforward_by_amount_description;
  public static final int exo_controls_rewind_by_amount_description =
      R.plurals.exo_controls_rewind_by_amount_description;
}
