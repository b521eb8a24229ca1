package com.velvovik.mediation.core;

/** A request for a native ad, drawn by the app's or the SDK's own layout. */
public interface NativeAdRequest extends MediationAdRequest {

    /** 0 for full-screen content, 1 for a native layout. */
    int getLayoutType();

    boolean isEnabled();

    void onAdLoaded(MediationAd ad);
}
