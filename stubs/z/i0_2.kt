// Stand-in for a shrunk Compose animation state (z.i0_2) that only app/ui/compose's SliderChangeHandler
// holds: a declaration.
package z

open class i0_2
