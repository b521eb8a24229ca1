/*
 * Walks a view tree depth-first in pre-order without recursion. When next returns a ViewGroup that
 * has children, it pushes current onto stack and moves into those children. Exhausted levels are
 * popped at once, so hasNext only needs to ask current.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup

class AllViewsIterator<T>(
    private var current: Iterator<T>
) : MutableIterator<T> {

    private val stack = arrayListOf<Iterator<T>>()

    override fun hasNext(): Boolean = current.hasNext()

    override fun next(): T {
        val next = current.next()

        val view = next as View

        val iterator = (view as? ViewGroup)?.let { ViewIterator(it) }

        return next.also {
            // Descend into a non-empty group, otherwise drop exhausted iterators
            when {
                iterator?.hasNext() == true -> {
                    stack.add(current)

                    current = iterator as Iterator<T>
                }

                else -> {
                    // Pops every finished level, so after the last child of a deep subtree the
                    // walk resumes at the nearest ancestor level with siblings left.
                    while (!current.hasNext() && stack.isNotEmpty()) {
                        current = stack.removeAt(stack.lastIndex)
                    }
                }
            }
        }
    }

    override fun remove() {
        throw UnsupportedOperationException(
            "Operation is not supported for read-only collection"
        )
    }
}
