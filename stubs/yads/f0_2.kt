// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class f0_2 {
    companion object {
        @JvmStatic fun a(): Array<tp0> = throw UnsupportedOperationException("stand-in")
    }
}
