/*
 * Reads colors from theme attributes and tests or blends color values. An attribute that points to
 * a color resource is loaded through ColorResources; otherwise the attribute's raw data is used as
 * the color. Lightness is judged by converting sRGB to CIE XYZ and checking the Y (luminance)
 * value.
 */
package colors;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import graphics.ColorMath;

import colors.ColorResources;

import ui.textappearance.ThemeAttributes;

public final class ThemeColors {
    /**
     * Uses requireThemeAttribute, given the view's class name, instead of the nullable resolve
     * used below. A resourceId of 0 means the attribute holds an inline color in data.
     */
    public static int getColor(int themeAttr, @NonNull View view) {
        Context context = view.getContext();
        TypedValue value = ThemeAttributes.requireThemeAttribute(view.getContext(), themeAttr, view.getClass().getCanonicalName());
        int resourceId = value.resourceId;
        if (resourceId != 0) {
            return ColorResources.getColor(context, resourceId);
        }
        return value.data;
    }

    /**
     * An unresolved attribute yields null here and so returns defaultColor.
     */
    public static int getColorOrDefault(@NonNull Context context, int themeAttr, int defaultColor) {
        TypedValue value = ThemeAttributes.resolveThemeAttribute(themeAttr, context);
        Integer color;
        if (value != null) {
            int resourceId = value.resourceId;
            color = resourceId != 0 ? ColorResources.getColor(context, resourceId) : value.data;
        } else {
            color = null;
        }
        return color != null ? color : defaultColor;
    }

    /**
     * The value 0 returns false at once. Otherwise the XYZ buffer is reused per thread. For
     * example, white gives linear 1.0 on each channel, so Y = 100 and the result is true. Mid-gray
     * 128 gives about 0.216 linear, so Y is about 21.6 and the result is false.
     */
    public static boolean isColorLight(int color) {
        if (color != 0) {
            ThreadLocal threadLocal = ColorMath.tempXyz;
            double[] xyz = (double[]) threadLocal.get();
            if (xyz == null) {
                xyz = new double[3];
                threadLocal.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // sRGB channels to linear values
            double scaledRed = red / 255.0;
            double linearRed;
            // Below 0.04045 the sRGB curve is linear, so the value is divided by 12.92; above it,
            // the gamma power law applies.
            if (scaledRed < 0.04045) {
                linearRed = scaledRed / 12.92;
            } else {
                linearRed = Math.pow((scaledRed + 0.055) / 1.055, 2.4);
            }
            double scaledGreen = green / 255.0;
            double linearGreen;
            if (scaledGreen < 0.04045) {
                linearGreen = scaledGreen / 12.92;
            } else {
                linearGreen = Math.pow((scaledGreen + 0.055) / 1.055, 2.4);
            }
            double scaledBlue = blue / 255.0;
            double linearBlue;
            if (scaledBlue < 0.04045) {
                linearBlue = scaledBlue / 12.92;
            } else {
                linearBlue = Math.pow((scaledBlue + 0.055) / 1.055, 2.4);
            }
            // Only xyz[1] decides the result; X and Z are filled in but not read here.
            xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
            xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
            xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
            // Luminance (Y) above half counts as a light color
            if (xyz[1] / 100.0d > 0.5d) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scales the base color's own alpha by the factor and rounds it; base alpha 255 with 0.5 gives
     * 128. The result is then composited with the overlay color.
     */
    public static int layer(float alpha, int overlayColor, int baseColor) {
        return ColorMath.composite(ColorMath.withAlpha(baseColor, Math.round(Color.alpha(baseColor) * alpha)), overlayColor);
    }
}
