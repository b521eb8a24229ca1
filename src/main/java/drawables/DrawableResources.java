package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Drawable resources read through the context, so theme attributes in them resolve.
 */
public final class DrawableResources {
    public static Drawable getDrawable(Context context, int resourceId) {
        return context.getDrawable(resourceId);
    }
}
