/*
 * Checks that pointer icons made from the same platform type are equal map keys, so a type number
 * finds the same entry as a named icon, while default icons equal only themselves.
 */
package pointer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PointerIconsTest {
    @Test
    fun iconsAreFoundByPlatformType() {
        val names = mapOf<PointerIcon, String>(PointerIcons.ARROW to "arrow", AndroidPointerIcon(1002) to "hand")
        assertEquals(android.view.PointerIcon.TYPE_ARROW, PointerIcons.ARROW.type)
        assertEquals("arrow", names[AndroidPointerIcon(1000)])
        assertEquals("hand", names[AndroidPointerIcon(android.view.PointerIcon.TYPE_HAND)])
        assertNull(names[AndroidPointerIcon(1008)])
        assertNotEquals(DefaultPointerIcon(), DefaultPointerIcon())
    }
}
