// Stand-in for androidx.collection's MutableScatterSet and mutableScatterSetOf (shrunk w.i0_2, w.u0_2)
// that only another kind of a merged app lambda (ScopedEffectCollector) uses: declarations over a
// plain set.
package w

open class i0_2<T> {
    private val elements = LinkedHashSet<T>()

    /** add */
    fun j(element: T): Boolean = elements.add(element)

    /** add, as the composition's abandon set calls it */
    fun b(element: T): Boolean = elements.add(element)
}

object u0_2 {
    /** mutableScatterSetOf() */
    @JvmStatic fun <T> a(): i0_2<T> = i0_2()
}
