/*
 * Iterates Views with index as the shared cursor, either over a ViewGroup's children or over an
 * array. The group form reads childCount on every hasNext, so it reflects children added or
 * removed during the walk. Only the group form supports remove.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup

// kind 0 walks the children of a ViewGroup, kind 1 walks an array
class ViewIterator : MutableIterator<View> {

    private val source: Any
    private val kind: Int
    private var index = 0

    constructor(group: ViewGroup) {
        kind = 0; source = group
    }

    constructor(array: Array<View>) {
        kind = 1; source = array
    }

    override fun hasNext(): Boolean = when (kind) {
        0 -> index < (source as ViewGroup).childCount
        else -> index < (source as Array<*>).size
    }

    override fun next(): View = when (kind) {
        0 -> (source as ViewGroup).getChildAt(index++) ?: throw IndexOutOfBoundsException()
        else -> try {
            (source as Array<View>)[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so the cursor stays at the array end, then reports the failure
            // as NoSuchElementException.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() {
        when (kind) {
            // Removes the child last returned and steps index back first, so the next child, now
            // shifted down one slot, is not skipped.
            0 -> (source as ViewGroup).removeViewAt(--index)
            else -> throw UnsupportedOperationException(
                "Operation is not supported for read-only collection"
            )
        }
    }
}
