// Stand-in for shrunk names of Jetpack Compose's runtime that Java files call (androidx.compose.runtime.*):
// thin aliases of the readable stand-in.
package androidx.compose.runtime

/** mutableStateOf(value), in the form Java callers reach it. */
object i_2 {
    @JvmStatic fun f(value: Any?): MutableState<Any?> = mutableStateOf(value)
}
