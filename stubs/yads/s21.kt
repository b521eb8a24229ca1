// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class s21 {
    companion object {
        @JvmStatic fun a(first: p21, second: s21, bitmap: android.graphics.Bitmap) {}
    }
}
