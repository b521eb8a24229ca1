/*
 * Routes invoke by type. Type 0 reports the payload as a PlaybackError to an AnalyticsListener;
 * any other type reads playWhenReady and its reason from a PlayerState payload and passes them to
 * a PlayerEvents listener. The a method instead treats the payload as an x_2 and the argument as a
 * z1_2. The payload's type must match the path used, or a ClassCastException follows.
 */
package app.media.listener;

import com.maticoo.sdk.video.exo.x_2;
import com.maticoo.sdk.video.exo.z1_2;

import events.PurchaseCallbacks;

import observers.ListenerList;

import playback.PlaybackError;

import app.media.PlayerEvents;

import app.media.adapters.PlayerState;

public final class SwitchingCallback implements PurchaseCallbacks.Action,
        ListenerList.Notifier,
        com.maticoo.sdk.video.exo.util.q_2 {
    public final int type;

    public final Object payload;

    @Override
    public void invoke(Object obj) {
        int type = this.type;
        Object payload = this.payload;
        switch (type) {
            case 0:
                PlaybackError playerError = (PlaybackError) payload;
                ((AnalyticsListener) obj).onPlayerError(playerError);
                break;
            default:
                PlayerState state = (PlayerState) payload;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) obj;
                // Reads a static field of e_2, which makes sure that class is loaded
                int loaded = androidx.media3.exoplayer.e_2.l0;
                listener.onPlayWhenReadyChanged(state.playWhenReady, state.playWhenReadyReason);
                break;
        }
    }

    /**
     * Fixes type 0, so invoke takes the player-error path.
     */
    public SwitchingCallback(AnalyticsListener.EventTime eventTime, PlaybackError error) {
        this.type = 0;
        this.payload = error;
    }

    public SwitchingCallback(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public void a(Object obj) {
        ((x_2) payload).a((z1_2) obj);
    }
}
