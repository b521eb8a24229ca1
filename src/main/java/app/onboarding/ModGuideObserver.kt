package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import io.appmetrica.analytics.AppMetrica
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData
import config.ConfigDataHolder as PzuotxDataHolder

/**
 * Same flow as the guide observer, but it reports the mod guide page instead.
 */
class ModGuideObserver(val activity: MainActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                activity.startMetrica()
                // Any exception from reporting is dropped here, so creating the screen never fails
                // because of analytics.
                try {
                    AppMetrica.reportEvent("ModGuidePage")
                } catch (e: Exception) { }
            }
            Lifecycle.Event.ON_RESUME -> {
                // Loads the cached config from preferences on first use
                if (PzuotxDataHolder.data == null) {
                    // A null result from this call leaves config unset, and the next line skips
                    // the read.
                    PzuotxDataHolder.data = Gson().fromJson(activity.getSharedPreferences("", 0)
                            .getString("pzuotx_DATA", ""), ConfigData::class.java)
                }
                PzuotxDataHolder.data?.ads?.enable
            }
            else -> { }
        }
    }
}
