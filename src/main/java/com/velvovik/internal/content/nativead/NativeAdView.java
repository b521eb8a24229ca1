/*
 * A native mediation ad that also implements the listener interface, with no members of its own.
 */
package com.velvovik.internal.content.nativead;

import com.velvovik.mediation.api.AdListener2;
import com.velvovik.mediation.MediationNativeAd;

public final class NativeAdView extends MediationNativeAd
        implements AdListener2 {
}
