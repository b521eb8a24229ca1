// Stand-in for androidx.lifecycle's SavedStateHandle (served only as AAR) under the readable name the
// library pieces use: its values, the flows and providers kept per key; set stores a value and
// updates the key's flow.
package state

import kotlinx.coroutines.flow.MutableStateFlow
import savedstate.StateRegistry

class StateHandle {
    @JvmField val values = LinkedHashMap<String, Any?>()
    @JvmField val flows = LinkedHashMap<String, MutableStateFlow<Any?>>()
    @JvmField val providers = LinkedHashMap<String, StateRegistry.StateProvider>()

    fun set(key: String, value: Any?) {
        values[key] = value
        flows[key]?.value = value
    }
}
