package threadlocal

/**
 * Thread id to value map for SnapshotThreadLocal: keys sorted ascending, found by binary search.
 * withValue returns a copy with one more entry, so readers of the old map never see it change size.
 */
class IdArrayMap(@JvmField val size: Int, @JvmField val keys: LongArray, @JvmField val values: Array<Any?>) {
    fun index(id: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val key = keys[mid]
            if (key < id) low = mid + 1 else if (key > id) high = mid - 1 else return mid
        }
        return -(low + 1)
    }

    fun withValue(id: Long, value: Any?): IdArrayMap {
        val at = -(index(id) + 1)
        val newKeys = LongArray(size + 1)
        val newValues = arrayOfNulls<Any>(size + 1)
        keys.copyInto(newKeys, 0, 0, at)
        keys.copyInto(newKeys, at + 1, at, size)
        values.copyInto(newValues, 0, 0, at)
        values.copyInto(newValues, at + 1, at, size)
        newKeys[at] = id
        newValues[at] = value
        return IdArrayMap(size + 1, newKeys, newValues)
    }
}
