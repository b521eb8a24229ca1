package app.onboarding

import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.appmetrica.analytics.AppMetrica
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.Mod

/**
 * The downloading page's observer: on create it reports the page and starts the mod's download on a
 * worker thread, its progress going to [progress] (as the error dialog's repeat does).
 */
class ModDetailObserver(val activity: MainActivity, val mod: Mod, val progress: MutableState<Int>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            activity.startMetrica()
            try {
                AppMetrica.reportEvent("ModDownloadingPage")
            } catch (e: Exception) {
            }
            val callback: (Int) -> Unit = { progress.value = it }
            callback(0)
            Thread(com.velvovik.adapters.exchange.rendering.mraid.methods.p_2(activity, mod, Looper.getMainLooper(), callback, 1)).start()
        }
    }
}
