// Readable name of Compose's State (the value holder the compiled-form pager pages read): an alias
// of the runtime stand-in's State.
package state

typealias StateValue<T> = androidx.compose.runtime.State<T>
