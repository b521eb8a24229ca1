// Stand-in for a shrunk coroutine continuation type (xl.v_2) that only another kind of a merged lambda
// (app/ui/compose/ForwardingEffect) holds: a declaration.
package xl

interface v_2
