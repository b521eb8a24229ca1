/*
 * Captures an a_2, an index and a timestamp, and forwards them with the c_2 it is invoked with to
 * e_2.a, with the index ahead of the timestamp.
 */
package video.callbacks;

import com.maticoo.sdk.video.exo.analytics.a_2;
import com.maticoo.sdk.video.exo.analytics.c_2;
import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.util.q_2;

public final class PlaybackTimeCallback implements q_2 {
    public final a_2 analytics;
    public final int index;
    public final long timestamp;

    public PlaybackTimeCallback(int index, long timestamp, a_2 analytics) {
        this.analytics = analytics;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final void a(Object obj) {
        // The argument order int then long must stay as written; it is what the call to e_2.a is
        // typed against.
        e_2.a(
                this.analytics,
                this.index,
                this.timestamp,
                (c_2) obj);
    }
}
