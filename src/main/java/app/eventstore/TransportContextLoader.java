/*
 * One class serves several callback and validator interfaces, with the final kind field choosing
 * behaviour where it matters: isValid accepts zero only when kind is 5. As a database operation it
 * lists the transport contexts that have events, while other methods delegate to library helpers.
 * Two constructors ignore their arguments and fix kind at 1 or 4.
 */
package app.eventstore;

import app.adshelper.IndentUtils;

import android.database.sqlite.SQLiteDatabase;

import com.mbridge.msdk.foundation.tools.q0_2;
import com.yandex.div.histogram.HistogramFilter;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import app.media.listener.AnalyticsListener;

import common.PurchaseCallbacks;

import java.util.List;

import media.info.EventInfo;

import org.chromium.net.UrlResponseInfo;
import org.chromium.net.apihelpers.RedirectHandler;
import org.chromium.net.apihelpers.RedirectHandlers;

public final class TransportContextLoader implements EventDatabase.Operation,
        com.velvovik.adapters.exchange.rendering.utils.broadcast.local.a_2.a_3, PurchaseCallbacks.Event,
        ValueValidator, ListValidator, RedirectHandler, HistogramFilter {
    public final int kind;

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false; for example hash 0, multiplier 31
     * and true give 1231 * 31 = 38161.
     */
    public static int combineHash(int hash, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    @Override
    public final void a(String action) {
        // Only this exact action string triggers the call; any other action, including null, is
        // ignored.
        if ("com.velvovik.adapters.dsp.rendering.browser.close".equals(action)) {
            com.velvovik.adapters.exchange.e_2.b(2, "DisplayView", "onAdClosed");
        }
    }

    /**
     * The separator goes after the suffix: text "a", suffix "b" and separator ';' give "ab;".
     */
    public static String appendSuffix(char separator, String text, String suffix) {
        return new StringBuilder(text).append(suffix).append(separator).toString();
    }

    public static void logError(Throwable error, StringBuilder sb, String str) {
        sb.append(error.getMessage());
        q0_2.a(str, sb.toString());
    }

    public TransportContextLoader(int kind) {
        this.kind = kind;
    }

    public TransportContextLoader(com.velvovik.adapters.exchange.api.rendering.e_2 callback) {
        this.kind = 1;
    }

    public TransportContextLoader(AnalyticsListener.EventTime eventTime, EventInfo info) {
        this.kind = 4;
    }

    // Loads the transport contexts that still have stored events.
    @Override
    public final Object apply(Object database) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) database;
        // DISTINCT with the join on context_id returns each context once however many events it
        // has, and contexts without events are left out; the query has no placeholders, so the
        // argument array is empty.
        return (List) EventDatabase.withCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new IndentUtils(1));
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public final boolean isValid(Object value) {
        int kind = this.kind;
        Long number = (Long) value;
        // For a value of 0, kind 5 returns true and every other kind false; negative values fail
        // for every kind.
        switch (kind) {
            case 5:
                return number >= 0L;
            default:
                return number > 0L;
        }
    }

    @Override
    public final boolean report(String str) {
        return HistogramFilter.Companion.a(str);
    }

    @Override
    public final boolean shouldFollowRedirect(UrlResponseInfo urlResponseInfo, String str) {
        return RedirectHandlers.b(urlResponseInfo, str);
    }

    @Override
    public boolean isValid(List list) {
        return list.size() >= 2;
    }
}
