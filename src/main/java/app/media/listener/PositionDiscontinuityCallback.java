/*
 * Keeps only the reason code from its constructor. When invoked on an AnalyticsListener, it
 * reports that code through onPositionDiscontinuity.
 */
package app.media.listener;

import events.PurchaseCallbacks;

import playback.PlaybackController;

public final class PositionDiscontinuityCallback implements PurchaseCallbacks.Action {

    public final int type;

    public PositionDiscontinuityCallback(
            AnalyticsListener.EventTime eventTime,
            int reason,
            PlaybackController.PlaybackPosition oldPosition,
            PlaybackController.PlaybackPosition newPosition) {
        this.type = reason;
    }
    @Override
    public final void invoke(Object obj) {
        int reason = this.type;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Throws NullPointerException for a null target before the callback runs.
        analyticsListener.getClass();
        analyticsListener.onPositionDiscontinuity(reason);
    }
}
