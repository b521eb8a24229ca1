// Stand-in for the callback-to-future adapter of a merged futures library (readable name): its attacher and completion handle.
package futures

interface FutureAdapter {
    fun interface Attacher {
        fun attachCompleter(completer: CompletionHandle): Any?
    }

    class CompletionHandle(@JvmField val future: futures.ListenableFuture<*>?)
}
