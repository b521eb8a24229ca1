// Stand-in for AppLovin MAX's custom-network native ad (com.applovin.mediation.nativeAds.MaxNativeAd).
package com.applovin.mediation.nativeAds

import android.view.View
import android.view.ViewGroup

open class MaxNativeAd(val builder: Builder) {
    class Builder

    open fun prepareForInteraction(list: MutableList<View>?, container: ViewGroup?): Boolean = false

    open fun shouldPrepareViewForInteractionOnMainThread(): Boolean = true

    open fun isContainerClickable(): Boolean = false
}
