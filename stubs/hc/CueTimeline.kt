// Stand-in for media3's Subtitle (shrunk name hc.CueTimeline; media3 is not on Maven Central): cue times and cues.
package hc

interface CueTimeline {
    fun getEventTimeCount(): Int
    fun getEventTime(index: Int): Long
    fun getNextEventTimeIndex(timeUs: Long): Int
    fun getCues(timeUs: Long): List<*>?
}
