/*
 * Checks the network table. It looks up names by id, creates an adapter and caches it, runs the
 * adapter's initialization until the config state reaches 2, and gets the shared invalid adapter
 * with a not-integrated state for id 12.
 */
package com.velvovik.internal.mediation

import com.velvovik.adapters.YsoNetworkAdapter
import com.velvovik.internal.services.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediationConstantsTest {

    @Test
    fun networksFindTheirAdapterByClassNameAndInitializeIt() {
        assertEquals("AppLovin", MediationConstants.fromId(5).name)
        assertEquals("Pangle", MediationConstants.fromId(24).name)

        ServiceLocator.initContext(RuntimeEnvironment.getApplication())
        val network = MediationConstants.fromId(25)
        val adapter = network.createAdapter(true)
        assertTrue(adapter is YsoNetworkAdapter)
        // The created adapter is cached: getAdapter returns the same instance.
        assertSame(adapter, network.getAdapter(true))
        assertEquals(AdapterState.INTEGRATED, network.getState(true))
        assertEquals("YsoNetworkAdapter", network.config.logTag)

        // requestAd hands back the settings to start initialization (none when an earlier test
        // initialized the network), which runs on the SDK's worker thread and which the adapter ends.
        network.config.requestAd("cas", null)?.prepareInitialization()
        // Polls up to 200 times at 10 ms, about two seconds, while initialization runs off the
        // main thread. The loop does not fail on its own; the assertions below do.
        for (i in 0 until 200) if (network.config.state != 2) Thread.sleep(10)
        assertTrue(adapter!!.isInitialized())
        assertEquals(2, network.config.state)

        val missing = MediationConstants.fromId(12)
        // One shared object stands for this network, so the check is by identity.
        assertSame(InvalidMediationAdapter, missing.createAdapter(true))
        assertEquals(AdapterState.NOT_INTEGRATED, missing.getState(true))
    }
}
