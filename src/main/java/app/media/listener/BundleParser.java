/*
 * One class serving several callback and validator interfaces. type picks the rule isValid(Object)
 * applies, and the two Bundle methods delegate to static factories.
 */
package app.media.listener;

import android.os.Bundle;

import com.maticoo.sdk.video.exo.i1_2;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import events.PurchaseCallbacks;

import java.util.List;

import yads.fx;
import yads.mq;
import yads.nq;

public final class BundleParser
        implements PurchaseCallbacks.Action,
        ValueValidator,
        ListValidator,
        com.maticoo.sdk.video.exo.k_2 ,
        mq {

    public final int type;

    /**
     * Returns the whole builder content, not just the appended part. A builder already holding x=
     * with prefix a, value 5 and suffix ms yields x=a5ms.
     */
    public static String buildString(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendMessage(Throwable error, StringBuilder builder) {
        // A null message is appended as the text null.
        builder.append(error.getMessage());
        return builder.toString();
    }

    @Override
    public com.maticoo.sdk.video.exo.l_2 a_7(Bundle bundle) {
        return i1_2.a(bundle);
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // The cast and getClass only check the target: they throw on a null or
        // non-AnalyticsListener argument and otherwise do nothing.
        analyticsListener.getClass();
    }

    @Override
    public boolean isValid(Object obj) {
        int type = this.type;
        long longValue = ((Long) obj).longValue();
        // Type 1 accepts zero, so 0L passes there but fails for any other type. obj must be a
        // Long, or the cast throws.
        switch (type) {
            case 1:
                return longValue >= 0;
            default:
                return longValue > 0;
        }
    }

    public BundleParser(AnalyticsListener.EventTime eventTime, boolean enabled) {
        // Both arguments are ignored, and the type is always 0.
        this.type = 0;
    }

    public BundleParser(int type) {
        this.type = type;
    }

    @Override
    public nq a(Bundle bundle) {
        return fx.a(bundle);
    }

    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }
}
