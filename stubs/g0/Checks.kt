// Stand-in for Compose's throwIllegalArgumentException helper (g0.a_2.a, shrunk).
package g0

object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
