/*
 * Reads a text appearance style into fields and applies it to a TextPaint, loading the style's
 * font either at once or asynchronously. The constructor reads two styleable sets, one after the
 * other. applyToPaint calls applyFont, which uses the font directly when hasFontResource gets a
 * typeface back. Otherwise it paints with the typeface from updateTypefaceFallback and starts
 * fetchFontAsync, whose result reaches the paint through TextAppearanceCallback. typeface and
 * fontLoaded are shared mutable state: once fontLoaded is set, loadFont returns the stored
 * typeface without loading again.
 */
package ui.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fonts.FontResources;

import styleables.Styleable;

public final class TextAppearance {
    /**
     * Pixel size from getDimension, 0 when the style sets none; unlike the other style values it
     * is not final.
     */
    public float textSize;
    @Nullable
    public final ColorStateList textColor;

    /**
     * Style flags as read by applyStyleToPaint: bit 1 is bold and bit 2 is italic; defaults to 0.
     */
    public final int textStyle;
    /**
     * Index from android:typeface; the default 1 selects sans serif in updateTypefaceFallback.
     */
    public final int typefaceStyle;
    /**
     * 0 when the family is not a resource reference, which fetchFontAsync and hasFontResource
     * treat as no font to load.
     */
    public final int fontFamilyResId;
    @Nullable
    public final String fontFamily;
    @Nullable
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    /**
     * Needed because 0 is also a valid spacing; the paint's spacing is changed only when the
     * attribute exists.
     */
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    /**
     * Set once a load attempt has finished, whether it succeeded or not.
     */
    public boolean fontLoaded = false;
    /**
     * Null until a font load or updateTypefaceFallback assigns it.
     */
    public Typeface typeface;

    public TextAppearance(@NonNull Context context, int i) {
        // The first array holds the core text attributes and is recycled once they are read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, Styleable.TextAppearance);
        this.textSize = obtainStyledAttributes.getDimension(Styleable.TextAppearance_android_textSize, 0.0f);
        this.textColor = AttributeResolver.getColorStateList(context, obtainStyledAttributes, Styleable.TextAppearance_android_textColor);
        AttributeResolver.getColorStateList(context, obtainStyledAttributes, Styleable.TextAppearance_android_textColorHint);
        AttributeResolver.getColorStateList(context, obtainStyledAttributes, Styleable.TextAppearance_android_textColorLink);
        this.textStyle = obtainStyledAttributes.getInt(Styleable.TextAppearance_android_textStyle, 0);
        this.typefaceStyle = obtainStyledAttributes.getInt(Styleable.TextAppearance_android_typeface, 1);
        // The app-namespace fontFamily takes precedence; android:fontFamily is read only when the
        // former is absent.
        int fontFamilyIndex = Styleable.TextAppearance_fontFamily;
        if (!obtainStyledAttributes.hasValue(fontFamilyIndex)) {
            fontFamilyIndex = Styleable.TextAppearance_android_fontFamily;
        }
        // The same index yields a resource id (0 for a plain family name) and the string that
        // updateTypefaceFallback and the log messages use.
        this.fontFamilyResId = obtainStyledAttributes.getResourceId(fontFamilyIndex, 0);
        this.fontFamily = obtainStyledAttributes.getString(fontFamilyIndex);
        obtainStyledAttributes.getBoolean(Styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = AttributeResolver.getColorStateList(context, obtainStyledAttributes, Styleable.TextAppearance_android_shadowColor);
        this.shadowDx = obtainStyledAttributes.getFloat(Styleable.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(Styleable.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(Styleable.TextAppearance_android_shadowRadius, 0.0f);
        obtainStyledAttributes.recycle();
        // Letter spacing comes from a second styleable set read from the same style resource.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, Styleable.MaterialTextAppearance);
        int letterSpacingIndex = Styleable.MaterialTextAppearance_android_letterSpacing;
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(letterSpacingIndex);
        this.letterSpacing = obtainStyledAttributes2.getFloat(letterSpacingIndex, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Fills typeface only while it is null. It first tries the family name with textStyle, then
     * maps typefaceStyle (1 sans serif, 2 serif, 3 monospace, anything else default) and applies
     * textStyle. A typeface that is already set is left untouched.
     */
    public final void updateTypefaceFallback() {
        String str;
        Typeface typeface = this.typeface;
        int style = this.textStyle;
        if (typeface == null && (str = this.fontFamily) != null) {
            this.typeface = Typeface.create(str, style);
        }
        if (this.typeface == null) {
            int typefaceIndex = this.typefaceStyle;

            if (typefaceIndex != 1) {
                if (typefaceIndex != 2) {
                    if (typefaceIndex != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            // For example, typefaceStyle 2 with textStyle 1 yields a bold serif.
            this.typeface = Typeface.create(this.typeface, style);
        }
    }

    @NonNull
    public final Typeface loadFont(@NonNull Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface fontTypeface = FontResources.getFont(this.fontFamilyResId, context);
                // The assignment comes before the null check, so a null result clears typeface and
                // lets updateTypefaceFallback pick one.
                this.typeface = fontTypeface;
                if (fontTypeface != null) {
                    this.typeface = Typeface.create(fontTypeface, this.textStyle);
                }
            } catch (Resources.NotFoundException e) {
                // A missing font falls back below
            } catch (UnsupportedOperationException e) {
                // An unsupported font falls back below
            } catch (Exception e2) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e2);
            }
        }
        // This also runs after a successful load, where it changes nothing because typeface is
        // already non-null.
        updateTypefaceFallback();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * Reports a typeface to delegate. a0 is called with true when the result is ready without
     * waiting: the font was loadable at once (loadFont sets fontLoaded), or there is no font
     * resource id. Otherwise the font loads through FontResources with a callback that sets
     * fontLoaded and calls a0 with false on success, or Z with a reason code on failure.
     */
    public final void fetchFontAsync(@NonNull Context context, @NonNull final com.velvovik.internal.a_2 delegate) {
        if (hasFontResource(context)) {
            loadFont(context);
        } else {
            updateTypefaceFallback();
        }
        int fontFamilyResourceId = this.fontFamilyResId;
        // With no font resource id there is nothing to fetch, so the fallback typeface counts as
        // final.
        if (fontFamilyResourceId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            delegate.a0(this.typeface, true);
            return;
        }
        try {
            FontResources.FontLoadCallback callback = new FontResources.FontLoadCallback() {
                @Override
                public final void onFontRetrievalFailed(final int i) {
                    TextAppearance.this.fontLoaded = true;
                    delegate.Z(i);
                }

                @Override
                public final void onFontRetrieved(@NonNull final Typeface apkTypeface) {
                    TextAppearance.this.typeface = Typeface.create(apkTypeface, TextAppearance.this.textStyle);
                    TextAppearance.this.fontLoaded = true;
                    delegate.a0(TextAppearance.this.typeface, false);
                }
            };
            ThreadLocal<TypedValue> typedValueCache = FontResources.TYPED_VALUE;
            // A restricted context does not load fonts, so failure code -4 is posted through the
            // callback instead.
            if (context.isRestricted()) {
                callback.postFailure(-4);
                return;
            }
            FontResources.loadFont(context, fontFamilyResourceId, new TypedValue(), 0, callback, false, false);
        } catch (Resources.NotFoundException e) {
            this.fontLoaded = true;
            delegate.Z(1);
        } catch (Exception e2) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e2);
            this.fontLoaded = true;
            delegate.Z(-3);
        }
    }

    /**
     * Probes FontResources.loadFont without a callback and reports only whether a typeface came
     * back. It returns false for resource id 0 or a restricted context; the probed typeface itself
     * is discarded.
     */
    public final boolean hasFontResource(Context context) {
        Typeface typeface = null;
        int i = this.fontFamilyResId;
        if (i != 0) {
            ThreadLocal<TypedValue> typedValueCache = FontResources.TYPED_VALUE;
            if (!context.isRestricted()) {
                typeface = FontResources.loadFont(context, i, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    /**
     * Applies font, color and shadow. Each color is picked for the paint's drawableState, falling
     * back to the list's default. With no text color the fixed color -16777216 is used, and with
     * no shadow color the shadow color is 0.
     */
    public final void applyToPaint(@NonNull Context context, @NonNull TextPaint textPaint, @NonNull com.velvovik.internal.a_2 delegate) {
        applyFont(context, textPaint, delegate);
        ColorStateList colorStateList = this.textColor;
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        ColorStateList colorStateList2 = this.shadowColor;
        int colorForState = colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorForState);
    }

    /**
     * When the font is ready it is applied synchronously. Otherwise the fallback is painted at
     * once and an async fetch is started, whose callback applies the style again when the font
     * arrives. fetchFontAsync repeats the hasFontResource probe and the fallback step itself.
     */
    public final void applyFont(@NonNull Context context, @NonNull TextPaint textPaint, @NonNull com.velvovik.internal.a_2 delegate) {
        if (hasFontResource(context)) {
            applyStyleToPaint(context, textPaint, loadFont(context));
            return;
        }
        updateTypefaceFallback();
        applyStyleToPaint(context, textPaint, this.typeface);
        fetchFontAsync(context, new TextAppearanceCallback(this, context, textPaint, delegate));
    }

    public final void applyStyleToPaint(@NonNull Context context, @NonNull TextPaint paint, @NonNull Typeface typeface) {
        // A null result means no weight adjustment applies, so the given typeface is kept.
        Typeface createWeightAdjustedTypeface = FontWeightAdjuster.createWeightAdjustedTypeface(context.getResources().getConfiguration(), typeface);
        if (createWeightAdjustedTypeface != null) {
            typeface = createWeightAdjustedTypeface;
        }
        paint.setTypeface(typeface);
        // Bold and italic that the typeface itself lacks are faked on the paint
        int style = (~typeface.getStyle()) & this.textStyle;
        paint.setFakeBoldText((style & 1) != 0);
        // The negative skew of -0.25 gives a synthetic slant; 0 resets any earlier skew on the
        // reused paint.
        paint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        paint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            paint.setLetterSpacing(this.letterSpacing);
        }
    }
}
