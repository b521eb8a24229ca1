// Stand-in for a listener list of a merged library (readable name): its notifier.
package observers

interface ListenerList {
    interface Notifier {
        fun invoke(listener: Any?)
    }
}
