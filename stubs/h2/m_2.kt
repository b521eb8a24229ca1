// Stand-in for Compose UI's position calculator (shrunk h2.m_2; Compose is a stand-in here): a screen
// position (packed offset) to the local one.
package h2

fun interface m_2 {
    fun V(positionOnScreen: Long): Long
}
