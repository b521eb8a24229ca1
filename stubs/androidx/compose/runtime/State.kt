// Stand-in for Jetpack Compose's state and effects (androidx.compose.runtime): not the real Compose.
// remember keeps values in the composer's slots; mutableStateOf holds a value whose write runs the
// compositions again; DisposableEffect runs after the run that first reaches it (or whose key changed)
// and disposes when its key changes or it leaves; LaunchedEffect starts its block the same way.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

interface State<T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

class SnapshotMutableState<T>(initial: T) : MutableState<T> {
    override var value: T = initial
        set(v) {
            if (field == v) return
            field = v
            Composition.live.toList().forEach { it.invalidate() }
        }

    override fun toString() = "MutableState(value=$value)"
}

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableState(value)
fun mutableIntStateOf(value: Int): MutableState<Int> = SnapshotMutableState(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/** Keeps the first value of [calculation] in this place of the composition. */
fun <T> remember(calculation: () -> T): T = currentComposer.sourceGroup {
    val composer = currentComposer
    var value = composer.rememberedValue()
    if (value === Composer.Empty) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    @Suppress("UNCHECKED_CAST") value as T
}

/** Keeps the value until a key changes. */
fun <T> remember(vararg keys: Any?, calculation: () -> T): T = currentComposer.sourceGroup {
    val composer = currentComposer
    var changed = false
    for (key in keys) changed = composer.changed(key) or changed
    var value = composer.rememberedValue()
    if (changed || value === Composer.Empty) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    @Suppress("UNCHECKED_CAST") value as T
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() = onDisposeEffect()
        }
}

interface DisposableEffectResult {
    fun dispose()
}

/** One effect in its slot: runs after the pass, disposes when forgotten. */
private class EffectHolder(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    var result: DisposableEffectResult? = null
    var forgotten = false
    fun start() {
        if (!forgotten) result = DisposableEffectScope().effect()
    }

    override fun onForgotten() {
        forgotten = true
        result?.dispose()
        result = null
    }
}

fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) = currentComposer.sourceGroup {
    val composer = currentComposer
    var changed = false
    for (key in keys) changed = composer.changed(key) or changed
    val held = composer.rememberedValue()
    if (changed || held === Composer.Empty) {
        val holder = EffectHolder(effect)
        composer.updateRememberedValue(holder)
        composer.afterPass { holder.start() }
    }
}

/** DisposableEffect(key1) as source-form files name its key. */
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) = DisposableEffect(keys = arrayOf(key1), effect = effect)

private class LaunchedHolder(private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    var job: Job? = null
    fun start() {
        job = scope.launch { block() }
    }

    override fun onForgotten() = scope.cancel()
}

fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) = currentComposer.sourceGroup {
    val composer = currentComposer
    var changed = false
    for (key in keys) changed = composer.changed(key) or changed
    val held = composer.rememberedValue()
    if (changed || held === Composer.Empty) {
        val holder = LaunchedHolder(block)
        composer.updateRememberedValue(holder)
        composer.afterPass { holder.start() }
    }
}

private class ScopeHolder : RememberObserver {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    override fun onForgotten() = scope.cancel()
}

fun rememberCoroutineScope(): CoroutineScope = remember { ScopeHolder() }.scope
