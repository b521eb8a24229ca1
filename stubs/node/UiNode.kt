// Stand-in for Compose's ComposeUiNode constructor and setters under the readable names some
// compiled-form files use: aliases of g2.g_2.a_2.
package node

object UiNode {
    object Hooks {
        @JvmField val nodeFactory = g2.g_2.a_2.b_4
        @JvmField val measurePolicySetter = g2.g_2.a_2.e_4
        @JvmField val localMapSetter = g2.g_2.a_2.d_4
        @JvmField val keyHashSetter = g2.g_2.a_2.f
        @JvmField val modifierSetter = g2.g_2.a_2.c_4
    }
}
