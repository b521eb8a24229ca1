/*
 * Contract for pointer input code: view configuration, current event, scroll delta and waiting per
 * pass through explicit continuations; runInScope and getTimeMillis have defaults.
 */
package pointer

import h2.v2_2

import kotlin.coroutines.Continuation

public interface PointerInputScope : b3.d_2 {
    public fun runInScope(timeoutMillis: Long, block: b0.n_2, continuation: Continuation<*>): Any? =
        block.invoke(this, continuation)

    public fun getViewConfiguration(): v2_2

    public fun getCurrentEvent(): PointerEvent

    public fun getTimeMillis(): Long = 0L

    public fun getScrollDelta(): Long

    public fun awaitPointerEvent(pass: PointerEventPass, continuation: Continuation<*>): Any?
}
