/*
 * Mirrors IAB consent values from shared preferences into fields that other consent code reads,
 * such as purposeConsents and uspString, which ConsentStatusUpdater and SimpleGdprDialog use. As a
 * change listener it reloads only the field for the key that changed. The fields therefore track
 * preferences only while it is registered and only after the relevant key has changed. Values are
 * logged only in debug mode. getCmpName turns a numeric CMP id into a display name.
 */
package com.velvovik.internal.consent

import logging.AdLog
import android.content.SharedPreferences
import android.util.Log
import com.velvovik.internal.services.ServiceLocator

class IabConsentData : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Read as a string of characters, of which ConsentStatusUpdater checks only the first.
     */
    @JvmField
    var purposeConsents: String? = null

    @JvmField
    var tcString: String? = null

    @JvmField
    var  uspString : String? = null

    @JvmField
    var policyVersion = 0

    @JvmField
    var cmpSdkVersion = 0

    @JvmField
    var cmpSdkId = 0

    /**
     * Null when the key is absent; see the IABTCF_gdprApplies branch below.
     */
    @JvmField
    var gdprApplies: Boolean? = null

    @JvmField
    var gppString: String? = null

    @JvmField
    var gppSectionIds: IntArray? = null

    /**
     * Example: "2_7_x" gives [2, 7] because pieces that are not integers are dropped. An empty
     * string gives an empty array, and a missing key gives null.
     */
    fun parseGppSections(preferences: SharedPreferences) {
        val string = preferences.getString("IABGPP_GppSID", null)
        if (string != null) logDebug(string, "IABGPP_GppSID")
        gppSectionIds = string?.split('_')
            ?.mapNotNull { it.toIntOrNull() }
            ?.toIntArray()
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // A null key arrives when the preferences are cleared, and resets the TCF and US privacy
        // fields to their defaults.
        if (key == null) {
            purposeConsents = null
            tcString = null
            uspString = null
            policyVersion = 0
            cmpSdkVersion = 0
            cmpSdkId = 0
            gdprApplies = null
        } else if (key.startsWith("IAB")) {
            // All known Keys for IAB:
            // IABGPP_HDR_GppString,
            // IABGPP_GppSID,
            // IABTCF_PurposeConsents,
            // IABTCF_PolicyVersion,
            // IABTCF_CmpSdkVersion,
            // IABTCF_gdprApplies,
            // IABUSPrivacy_String,
            // IABTCF_CmpSdkID,
            // IABTCF_TCString,
            when (key) {
                "IABTCF_PurposeConsents" -> {
                    purposeConsents = preferences.getString(key, null)
                    logDebug(purposeConsents, key)
                }
                "IABUSPrivacy_String" -> {
                    uspString = preferences.getString(key, null)
                    logDebug(uspString, key)
                }
                "IABTCF_TCString" -> {
                    tcString = preferences.getString(key, null)
                    logDebug(tcString, key)
                }
                "IABTCF_PolicyVersion" -> {
                    policyVersion = preferences.getInt(key, 0)
                    logDebug(policyVersion, key)
                }
                "IABTCF_CmpSdkVersion" -> {
                    cmpSdkVersion = preferences.getInt(key, 0)
                    logDebug(cmpSdkVersion, key)
                }
                "IABTCF_CmpSdkID" -> {
                    cmpSdkId = preferences.getInt(key, 0)
                    logDebug(cmpSdkId, key)
                }
                "IABTCF_gdprApplies" -> {
                    // -1 marks a missing key. A value of 1 gives true, 0 or any other non-negative
                    // value gives false, and a missing key gives null.
                    val gdprValue = preferences.getInt(key, -1)
                    gdprApplies = if (gdprValue >= 0) gdprValue == 1 else null
                    logDebug(gdprApplies, key)
                }
                "IABGPP_HDR_GppString" -> {
                    gppString = preferences.getString(key, null)
                    logDebug(gppString, key)
                }
                "IABGPP_GppSID" -> parseGppSections(preferences)
            }
        }
    }

    companion object {

        @JvmStatic
        fun logDebug(value: Any?, key: String) {
            // Logged at verbose level under the consent flow's tag; a null value prints as null.
            if (ServiceLocator.isDebugEnabled()) {
                AdLog.log(ServiceLocator.consentFlow, "(D) $key: $value", Log.VERBOSE)
            }
        }

        /**
         * Returns the name of a consent management platform by its IAB CMP ID.
         */
        @JvmStatic
        @Suppress("MagicNumber")
        fun getCmpName(id: Int): String {
            // Unlisted ids give text such as "Unknown Id: 42" rather than failing.
            return when (id) {
                2 -> "SFBX"
                3 -> "Liveramp"
                5 -> "Usercentrics"
                6 -> "Sourcepoint Dialogue"
                7 -> "Didomi"
                10 -> "Quantcast Choices"
                21 -> "Traffective"
                28 -> "Onetrust / Cookiepro"
                31 -> "Consentmanager"
                35 -> "BurdaForward GmbH"
                76 -> "Sibbo"
                90 -> "Commanders Act"
                123 -> "Iubenda"
                171 -> "Viber Media"
                300 -> "Google UMP"
                303 -> "Impala"
                306 -> "mobile.de"
                309 -> "Kleinanzeigen"
                318 -> "Seven.One Entertainment"
                348 -> "Outfit7"
                397 -> "Autoscout24"
                else -> "Unknown Id: $id"
            }
        }
    }
}
