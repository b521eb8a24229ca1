package app.onboarding

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The pagers' page-change coroutine in compiled form, `scope.launch { state.animateScrollToPage(page) }`
 * as the source-form screens write it: the compiled-form pager actions launch it. The continuation
 * argument of the compiled form is unused (always null).
 */
open class AnimateToPageCoroutine(val state: j0.e1_2, val page: Int, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { state.animateScrollToPage(page) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The same coroutine under the skins pager's Previous name. */
class ScrollToPageCoroutine(state: j0.e1_2, page: Int, completion: Continuation<*>?) : AnimateToPageCoroutine(state, page, completion)

/** The same coroutine under the wallpapers pager's Next name. */
class PagerAdvanceCoroutine(state: j0.e1_2, page: Int, completion: Continuation<*>?) : AnimateToPageCoroutine(state, page, completion)

/** The same coroutine under the Previous name of SerialNamesLazy kind 0. */
class PagerScrollCoroutine(state: j0.e1_2, page: Int, completion: Continuation<*>?) : AnimateToPageCoroutine(state, page, completion)
