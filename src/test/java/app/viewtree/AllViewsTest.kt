/*
 * Builds a small view tree and checks that AllViewsSuspend yields the root, then every descendant
 * depth first, with each group's children in the order they were added, including a group with no
 * children. It also checks that firstChild is the first child added.
 */
package app.viewtree

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AllViewsTest {
    @Test
    fun walksDepthFirstInChildOrder() {
        val context = RuntimeEnvironment.getApplication()
        fun view(tag: String) = View(context).apply { this.tag = tag }
        val inner = FrameLayout(context).apply { tag = "inner"; addView(view("b")); addView(view("c")) }
        val deep = FrameLayout(context).apply { tag = "deep"; addView(FrameLayout(context).apply { tag = "d"; addView(view("e")) }) }
        val empty = FrameLayout(context).apply { tag = "empty" }
        val root = LinearLayout(context).apply {
            tag = "root"; addView(inner); addView(deep); addView(empty); addView(view("f"))
        }
        // allViews runs inside a sequence builder with AllViewsSuspend as receiver. For example,
        // deep is followed by its child d and d's child e, and only then by empty and f.
        val tags = sequence { with(AllViewsSuspend(root)) { allViews() } }.map { it.tag }.toList()
        assertEquals(listOf("root", "inner", "b", "c", "deep", "d", "e", "empty", "f"), tags)
        assertEquals("inner", root.firstChild.tag)
    }
}
