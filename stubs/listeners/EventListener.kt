// Stand-in for a listener of a merged library that takes an event payload (readable name).
package listeners

interface EventListener {
    fun onEvent(payload: Any?)
}
