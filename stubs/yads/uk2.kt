// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class uk2 {
    companion object {
        @JvmStatic fun a(loader: uk2, info: d4_2) {}
    }
}
