// Stand-in for Compose UI's suspending pointer input handler (Compose is a stand-in here): its handler
// coroutine, holding the continuation (awaiter) that waits for the next pointer event.
package pointer

import kotlinx.coroutines.CancellableContinuation

class PointerInputHandler {
    class HandlerCoroutine<R> {
        @JvmField var awaiter: CancellableContinuation<*>? = null
    }
}
