// Stand-in for a shrunk Yandex ads SDK internal class: a declaration of the static a merged lambda calls.
package yads

class ml1 {
    companion object {
        @JvmStatic fun a(bundle: android.os.Bundle): nq = throw UnsupportedOperationException("stand-in")
    }
}
