// Stand-in for androidx.activity's ActivityResultCallback (shrunk g.a_2; androidx.activity is served
// only as AAR).
package g

fun interface a_2<O> {
    fun onActivityResult(result: O)
}
