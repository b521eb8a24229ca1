// Stand-in for Coil's ImageLoader (shrunk h9.d_2; Coil is a stand-in here): its builder, holding the
// application context a. Declaration only.
package h9

class d_2 {
    class a_2(@JvmField val a: android.content.Context)
}
