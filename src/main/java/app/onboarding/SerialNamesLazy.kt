/*
 * Callback with two behaviours, chosen by kind. Kind 0 takes a j0.e1_2 and a vl.f0_2. When i() is
 * above zero, it launches PagerScrollCoroutine with page i() - 1. Any other kind takes an hm.e_2
 * descriptor and a km.b_2 value. It builds an insertion-ordered map from each name in an element's
 * km.u_2 annotation to that element's index, and throws when a name repeats.
 */
package app.onboarding

class SerialNamesLazy(val kind: Int, val first: Any?, val second: Any?) : jl.a_2<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val pagerState = first as j0.e1_2
                val scope = second as vl.f0_2
                // At i() = 0 nothing is launched. At i() = 3 the coroutine receives page 2.
                if (pagerState.i() > 0) {
                    val page = pagerState.i() - 1
                    vl.f_2.c(scope, null, null, PagerScrollCoroutine(pagerState, page, null), 3)
                }
                return vk.e0_2.a
            }

            else -> {
                val descriptor = first as hm.e_2
                val json = second as km.b_2
                val namesMap = LinkedHashMap<String, Int>()
                val configuration = json.a
                lm.a0_2.c(descriptor, json)
                val elementsCount = descriptor.e()
                for (index in 0 until elementsCount) {
                    val annotations = descriptor.g(index) as Iterable<*>
                    val jsonNamesList = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is km.u_2) {
                            jsonNamesList.add(annotation)
                        }
                    }
                    // An element counts only if it has exactly one km.u_2 annotation. With none,
                    // or with two or more, it adds nothing to the map.
                    val jsonNames = (if (jsonNamesList.size == 1) jsonNamesList[0] else null) as km.u_2?
                    if (jsonNames != null) {
                        val names = jsonNames.names
                        if (names != null) {
                            for (name in names) {
                                val entityName = if (descriptor.kind == hm.j_2.b_2.a) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A name already present, from this element or an earlier one,
                                // throws lm.z_2. For example, "a" on element 0 and again on
                                // element 2 fails at element 2. The message says "enum value" or
                                // "property" depending on descriptor.kind.
                                if (namesMap.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + entityName + " " + descriptor.f(index) +
                                        " is already one of the names for " + entityName + " " +
                                        descriptor.f((wk.f0_2.r(name, namesMap) as Number).toInt()) + " in " + descriptor
                                    throw lm.z_2(message)
                                }
                                namesMap[name] = index
                            }
                        }
                    }
                }
                // When no names were collected, wk.w_2.b is returned instead of the empty
                // LinkedHashMap.
                return if (namesMap.isEmpty()) wk.w_2.b else namesMap
            }
        }
    }
}
