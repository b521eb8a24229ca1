package threadlocal

// The same function stands in SnapshotSupport.kt, which is out of the build (Compose internals);
// drop this file when that one joins.
fun currentThreadId(): Long = Thread.currentThread().id
