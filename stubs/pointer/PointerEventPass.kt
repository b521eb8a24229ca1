// Stand-in for Compose UI's PointerEventPass (Compose is a stand-in here).
package pointer

enum class PointerEventPass { Initial, Main, Final }
