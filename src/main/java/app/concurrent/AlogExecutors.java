/*
 * Lazily builds one process-wide upload thread pool on the first request and returns that same
 * instance on every later call. The volatile field and the second null check inside the class lock
 * stop two racing first callers from each creating a pool.
 */
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class AlogExecutors {
    public static volatile ThreadPoolExecutor uploadExecutor;

    public static ExecutorService getUploadExecutor() {
        if (uploadExecutor == null) {
            synchronized (AlogExecutors.class) {
                if (uploadExecutor == null) {
                    // With an unbounded queue the pool never refuses a task, and it only adds
                    // threads above the core size of one when the queue refuses one, so work here
                    // runs on a single thread. The 60-second keep-alive would apply only to
                    // threads above that core size.
                    uploadExecutor = new ThreadPoolExecutor(1, 2, 60, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<>(),
                            new ThreadFactory() {
                                public final AtomicInteger counter = new AtomicInteger(0);

                                @Override
                                public final Thread newThread(Runnable runnable) {
                                    // Thread names run ALOG_UP_0, ALOG_UP_1 and so on, from a
                                    // counter owned by this one factory.
                                    return new Thread(null, runnable, "ALOG_UP_" + counter.getAndIncrement());
                                }
                            }
                    );
                }
            }
        }
        return uploadExecutor;
    }

    public static ThreadPoolExecutor sendExecutor;
}
