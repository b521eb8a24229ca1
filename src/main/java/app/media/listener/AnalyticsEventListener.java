/*
 * Declares one listener type that joins the playback controller listener, the source event
 * listener, c_2 and the bandwidth sample listener. It adds decoder, format, audio-sink, rendering,
 * session, looper and release callbacks. None of these has a default body, so an implementer must
 * supply every method declared here as well as the abstract methods inherited from the four
 * parents.
 */
package app.media.listener;

import android.os.Looper;

import androidx.annotation.Nullable;

import collections.ItemList;

import decoder.AdCallback;
import decoder.ExchangeRequest;

import network.BandwidthTracker;

import playback.ExchangeConfig;
import playback.PlaybackController;
import playback.PlaybackEngine;

import source.ContentSource;
import source.SourceEventListener;

public interface AnalyticsEventListener extends
        PlaybackController.Listener,
        SourceEventListener,
        com.google.android.exoplayer2.drm.c_2 ,
        BandwidthTracker.SampleListener  {

    void onVideoCodecError(Exception error);

    void onDroppedFrameCount(int count, long timeMs);

    void onDroppedFrames(int count, long elapsedMs);

    void onAudioInputFormatChanged(ExchangeConfig format, @Nullable ExchangeRequest request);

    void onVideoInputFormatChanged(ExchangeConfig format, @Nullable ExchangeRequest request);

    void onVideoDisabled(AdCallback counters);

    void onVideoEnabled(AdCallback counters);

    void onDecoderReleased(String decoderName);

    void onDecoderCreated(String decoderName);

    void onAudioDisabled(AdCallback counters);

    void onAudioEnabled(AdCallback counters);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioPositionAdvancing(long startTimeMs);

    void onEventLooperChanged(PlaybackEngine engine, Looper looper);

    void onAudioCodecError(Exception error);

    void onSessionEvent(PlaybackSession session);

    void onLoadStarted(ItemList items, @Nullable ContentSource.PeriodId periodId);

    void release();

    void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onAudioSinkError(Exception error);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onRenderedFirstFrame(long renderTimeMs, Object output);
}
