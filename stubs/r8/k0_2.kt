// Stand-in for WorkManager's Operation states (shrunk r8.k0_2) that only other modes of a merged app
// lambda (SwitchingAction) return: declarations.
package r8

object k0_2 {
    @JvmField val b: Any = Any()
    @JvmField val c: Any = Any()
}
