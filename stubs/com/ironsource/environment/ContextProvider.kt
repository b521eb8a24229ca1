// Stand-in for the ironSource SDK's activity holder (com.ironsource.environment.ContextProvider).
package com.ironsource.environment

import android.app.Activity

class ContextProvider private constructor() {
    var currentActiveActivity: Activity? = null; private set

    fun updateActivity(activity: Activity) { currentActiveActivity = activity }

    companion object {
        private val instance = ContextProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
