// Stand-in for a listener-set event interface of a merged library (readable name).
package common

interface AdContent {
    interface Event {
        fun invoke(listener: Any?)
    }
}
