/*
 * Deferred call whose kind picks the work: kind 0 unregisters a listener from a holder's AdEvent,
 * and any other kind passes the target and argument to c_2.a.
 */
package app.tasks;

import app.dispatch.AdEvent;

import com.inmobi.media.A5;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AdEventHolder holder = (AdEventHolder) this.target;
                AdEventSource.Listener listener = (AdEventSource.Listener) this.argument;
                AdEvent adEvent = holder.adEvent;
                adEvent.getClass();
                // Unregister the listener and notify once none are left.
                synchronized (adEvent.lock) {
                    // The callback runs only when this call actually removed the listener and left
                    // the list empty, so removing an absent listener or one of several does not
                    // fire it; holding the lock keeps the check and the callback together.
                    if (adEvent.listeners.remove(listener) && adEvent.listeners.isEmpty()) {
                        adEvent.onListenersEmpty();
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                return com.inmobi.media.c_2.a((com.inmobi.media.c_2) this.target, (A5) this.argument);
            }
        }
    }
}
