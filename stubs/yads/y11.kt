// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class y11 {
    companion object {
        @JvmStatic fun b(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean = throw UnsupportedOperationException("stand-in")
    }
}
