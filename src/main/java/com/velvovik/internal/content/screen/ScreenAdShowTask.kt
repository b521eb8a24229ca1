/*
 * Runnable that performs one attempt to show a full-screen ad, going through a series of gates
 * before handing the ad over. It checks the lock screen, the connection and any other ad still on
 * screen. It may then pull an ad from the global cache, and finally calls showScreen with the
 * FullScreenAd as listener. Every rejection is reported through notifyShowFailed or notifyAdFailed
 * and ends the run. A run is rescheduled only when the screen is locked and retryOnLock is set.
 * The task reads and writes the shared currentScreenAd, so only one screen ad is tracked as
 * visible at a time.
 */
package com.velvovik.internal.content.screen

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.util.Log
import com.velvovik.internal.content.AdContentException
import com.velvovik.internal.content.screen.FullScreenAd.Companion.currentScreenAd
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.sdk.base.AdExecutor
import errors.AdError
import app.adshelper.AdHelper
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import logging.AdLog

class ScreenAdShowTask(
    val screen: FullScreenAd,
    val retryOnLock: Boolean
) : Runnable {

    override fun run() {
        val context = screen.content as ScreenAdContent
        val adapter = AdapterRegistry.findAdapter(context.placement)
        val config = adapter?.config

        // The lock check applies only while the app state reports foreground. It can be turned off
        // by setting screenad_check_app_pause to false, and with no config it always runs.
        ServiceLocator.appState?.also { appState ->
            if (appState.foreground) {
                if (config == null || config.findBooleanParameter("screenad_check_app_pause") != false) {
                    if (!isScreenUnlocked()) {
                        if (retryOnLock) {
                            AdLog.log(
                                screen,
                                "Trying to wait a little longer since the screen is still locked",
                                Log.DEBUG
                            )
                            // The retry is created with retryOnLock false, so a second locked
                            // result fails with error code 13 instead of waiting again.
                            AdExecutor.timer.schedule(500, ScreenAdShowTask(screen, false))
                        } else {
                            screen.notifyShowFailed(AdError(13, null), null)
                        }
                        return
                    }
                }
            }
        }

        // Sources whose name starts with Core skip the connectivity check. The check can also be
        // disabled through screenad_check_connection.
        if (!context.sourceName.startsWith("Core")
            && (config == null || config.findBooleanParameter("screenad_check_connection") != false)
            && !ServiceLocator.network.isConnected
        ) {
            screen.notifyShowFailed(AdError.InternetNotAvailable, null)
            return
        }

        val focusedAd = currentScreenAd
        val visibleContent = focusedAd?.currentAd2
        // Another ad counts as still visible only while it has bound content. When it differs from
        // this one, screenad_break_impr_samef combined with a format mismatch rejects the show at
        // once.
        if (focusedAd != null && visibleContent != null) {
            if (focusedAd != screen) {
                val autoBreak = (focusedAd.content as ScreenAdContent).format != context.format
                    && config?.findBooleanParameter("screenad_break_impr_samef") == true

                if (autoBreak) {
                    screen.notifyShowFailed(AdError(12, null), null)
                    return
                }
            }

            val sourceId = visibleContent.sourceId
            val adNetwork = AdHelper.findNetworkById(sourceId)
            val fastTimeout = adNetwork.store.getIntParameter(
                50,
                "screen_fail_after_sec"
            )
            val currentTime = System.currentTimeMillis()

            // The visible ad blocks this show until screen_fail_after_sec, 50 by default, has
            // passed since it was shown, and a negative value blocks it forever. Example: shown 60
            // s ago with 50 gives 60000 ≥ 50000, so the old ad is failed and this show goes ahead.
            if (fastTimeout < 0 || currentTime < focusedAd.timeStamp + fastTimeout * 1000) {
                if (focusedAd == screen) {
                    AdLog.log(
                        screen,
                        "Ad show requested, but a screen ad is still being displayed",
                        Log.WARN
                    )
                    return
                }
                screen.notifyShowFailed(AdError(12, null), null)
                return
            }

            val description = "Visible ads skipped after timeout: ${currentTime - focusedAd.timeStamp}"
            if (focusedAd == screen) {
                AdLog.log(screen, description, Log.WARN)
            } else {
                focusedAd.notifyAdFailed(visibleContent, AdError(0, description))
            }
        }

        // The cache lookup runs only when nothing is bound yet, autoReload is on, and a config and
        // a pending request for this format exist.
        if (screen.currentAd2 == null && screen.autoReload && config != null) {
            val format = context.format
            val request = adapter!!.requests[format.value]

            if (request != null) {
                // screenad_show_mct defaults to 500 ms. A negative value skips the lookup, and 0
                // waits with no limit.
                val taskTimeout = config.getIntParameter(500, "screenad_show_mct")
                if (taskTimeout >= 0) {
                    val timeout = taskTimeout.toLong()
                    try {
                        val lookup = CacheLookupTask(request)
                        val handler = AdExecutor.mainHandler
                        // Look up the global cache on the main thread, waiting up to the timeout
                        val result = if (handler.looper == Looper.myLooper()) {
                            lookup.call()
                        } else {
                            val task = FutureTask(lookup)
                            handler.post(task)
                            // A timeout or lookup failure is caught and logged. The show then
                            // continues and fails below when no ad was bound.
                            if (timeout <= 0L) task.get() else task.get(timeout, TimeUnit.MILLISECONDS)
                        }
                        val loadedAd = result as LoadedAd?
                        if (loadedAd != null) {
                            screen.bindAd(loadedAd)
                        }
                    } catch (e: Throwable) {
                        AdLog.log(
                            screen,
                            "Find ad in global cache " + Log.getStackTraceString(e),
                            Log.ERROR
                        )
                    }
                }
            }
        }

        val showAd = screen.currentAd2
        if (showAd == null) {
            val error = if (ServiceLocator.network.isConnected)
                AdError.ScreenAdNotReady
            else
                AdError.InternetNotAvailable
            screen.notifyShowFailed(error, null)
            return
        }

        // currentScreenAd is claimed before the remaining checks, so an ad that fails them still
        // counts as the focused ad.
        currentScreenAd = screen

        if (showAd !is LoadedAd) {
            screen.notifyAdFailed(
                showAd,
                AdError(
                    0,
                    "${showAd::class} must implement ${LoadedAd::class.simpleName}"
                )
            )
            return
        }

        val impression = screen.impression
        if (impression == null) {
            screen.notifyAdFailed(
                showAd,
                AdError(0, "Invalid state, impression not created")
            )
            return
        }

        // This stamp is what later shows compare against screen_fail_after_sec.
        screen.timeStamp = System.currentTimeMillis()

        if (AdLog.isEnabled(screen, Log.VERBOSE)) {
            AdLog.log(screen, showAd.sourceName + ": Try show", Log.VERBOSE)
        }
        val activity = ServiceLocator.contextHolder.getActivity()
        screen.adClass = activity?.javaClass
        screen.serviceClass = null

        try {
            showAd.listener = screen
            showAd.showScreen(screen)
        } catch (e: Throwable) {
            screen.notifyAdFailed(showAd, AdContentException("Show exception", e))
            return
        }

        // When bit 1 of stateFlags is clear after showScreen, a watchdog is started with
        // screenad_break_dfs, 4000 by default.
        if ((impression.stateFlags and 1) != 1) {
            val duration = impression.mainAdapter.config.getIntParameter(4000, "screenad_break_dfs")
            AdHelper.startScreenAdTimeout(duration, 3, screen)
        }
    }

    /**
     * Reports unlocked whenever a system service, the process list or this process's entry is
     * unavailable, and also on any exception. It returns false only when the process is not
     * foreground, the keyguard is locked, or the device is not interactive.
     */
    private fun isScreenUnlocked(): Boolean {
        val context = ServiceLocator.contextHolder.getContext()
        try {
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
                ?: return true
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return true
            val processes = activityManager.runningAppProcesses ?: return true
            val pid = Process.myPid()
            val advertProcess = processes.find { it.pid == pid } ?: return true
            if (advertProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && !keyguardManager.isKeyguardLocked
            ) {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
                if (powerManager == null || powerManager.isInteractive) {
                    return true
                }
            }
            return false
        } catch (ignored: Throwable) {
        }
        return true
    }
}
