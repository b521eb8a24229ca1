// Stand-in for a lock guard of a merged library (readable name): the action run under it.
package guard

interface LockGuard {
    fun interface GuardedAction {
        fun execute(): Any?
    }
}
