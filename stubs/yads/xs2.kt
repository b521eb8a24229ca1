// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class xs2 {
    companion object {
        @JvmStatic fun a(event: ws2) {}
    }
}
