// Stand-in for Compose's snapshot mutable state implementation (shrunk q0.k3_2): the readable
// stand-in's SnapshotMutableState.
package q0

typealias k3_2<T> = androidx.compose.runtime.SnapshotMutableState<T>
