// Stand-in for a shrunk class of the AndroidX window extensions loader (r8.h0_2) that only another
// kind of a merged app lambda (ValueAction) calls: a declaration with the called member.
package r8

open class h0_2 {
    /** The extension class a merged lambda probes for methods: not loaded in this stand-in. */
    open fun b(): Class<*> = throw ClassNotFoundException("window extensions stand-in")

    companion object {
        /** The loaded extension of [provider]: none here. */
        @JvmStatic
        fun W(provider: h0_2): Any? = null
    }
}
