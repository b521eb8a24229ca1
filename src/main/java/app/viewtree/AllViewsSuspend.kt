/*
 * Yields the given view first, then, when it is a ViewGroup, every descendant in depth-first
 * pre-order through AllViewsIterator; a plain View yields only itself.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

/**
 * Kotlin Coroutines based implementation
 * of any view hierarchy traversal
 */
class AllViewsSuspend(
    private val view: View
) {

    suspend fun SequenceScope<View>.allViews() {
        yield(view)

        if (view is ViewGroup) {
            yieldAll(
                AllViewsIterator(
                    ViewIterator(view)
                )
            )
        }
    }
}
