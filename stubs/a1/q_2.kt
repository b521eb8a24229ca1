// Stand-in for Compose runtime's CompositionImpl (shrunk a1.q_2) that only another kind of a merged
// app lambda (ScopedEffectCollector) reads: a declaration with the read members.
package a1

open class q_2 {
    /** The composition's buffered remember observers, made on first use. */
    @JvmField var h: w.i0_2<q0.k_2>? = null
    /** The abandoned-observer set. */
    @JvmField val f: w.i0_2<Any?> = w.i0_2()

    /** Marks a recompose scope as used. */
    open fun d(scope: q0.y2_2) {}
}
