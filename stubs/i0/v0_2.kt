// Stand-in for Compose foundation's list of pinned lazy-list items (shrunk i0.v0_2).
package i0

class v0_2 {
    @JvmField val items = ArrayList<r0_2>()
}
