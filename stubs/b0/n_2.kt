// Stand-in for a Compose pointer-input block type (shrunk b0.n_2; Compose is a stand-in here): run with
// the scope and a continuation.
package b0

fun interface n_2 {
    fun invoke(scope: Any?, continuation: Any?): Any?
}
