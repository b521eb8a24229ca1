// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class zk2 {
    companion object {
        @JvmStatic fun a(presenter: zk2, request: y4_2) {}
    }
}
