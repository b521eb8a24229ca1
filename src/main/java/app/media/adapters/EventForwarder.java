/*
 * Lets one holder object serve several unrelated callback interfaces; each method casts the stored
 * target to the type it needs, so an instance works only with the callbacks matching what it was
 * built with.
 */
package app.media.adapters;

import androidx.media3.common.Metadata;

import app.media.PlayerEvents;
import app.media.util.ListenerNotifier;

import com.maticoo.sdk.video.exo.u1_2;
import com.maticoo.sdk.video.exo.z1_2;

import yads.ck2;
import yads.dk2;
import yads.nr;

// Forwards callbacks to the wrapped target; the target's type depends on which callback is used.
public final class EventForwarder
        implements ListenerNotifier.Event, com.maticoo.sdk.video.exo.util.q_2, nr, dk2 {

    /**
     * Set once in the constructor; its runtime type decides which methods run without a
     * ClassCastException.
     */
    public final Object target;

    public EventForwarder(Object target) {
        this.target = target;
    }

    @Override
    public void a(long finished, long total, long elapsed) {
        ((ck2) target).a(finished, total, elapsed);
    }

    @Override
    public void invoke(Object arg) {
        // Here the target is the metadata payload and the argument is the listener.
        Metadata md = (Metadata) this.target;
        ((PlayerEvents.Listener) arg).onMetadata(md);
    }

    @Override
    public void a(Object data) {
        // Both target and data are cast before the static call.
        com.maticoo.sdk.video.exo.a0_2.i((u1_2) target, (z1_2) data);
    }
}
