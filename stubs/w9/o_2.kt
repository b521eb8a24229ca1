// Stand-in for Coil's single shared disk cache holder (shrunk w9.o_2; Coil is a stand-in here): its
// lock a and the cache b once made.
package w9

object o_2 {
    @JvmField val a = Any()
    @JvmField var b: l9.e_2? = null
}
