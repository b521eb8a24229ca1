/*
 * Runs one of eight deferred calls chosen by an integer tag, carrying two untyped arguments to
 * whichever handler that tag selects. The constructor only stores the tag and the two objects.
 * run() casts first and second to the types its branch expects and makes the call. Tag 0 sends one
 * event's payload to every listener in a list, tags 1 to 6 each pass the pair to a single call,
 * and any other tag hands a playback event on through a player holder's listener.
 */
package app.dispatch;

import androidx.media3.exoplayer.e_2;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.a2_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.maticoo.sdk.video.exo.video.w_2;

import media.MediaConstants;
import app.media.adapters.PlaybackEvent;
import listeners.EventListener;

import java.util.List;

import org.chromium.net.impl.CronetUploadDataStream;

import yads.d4_2;
import yads.uk2;
import yads.y4_2;
import yads.zk2;
import player.PlayerHolder;

public final class DispatchRunnable implements Runnable {

    public final Object second;
    /**
     * Selects the branch in run(). Any int is accepted, and values outside 0 to 6 fall to the
     * default branch.
     */
    public final int type;
    public final Object first;

    /**
     * Nothing is checked here. If type and the argument classes do not match, the failure surfaces
     * only when run() casts, as a ClassCastException.
     */
    public DispatchRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                List<EventListener> eventListeners = (List) this.first;
                AdEvent adEvent = (AdEvent) this.second;
                // Listeners receive the same payload in list order. An empty list does nothing,
                // and an exception from one listener stops the rest.
                for (EventListener adEventListener : eventListeners) {
                    adEventListener.onEvent(adEvent.payload);
                }
                return;
            case 1:
                a2_2 adBaseContent = (a2_2) this.first;
                AdMetaInfo adMetaInfo = (AdMetaInfo) this.second;
                a2_2.a(adBaseContent, adMetaInfo);
                return;
            case 2:
                LevelPlayNativeAd levelPlayNativeAd = (LevelPlayNativeAd) this.first;
                AdInfo adInfo = (AdInfo) this.second;
                LevelPlayNativeAd.f(levelPlayNativeAd, adInfo);
                return;
            case 3:
                w_2 videoComponent = (w_2) this.first;
                Exception exc = (Exception) this.second;
                videoComponent.a(exc);
                return;
            case 4:
                String str = (String) this.first;
                Runnable runnable = (Runnable) this.second;
                CronetUploadDataStream.a(str, runnable);
                return;
            case 5:
                uk2 adLoader = (uk2) this.first;
                d4_2 contentInfo = (d4_2) this.second;
                uk2.a(adLoader, contentInfo);
                return;
            case 6:
                zk2 adPresenter = (zk2) this.first;
                y4_2 adRequest = (y4_2) this.second;
                zk2.a(adPresenter, adRequest);
                return;
            default:
                PlayerHolder playerHolder = (PlayerHolder) this.first;
                PlaybackEvent playbackEvent = (PlaybackEvent) this.second;
                // A null holder or listener throws NullPointerException here, before any event is
                // delivered.
                e_2.b_2 listener = playerHolder.listener;
                // static field reads force class initialization
                int mediaValue = MediaConstants.value;
                // The e_2 instance reached through the listener is the one whose r field receives
                // the event below.
                e_2 exoPlayer = listener.this$0;
                int playerValue = e_2.l0;
                exoPlayer.r.s(playbackEvent);
                return;
        }
    }
}
