/*
 * Holds the state of one consent run and starts its two halves: present picks a platform and posts
 * it to the UI thread, and start hands a finished status to ConsentStatusUpdater on the executor.
 * busy blocks a second present until the updater clears it. currentPlatform marks the one platform
 * whose callbacks still count, and start clears it so that an older platform's later calls do
 * nothing. applyConfig can change which platform present chooses.
 */
package com.velvovik.internal.consent

import logging.AdLog
import android.app.Activity
import android.util.Log
import com.velvovik.internal.main.AdapterState
import com.velvovik.internal.main.ServiceConfigListener
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdSource
import com.velvovik.sdk.base.AdExecutor
import sdksettings.AdSettings

class ConsentFlow : AdSource, ServiceConfigListener {

    /**
     * The last status applied by ConsentStatusUpdater; codes 1 to 3 are stored here as 3.
     */
    @JvmField
    var status = 0

    @JvmField
    var settings: AdSettings? = AdSettings()

    @JvmField
    var currentPlatform: ConsentPlatform? = null

    /**
     * A value of 1 selects SimpleGdprDialog. ConsentPlatform.fallbackToSimple also sets it to 1,
     * so later runs skip the other platform.
     */
    @JvmField
    var consentPlatform = 0

    @JvmField
    var busy = false

    override val logTag: String
        get() = "Consent Flow"

    override fun applyConfig(services: AdapterState) {
        // optInt falls back to the current value, so a config without the key leaves the choice
        // unchanged.
        services.config.json?.let { json ->
            consentPlatform = json.optInt("consentPlatform", consentPlatform)
        }
    }

    fun start(consentType: Int) {
        // This runs before the updater is queued, so the finishing platform and any stale copy
        // fail the currentPlatform checks at once.
        currentPlatform = null
        busy = false
        AdExecutor.execute(ConsentStatusUpdater(consentType, this))
    }

    /**
     * The init step's auto present: while settings are kept, the chosen platform (1 = the simple
     * dialog, otherwise ConsentDialogs' choice) runs on the main thread. Work postponed while busy
     * runs once ConsentStatusUpdater has applied the status.
     */
    fun present(activity: Activity?) {
        if (settings == null || busy) return
        busy = true
        val platform = if (consentPlatform == 1) SimpleGdprDialog()
        else ConsentDialogs.createPlatform(ServiceLocator.contextService.getApplication())
        platform.activity = activity
        currentPlatform = platform
        AdExecutor.runOnUiThread(platform)
    }

    /**
     * Any code not listed, including 10 from platform failures, logs as failed internal.
     */
    fun logStatus(status: Int) {
        val details = when (status) {
            3 -> "obtained"
            5 -> "unavailable"
            11 -> "no internet connection"
            4 -> "not required"
            12 -> "failed without UI Context"
            13 -> "failed due to another dialog already shown"
            else -> "failed internal"
        }
        AdLog.log(this, "Status: $details", Log.DEBUG)
    }

}
