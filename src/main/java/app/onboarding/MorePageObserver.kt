/*
 * Reacts to lifecycle events of the More page. On ON_CREATE it starts metrics through the activity
 * and reports a "MorePage" event. On ON_RESUME it makes sure ConfigData is loaded into the shared
 * cache from preferences JSON. All other events are ignored.
 */
package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import io.appmetrica.analytics.AppMetrica
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData
import config.ConfigDataHolder as DataCache

class MorePageObserver(val activity: MainActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                activity.startMetrica()
                // Any exception from reporting is swallowed, so a metrics failure cannot break the
                // lifecycle callback.
                try{ AppMetrica.reportEvent("MorePage") }
                catch (e: Exception){}
            }
            Lifecycle.Event.ON_RESUME -> {
                // The preferences are read only when the cache is empty, so later resumes reuse
                // the parsed object.
                if (DataCache.data == null) {
                    val sharedPreferences = activity.getSharedPreferences("", 0)
                    DataCache.data = Gson().fromJson(sharedPreferences.getString("pzuotx_DATA", ""), ConfigData::class.java)
                }
                val configData = DataCache.data!!
                // The ads flag is read, but nothing is done with it here
                configData.ads.enable
            }
            else -> {}
        }
    }
}
