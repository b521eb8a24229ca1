package tinting;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * A styled attribute array whose colour lookups callers may route through the context.
 */
public final class TintedAttributes {
    public final TypedArray array;

    public TintedAttributes(TypedArray array) {
        this.array = array;
    }

    public ColorStateList getColorStateList(int index) {
        return array.getColorStateList(index);
    }
}
