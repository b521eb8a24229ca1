// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class l12 {
    companion object {
        @JvmStatic fun a(first: l12, second: m12) {}
    }
}
