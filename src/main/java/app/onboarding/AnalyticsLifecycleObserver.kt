/*
 * Lifecycle observer for a page. On create it starts the activity's metrics and reports a page
 * event. On resume it ensures shared config data is loaded into ConfigDataHolder from JSON kept in
 * shared preferences. Other events are ignored.
 */
package app.onboarding

import com.google.gson.Gson

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import config.ConfigDataHolder

import io.appmetrica.analytics.AppMetrica

import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData

class AnalyticsLifecycleObserver(
    private val activity: MainActivity,
) : LifecycleEventObserver {
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                activity.startMetrica()
                // A failure to report the event is swallowed so lifecycle dispatch continues.
                try {
                    AppMetrica.reportEvent("ModPage")
                    return
                } catch (ex: Exception) {
                    return
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                // Loading runs only while the holder is empty, so data parsed once is reused on
                // later resumes and by other readers of the holder.
                if (ConfigDataHolder.data == null) {
                    val preferences: SharedPreferences = activity.getSharedPreferences("", Context.MODE_PRIVATE)
                    // The stored string is parsed straight into ConfigData and replaces the empty
                    // holder value.
                    ConfigDataHolder.data = Gson().fromJson(preferences.getString("pzuotx_DATA", ""), ConfigData::class.java)
                }
                // Returns early if parsing left the holder null.
                val data = ConfigDataHolder.data ?: return
                // The ads flag is read but not acted on.
                data.ads.enable
                return
            }
            else -> return
        }
    }
}
