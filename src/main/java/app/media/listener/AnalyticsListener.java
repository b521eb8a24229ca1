/*
 * Defines an analytics callback interface whose methods all have empty defaults, so an implementer
 * overrides only the events it needs. EventTime is an immutable value recording when an event
 * happened and where it fell in the current and the previous timeline. Events pairs a set of event
 * flags with one event time per flag, and is what onEvents receives.
 */
package app.media.listener;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import decoder.AdCallback;

import events.EventFlags;

import playback.MediaTimeline;
import playback.PlaybackController;
import playback.PlaybackError;

import source.ContentSource;
import source.LoadData;

import video.VideoDimensions;

import java.util.Objects;

public interface AnalyticsListener {
    default void onBandwidthSample(int elapsedMs, long bytes, EventTime eventTime) {}

    default void onUpstreamDiscarded(LoadData mediaLoadData) {
    }

    default void onPlayerError(PlaybackError error) {
    }

    default void onEvents(PlaybackController player, Events events) {
    }

    default void onDecoderDisabled(AdCallback decoderCounters) {
    }

    default void onPositionDiscontinuity(
            int reason
    ) {
    }

    default void onVideoSizeChanged(VideoDimensions videoSize) {
    }

    default void onLoadCompleted(EventTime eventTime, LoadData loadEventInfo) {
    }

    /**
     * Immutable once built. equals and hashCode both use all ten fields, so two instances that
     * differ only in buffered duration are unequal.
     */
    public static final class EventTime {

        public final long realtimeMs;

        public final MediaTimeline timeline;

        public final int windowIndex;

        @Nullable public final ContentSource.PeriodId windowMediaPeriodId;

        public final long positionMs;

        public final MediaTimeline lastTimeline;

        public final int lastWindowIndex;

        @Nullable public final ContentSource.PeriodId lastMediaPeriodId;

        public final long contentPositionMs;

        public final long totalBufferedDurationMs;

        public EventTime(
                long realtimeMs,
                MediaTimeline timeline,
                int windowIndex,
                @Nullable ContentSource.PeriodId windowMediaPeriodId,
                long positionMs,
                MediaTimeline lastTimeline,
                int lastWindowIndex,
                @Nullable ContentSource.PeriodId lastMediaPeriodId,
                long contentPositionMs,
                long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.windowMediaPeriodId = windowMediaPeriodId;
            this.positionMs = positionMs;
            this.lastTimeline = lastTimeline;
            this.lastWindowIndex = lastWindowIndex;
            this.lastMediaPeriodId = lastMediaPeriodId;
            this.contentPositionMs = contentPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) o;
            // Primitive fields are compared first as cheap checks. Timelines and period ids go
            // through Objects.equals, so null on both sides counts as equal.
            return realtimeMs == eventTime.realtimeMs
                    && windowIndex == eventTime.windowIndex
                    && positionMs == eventTime.positionMs
                    && lastWindowIndex == eventTime.lastWindowIndex
                    && contentPositionMs == eventTime.contentPositionMs
                    && totalBufferedDurationMs == eventTime.totalBufferedDurationMs
                    && Objects.equals(timeline, eventTime.timeline)
                    && Objects.equals(windowMediaPeriodId, eventTime.windowMediaPeriodId)
                    && Objects.equals(lastTimeline, eventTime.lastTimeline)
                    && Objects.equals(lastMediaPeriodId, eventTime.lastMediaPeriodId);
        }

        @Override
        public final int hashCode() {
            // Objects.hash boxes each primitive into a varargs array, so each call allocates.
            return Objects.hash(
                    realtimeMs,
                    timeline,
                    windowIndex,
                    windowMediaPeriodId,
                    positionMs,
                    lastTimeline,
                    lastWindowIndex,
                    lastMediaPeriodId,
                    contentPositionMs,
                    totalBufferedDurationMs);
        }
    }

    /**
     * Being nested in an interface, this class is implicitly public and static.
     */
    final class Events {

        public final EventFlags flags;
        public final SparseArray<EventTime> eventTimes;

        public Events(EventFlags flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            // Sized to the number of set flags, since it will hold exactly one entry per flag.
            SparseArray<EventTime> activeTimes =
                    new SparseArray<>(flags.bits.size());
            // Keeps only the times for flags that are set. With flags for events 1 and 5 and times
            // stored for 1, 3 and 5, the result holds 1 and 5 and leaves out 3.
            for (int i = 0; i < flags.bits.size(); i++) {
                int eventFlag = flags.flagAt(i);
                EventTime eventTime = eventTimes.get(eventFlag);
                // A set flag with no stored time stops construction with a NullPointerException,
                // so callers must record a time for every flag they set.
                Objects.requireNonNull(eventTime);
                activeTimes.append(eventFlag, eventTime);
            }
            this.eventTimes = activeTimes;
        }

        /** Returns whether the given event occurred. */
        public final boolean containsEvent(int event) {
            // Reads the flag bits directly. Because the constructor stores a time for every set
            // flag, this matches what eventTimes holds.
            return flags.bits.get(event);
        }
    }
}
