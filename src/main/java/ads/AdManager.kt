package ads

import android.app.Activity

/**
 * The ad manager of one CAS id, as the app holds it: shows the interstitial in the activity.
 * The SDK also names it ma.MediationManager and screens.ScreenCallback.
 */
interface AdManager {

    /** The CAS id this manager serves; null for a manager that serves none. */
    val adUnitId: String?

    /** Shows the interstitial in the activity, or reports why it cannot. */
    fun showAd(activity: Activity)

    /** Gives the manager the activity ads are shown in. */
    fun attachActivity(activity: Activity?) {}

    /** What an ad session of this manager is created with: the CAS id. */
    fun config(): String? = adUnitId
}
