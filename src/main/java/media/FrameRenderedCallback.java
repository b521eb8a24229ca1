/*
 * Forwards MediaCodec frame-rendered notifications to a renderer, passing the frame sink stored at
 * construction along with the codec, the presentation time in microseconds and the render time in
 * nanoseconds, unchanged.
 */
package media;

import android.media.MediaCodec;

import com.maticoo.sdk.video.exo.mediacodec.f0_2;
import com.maticoo.sdk.video.exo.mediacodec.m_2;

public final class FrameRenderedCallback implements MediaCodec.OnFrameRenderedListener {
    public final f0_2 renderer;
    public final m_2 frameSink;

    public FrameRenderedCallback(f0_2 renderer, com.maticoo.sdk.video.exo.video.j_2 frameSink) {
        this.renderer = renderer;
        this.frameSink = frameSink;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        this.renderer.a(this.frameSink, codec, presentationTimeUs, nanoTime);
    }
}
