// Stand-in for a store worker of a merged event-transport library (readable name): the store it works on.
package storage

class StoreWorker(@JvmField val store: Store) {
    interface Store {
        fun find(context: events.EventContext): Any?
        fun processAll(items: Iterable<*>)
    }
}
