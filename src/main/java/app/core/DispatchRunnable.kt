/*
 * Runs one of two jobs chosen by kind. Kind 0 uses the index to look up a string key in registry.a
 * and delivers the payload's result to the callback registered under that key, or stores the
 * result if none is registered. Other kinds pass owner, index and payload to SdkProperties.d.
 */
package app.core

import androidx.activity.`ComponentActivity$f`

import com.unity3d.ads.InitializationListener
import com.unity3d.services.core.properties.SdkProperties

class DispatchRunnable(val `$owner`: Any?, val `$index`: Int, val `$kind`: Int, val `$payload`: Any?) : Runnable {
    override fun run() {
        when (`$kind`) {
            0 -> {
                val registry: g.d_2 = `$owner` as `ComponentActivity$f`
                val result: Any? = (`$payload` as h.a_2.a_3).a
                // If no key maps to this index, the result is dropped.
                val key: String? = registry.a.get(`$index`) as String?
                if (key != null) {
                    val callbackAndContract: g.d_2.a_2? = registry.e.get(key) as g.d_2.a_2?
                    if (callbackAndContract?.a == null) {
                        registry.g.remove(key)
                        registry.f.put(key, result)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val callback = callbackAndContract.a as g.a_2<Any?>
                        // The callback runs only if the key was still in registry.d; removing it
                        // there means each entry delivers at most once.
                        if (registry.d.remove(key)) {
                            callback.onActivityResult(result)
                        }
                    }
                }
                return
            }
            else -> {
                SdkProperties.d(`$owner` as InitializationListener, `$index`, `$payload` as String)
                return
            }
        }
    }
}
