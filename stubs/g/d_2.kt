// Stand-in for androidx.activity's ActivityResultRegistry (shrunk g.d_2; served only as AAR), with the
// fields app/core's merged lambdas read: a = request code -> key, d = launched keys, e = key ->
// callback (a_2), f = results waiting for a callback, g = results waiting as a Bundle. A result
// dispatched by request code waits in g under its key.
package g

import android.content.Intent
import android.os.Bundle

open class d_2 {
    @JvmField val a = LinkedHashMap<Int, String>()
    @JvmField val d = ArrayList<String>()
    @JvmField val e = LinkedHashMap<String, a_2>()
    @JvmField val f = LinkedHashMap<String, Any?>()
    @JvmField val g = Bundle()

    /** A registered callback (a); null once its owner stopped listening. */
    class a_2(@JvmField val a: g.a_2<*>?)

    /** Dispatches a result for a request code: false when no key has that code. */
    fun a(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = a[requestCode] ?: return false
        d.remove(key)
        g.putBundle(key, Bundle().apply {
            putInt("resultCode", resultCode)
            putParcelable("data", data)
        })
        return true
    }
}
