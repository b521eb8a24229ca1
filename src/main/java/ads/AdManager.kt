package ads

import android.app.Activity

/** Shows the app's interstitial ad; the ad SDK supplies it. */
interface AdManager {
    fun showAd(activity: Activity)
}
