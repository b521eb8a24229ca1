// Stands for a shrunk ironSource SDK internal (com.ironsource.O9, its init entry) that only a
// merged-lambda branch calls: it starts the ironSource ads SDK.
package com.ironsource

import android.content.Context
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.ironsourceads.IronSourceAds

object O9 {
    @JvmStatic
    fun c(request: InitRequest, context: Context, listener: InitListener) =
        IronSourceAds.init(context, request, listener)
}
