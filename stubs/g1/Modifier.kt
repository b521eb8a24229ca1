// Stand-in for Jetpack Compose's Modifier and Alignment (androidx.compose.ui), under the shrunk names the
// compiled-form files use as types (g1.f_2 = Modifier, g1.a_2 = Alignment; the readable names are
// aliases). Not the real Compose: a modifier is the list of its elements, kept on the node it is set on.
package g1

import androidx.compose.runtime.Composer

/** Modifier. `g` is `then`; `a_2.a` is the empty Modifier. */
interface f_2 {
    val elements: List<Any> get() = emptyList()

    infix fun then(other: f_2): f_2 = when {
        other === Companion -> this
        this === Companion -> other
        else -> Chain(elements + other.elements)
    }

    fun g(other: f_2) = then(other)

    companion object : f_2

    object a_2 {
        @JvmField
        val a: f_2 = Companion
    }

    class Chain(override val elements: List<Any>) : f_2
}

/** One modifier element: its name and arguments, kept for reading. */
open class Element(val name: String, vararg val args: Any?) : f_2 {
    override val elements: List<Any> get() = listOf(this)
    override fun toString() = "$name(${args.joinToString()})"
}

/** Alignment; `a_3` holds the companion's values under their shrunk names. */
interface a_2 {
    val name: String

    interface Horizontal : a_2
    interface Vertical : a_2

    private class Named(override val name: String) : a_2, Horizontal, Vertical {
        override fun toString() = name
    }

    companion object {
        val TopStart: a_2 = Named("TopStart")
        val TopCenter: a_2 = Named("TopCenter")
        val TopEnd: a_2 = Named("TopEnd")
        val CenterStart: a_2 = Named("CenterStart")
        val Center: a_2 = Named("Center")
        val CenterEnd: a_2 = Named("CenterEnd")
        val BottomStart: a_2 = Named("BottomStart")
        val BottomCenter: a_2 = Named("BottomCenter")
        val BottomEnd: a_2 = Named("BottomEnd")
        val Top: Vertical = Named("Top")
        val CenterVertically: Vertical = Named("CenterVertically")
        val Bottom: Vertical = Named("Bottom")
        val Start: Horizontal = Named("Start")
        val CenterHorizontally: Horizontal = Named("CenterHorizontally")
        val End: Horizontal = Named("End")
    }

    object a_3 {
        @JvmField val a = TopStart
        @JvmField val h = BottomCenter
        @JvmField val j = CenterVertically
        @JvmField val k = Top
        @JvmField val l = Start
        @JvmField val m = CenterHorizontally
        @JvmField val n = End
        @JvmField val e = Center
    }
}

/** Compose's materializeModifier: the modifier as set on the node. */
object e_2 {
    @JvmStatic
    fun b(composer: Composer, modifier: f_2): f_2 = modifier
}
