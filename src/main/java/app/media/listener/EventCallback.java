/*
 * Defers one onLoadCompleted call: it captures an event time and load data now and delivers both
 * to whichever AnalyticsListener is later passed to invoke.
 */
package app.media.listener;

import events.PurchaseCallbacks;

import source.LoadData;

public final class EventCallback implements PurchaseCallbacks.Action {
    public final AnalyticsListener.EventTime eventTime;
    public final LoadData format;

    public EventCallback(AnalyticsListener.EventTime eventTime, LoadData format) {
        this.eventTime = eventTime;
        this.format = format;
    }

    @Override
    public final void invoke(Object obj) {
        LoadData mediaLoadData = this.format;
        ((AnalyticsListener) obj).onLoadCompleted(eventTime, mediaLoadData);
    }
}
