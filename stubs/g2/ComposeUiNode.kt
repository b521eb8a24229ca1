// Stand-in for Compose's ComposeUiNode (g2.g_2, shrunk) that compiled-form layout code creates and
// sets through the Composer: the constructor and the setters of its companion, on the stand-in's Node.
package g2

import androidx.compose.foundation.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Node

interface g_2 {
    object a_2 {
        /** Constructor. */
        @JvmField val b_4: () -> Any? = { Node() }
        /** SetMeasurePolicy: the node takes the policy's kind. */
        @JvmField val e_4: (Node, MeasurePolicy) -> Unit = { node, policy -> node.kind = policy.kind }
        /** SetResolvedCompositionLocals. */
        @JvmField val d_4: (Node, Any?) -> Unit = { _, _ -> }
        /** SetCompositeKeyHash. */
        @JvmField val f: (Node, Int) -> Unit = { _, _ -> }
        /** SetModifier. */
        @JvmField val c_4: (Node, Modifier) -> Unit = { node, modifier -> node.modifier = modifier }
    }
}
