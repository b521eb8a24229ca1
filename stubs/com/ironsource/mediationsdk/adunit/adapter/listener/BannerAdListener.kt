// Stand-in for the ironSource custom-adapter banner listener
// (com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener).
package com.ironsource.mediationsdk.adunit.adapter.listener

import android.view.View
import android.widget.FrameLayout
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener

interface BannerAdListener : AdapterAdListener {
    fun onAdLoadSuccess(view: View, layoutParams: FrameLayout.LayoutParams)
}
