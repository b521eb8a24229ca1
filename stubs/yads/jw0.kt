// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class jw0 {
    companion object {
        @JvmStatic fun a(bundle: android.os.Bundle): nq = throw UnsupportedOperationException("stand-in")
    }
}
