// Stands for a media player's download tracker (downloads.DownloadTracker) that only a
// merged-lambda branch calls: the declarations with their called members.
package downloads

class DownloadTracker {
    /** A listener of one download source. */
    class Listener(@JvmField val source: Source)

    class Source {
        @JvmField
        val downloads = ArrayList<Any>()
    }

    private val known = ArrayList<Any>()

    /** Takes the source's current downloads. */
    fun notifyDownloads(downloads: List<Any>) {
        known.clear()
        known.addAll(downloads)
    }
}
