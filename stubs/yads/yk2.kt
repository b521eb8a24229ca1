// Stand-in for a shrunk Yandex ads SDK internal class: a declaration of the static a merged lambda calls.
package yads

open class yk2 {
    companion object {
        @JvmStatic fun a(first: yk2, second: kr2) {}
    }
}
