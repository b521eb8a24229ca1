// Stand-in for Compose runtime's ComposableLambdaImpl (a1.i_2, shrunk): a composable lambda kept with
// its key. Called with (scope, composer, changed) it runs its block; called with the scope alone (as a
// source-form item content) it runs the block with the composer running now.
package a1

import androidx.compose.runtime.currentComposer

class i_2(val key: Int, private val block: Any, val tracked: Boolean) :
    Function3<Any?, Any?, Any?, Unit>, Function1<Any?, Unit>, Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        if (block is Function3<*, *, *, *>) (block as (Any?, Any?, Any?) -> Any?)(p1, p2, p3) else (block as (Any?) -> Any?)(p1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        (block as (Any?, Any?) -> Any?)(p1, p2)
    }

    override fun invoke(p1: Any?) {
        invoke(p1, currentComposer, 0)
    }
}
