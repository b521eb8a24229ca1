// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class ww2 {
    companion object {
        @JvmStatic fun a() {}
    }
}
