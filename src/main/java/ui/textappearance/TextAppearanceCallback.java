/*
 * Links an async font result to a paint: when a typeface arrives it applies the appearance's style
 * to the stored paint with that typeface, then forwards the result to the wrapped delegate.
 * Failure codes go to the delegate unchanged. TextAppearance.applyFont creates one for each async
 * fetch.
 */
package ui.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public final class TextAppearanceCallback extends com.velvovik.internal.a_2 {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final com.velvovik.internal.a_2 delegate;

    public TextAppearanceCallback(TextAppearance appearance, Context context, TextPaint paint, com.velvovik.internal.a_2 delegate) {
        super(0);
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void a0(@NonNull Typeface typeface, boolean fontWasCached) {
        // The paint is updated before the delegate is told, so the delegate already sees the new
        // typeface on it.
        appearance.applyStyleToPaint(this.context, this.paint, typeface);
        this.delegate.a0(typeface, fontWasCached);
    }

    @Override
    public final void Z(int reason) {
        // No paint change on failure; the fallback applied earlier stays in place.
        this.delegate.Z(reason);
    }
}
