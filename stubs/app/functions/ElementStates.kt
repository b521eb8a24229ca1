// Stand-in for kotlinx.coroutines' internal thread-context fold state (not public API): the context, the captured states and their elements, and the next index.
package app.functions

class ElementStates(@JvmField val context: kotlin.coroutines.CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField val elements = arrayOfNulls<kotlinx.coroutines.ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
