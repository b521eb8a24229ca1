/*
 * Captures an a_2, an index and a timestamp, and forwards them with the c_2 it is invoked with to
 * e_2.a.
 */
package video.callbacks;

import com.maticoo.sdk.video.exo.analytics.a_2;
import com.maticoo.sdk.video.exo.analytics.c_2;
import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.util.q_2;

public final class PlaybackEventCallback implements q_2 {
    public final a_2 analytics;
    public final int index;
    public final long timestamp;

    public PlaybackEventCallback(int index, long timestamp, a_2 analytics) {
        this.analytics = analytics;
        this.timestamp = timestamp;
        this.index = index;
    }

    @Override
    public final void a(Object obj) {
        // The timestamp is passed before the index, the reverse of PlaybackTimeCallback's order.
        e_2.a(
                this.analytics,
                this.timestamp,
                this.index,
                (c_2) obj);
    }
}
