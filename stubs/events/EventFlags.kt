// Stand-in for the event flag set of a merged media library (readable name): the set flags, read in key order.
package events

class EventFlags(@JvmField val bits: android.util.SparseBooleanArray) {
    /** The flag at position index among the set ones. */
    fun flagAt(index: Int): Int = bits.keyAt(index)
}
