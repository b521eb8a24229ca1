package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.applovin.impl.sdk.d1_2
import io.appmetrica.analytics.AppMetrica
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData
import storage.PzuotxDataHolder

/**
 * Same flow as the guide observer, but it reports the mod guide page instead.
 */
internal class ModGuideObserver(val activity: MainActivity) : LifecycleEventObserver {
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
                if (PzuotxDataHolder.config == null) {
                    // A null result from this call leaves config unset, and the !! on the next
                    // line then throws.
                    PzuotxDataHolder.config = d1_2.c(
                        ConfigData::class.java,
                        activity.getSharedPreferences("", 0)
                            .getString("pzuotx_DATA", "")
                    ) as ConfigData?
                }
                PzuotxDataHolder.config!!.ads.enable
            }
            else -> { }
        }
    }
}
