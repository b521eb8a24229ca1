package tools

import com.applovin.sdk.AppLovinSdk
import com.velvovik.internal.mediation.MediationConstants

/**
 * AppLovin SDK options that the mediation settings may carry: a value set for the key in the
 * AppLovin network's settings is handed to the SDK as the extra parameter of the same name.
 */
object SdkOptions {
    @JvmStatic
    fun update(key: String, sdk: AppLovinSdk) {
        val value = MediationConstants.fromId(5).config().getStringParameter(key) ?: return
        sdk.settings.setExtraParameter(key, value)
    }
}
