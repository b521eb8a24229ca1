/*
 * One function object whose kind picks the mapping. Kind 0 adds ListItemSingletons.content to an
 * h0.h0_2 scope and returns Unit, kind 1 builds a q2.h_2 value from a two-element list, and any
 * other kind parses a JSONObject with TimeoutConfigurations.a.
 */
package app.onboarding

import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import org.json.JSONObject

class DataMappingLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p as h0.h0_2
                scope.a(ListItemSingletons.content)
                Unit
            }
            1 -> {
                val args = p as List<*>
                // args[0] must be a non-null String: a null there throws at the !!, and a list
                // shorter than two throws on indexing.
                val url = (args[0] as String?)!!
                val styles = args[1]
                val saver = q2.i1_2.i
                // A stored "false" or null means no styles were saved.
                val restored = if (styles != false && styles != null) {
                    (saver.b as (Any) -> Any?).invoke(styles) as q2.w1_2?
                } else {
                    null
                }
                q2.h_2.b_2(url, restored)
            }
            else -> TimeoutConfigurations.a(p as JSONObject)
        }
    }
}
