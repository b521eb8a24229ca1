/*
 * Groups small static helpers with one instance type that serves several callback interfaces.
 * transform converts a signed sRGB-encoded value to linear light. isValid checks counts or
 * fractions and invoke dispatches events, each by kind. The static methods are separate
 * arithmetic, string, JSON and map utilities.
 */
package app.core;

import app.media.listener.AnalyticsListener;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.yandex.div.internal.parser.ValueValidator;

import common.AdContent;

import graphics.DoubleOperator;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import purchases.PurchaseCallbacks;

import tracking.PlaybackListener;

import yads.of1;
import yads.we2;
import yads.xn0;

public final class ValueFormatter
implements PurchaseCallbacks.Listener,
ValueValidator,
AdContent.Event,
DoubleOperator,
of1 {
    public final int kind;

    public ValueFormatter(int kind) {
        this.kind = kind;
    }

    /**
     * For example, first 2, second 3, factor 4 and total 100 give 100 - 5 * 4 = 80. The int
     * arithmetic wraps on overflow.
     */
    public static int subtractScaledSum(int first, int second, int factor, int total) {
        return total - (first + second) * factor;
    }

    public static String appendWithSuffix(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static JSONArray getJsonArray(String key, JSONObject object) {
        // Passes a new empty JSONArray as the default value for the lookup.
        return JsonUtils.getJSONArray(object, key, new JSONArray());
    }

    public static void putEntries(HashMap map, String key, Integer value, int otherValue, String otherKey) {
        map.put(key, value);
        map.put(otherKey, otherValue);
    }

    // sRGB to linear transfer curve, keeping the sign of the input
    @Override
    public double transform(double value) {
        double magnitude = Math.abs(value);
        double result;
        if (magnitude >= 0.04045) {
            // For example, 0.5 gives (0.5/1.055 + 0.055/1.055)^2.4, about 0.214. An input of -0.02
            // takes the linear branch and gives about -0.00155.
            result = Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4);
        } else {
            result = magnitude * 0.07739938080495357;
        }
        return Math.copySign(result, value);
    }

    @Override
    public void invoke(Object object) {
        ValueFormatter valueFormatter = this;
        switch (valueFormatter.kind) {
            default: {
                we2 event = (we2)object;
                xn0.a(event);
                break;
            }
            case 7: {
                PlaybackListener playbackListener = (PlaybackListener)object;
                break;
            }
            case 4: {
                AnalyticsListener analyticsListener = (AnalyticsListener)object;
            }
        }
    }

    @Override
    public boolean isValid(Object object) {
        ValueFormatter valueFormatter = this;
        switch (valueFormatter.kind) {
            default: {
                // Kinds other than 5 accept any non-negative Long. A null argument throws
                // NullPointerException on unboxing.
                long count = (Long)object;
                return count >= 0L;
            }
            case 5: 
        }
        Double fraction = (Double)object;
        // Both ends are inclusive, so 0.0 and 1.0 pass, while 1.5 and NaN fail.
        boolean inRange = fraction >= 0.0 && fraction <= 1.0;
        return inRange;
    }

    /**
     * Fixes kind 4, which selects the AnalyticsListener branch of invoke.
     */
    public ValueFormatter(AnalyticsListener.EventTime eventTime, float value) {
        this.kind = 4;
    }

    public ValueFormatter(PlaybackListener.EventTime eventTime, long value) {
        this.kind = 7;
    }
}
