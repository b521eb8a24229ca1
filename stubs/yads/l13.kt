// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class l13 {
    companion object {
        @JvmStatic fun a(first: k13, second: k13): Int = throw UnsupportedOperationException("stand-in")
    }
}
