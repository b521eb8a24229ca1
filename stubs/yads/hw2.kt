// Stand-in for a shrunk Yandex ads SDK internal class: a declaration of the static a merged lambda calls.
package yads

class hw2 {
    companion object {
        @JvmStatic fun a(value: fl_2) {}
    }
}
