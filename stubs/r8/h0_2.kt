// Stand-in for a shrunk class of the AndroidX window extensions loader (r8.h0_2) that only another
// kind of a merged app lambda (ValueAction) calls: a declaration with the called member.
package r8

open class h0_2 {
    companion object {
        /** The loaded extension of [provider]: none here. */
        @JvmStatic
        fun W(provider: h0_2): Any? = null
    }
}
