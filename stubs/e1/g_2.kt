// Stand-in for Compose's Snapshot (shrunk e1.g_2) as the compiled-form files call it: this stand-in
// keeps no snapshots, so there is no current snapshot, nothing observes reads, and leaving a
// non-observed section has nothing to restore.
package e1

open class g_2 {
    /** The read observer of this snapshot: none here. */
    fun e(): Function1<Any?, Unit>? = null

    object a_2 {
        /** The current snapshot: none in this stand-in. */
        @JvmStatic
        fun a(): g_2? = null

        /** Makes the snapshot current without read observation; returns the previous one. */
        @JvmStatic
        fun b(snapshot: g_2?): g_2? = snapshot

        /** Restores the previous snapshot and read observer. */
        @JvmStatic
        fun d(snapshot: g_2?, previous: g_2?, readObserver: Function1<Any?, Unit>?) {
        }
    }
}
