/*
 * Applies the configured font weight adjustment to a typeface on API 31 and above, returning null
 * when no adjustment applies so the caller keeps its own typeface.
 */
package ui.textappearance;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bounds.NumberBounds;

public final class FontWeightAdjuster {

    @Nullable
    public static Typeface createWeightAdjustedTypeface(@NonNull Configuration configuration, @NonNull Typeface typeface) {
        // Integer.MAX_VALUE marks an undefined adjustment
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
            // The weight is clamped to 1..1000 and italic is kept: a weight of 400 with adjustment
            // 300 gives 700, while weight 700 with adjustment 400 clamps to 1000.
            return Typeface.create(typeface, NumberBounds.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
        }
        return null;
    }
}
