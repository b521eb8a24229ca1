// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class el_2 {
    companion object {
        @JvmStatic fun b(target: el_2) {}
        @JvmStatic fun a(target: el_2) {}
    }
}
