// Stand-in for Google UMP's ConsentRequestParameters (the Google User Messaging Platform consent
// SDK): the under-age tag and the debug settings of one consent info update.
package com.google.android.ump

class ConsentRequestParameters(
    val tagForUnderAgeOfConsent: Boolean,
    val debugSettings: ConsentDebugSettings?
) {
    class Builder {
        private var underAge = false
        private var debugSettings: ConsentDebugSettings? = null

        fun setTagForUnderAgeOfConsent(underAge: Boolean) = apply { this.underAge = underAge }

        fun setConsentDebugSettings(settings: ConsentDebugSettings?) = apply { debugSettings = settings }

        fun build() = ConsentRequestParameters(underAge, debugSettings)
    }
}
