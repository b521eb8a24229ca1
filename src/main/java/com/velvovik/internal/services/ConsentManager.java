package com.velvovik.internal.services;

import android.content.SharedPreferences;

/**
 * The user's privacy state: GDPR and CCPA statuses (0 undefined, 1 accepted, 2 denied; for CCPA
 * 1 is "opted out of sale" and 2 "not opted out"), the region whose rules apply ("gdpr", "ccpa"
 * or null), the audience tag (0 undefined, 1 children, 2 not children) and the flow status.
 * Statuses are kept in the SDK's prefs under privacy_gdpr and privacy_ccpa.
 */
public final class ConsentManager implements com.velvovik.mediation.PrivacyInfo {

    public int gdprStatus;
    public int ccpaStatus;
    public int status;
    public String region;
    public int taggedAudience;

    public void load(SharedPreferences preferences) {
        gdprStatus = preferences.getInt("privacy_gdpr", 0);
        ccpaStatus = preferences.getInt("privacy_ccpa", 0);
    }

    /** True once any consent answer is known. */
    public boolean isEnabled() {
        return gdprStatus != 0 || ccpaStatus != 0 || getConsentString() != null;
    }

    public boolean isGdprRegion() {
        return "gdpr".equals(region);
    }

    public boolean gdprApplies() {
        Boolean applies = ServiceLocator.iabData.gdprApplies;
        return applies != null ? applies : isGdprRegion();
    }

    public boolean isGdprApplied() {
        return gdprApplies();
    }

    /** The IAB TCF consent string (IABTCF_TCString), when a CMP stored one. */
    public String getConsentString() {
        return ServiceLocator.iabData.tcString;
    }

    public String getRegulation() {
        return region;
    }

    public int getChildAudience() {
        return taggedAudience;
    }

    /** The consent for one network: null while the user has not answered. */
    public Boolean getConsentFlag(int networkId) {
        if (gdprStatus == 0) return null;
        return gdprStatus == 1;
    }

    public Boolean consentFlag(int networkId) {
        return getConsentFlag(networkId);
    }

    /** COPPA: true for a children audience, false when tagged otherwise, null when unknown. */
    public Boolean coppa() {
        if (taggedAudience == 1) return Boolean.TRUE;
        if (taggedAudience == 2) return Boolean.FALSE;
        return null;
    }

    // Names the network adapters read the same answers under.
    public Boolean getCoppaStatus() {
        return coppa();
    }

    public Boolean getConsent(int networkId) {
        return getConsentFlag(networkId);
    }

    /** CCPA: true when the user opted out of sale, false when not, null when unknown. */
    public Boolean getDoNotSell() {
        if (ccpaStatus == 1) return Boolean.TRUE;
        if (ccpaStatus == 2) return Boolean.FALSE;
        return null;
    }

    /** The IAB US privacy string, or one built from the CCPA status. */
    public String usPrivacyString() {
        String iab = ServiceLocator.iabData.uspString;
        if (iab != null) return iab;
        if (ccpaStatus == 1) return "1YYN";
        if (ccpaStatus == 2) return "1YNN";
        return null;
    }
}
