// Stand-in for Jetpack Compose's runtime (androidx.compose.runtime): not the real Compose.
// Composable bodies run as plain calls. The Composer keeps remembered values in groups (a group per
// restart/replace group and per node), matched by key and position across runs, and records what the
// bodies emit as a tree of Nodes (androidx.compose.ui.node.Node). A state write runs the root again.
// Readable members first; the one-letter members are the shrunk names the compiled-form files call.
package androidx.compose.runtime

import androidx.compose.ui.node.Node

/** A group of remembered slots and child groups, kept across runs. */
class Group(val key: Any?) {
    val slots = ArrayList<Any?>()
    val children = LinkedHashMap<Any, Group>()

    fun dispose() {
        children.values.forEach { it.dispose() }
        children.clear()
        slots.forEach { (it as? RememberObserver)?.onForgotten() }
        slots.clear()
    }
}

/** Values kept in a slot that want to hear when they leave the composition. */
interface RememberObserver {
    fun onForgotten()
}

/** The restart scope that endRestartGroup hands back: `d` is the block that would run it again. */
class RecomposeScope {
    @JvmField
    var d: Function2<*, *, *>? = null

    fun updateScope(block: Function2<*, *, *>) {
        d = block
    }
}

class Composer internal constructor(val composition: Composition) {
    private class Frame(val group: Group, val inserting: Boolean) {
        var cursor = 0
        val seen = HashMap<Any?, Int>()
        val visited = HashSet<Any>()
    }

    private val frames = ArrayList<Frame>()
    private val nodes = ArrayList<Node>()
    private var lastRead = -1
    internal val localStack = ArrayList<Map<CompositionLocal<*>, Any?>>()

    /** The node that content emitted now goes into. */
    val currentNode: Node get() = nodes.last()

    internal fun begin(root: Group, rootNode: Node) {
        frames.clear(); nodes.clear(); localStack.clear()
        frames += Frame(root, root.slots.isEmpty() && root.children.isEmpty())
        nodes += rootNode
    }

    internal fun end() {
        while (frames.size > 1) endGroup()
        finish(frames.removeAt(0))
    }

    private val frame get() = frames.last()

    private fun finish(f: Frame) {
        val gone = f.group.children.keys.filter { it !in f.visited }
        gone.forEach { f.group.children.remove(it)?.let { g -> composition.forget(g) } }
        while (f.group.slots.size > f.cursor) {
            (f.group.slots.removeAt(f.group.slots.size - 1) as? RememberObserver)?.let { composition.forget(it) }
        }
    }

    fun startGroup(key: Any?) {
        val f = frame
        val n = f.seen.getOrDefault(key, 0)
        f.seen[key] = n + 1
        val id = Pair(key, n)
        f.visited += id
        val existing = f.group.children[id]
        val group = existing ?: Group(key).also { f.group.children[id] = it }
        frames += Frame(group, existing == null || f.inserting)
        lastRead = -1
    }

    fun endGroup() {
        finish(frames.removeAt(frames.size - 1))
        lastRead = -1
    }

    fun startRestartGroup(key: Int): Composer {
        startGroup(key); return this
    }

    fun endRestartGroup(): RecomposeScope? {
        endGroup(); return RecomposeScope()
    }

    /**
     * Runs [block] in a group keyed by the calling line outside the stand-in: source-form bodies
     * have no compiler-made groups, so a call under an `if` keeps its own slots whatever comes and goes
     * around it.
     */
    inline fun <T> sourceGroup(block: () -> T): T {
        startGroup(callSite())
        try {
            return block()
        } finally {
            endGroup()
        }
    }

    fun startReplaceableGroup(key: Int) = startGroup(key)
    fun endReplaceableGroup() = endGroup()

    /** Bodies always run here: nothing is skipped. */
    fun shouldExecute(parametersChanged: Int, execute: Boolean) = true
    fun skipToGroupEnd() {}

    /** Default arguments are always worked out afresh here. */
    fun startDefaults() {}
    fun endDefaults() {}
    val defaultsInvalid: Boolean get() = false

    /** The next slot, or Empty past the end of the group. */
    fun rememberedValue(): Any? {
        val f = frame
        val value = if (f.cursor < f.group.slots.size) f.group.slots[f.cursor] else {
            f.group.slots += Empty; Empty
        }
        lastRead = f.cursor++
        return value
    }

    /** Writes the slot just read by rememberedValue, or the next slot. */
    fun updateRememberedValue(value: Any?) {
        val f = frame
        val at = if (lastRead >= 0) lastRead else f.cursor++
        lastRead = -1
        while (f.group.slots.size <= at) f.group.slots += Empty
        val old = f.group.slots[at]
        if (old !== value && old is RememberObserver) composition.forget(old)
        f.group.slots[at] = value
    }

    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        lastRead = -1
        if (old == value) return false
        frame.group.slots[frame.cursor - 1] = value
        return true
    }

    fun changed(value: Int) = changed(value as Any?)
    fun changed(value: Boolean) = changed(value as Any?)
    fun changed(value: Float) = changed(value as Any?)
    fun changed(value: Long) = changed(value as Any?)

    val inserting: Boolean get() = frame.inserting
    val compoundKeyHash: Int get() = frames.fold(0) { h, f -> 31 * h + (f.group.key?.hashCode() ?: 0) }
    val applier: Any get() = composition

    /** A node keeps its own group, so what its content remembers stays with it. */
    fun startReusableNode() = startGroup("node")
    fun startNode() = startGroup("node")
    fun createNode(factory: () -> Any?) = pushNode(factory() as Node)
    fun useNode() = pushNode(Node())
    fun endNode() {
        nodes.removeAt(nodes.size - 1)
        endGroup()
    }

    private fun pushNode(node: Node) {
        currentNode.children += node
        nodes += node
    }

    /** Adds a finished leaf node to the current node. */
    fun emit(node: Node) {
        currentNode.children += node
    }

    val currentCompositionLocalMap: Any get() = localStack.toList()

    fun <T> consume(local: CompositionLocal<T>): T {
        for (i in localStack.indices.reversed()) {
            if (localStack[i].containsKey(local)) @Suppress("UNCHECKED_CAST") return localStack[i][local] as T
        }
        return local.defaultValue()
    }

    internal fun afterPass(effect: () -> Unit) = composition.afterPass(effect)

    // Shrunk names of the members above.
    fun y(key: Int) = startRestartGroup(key)
    fun A() = endRestartGroup()
    fun r(key: Int) = startReplaceableGroup(key)
    fun o() = endReplaceableGroup()
    fun D(parametersChanged: Int, execute: Boolean) = shouldExecute(parametersChanged, execute)
    fun m() = skipToGroupEnd()
    fun O() = startDefaults()
    fun F() = endDefaults()
    fun n() = defaultsInvalid
    fun L() = rememberedValue()
    fun E(value: Any?) = updateRememberedValue(value)
    fun N(value: Any?) = changed(value)
    fun q(value: Any?) = changed(value)
    fun u(value: Int) = changed(value)
    fun w() = inserting
    fun R() = compoundKeyHash
    fun z(): Any? = applier
    fun k() = startReusableNode()
    fun l(factory: () -> Any?) = createNode(factory)
    fun g() = useNode()
    fun i() = endNode()
    fun f() = currentCompositionLocalMap
    fun <T> V(local: CompositionLocal<T>) = consume(local)

    companion object {
        @JvmField
        val Empty = Any()
        @JvmField
        val a = Empty

        /** The composer running now (bodies written without one passed get it here). */
        @JvmStatic
        var current: Composer? = null
            internal set
    }

    /** Shrunk name of the companion (`Composer.Companion.a` = Empty). */
    object a_3 {
        @JvmField
        val a = Empty
    }
}

typealias a_2 = Composer

private val standInPackages = listOf("androidx.compose.", "androidx.activity.", "androidx.navigation.", "kotlin.", "java.", "jdk.", "sun.")

/** The first calling line outside the stand-in and the platform, as a group key. */
@PublishedApi
internal fun callSite(): String {
    for (frame in Throwable().stackTrace) {
        val cls = frame.className
        if (standInPackages.none { cls.startsWith(it) }) return "$cls:${frame.lineNumber}"
    }
    return "?"
}

/** The composer running now, for source-form bodies. */
val currentComposer: Composer get() = Composer.current ?: error("No composition is running")
