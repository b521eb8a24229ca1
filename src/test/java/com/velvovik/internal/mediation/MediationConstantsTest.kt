package com.velvovik.internal.mediation

import com.velvovik.adapters.HyprMXAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediationConstantsTest {

    @Test
    fun networksFindTheirAdapterByClassNameAndInitializeIt() {
        assertEquals("AppLovin", MediationConstants.fromId(5).name)
        assertEquals("Pangle", MediationConstants.fromId(24).name)

        val network = MediationConstants.fromId(16)
        val adapter = network.createAdapter(true)
        assertTrue(adapter is HyprMXAdapter)
        assertSame(adapter, network.getAdapter(true))
        assertEquals(AdapterState.INTEGRATED, network.getState(true))
        assertEquals("HyprMXAdapter", network.config.logTag)

        // requestAd hands back the settings to start initialization, which runs on the SDK's
        // worker thread and which the adapter ends.
        val settings = network.config.requestAd("cas", null)!!
        settings.prepareInitialization()
        for (i in 0 until 200) if (network.config.state != 2) Thread.sleep(10)
        assertTrue(adapter!!.isInitialized())
        assertEquals(2, network.config.state)

        val missing = MediationConstants.fromId(12)
        assertSame(InvalidMediationAdapter, missing.createAdapter(true))
        assertEquals(AdapterState.NOT_INTEGRATED, missing.getState(true))
    }
}
