/*
 * Top-level helpers. One decodes a value from an InputStream and returns the reader's buffer to a
 * pool afterwards. One climbs a view hierarchy to find an OnBackPressedOwner stored as a view tag.
 * One runs a coroutine block with a thread context swapped in.
 */
package app.core

import android.view.View
import android.view.ViewParent

import java.io.InputStream

import jl.p_2

fun <T> km.b_2.decodeFromInputStream(deserializer: fm.b_2<T>, stream: InputStream): T {
    val reader = ed.f_2(stream)
    val streamDecoder = reader.a as lm.o_2
    try {
        // The finally block returns the decoder's backing array to lm.h_2.c even when decoding
        // throws.
        return lm.e0_2.a(this, deserializer, reader)
    } finally {
        val pool: lm.j_2 = lm.h_2.c
        val buffer: ByteArray = streamDecoder.c.array()
        pool.a(buffer)
    }
}

fun findOnBackPressedOwner(view: View): OnBackPressedOwner? {
    var view: View? = view
    while (view != null) {
        // The search starts at the view itself and then climbs through its parents; the first
        // tagged view wins.
        val tag: Any? = view.getTag(Ids.view_tree_on_back_pressed_dispatcher_owner)
        val owner: OnBackPressedOwner? = if (tag is OnBackPressedOwner) tag else null
        if (owner != null) {
            return owner
        }
        val parent: ViewParent? = b3.u_2.h(view)
        // The climb stops at a parent that is not a View, such as the hierarchy root, and null is
        // returned.
        view = if (parent is View) parent else null
    }
    return null
}

// Runs the block with the thread context of the given coroutine context installed, restoring it afterwards.
fun withCoroutineContext(context: zk.g_2, value: Any?, countOrElement: Any?, block: p_2<Any?, zk.d_2<Any?>, Any?>?, continuation: zk.d_2<Any?>): Any? {
    val oldValue: Any? = am.d0_2.c(context, countOrElement)
    val result: Any? = try {
        val frame = zl.x_2(continuation, context)
        if (block == null) {
            al.f_2.g(block, value, frame)
        } else {
            block.invoke(value, frame)
        }
    } finally {
        // This runs in finally, so the previous context is restored even when the block throws.
        am.d0_2.a(context, oldValue)
    }
    return result
}
