// Stand-in for a shrunk Yandex ads SDK internal class (a merged lambda's other kind calls it).
package yads

class m43 {
    companion object {
        @JvmStatic fun a(target: n43) {}
    }
}
