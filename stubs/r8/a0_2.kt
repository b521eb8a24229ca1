// Stand-in for WorkManager's WorkManagerImpl (shrunk r8.a0_2; WorkManager is served only as an AAR)
// that only other modes of a merged app lambda (SwitchingAction) read: a declaration with the read
// members.
package r8

open class a0_2 {
    /** The application context. */
    @JvmField var a: Any? = null
    /** The remote work manager, when one is bound: none here. */
    @JvmField var b: Any? = null

    object a_2 {
        /** The operation that stops the foreground service (API 31+): none in this stand-in. */
        @JvmStatic
        fun a(context: Any?): Any? = null
    }
}
