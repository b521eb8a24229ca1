// Stand-in for an event dispatcher of a merged media library (readable name): its event interface.
package app.media.core

interface EventDispatcher {
    interface Event {
        fun invoke(p0: Any?)
    }
}
