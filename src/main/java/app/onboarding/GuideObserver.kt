/*
 * Reacts to the guide screen's lifecycle. On create it starts analytics through the activity and
 * reports a "GuidePage" event. On resume it fills the shared config holder from saved preferences
 * if no other screen has filled it yet; the main menu reads the same holder.
 */
package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import io.appmetrica.analytics.AppMetrica
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData
import config.ConfigDataHolder as PzuotxDataHolder

class GuideObserver(val activity: MainActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Runs before the report below, and the catch keeps any reporting exception from
                // breaking lifecycle dispatch.
                activity.startMetrica()
                try {
                    AppMetrica.reportEvent("GuidePage")
                } catch (e: Exception) { }
            }
            Lifecycle.Event.ON_RESUME -> {
                // Loads the cached config from preferences on first use
                if (PzuotxDataHolder.data == null) {
                    // If the parsed result is null, config stays null and the access below is
                    // skipped.
                    PzuotxDataHolder.data = Gson().fromJson(activity.getSharedPreferences("", 0)
                            .getString("pzuotx_DATA", ""), ConfigData::class.java)
                }
                PzuotxDataHolder.data?.ads?.enable

            }
            else -> { }
        }
    }
}
