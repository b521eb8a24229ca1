// Stand-in for Compose's Updater.set (shrunk under this name): applies a setter to the current node.
package com.unity3d.scar.adapter.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Node

object k_2 {
    @JvmStatic fun <T> e(composer: Composer, value: T, block: (Node, T) -> Unit) = block(composer.currentNode, value)
}
