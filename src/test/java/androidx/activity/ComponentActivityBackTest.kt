package androidx.activity

import app.core.FunctionBackCallback
import app.core.OnBackPressedCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentActivityBackTest {
    @Test
    fun backGoesToLastEnabledCallbackThroughTheActivityThenFinishes() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val pressed = ArrayList<String>()
        val dispatcher = activity.onBackPressedDispatcher
        dispatcher.addCallback(activity, FunctionBackCallback { pressed += "first" })
        dispatcher.addCallback(activity, FunctionBackCallback { pressed += "second" })
        dispatcher.addCallback(activity, object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() { pressed += "disabled" }
        })
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals(listOf("second"), pressed)
        assertFalse(activity.isFinishing)

        controller.pause().stop()
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals(listOf("second"), pressed)
        assertTrue(activity.isFinishing)
    }
}
