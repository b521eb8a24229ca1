// Stand-in for androidx.tracing's Trace (shrunk g8.a_2; served only as an AAR): b() tells whether
// tracing is on, c() cuts a section label to the platform's 127-character limit.
package g8

object a_2 {
    @JvmStatic
    fun b(): Boolean = android.os.Trace.isEnabled()

    @JvmStatic
    fun c(label: String): String = if (label.length <= 127) label else label.substring(0, 127)
}
