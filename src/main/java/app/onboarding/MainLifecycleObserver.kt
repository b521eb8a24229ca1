/*
 * Handles the activity's lifecycle. On creation it starts Metrica and reports a page event. On
 * each resume it fills the shared config holder from JSON in shared preferences, but only while
 * the holder is still empty.
 */
package app.onboarding

import android.content.Context.MODE_PRIVATE
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import config.ConfigDataHolder as DataHolder
import io.appmetrica.analytics.AppMetrica
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData

class MainLifecycleObserver(val activity: MainActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Metrica is started before the event below is reported.
                activity.startMetrica()
                try {
                    AppMetrica.reportEvent("AddonsPage")
                } catch (e: Exception) {
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                // Parsing runs only while the holder is empty, so later resumes reuse the data
                // already held and skip the preferences read.
                if (DataHolder.data == null) {
                    val sharedDataStorage = activity.getSharedPreferences("", MODE_PRIVATE)
                    val storedSharedData = sharedDataStorage.getString("pzuotx_DATA", "")
                    // With nothing stored, Gson returns null for the empty string, and the read
                    // below is skipped.
                    DataHolder.data =
                        Gson().fromJson(storedSharedData, ConfigData::class.java)
                }
                val isLaunched = DataHolder.data?.ads?.enable
            }

            else -> {}
        }
    }
}
