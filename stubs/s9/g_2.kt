// Stand-in for Coil's Size (shrunk s9.g_2; Coil is a stand-in here): width a and height b as
// dimensions; c = the original size. Declaration only.
package s9

class g_2(@JvmField val a: Any?, @JvmField val b: Any?) {
    companion object {
        @JvmField val c = g_2(null, null)
    }
}
