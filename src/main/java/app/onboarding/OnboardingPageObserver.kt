/*
 * AboutPageObserver handles the About page's lifecycle. On ON_CREATE it starts metrics through the
 * activity and reports an "AboutPage" event, ignoring any exception from reporting. On ON_RESUME
 * it loads ConfigData into the shared cache from preferences when the cache is empty. All other
 * events do nothing.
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

class AboutPageObserver(val activity: MainActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                activity.startMetrica()
                try{ AppMetrica.reportEvent("AboutPage") }
                catch (e: Exception){}
            }
            Lifecycle.Event.ON_RESUME -> {
                // This check means preferences are parsed at most once per process, whichever
                // screen or observer gets there first.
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
