/*
 * Composable block that emits one box layout node with an origin-aligned measure policy and a
 * size-20 modifier. The steps run in a fixed order: the key from R, the local map and the resolved
 * modifier are read first, then k, then l or g, then the hook setters, and finally i.
 */
package app.onboarding

import composables.ApplierChecks
import layout.BoxLayout
import layout.SizeModifiers
import node.UiNode
import ui.ModifierResolver
import ui.UiAlignment
import ui.UiModifier

class BannerItemContent : (Any, Any, Any) -> Any {
    override fun invoke(
        p1: Any,
        p2: Any,
        p3: Any,
    ): Any {
        val composer = p2 as androidx.compose.runtime.a_2
        val changed = p3 as Int
        if (composer.D(changed and 1, changed and 17 != 16)) {
            // Emits an empty box layout node of size 20.
            @Suppress("NAME_SHADOWING")
            var modifier =
                SizeModifiers.sized(
                    UiModifier.Empty.instance,
                    20,
                )
            val measurePolicy = BoxLayout.measurePolicy(UiAlignment.Presets.origin, false)
            val i = composer.R()
            val localMap = composer.f()
            val resolved = ModifierResolver.resolve(composer, modifier)
            val nodeFactory = UiNode.Hooks.nodeFactory
            // A null from z makes this report a missing applier and throw NullPointerException, so
            // no node is emitted.
            if (composer.z() == null) {
                ApplierChecks.reportMissingApplier()
                throw NullPointerException()
            } else {
                composer.k()
            }
            // When w is true, l receives the node factory, otherwise g runs; the same w result
            // also forces the key-hash update below.
            if (composer.w()) {
                composer.l(nodeFactory)
            } else {
                composer.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, measurePolicy, UiNode.Hooks.measurePolicySetter)
            com.unity3d.scar.adapter.common.k_2.e(composer, localMap, UiNode.Hooks.localMapSetter)
            val updateBlock = UiNode.Hooks.keyHashSetter
            // The key-hash update runs when w is true or when L no longer matches the key captured
            // from R before k was called.
            if (composer.w() || composer.L() != i) {
                com.bytedance.sdk.openadsdk.core.a_2.e(i, composer, i, updateBlock)
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, resolved, UiNode.Hooks.modifierSetter)
            composer.i()
        } else {
            composer.m()
        }
        return Unit
    }
}
