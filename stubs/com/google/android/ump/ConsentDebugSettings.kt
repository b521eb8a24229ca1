// Stand-in for Google UMP's ConsentDebugSettings (the Google User Messaging Platform consent SDK):
// the debug geography (1 = EEA, where consent is required; any other value = outside it), forced
// testing and test device ids.
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings(
    val debugGeography: Int,
    val forceTesting: Boolean,
    val testDeviceHashedIds: List<String>
) {
    class Builder(context: Context) {
        private var geography = 0
        private var forceTesting = false
        private val ids = ArrayList<String>()

        fun setDebugGeography(geography: Int) = apply { this.geography = geography }

        fun setForceTesting(forceTesting: Boolean) = apply { this.forceTesting = forceTesting }

        fun addTestDeviceHashedId(id: String) = apply { ids.add(id) }

        fun build() = ConsentDebugSettings(geography, forceTesting, ids)
    }
}
