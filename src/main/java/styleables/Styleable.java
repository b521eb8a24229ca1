/*
 * Each constant is an alias of a field in the generated R.styleable, so its value always equals
 * that field's. An int array is the attribute set handed to obtainStyledAttributes, and each int
 * is the position of one attribute in that array, used to read the attribute back from the
 * resulting TypedArray.
 */
package styleables;

import org.landato.sword.R;

/**
 * The styleable arrays and indices that text appearances read, from the app's R.
 */
public final class Styleable {
    /**
     * Every TextAppearance_ index that follows is a position in this array; read against another
     * array, it picks a different attribute.
     */
    public static final int[] TextAppearance = R.styleable.TextAppearance;
    public static final int TextAppearance_android_textSize = R.styleable.TextAppearance_android_textSize;
    public static final int TextAppearance_android_typeface = R.styleable.TextAppearance_android_typeface;
    public static final int TextAppearance_android_textStyle = R.styleable.TextAppearance_android_textStyle;
    public static final int TextAppearance_android_textColor = R.styleable.TextAppearance_android_textColor;
    public static final int TextAppearance_android_textColorHint = R.styleable.TextAppearance_android_textColorHint;
    public static final int TextAppearance_android_textColorLink = R.styleable.TextAppearance_android_textColorLink;
    public static final int TextAppearance_android_shadowColor = R.styleable.TextAppearance_android_shadowColor;
    public static final int TextAppearance_android_shadowDx = R.styleable.TextAppearance_android_shadowDx;
    public static final int TextAppearance_android_shadowDy = R.styleable.TextAppearance_android_shadowDy;
    public static final int TextAppearance_android_shadowRadius = R.styleable.TextAppearance_android_shadowRadius;
    public static final int TextAppearance_android_fontFamily = R.styleable.TextAppearance_android_fontFamily;
    /**
     * Without the android prefix, this is the app-namespace fontFamily, a separate slot from
     * android_fontFamily.
     */
    public static final int TextAppearance_fontFamily = R.styleable.TextAppearance_fontFamily;
    public static final int TextAppearance_textAllCaps = R.styleable.TextAppearance_textAllCaps;
    /**
     * This is a separate attribute set, and its one index below is valid only for a TypedArray
     * obtained with this array.
     */
    public static final int[] MaterialTextAppearance = R.styleable.MaterialTextAppearance;
    public static final int MaterialTextAppearance_android_letterSpacing = R.styleable.MaterialTextAppearance_android_letterSpacing;
}
