// Stand-in for media3's progressive media period (served only as AAR) under the readable name a merged
// lambda uses: the state it sets once a seek index is known, and the listener told of source info.
// Declaration only.
package app.source

import app.extractor.SeekIndex

abstract class ProgressiveLoader {
    @JvmField var seekIndex: SeekIndex? = null
    @JvmField var metadata: Any? = null
    @JvmField var durationUs: Long = 0
    @JvmField var live = false
    @JvmField var lengthKnown = false
    @JvmField var dataType = 1
    @JvmField var prepared = false
    @JvmField var listener: Listener? = null

    abstract fun finishPreparation()

    interface Listener {
        fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }
}
