// Stand-in for a listener-set event interface of a merged media library (readable name).
package player

interface ListenerEvents {
    interface Event {
        fun invoke(listener: Any?)
    }
}
