/*
 * Contract for storing transport events per target: persist may return null, stored events can be
 * listed, marked pending or deleted, and each context carries a next call time. It is Closeable,
 * and cleanUp returns an int.
 */
package app.eventstore;

import androidx.annotation.Nullable;

import java.io.Closeable;

import transport.TransportContext;
import transport.TransportEvent;
import transport.TransportTarget;

public interface EventStore extends Closeable {
    Iterable<TransportContext> getTransportContexts();

    Iterable getEventsFor(TransportTarget context);

    @Nullable
    PersistedEvent persist(TransportTarget context, TransportEvent event);

    void deleteEvents(Iterable<PersistedEventBase> events);

    void markPending(Iterable<PersistedEventBase> pendingEvents);

    void setNextCallTime(long nextCallTime, TransportTarget context);

    long getNextCallTime(TransportContext context);

    boolean hasPendingEvents(TransportTarget context);

    int cleanUp();
}
