/*
 * Hosts the Compose UI, mirrors resume and pause into flags, and gates ad display on a config that
 * is parsed from shared preferences on first use and cached in ConfigDataHolder. showAd and
 * isAdsEnabled each fill that cache only while it is empty, so later calls reuse the first parsed
 * value. Analytics setup is guarded by a companion flag, so startMetrica runs at most once per
 * process, and onSkinsPageCreated calls it before reporting its event. adManager must be assigned
 * before showAd reaches it.
 */
package org.landato.sword

import ads.AdManager
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import config.ConfigDataHolder
import e7.v_2
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import main.AppContent
import com.google.gson.Gson
import androidx.compose.runtime.currentComposer
import org.landato.sword.pzuotxmodel.ConfigData
import org.landato.sword.pzuotxmodel.AssetsSkinD
import main.saveAssetImage

class MainActivity : ComponentActivity() {
    /**
     * Of these flags, this class writes only resumed and isPaused.
     */
    var adLoaded: Boolean = false
    var adRequested: Boolean = false
    var adShown: Boolean = false
    // Read and set by the SDK's app-open ad (AppOpenAd2).
    var resumed: Boolean = false
    var adLoadPending: Boolean = false
    var adShowPending: Boolean = false
    // Read and set by the app-open ad's timeout (AdTimeoutTimer) and show listener (MraidListener).
    var waitingForAd: Boolean = false
    var adDisplayed: Boolean = false
    var adHandled: Boolean = false
    var appOpenShowing: Boolean = false
    var isPaused: Boolean = false
    var adCompleted: Boolean = false

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var navController: v_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppContent(activity = this@MainActivity).invoke(currentComposer, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // resumed and isPaused are always set as opposites.
        resumed = true
        isPaused = false
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        isPaused = true
    }

    fun showAd() {
        // While isBlocked is set, no config is read and no ad is shown.
        if (SwordApplication.isBlocked.not()) {
            // Config is loaded lazily from the stored JSON
            if (ConfigDataHolder.data == null) {
                val sharedPreferences: SharedPreferences = getSharedPreferences("", 0)
                // If the stored JSON parses to null, the cache stays null and the check below
                // treats ads as off.
                ConfigDataHolder.data = Gson().fromJson(
                    sharedPreferences.getString("pzuotx_DATA", ""),
                    ConfigData::class.java
                )
            }
            // Only an explicit true enables ads, because a null config or null ads field makes the
            // comparison false.
            if (ConfigDataHolder.data?.ads?.enable == true) {
                adManager.showAd(this)
            }
        }
    }

    fun isAdsEnabled(): Boolean {
        try {
            // While isBlocked is set, this returns false without touching the config.
            if (SwordApplication.isBlocked.not()) {
                if (ConfigDataHolder.data == null) {
                    val sharedPreferences: SharedPreferences = getSharedPreferences("", 0)
                    val string = sharedPreferences.getString("pzuotx_DATA", "")
                    ConfigDataHolder.data = Gson().fromJson(string, ConfigData::class.java)
                }
                return ConfigDataHolder.data!!.ads.enable
            }
            return false
        } catch (ex: Exception) {
        }
        return true
    }

    fun startMetrica() {
        if (metricsStarted) return
        try {
            val configBuilder =
                AppMetricaConfig.newConfigBuilder(
                    application.getString(R.string.pzuotxm)
                )
            AppMetrica.activate(
                application,
                configBuilder.build()
            )
            AppMetrica.enableActivityAutoTracking(application)
        } catch (ex: Exception) {
        }
        // The flag is set even when activation throws, so a failed activation is not retried.
        metricsStarted = true

    }

    /** The skins page's Download: the skin's full image saved to Pictures. */
    fun downloadSkin(skin: AssetsSkinD) = saveAssetImage(this, skin.path)

    /** The skins page is created: analytics started and the page reported. */
    fun onSkinsPageCreated() {
        // Runs first, so activation has been attempted before the event is reported.
        startMetrica()
        try {
            AppMetrica.reportEvent("SkinsPage")
        } catch (ex: Exception) {
        }
    }

    /** The skins page is resumed: nothing to do while its ads stay off. */
    fun onSkinsPageResumed() {}

    companion object {
        /**
         * Companion fields are shared by every activity instance and outlive activity recreation.
         */
        lateinit var adManager: AdManager
        var metricsStarted: Boolean = false
    }
}
