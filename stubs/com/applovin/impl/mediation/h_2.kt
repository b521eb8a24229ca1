// Stand-in for a shrunk AppLovin MAX internal (mediation adapter wrapper): the static only a merged branch calls.
package com.applovin.impl.mediation

import android.app.Activity
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters

class h_2 {
    companion object {
        @JvmStatic fun n(wrapper: h_2, parameters: MaxAdapterResponseParameters, activity: Activity) {}
    }
}
