/*
 * Thread factory that names each thread ALOG_SA_ plus a counter starting at 0; each instance has
 * its own counter, so separate factories repeat the same names.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger counter = new AtomicInteger(0);

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(null, runnable, "ALOG_SA_" + counter.getAndIncrement());
    }
}
