package colors;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Colour resources read through the context, so theme attributes in them resolve.
 */
public final class ColorResources {
    public static int getColor(Context context, int resourceId) {
        return context.getColor(resourceId);
    }

    public static ColorStateList getColorStateList(Context context, int resourceId) {
        return context.getColorStateList(resourceId);
    }
}
