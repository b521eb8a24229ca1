/*
 * Looks up attributes in a context's theme, resolving references through the true flag. One lookup
 * returns null when the attribute is missing, one returns a boolean with a default, and one throws
 * IllegalArgumentException naming the caller and the attribute's resource name when the theme
 * lacks it.
 */
package ui.textappearance;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ThemeAttributes {
    @Nullable
    public static TypedValue resolveThemeAttribute(int attributeResId, @NonNull Context context) {
        // A fresh TypedValue per call, so callers never share the returned object.
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    /**
     * Returns defaultValue when the attribute is missing or is not a boolean, such as an integer;
     * otherwise any nonzero data counts as true.
     */
    public static boolean getBooleanThemeAttribute(@NonNull Context context, int i, boolean defaultValue) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(i, context);
        // 18 is TypedValue.TYPE_INT_BOOLEAN
        return (resolveThemeAttribute == null || resolveThemeAttribute.type != 18) ? defaultValue : resolveThemeAttribute.data != 0;
    }

    @NonNull
    public static TypedValue requireThemeAttribute(@NonNull Context context, int i, @NonNull String str) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(i, context);
        if (resolveThemeAttribute != null) {
            return resolveThemeAttribute;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
    }
}
