/*
 * Per-thread value holder: the main thread uses a plain field, other threads a map keyed by thread
 * id. Readers take the map from mapRef without locking; writers hold lock and either update an
 * existing slot or swap in the map from withValue.
 */
package threadlocal

import java.util.concurrent.atomic.AtomicReference

class SnapshotThreadLocal<T> {
    // Value used while on the main thread.
    @JvmField
    var value: T? = null

    @JvmField
    val mapRef = AtomicReference(EmptyMapHolder.emptyMap)

    @JvmField
    val lock = Any()

    @Suppress("UNCHECKED_CAST")
    fun get(): T? {
        val tid = currentThreadId()
        if (tid == MainThread.mainThreadId) return value
        val localMap = mapRef.get()
        val indexValue = localMap.index(tid)
        // A negative index means this thread has no entry yet, so get returns null.
        return if (indexValue >= 0) localMap.values[indexValue] as T else null
    }

    fun set(value: T?) {
        val tid = currentThreadId()
        if (tid == MainThread.mainThreadId) {
            this.value = value
            return
        }
        synchronized(lock) {
            val localMap = mapRef.get()
            val indexValue = localMap.index(tid)
            if (indexValue >= 0) {
                localMap.values[indexValue] = value
            } else {
                mapRef.set(localMap.withValue(tid, value))
            }
        }
    }
}
