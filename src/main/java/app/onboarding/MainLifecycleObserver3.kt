package app.onboarding

import android.content.Context
import io.appmetrica.analytics.AppMetrica
import app.data.ConfigDataHolder
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData

@Suppress("Deprecation")
class MainLifecycleObserver3(
    @JvmField val activity: MainActivity
) : androidx.lifecycle.p_2 {
    override fun onStateChanged(
        source: androidx.lifecycle.r_2,
        event: androidx.lifecycle.k_2.a_2
    ) {
        // Only ordinals 0 and 2 are handled. Every other event is ignored.
        when (event.ordinal) {
            0 -> {
                activity.startMetrica()
                // A reporting failure is swallowed so the observer keeps running.
                try {
                    AppMetrica.reportEvent("ListPage")
                } catch (e: Exception) {
                }
            }

            2 -> {
                // The config is parsed only when the holder is empty, so an existing value is
                // kept. A missing key passes an empty string to the parser.
                if (ConfigDataHolder.configData == null) {
                    val json = activity
                        .getSharedPreferences("", Context.MODE_PRIVATE)
                        .getString("pzuotx_DATA", "")
                    ConfigDataHolder.configData = com.applovin.impl.sdk.d1_2
                        .c(ConfigData::class.java, json) as ConfigData?
                }
                // If parsing produced null, `!!` throws a NullPointerException here.
                ConfigDataHolder.configData!!.ads.enable
            }

            else -> {}
        }
    }
}
