// Stands for media3's SampleStream (androidx.media3.exoplayer.source), served only as an AAR:
// the members TrackingHelper implements.
package stream

import buffer.InputBuffer
import format.FormatHolder

interface DataStream {
    fun isReady(): Boolean
    fun maybeThrowError()
    fun readData(formatHolder: FormatHolder, buffer: InputBuffer, readFlags: Int): Int
    fun skipData(position: Long): Int
}
