// Stands for media3's Subtitle (a timeline of cues; served only as an AAR): the members a
// placeholder class of the SDK implements.
package hc

interface CueTimeline {
    fun getEventTimeCount(): Int
    fun getEventTime(index: Int): Long
    fun getNextEventTimeIndex(timeUs: Long): Int
    fun getCues(timeUs: Long): List<*>?
}
