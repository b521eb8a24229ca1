/*
 * Implements six callback interfaces in one class, and the stored kind selects behavior only
 * inside invoke and isValid. Kinds 3 and 7 are the only values tested there; every other kind
 * takes the default branches. The stream, token and evaluate callbacks and both static helpers
 * ignore kind.
 */
package tasks2;

import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.vungle.ads.internal.util.m_2;
import com.yandex.div.internal.parser.ValueValidator;

import notify.Notifier;

import app.media.listener.AnalyticsListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import dispatch.Dispatcher;

import media.MediaListener;

import queue.EventQueue;

public final class ValidatingHandler implements m_2, INativeTokenGeneratorListener, EventQueue.Handler, ValueValidator, Dispatcher.Handler, Notifier.Handler {

    public final int kind;

    /**
     * Only the kind is kept; obj and str are discarded.
     */
    public ValidatingHandler(int i, Object obj, String str) {
        this.kind = i;
    }

    /**
     * Java's % keeps the sign of the sum, so (1 + 0 - 3) % 5 gives -2, not 3. An i4 of 0 throws
     * ArithmeticException.
     */
    public static int wrapIndex(int i, int i2, int i3, int i4) {
        return (i + i2 - i3) % i4;
    }

    /**
     * Appends to the caller's builder and returns all of its contents, including text added
     * earlier; for example "w", 3, "h", 4 on an empty builder gives "w3h4".
     */
    public static String buildLabel(int i, int i2, String str, String str2, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        return sb.toString();
    }

    @Override // com.vungle.ads.internal.util.m_2
    public ObjectInputStream a(InputStream stream) throws IOException {
        return com.vungle.ads.internal.util.n_2.a(stream);
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return false;
    }

    /**
     * The getClass call only forces the cast, so a wrongly typed object throws ClassCastException
     * and a null throws NullPointerException.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 3:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((MediaListener) obj).getClass();
                return;
        }
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public boolean isValid(Object obj) {
        // Kind 7 accepts doubles from 0 to 1 inclusive; every other kind accepts non-negative
        // longs, so -1 fails and 0 passes. A boxed value of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 6:
                return ((Long) obj).longValue() >= 0;
            case 7:
                double dDoubleValue = ((Double) obj).doubleValue();
                return dDoubleValue >= 0.0d && dDoubleValue <= 1.0d;
            default:
                return ((Long) obj).longValue() >= 0;
        }
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }

    public ValidatingHandler(int i) {
        this.kind = i;
    }
}
