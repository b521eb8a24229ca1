// Stand-in for Compose's composite-key-hash update (shrunk under this name): remembers the hash and
// applies the setter to the current node.
package com.bytedance.sdk.openadsdk.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Node

object a_2 {
    @JvmStatic fun e(hash: Int, composer: Composer, value: Int, block: (Node, Int) -> Unit) {
        composer.updateRememberedValue(value)
        block(composer.currentNode, value)
    }
}
