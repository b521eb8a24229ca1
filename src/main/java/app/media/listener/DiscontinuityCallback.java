/*
 * Stores an event time, a reason code and a position. On invoke it passes the reason, the position
 * and the event time, in that order, to an AnalyticsListener's onBandwidthSample.
 */
package app.media.listener;

import events.PurchaseCallbacks;

public final class DiscontinuityCallback implements
        PurchaseCallbacks.Action {


    public final AnalyticsListener.EventTime eventTime;
    public final long positionUs;
    public final int reason;

    public DiscontinuityCallback(
            AnalyticsListener.EventTime eventTime,
            int isSeek,
            long contentPositionMs,
            long eventPositionMs) {
        this.eventTime = eventTime;
        // The isSeek argument is kept under the name reason.
        this.reason = isSeek;
        this.positionUs = contentPositionMs;
    }
    @Override
    public final void invoke(Object obj) {
        long positionUs = this.positionUs;
        ((AnalyticsListener) obj).onBandwidthSample(this.reason, positionUs, eventTime);
    }
}
