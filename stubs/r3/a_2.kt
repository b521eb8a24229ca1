// Stand-in for androidx.core's ContextCompat (shrunk r3.a_2; served only as AAR): a system service by
// its class.
package r3

import android.content.Context

object a_2 {
    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? = context.getSystemService(serviceClass)
}
