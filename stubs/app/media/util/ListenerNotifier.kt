// Stand-in for the listener-set event interface of a merged media library (readable name).
package app.media.util

interface ListenerNotifier {
    interface Event {
        fun invoke(listener: Any?)
    }
}
