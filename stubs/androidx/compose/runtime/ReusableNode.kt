// Stand-in for a shrunk Compose runtime type (androidx.compose.runtime.f_2, a node deactivated on
// reuse) that only another kind of a merged app lambda (ScopedEffectCollector) calls: a declaration.
package androidx.compose.runtime

interface f_2 {
    /** onDeactivate */
    fun d()
}
