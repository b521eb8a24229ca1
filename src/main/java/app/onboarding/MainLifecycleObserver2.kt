/*
 * Lifecycle observer for the main page. On ON_CREATE it starts metrics on the activity and reports
 * a "MainPage" event. On ON_RESUME it fills the shared config holder from the "pzuotx_DATA"
 * preference JSON while the holder is null. All other events do nothing.
 */
package app.onboarding

import com.google.gson.Gson

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import config.ConfigDataHolder as PzuotxDataHolder
import io.appmetrica.analytics.AppMetrica
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData as pzuotxData

class MainLifecycleObserver2(val activity: MainActivity) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                activity.startMetrica()
                // Any Exception from reportEvent is swallowed, so the ON_CREATE handling still
                // finishes; startMetrica runs outside the try and is not guarded.
                try {
                    AppMetrica.reportEvent("MainPage")
                } catch (ignored: Exception) {
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                // Only a resume that finds the holder empty parses; later resumes reuse the stored
                // object, as do resumes after WallpapersLifecycleObserver has filled the same
                // holder.
                if (PzuotxDataHolder.data == null) {
                    val preferences =
                        activity.getSharedPreferences("", Context.MODE_PRIVATE)
                    // If parsing yields null, the holder stays null and the read below is skipped.
                    PzuotxDataHolder.data = Gson().fromJson(preferences.getString("pzuotx_DATA", ""), pzuotxData::class.java)
                }
                // The ads flag is read but not used here.
                PzuotxDataHolder.data?.ads?.enable
            }

            else -> {}
        }
    }
}
