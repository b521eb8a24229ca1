// Stand-in for the ironSource custom-adapter load listener
// (com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener).
package com.ironsource.mediationsdk.adunit.adapter.internal.listener

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType

interface AdapterAdListener {
    fun onAdLoadSuccess()
    fun onAdLoadFailed(type: AdapterErrorType, code: Int, message: String?)
}
