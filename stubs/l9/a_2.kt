// Stand-in for Coil's DiskCache builder (shrunk l9.a_2.a_3; Coil is a stand-in here): the cache's
// directory a; a() builds a cache over it (its entries are not modelled).
package l9

class a_2 {
    class a_3 {
        @JvmField var a: okio.Path? = null

        fun a(): e_2 {
            val directory = checkNotNull(a) { "directory == null" }
            return object : e_2 {
                override fun toString() = "DiskCache($directory)"
            }
        }
    }
}
