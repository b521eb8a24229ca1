/*
 * getFont asks for a font with no callback; loadFont resolves the resource value, rejects anything
 * not a file under res/, checks the shared cache, loads through Resources.getFont on a miss, then
 * reports through postSuccess or postFailure.
 */
package fonts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.TypedValue;

/**
 * Loads font resources and keeps each loaded typeface by resource id. A cached-only request answers
 * from that cache alone; the callback always hears on the main thread.
 */
public final class FontResources {
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();
    /**
     * Shared by all threads, so every read and write synchronizes on it, as SparseArray does not
     * lock on its own.
     */
    private static final SparseArray<Typeface> cache = new SparseArray<>();

    public abstract static class FontLoadCallback {
        public abstract void onFontRetrieved(Typeface typeface);

        public abstract void onFontRetrievalFailed(int reason);

        public final void postSuccess(final Typeface typeface) {
            // A new main-looper Handler per post means the callback runs on the main thread
            // whichever thread loaded the font.
            new Handler(Looper.getMainLooper()).post(() -> onFontRetrieved(typeface));
        }

        public final void postFailure(final int reason) {
            new Handler(Looper.getMainLooper()).post(() -> onFontRetrievalFailed(reason));
        }
    }

    public static Typeface getFont(int id, Context context) {
        if (context.isRestricted()) {
            return null;
        }
        return loadFont(context, id, new TypedValue(), 0, null, false, false);
    }

    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontLoadCallback callback, boolean fromLayout, boolean cachedOnly) {
        Resources resources = context.getResources();
        // With resolveRefs true, resource references are followed to the final value, so
        // value.string holds the file path checked below.
        resources.getValue(id, value, true);
        // Only a file under res/ is a font resource; a family name string is not.
        if (value.string == null || !value.string.toString().startsWith("res/")) {
            if (callback != null) {
                callback.postFailure(-3);
            }
            return null;
        }
        Typeface typeface;
        synchronized (cache) {
            typeface = cache.get(id);
        }
        // A cached-only call never loads; on a cache miss it returns null.
        if (typeface == null && !cachedOnly) {
            typeface = resources.getFont(id);
            synchronized (cache) {
                cache.put(id, typeface);
            }
        }
        if (callback != null) {
            if (typeface != null) {
                callback.postSuccess(typeface);
            } else if (!cachedOnly) {
                callback.postFailure(-3);
            }
        }
        return typeface;
    }
}
