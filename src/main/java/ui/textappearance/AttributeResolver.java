/*
 * Resolves styled attributes into colors and drawables. Each lookup first tries the attribute's
 * resource id through ColorResources or DrawableResources. It falls back to the TypedArray's own
 * getter only when there is no id or that lookup returns null. The compat variant does the same on
 * the array wrapped in TintedAttributes and falls back through the wrapper. isLargeFontScale is a
 * separate check on the configured font scale.
 */
package ui.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import colors.ColorResources;

import drawables.DrawableResources;

import tinting.TintedAttributes;

public final class AttributeResolver {

    @Nullable
    public static ColorStateList getColorStateList(@NonNull Context context, @NonNull TypedArray typedArray, int i) {
        int resourceId;
        // hasValue skips undefined attributes. A resource id of 0 means the value is inline, such
        // as a literal color, so the resource lookup is skipped and the array getter decodes it.
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            ColorStateList colorStateListFromResource = ColorResources.getColorStateList(context, resourceId);
            if (colorStateListFromResource != null) {
                return colorStateListFromResource;
            }
        }
        return typedArray.getColorStateList(i);
    }

    @Nullable
    public static ColorStateList getColorStateListCompat(@NonNull Context context, @NonNull TintedAttributes attributes, int i) {
        int resourceId;
        TypedArray typedArray = attributes.array;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            ColorStateList colorStateListFromResource = ColorResources.getColorStateList(context, resourceId);
            if (colorStateListFromResource != null) {
                return colorStateListFromResource;
            }
        }
        // The fallback goes through the wrapper rather than the raw array it exposes.
        return attributes.getColorStateList(i);
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @NonNull TypedArray typedArray, int i) {
        int resourceId;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            Drawable drawableIfKnown = DrawableResources.getDrawable(context, resourceId);
            if (drawableIfKnown != null) {
                return drawableIfKnown;
            }
        }
        return typedArray.getDrawable(i);
    }

    public static boolean isLargeFontScale(@NonNull Context context) {
        // The threshold is inclusive: a scale of exactly 1.3 counts as large, 1.29 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
