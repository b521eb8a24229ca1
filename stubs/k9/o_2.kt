// Stand-in for Coil's ImageSource (shrunk k9.o_2; Coil is a stand-in here): its source k() and
// metadata h() (a_2). Declaration only.
package k9

interface o_2 {
    fun k(): okio.BufferedSource
    fun h(): a_2?

    interface a_2
}
