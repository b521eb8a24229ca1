/*
 * Value type for a stored event: an id plus a non-null transport context and event, with equality,
 * hashing and text built from all three.
 */
package app.eventstore;

import transport.TransportContext;
import transport.TransportEvent;

public final class PersistedEvent extends PersistedEventBase {
    public final long id;
    public final TransportContext transportContext;
    public final TransportEvent event;

    /**
     * A null context or event throws before the object can be used, so the getters of this class
     * never return null.
     */
    public PersistedEvent(long id, TransportContext transportContext, TransportEvent event) {
        this.id = id;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public final TransportEvent getEvent() {
        return event;
    }

    @Override
    public final long getId() {
        return id;
    }

    @Override
    public final TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any PersistedEventBase can match, not only this class, because the other side's fields
        // are read through the base getters.
        if (obj instanceof PersistedEventBase) {
            PersistedEventBase persistedEventBase = (PersistedEventBase) obj;
            if (this.id == persistedEventBase.getId() && this.transportContext.equals(persistedEventBase.getTransportContext()) && this.event.equals(persistedEventBase.getEvent())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.id;
        // The id is folded to an int by XORing its two halves, then the context and event hashes
        // are mixed in with multiplication by 1000003.
        return ((((((int) (value ^ (value >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }

}
