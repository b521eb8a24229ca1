// Stand-in for Compose's SnapshotStateList that only app/ui/compose's ListAddEffect holds: a plain
// list (declaration).
package androidx.compose.runtime.snapshots

open class SnapshotStateList<T> : ArrayList<T>()
