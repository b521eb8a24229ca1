// Stand-in for Compose's invalidApplier (b3.u_2.k, shrunk): thrown when a node has no applier.
package b3

object u_2 {
    @JvmStatic fun k(): Nothing = throw IllegalStateException("Invalid applier")
}
