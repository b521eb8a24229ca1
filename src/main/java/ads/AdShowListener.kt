package ads

import com.velvovik.internal.content.LoadedAdContent

/**
 * The app's callbacks of one full-screen show. The SDK reports a shown ad through onAdShown, which
 * reaches onShown. It also names this ShowCallback (adapi) and AppOpenAdListener.
 */
interface AdShowListener {
    fun onShowStarted() {}
    fun onAdShown(ad: LoadedAdContent) = onShown(ad)
    fun onShown(ad: LoadedAdContent) {}
    fun onClicked() {}
    /** The user earned the reward of a rewarded ad. */
    fun onComplete() {}
    fun onClosed() {}
    fun onShowFailed(error: String?) {}
}

typealias AppOpenAdListener = AdShowListener
