package pointer

class CancellationHandler(
    @JvmField val continuation: PointerInputHandler.HandlerCoroutine<Any?>
) : (Throwable) -> Unit {
    /**
     * Cancels awaiter with the cause and then clears awaiter, so a repeated call does nothing.
     */
    override fun invoke(cause: Throwable) {
        val coroutine = continuation
        coroutine.awaiter?.cancel(cause)
        coroutine.awaiter = null
    }
}
