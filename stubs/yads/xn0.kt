// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class xn0 {
    fun b(event: we2) {}

    companion object {
        @JvmStatic fun a(event: we2) {}
        @JvmStatic fun h(source: pe2, event: we2) {}
    }
}
