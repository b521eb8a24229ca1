/*
 * Routes callbacks from several sources to one stored target, which each callback casts to the
 * type it expects: a renderer for visibility, signal callbacks for a token, and a player state for
 * event dispatch. An instance is only usable for the callbacks whose cast matches its target; any
 * other cast fails. On becoming visible, a renderer that has not started playback is moved to
 * playing and started. In every other case the visibility flag is passed to the renderer.
 */
package com.velvovik.adapters.exchange.api.rendering;

import app.media.PlayerEvents;
import app.media.adapters.PlayerState;

import com.velvovik.adapters.exchange.ExchangeLog;
import com.velvovik.adapters.exchange.rendering.models.RenderModel;
import com.velvovik.adapters.exchange.rendering.models.internal.VisibilityEvent;
import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.unity3d.ads.IUnityAdsTokenListener;

import content.AdContent;

public final class RenderingListener implements RenderModel.Listener,
        IUnityAdsTokenListener, AdContent.Listener{

    /**
     * Held untyped; each callback casts it to the type it needs.
     */
    public final Object target;

    public RenderingListener(Object target) {
        this.target = target;
    }

    @Override
    public void onVisibilityChanged(VisibilityEvent event) {
        final boolean visible = event.visible;
        AdRenderer renderer = (AdRenderer) target;

        if (visible) {
            // Captured before the switch to PLAYING; the log after it reads `renderer.state`
            // again, so it reports "PLAYING".
            final int state = renderer.state;
            // 2 = PLAYBACK_NOT_STARTED
            if (state == 2) {
                // Start playback automatically once visible
                if (state == 2) {
                    // 3 = PLAYING
                    renderer.state = 3;
                    renderer.player.start();
                } else {
                    ExchangeLog.log(2, "zs", "play() can't play ".concat(PlaybackHelper.stateName(state)));
                }
                ExchangeLog.log(2, "zs", "handleVisibilityChange: auto show " + PlaybackHelper.stateName(renderer.state));
                // Returning here skips `updateVisibility`, so an auto-start does not also pass the
                // visible flag on.
                return;
            }
        }
        // Reached when hidden, or when visible in any state other than 2, such as already playing
        // or paused.
        renderer.updateVisibility(visible);
    }

    @Override
    public void onUnityAdsTokenReady(String token) {
        // The target must be a `SignalCallbacks` here; the token goes with it unchanged.
        UnityMediationAdapter.a((SignalCallbacks) target, token);
    }

    @Override
    public void invoke(Object event) {
        PlayerState state = (PlayerState) target;
        PlayerEvents.Listener listener = (PlayerEvents.Listener) event;
        // Static read kept so the player class gets initialized
        int initialized = androidx.media3.exoplayer.e_2.l0;
        // Gives the listener the player's current playing flag as soon as it is dispatched.
        listener.onIsPlayingChanged(state.isPlaying());
    }
}
