/*
 * Exposes ViewParent.getParent as a function value that can be passed around, returning null when
 * there is no further parent.
 */
package app.viewtree

import android.view.ViewParent

class ParentGetter {
    companion object {
        val PARENT_GETTER: (ViewParent) -> ViewParent? = ViewParent::getParent
    }
}
