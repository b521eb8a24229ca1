/*
 * Routes invoke by type. Type 0 only casts the target to AnalyticsListener, while any other type
 * passes the stored payload as a cue list to a PlayerEvents listener's onCues. The a method reuses
 * the same payload as a Runnable.
 */
package app.media.listener;

import com.applovin.impl.u4_2;

import events.PurchaseCallbacks;

import observers.ListenerList;

import app.media.PlayerEvents;

import java.util.List;

public final class CueCallback implements PurchaseCallbacks.Action,
        ListenerList.Notifier,
        u4_2.b_2 {

    public final Object payload;

    public final int type;

    @Override
    public void invoke(Object obj) {
        int type = this.type;
        Object payload = this.payload;
        switch (type) {
            case 0:
                // The cast still throws ClassCastException for a target of another type.
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                break;
            default:
                List cues = (List) payload;
                ((PlayerEvents.Listener) obj).onCues(cues);
                break;
        }
    }

    public CueCallback(Object obj, int type) {
        this.type = type;
        this.payload = obj;
    }

    public CueCallback(AnalyticsListener.EventTime eventTime, List list) {
        this.type = 0;
        this.payload = list;
    }

    @Override
    public void a(boolean gotCifCert, Object signature, Object cifCertFetchException) {
        // The payload must be a Runnable on this path; a list payload from the second constructor
        // would fail the cast.
        u4_2.b(
                (Runnable) payload,
                gotCifCert,
                signature,
                cifCertFetchException
        );
    }
}
