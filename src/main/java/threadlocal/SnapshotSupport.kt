/*
 * Pairs a Compose-style PinnableItem function with index and argument checks whose messages come
 * from Strings.lenientFormat. PinnableItem keeps an r0_2 item across compositions, points its
 * parent state at the current local container, and exposes the item to content through
 * localContainer. badPositionIndex builds the message shared by the position checks.
 */
package threadlocal

import androidx.compose.runtime.a_2

import com.google.common.base.Strings
import com.velvovik.adapters.exchange.api.rendering.c_2

import e2.x0_2
import e2.y0_2

import i0.r0_2
import i0.t0_2
import i0.u0_2
import i0.v0_2

import q0.j0_2
import q0.k3_2

import java.util.Collections

@Suppress("UNCHECKED_CAST")
fun PinnableItem(
    key: Any?,
    index: Int,
    pinnedItemList: v0_2,
    content: ComposableContent,
    parentComposer: a_2,
    changed: Int
) {
    val composer = parentComposer.y(-2079116560)
    // Bits of dirty record which parameters changed since the last composition.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.N(key)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.u(index)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.N(pinnedItemList)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.N(content)) 2048 else 1024)
    }
    // The second argument is false only when dirty and 0x493 equals 1170, e.g. changed 0 with no
    // hits gives 2|16|128|1024 = 1170.
    if (composer.D(dirty and 1, (dirty and 0x493) != 1170)) {
        // The Boolean or evaluates both q calls; the item is rebuilt when either is true or the
        // slot still holds the empty marker.
        val keysChanged = composer.q(key) or composer.q(pinnedItemList)
        var remembered = composer.L()
        val empty = androidx.compose.runtime.Composer.a_3.a
        if (keysChanged || remembered === empty) {
            remembered = r0_2(key, pinnedItemList)
            composer.E(remembered)
        }
        val item = remembered as r0_2
        item.c = index
        val parentState = item.g
        val localContainer = y0_2.a_5
        val container = composer.V(localContainer) as x0_2?
        // Update the parent container without recording snapshot reads.
        val snapshot = e1.g_2.a_2.a()
        val readObserver = snapshot?.e()
        val previous = e1.g_2.a_2.b(snapshot)
        try {
            val state = parentState as k3_2<Any?>
            // Only an identity change of container updates the state; when item.d is positive the
            // old handle is released and replaced from the new container, or null without one.
            if (container !== state.value as x0_2?) {
                state.value = container
                if (item.d > 0) {
                    val handle = item.e
                    handle?.release()
                    item.e = container?.a()
                }
            }
        } finally {
            e1.g_2.a_2.d(snapshot, previous, readObserver)
        }
        val itemChanged = composer.q(item)
        var effect = composer.L()
        if (itemChanged || effect === empty) {
            effect = t0_2(item)
            composer.E(effect)
        }
        j0_2.b(item, effect as t0_2, composer)
        // Shifts content's bits 1024/2048 down to 16/32 and sets 8; e.g. dirty 1170 gives 16 | 8 =
        // 24.
        q0.u_2.a(localContainer.a(item), content, composer, ((dirty shr 6) and 0x70) or 8)
    } else {
        composer.m()
    }
    val scope = composer.A()
    if (scope != null) {
        scope.d = u0_2(key, index, pinnedItemList, content, changed)
    }
}

/**
 * The caller must already have found index out of range; a negative index is reported before size
 * is checked, e.g. index -1 with size -3 returns a message instead of throwing.
 */
fun badPositionIndex(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException(c_2.a(size, "negative size: "))
    }
    return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
fun finishSet(set: kotlin.collections.builders.SetBuilder<*>): Set<*> = set.build()

fun checkArgument(expression: Boolean, template: String, value: Long) {
    if (!expression) {
        throw IllegalArgumentException(Strings.lenientFormat(template, value))
    }
}

fun checkElementIndex(index: Int, size: Int) {
    // Out of range, a negative index reports itself, a non-negative one with negative size throws
    // IllegalArgumentException, and otherwise e.g. index 5, size 5 says it must be less than size.
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException(c_2.a(size, "negative size: "))
        }
        message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
    }
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // Start is checked first, then end, then order; e.g. start 3, end 2, size 5 reports end less
    // than start, while start 6 reports the start index.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex(end, size, "end index")
                }
            } else {
                badPositionIndex(start, size, "start index")
            }
        )
    }
}

fun currentThreadId(): Long = Thread.currentThread().id

fun singletonSet(element: Any?): Set<Any?> = Collections.singleton(element)
