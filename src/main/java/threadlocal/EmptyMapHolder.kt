/*
 * Shared empty IdArrayMap that every SnapshotThreadLocal starts from in mapRef.
 */
package threadlocal

object EmptyMapHolder {
    @JvmField
    val emptyMap = IdArrayMap(0, LongArray(0), arrayOfNulls<Any>(0))
}
