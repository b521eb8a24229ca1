// Stand-ins for Compose runtime types (shrunk q0.k_2 remember-observer holder, q0.y2_2 recompose
// scope) that only another kind of a merged app lambda (ScopedEffectCollector) names: declarations.
package q0

interface k_2

interface y2_2
