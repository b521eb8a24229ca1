// Stand-in for a notifier of a merged library (readable name): its handler.
package notify

interface Notifier {
    interface Handler {
        fun invoke(obj: Any?)
    }
}
