/*
 * Carries one skip-silence flag fixed at construction and, when invoked, passes it to the given
 * player listener.
 */
package app.media.adapters;

import app.media.PlayerEvents;
import app.media.util.ListenerNotifier;

public final class SkipSilenceEvent implements ListenerNotifier.Event {

    public final boolean skipSilenceEnabled;

    public SkipSilenceEvent(boolean skipSilenceEnabled) {
        this.skipSilenceEnabled = skipSilenceEnabled;
    }

    /**
     * The argument must be a PlayerEvents.Listener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        boolean enabled = this.skipSilenceEnabled;
        ((PlayerEvents.Listener) listener).onSkipSilenceEnabledChanged(enabled);
    }
}
