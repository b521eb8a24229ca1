/*
 * Picks the mediation manager for an activity and starts its setup. In a secondary app process it
 * returns an InvalidAdSource. With an empty casId it either reports the error through the listener
 * and returns a placeholder, or throws. Otherwise it reuses the manager registered for casId or
 * builds a new one, makes it AdManager.current, and queues its setup on AdExecutor. casId, status
 * and listener must be set before resolveAdManager is called.
 */
package com.velvovik.internal.mediation

import util.IndentUtils
import a7.AdLog
import android.app.Activity
import android.app.ActivityManager
import android.os.Process
import android.util.Log
import adapters.AdapterTaskRunnable
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.AdExecutor
import ads.InitListener as AdInitListener
import ma.AdSettings
import ma.InitializationResult
import ma.MediationManager
import manager.AdManager

class AdManagerInitializer {

    var listener: AdInitListener? = null
    var status = 0
    var casId = ""
    var settings: AdSettings? = null
    val adapters = HashMap<Any, Any>()

    fun resolveAdManager(activity: Activity): MediationManager {
        // Starts as true, so if the process lookup throws or finds no entry for this pid,
        // initialization goes ahead as if in the main process.
        var isMainProcess = true
        try {
            val activityManager =
                activity.getSystemService("activity") as? ActivityManager?
            activityManager?.runningAppProcesses?.find { it.pid == Process.myPid() }?.let {
                // A process whose name differs from the application's process name, such as one
                // started for a service, counts as secondary.
                isMainProcess = activity.applicationInfo.processName == it.processName
            }
        } catch (e: Throwable) {
            // Any failure here is logged and ignored, which leaves isMainProcess true.
            IndentUtils.logError("Check main process ", e, ServiceLocator.instance, 6)
        }

        if (!isMainProcess) {
            Log.d(
                "CAS.AI",
                "Second process initialized!\nThe second process could be created by services such as Yandex App Metric.\nThe code in the Application.onCreate() method runs for each processes.\nMake sure the third party libraries is initialized in the main process only."
            )
            ServiceLocator.state = 4
            return InvalidAdSource(casId)
        } else if (casId.isEmpty()) {
            val helpString =
                "The CAS ID cannot be empty. You can use `CAS.buildManager().withCasId(BuildConfig.APPLICATION_ID)` to set CAS ID for your application."
            AdLog.a(ServiceLocator.instance, helpString, 6)
            // An empty ID is never passed over silently: it is reported through onInitialized when
            // a listener is set, and thrown otherwise.
            if (listener != null) {
                val manager = InvalidAdSource("Invalid")
                listener?.onInitialized(InitializationResult("Not registered ID", manager))
                return manager
            } else {
                throw RuntimeException(helpString)
            }
        } else {
            // A manager already registered for this casId is reused; only when none exists is a
            // new one built with the current status.
            val adapter = AdapterRegistry.find(casId)?.manager
                ?: BillingOverrideCallback(casId, status)
            AdManager.current = adapter
            // Setup runs asynchronously, so the manager is returned before the queued task has
            // finished.
            AdExecutor.submit(
                AdapterTaskRunnable(
                    this@AdManagerInitializer,
                    adapter,
                    activity,
                    2
                )
            )
            return adapter
        }
    }
}
