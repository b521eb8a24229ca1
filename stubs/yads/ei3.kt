// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class ei3 {
    fun a(display: android.view.Display) {}
}
