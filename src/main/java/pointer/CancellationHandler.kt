package pointer

class CancellationHandler(
    @JvmField val continuation: PointerInputHandler.HandlerCoroutine<Any?>
) : (Throwable) -> Unit {
    /**
     * Passes the cause to awaiter.s and then clears awaiter, so a repeated call does nothing.
     */
    override fun invoke(cause: Throwable) {
        val coroutine = continuation
        coroutine.awaiter?.s(cause)
        coroutine.awaiter = null
    }
}
