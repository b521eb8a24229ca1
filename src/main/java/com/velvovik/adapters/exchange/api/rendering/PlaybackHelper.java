/*
 * Gathers small helpers behind one object whose `type` tag is fixed at construction: string
 * builders, a validator for `Long` values and lists, a purchase-update forwarder, and a listener
 * callback. `stateName` turns playback state codes 1–6 into labels, which `RenderingListener` uses
 * in its log lines. Instances carry no other state.
 */
package com.velvovik.adapters.exchange.api.rendering;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.inmobi.media.Ah;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import app.media.listener.AnalyticsListener;

import config.ExchangeConfig;

import request.ExchangeRequest;

import java.util.List;
import java.util.Map;

import billing.PurchaseCallbacks;

public final class PlaybackHelper implements PurchasesUpdatedListener,
        PurchaseCallbacks.Listener, ValueValidator, ListValidator{

    /**
     * Read by the `Long` validator's switch; the three-argument constructor always sets it to 3.
     */
    public final int type;

    public PlaybackHelper(int type) {
        this.type = type;
    }

    /**
     * None of the arguments are kept; only the type 3 is recorded.
     */
    public PlaybackHelper(AnalyticsListener.EventTime eventTime, ExchangeConfig config,
            ExchangeRequest readyRequest) {
        this.type = 3;
    }

    public static String appendNumber(int number, String prefix) {
        // Example: `appendNumber(7, "id=")` gives "id=7".
        return new StringBuilder(prefix).append(number).toString();
    }

    /**
     * Mutates the caller's builder in place and returns its whole content; for example, an empty
     * builder, `{a=1}` and ';' give "{a=1};".
     */
    public static String appendMap(StringBuilder builder, Map map, char suffix) {
        builder.append(map);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Hands over the error's message, which can be null for a `Throwable` without one, then
     * returns a new builder seeded with `prefix`.
     */
    public static StringBuilder reportError(Throwable error, com.mbridge.msdk.video.bt.component.a_2 component,
            Object target, String prefix) {
        component.a(target, error.getMessage());
        return new StringBuilder(prefix);
    }

    @Override
    public boolean isValid(Object it) {
        int type = this.type;
        // A non-`Long` argument throws `ClassCastException`, and null throws on unboxing; zero
        // passes and -1 fails.
        Long value = (Long) it;
        switch (type) {
            case 4:
                return value >= 0L;
            default:
                return value >= 0L;
        }
    }

    @Override
    public boolean isValid(List list) {
        // Empty and single-element lists fail; two or more pass.
        return list.size() >= 2;
    }

    public static String stateName(int state) {
        switch (state) {
            case 1: return "UNDEFINED";
            case 2: return "PLAYBACK_NOT_STARTED";
            case 3: return "PLAYING";
            case 4: return "PAUSED_BY_USER";
            case 5: return "PAUSED_AUTO";
            case 6: return "PLAYBACK_FINISHED";
        }
        // Codes outside 1–6 give the literal text "null" rather than a null reference, so log
        // concatenation always gets a string.
        return "null";
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        Ah.b(billingResult, purchases);
    }

    @Override
    public void invoke(Object it) {
        ((AnalyticsListener) it).getClass();
    }
}
