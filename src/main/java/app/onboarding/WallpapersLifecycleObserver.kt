/*
 * Lifecycle observer for the wallpapers page. ON_CREATE starts metrics on the activity and reports
 * a "WallpapersPage" event. ON_RESUME fills the shared config holder from the "pzuotx_DATA"
 * preference JSON while the holder is still null. Other events are ignored.
 */
package app.onboarding

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import config.ConfigDataHolder as PzuotxDataHolder
import io.appmetrica.analytics.AppMetrica
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData as pzuotxData

class WallpapersLifecycleObserver(val activity: MainActivity) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                activity.startMetrica()
                // A failing reportEvent is caught and dropped, so the ON_CREATE branch completes
                // even then; startMetrica itself is outside the try.
                try {
                    AppMetrica.reportEvent("WallpapersPage")
                } catch (ignored: Exception) {
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                // This is the same holder that MainLifecycleObserver2 fills, so whichever page
                // resumes first while it is null does the parse, and the other reuses the result.
                if (PzuotxDataHolder.data == null) {
                    val preferences =
                        activity.getSharedPreferences("", Context.MODE_PRIVATE)
                    // If parsing yields null, the holder stays null and the read below is
                    // skipped.
                    PzuotxDataHolder.data = com.google.gson.Gson().fromJson(
                        preferences.getString("pzuotx_DATA", ""),
                        pzuotxData::class.java
                    )
                }
                // The ads flag is read but not used here.
                PzuotxDataHolder.data?.ads?.enable
            }

            else -> {}
        }
    }
}
