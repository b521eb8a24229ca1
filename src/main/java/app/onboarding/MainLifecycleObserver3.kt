/*
 * Reacts to the activity's lifecycle events by enum position. Ordinal 0, ON_CREATE, starts metrics
 * and reports a page event. Ordinal 2, ON_RESUME, fills ConfigDataHolder.data from JSON kept in
 * shared preferences if it is still null.
 */
package app.onboarding

import com.google.gson.Gson

import android.content.Context
import io.appmetrica.analytics.AppMetrica
import config.ConfigDataHolder
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData

@Suppress("Deprecation")
class MainLifecycleObserver3(
    @JvmField val activity: MainActivity
) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(
        source: androidx.lifecycle.LifecycleOwner,
        event: androidx.lifecycle.Lifecycle.Event
    ) {
        when (event.ordinal) {
            0 -> {
                activity.startMetrica()
                // A failure inside reportEvent is swallowed, so the rest of lifecycle dispatch
                // goes on after startMetrica.
                try {
                    AppMetrica.reportEvent("ListPage")
                } catch (e: Exception) {
                }
            }

            2 -> {
                // The data is loaded lazily: once it is non-null, later resumes reuse it and skip
                // both the preferences read and the parse.
                if (ConfigDataHolder.data == null) {
                    val json = activity
                        .getSharedPreferences("", Context.MODE_PRIVATE)
                        .getString("pzuotx_DATA", "")
                    ConfigDataHolder.data = Gson()
                        .fromJson(json, ConfigData::class.java)
                }
                // If parsing produced null, the read is skipped.
                ConfigDataHolder.data?.ads?.enable
            }

            else -> {}
        }
    }
}
