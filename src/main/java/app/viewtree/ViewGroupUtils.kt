/*
 * Returns child 0, or for an empty group throws IndexOutOfBoundsException with a message such as
 * "Index: 0, Size: 0".
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup

val ViewGroup.firstChild: View
    get() = getChildAt(0) ?: throw IndexOutOfBoundsException("Index: 0, Size: $childCount")
