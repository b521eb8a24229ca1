// Stand-in for Jetpack Compose's composition and Recomposer (androidx.compose.runtime): not the real
// Compose. A Composition runs its root content, keeps the node tree the last run built, runs effects
// after each run, and runs the root again (on the main looper) after any state write.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.node.Node
import kotlinx.coroutines.flow.MutableStateFlow

class Composition(
    private val locals: Map<CompositionLocal<*>, Any?>,
    private val content: (Composer, Int) -> Any?,
) {
    private val rootGroup = Group("root")
    private val composer = Composer(this)
    private val pending = ArrayList<() -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private var scheduled = false
    private var running = false
    var disposed = false
        private set

    /** The node tree of the last run. */
    var root: Node = Node("Root")
        private set

    /** Called after every run with the new tree (the run command prints it). */
    var onRun: ((Node) -> Unit)? = null

    fun run() {
        if (disposed) return
        scheduled = false
        val node = Node("Root")
        val previous = Composer.current
        Composer.current = composer
        running = true
        try {
            composer.begin(rootGroup, node)
            composer.localStack += locals
            content(composer, 0)
            composer.end()
        } finally {
            running = false
            Composer.current = previous
        }
        root = node
        while (pending.isNotEmpty()) {
            val work = pending.toList()
            pending.clear()
            work.forEach { it() }
        }
        onRun?.invoke(node)
    }

    /** A state was written: run the root again once the current work is done. */
    fun invalidate() {
        if (disposed || scheduled) return
        scheduled = true
        handler.post { if (scheduled) run() }
    }

    internal fun afterPass(effect: () -> Unit) {
        pending += effect
    }

    internal fun forget(gone: Any) {
        val work = { if (gone is Group) gone.dispose() else (gone as RememberObserver).onForgotten() }
        if (running) pending += work else work()
    }

    fun dispose() {
        if (disposed) return
        disposed = true
        live -= this
        rootGroup.dispose()
    }

    init {
        live += this
    }

    companion object {
        /** Compositions not yet disposed; a state write runs each of them again. */
        internal val live = LinkedHashSet<Composition>()
    }
}

/** Compose's Recomposer, with only the members the files touch. */
class Recomposer {
    enum class State { ShutDown, Idle }

    val stateLock = Any()
    var closeCause: Throwable? = null
    val _state = MutableStateFlow(State.Idle)
}
