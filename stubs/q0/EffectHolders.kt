// Stand-ins for shrunk Compose runtime types that only app/ui/compose's ForwardingEffect names (q0.r3_2
// a state, q0.m1_2 a holder of awaiting effects): declarations with the read members.
package q0

open class r3_2

open class m1_2 {
    @JvmField val c: MutableList<a_2> = ArrayList()

    class a_2(val scope: Any?, val continuation: xl.v_2)
}
