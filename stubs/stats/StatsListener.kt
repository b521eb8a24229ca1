// Stand-in for a stats listener of a merged library (readable name): its snapshot type.
package stats

interface StatsListener {
    class Snapshot
}
