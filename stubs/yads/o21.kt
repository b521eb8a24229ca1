// Stand-in for a shrunk Yandex ads SDK internal interface.
package yads

interface o21 {
    fun a(bitmap: android.graphics.Bitmap)
}
