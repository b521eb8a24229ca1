/*
 * Applies an async font result to the TextLayoutHelper held by a FontApplier, and recalculates
 * layout only when setTypeface returns true. Once the owner sets cancelled, both callbacks return
 * without touching the helper, so late results are ignored.
 */
package ui.textappearance;

import android.graphics.Typeface;

import fontapply.FontApplier;

import texthelper.TextLayoutHelper;

public final class TypefaceCallback extends com.velvovik.internal.a_2 {

    public final FontApplier holder;
    public final Typeface typeface;
    /**
     * Read at the start of each callback; the owner sets it.
     */
    public boolean cancelled;

    public TypefaceCallback(FontApplier holder, Typeface typeface) {
        super(0);
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void Z(int reason) {
        if (cancelled) {
            return;
        }
        // On failure the typeface given at construction is applied instead
        TextLayoutHelper helper = (TextLayoutHelper) holder.target;
        if (helper.setTypeface(typeface)) {
            helper.recalculate(false);
        }
    }

    @Override
    public final void a0(Typeface apkTypeface, boolean fontWasCached) {
        if (cancelled) {
            return;
        }
        TextLayoutHelper helper = (TextLayoutHelper) holder.target;
        if (helper.setTypeface(apkTypeface)) {
            helper.recalculate(false);
        }
    }
}
