/*
 * Abstract AutoValue base exposing a stored event's id, transport context and event through
 * getters.
 */
package app.eventstore;

import com.google.auto.value.AutoValue;

import transport.TransportContext;
import transport.TransportEvent;

@AutoValue
public abstract class PersistedEventBase {
    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public abstract TransportEvent getEvent();
}
