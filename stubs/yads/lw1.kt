// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class lw1 {
    companion object {
        @JvmStatic fun a(first: lw1, second: String, str: String) {}
        @JvmStatic fun a(target: lw1): String = throw UnsupportedOperationException("stand-in")
    }
}
