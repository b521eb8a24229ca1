/*
 * Holds two stored objects whose types depend on which interface method runs. In a(Object) they
 * are treated as an analytics event time and an Exception and passed, with the argument, to e_2.a.
 * In invoke they are treated as an EventDispatcher and a PlaybackController, and an
 * AnalyticsListener gets a combined events report. Building it with the wrong pair for the path
 * used ends in a ClassCastException.
 */
package app.media.listener;

import events.EventFlags;
import events.PurchaseCallbacks;

import playback.PlaybackController;

public final class AnalyticsErrorCallback implements
        PurchaseCallbacks.FinishedCallback ,
        com.maticoo.sdk.video.exo.util.q_2  {
    public final Object eventTime;
    public final Object error;

    public AnalyticsErrorCallback(Object eventTime, Object error) {
        this.eventTime = eventTime;
        this.error = error;
    }
    @Override
    public void a(Object obj) {
        com.maticoo.sdk.video.exo.analytics.e_2.a((com.maticoo.sdk.video.exo.analytics.a_2) this.eventTime, (Exception) this.error, (com.maticoo.sdk.video.exo.analytics.c_2) obj);
    }

    @Override
    public void invoke(Object obj, EventFlags flags) {
        // The Events built below keeps only the times whose flags are set, and throws if a set
        // flag has no time in the dispatcher.
        EventDispatcher eventDispatcher = (EventDispatcher) eventTime;
        PlaybackController player = (PlaybackController) error;
        ((AnalyticsListener) obj).onEvents(
                player,
                new AnalyticsListener.Events(flags, eventDispatcher.eventTimes));
    }
}
