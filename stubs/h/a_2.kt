// Stand-in for androidx.activity's ActivityResultContract (shrunk h.a_2; served only as AAR): its
// synchronous result (a_3) holding the value a.
package h

abstract class a_2 {
    class a_3(@JvmField val a: Any?)
}
