// Stand-in for Jetpack Compose's composition locals (androidx.compose.runtime): not the real Compose.
// A local's value comes from the nearest CompositionLocalProvider, else from its default.
package androidx.compose.runtime

open class CompositionLocal<T>(private val defaultFactory: () -> T) {
    fun defaultValue(): T = defaultFactory()

    val current: T get() = currentComposer.consume(this)

    infix fun provides(value: T) = ProvidedValue(this, value)

    /** provides, under its shrunk name. */
    fun a(value: T) = provides(value)
}

class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory)

class ProvidedValue<T>(val local: CompositionLocal<T>, val value: T)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)
fun <T> compositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) {
    val composer = currentComposer
    composer.localStack += values.associate { it.local to it.value }
    try {
        content()
    } finally {
        composer.localStack.removeAt(composer.localStack.size - 1)
    }
}
