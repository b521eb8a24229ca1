// Stand-in for Compose UI's PinnableContainer (shrunk e2.x0_2): pin (a) returns a handle to release.
// Declarations only: only a merged file (threadlocal/SnapshotSupport) names it.
package e2

interface x0_2 {
    fun a(): a_2?

    /** The handle of a pin. */
    interface a_2 {
        fun release()
    }
}
