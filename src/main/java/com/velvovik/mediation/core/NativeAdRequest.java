package com.velvovik.mediation.core;

/** A request for a native ad, drawn by the app's or the SDK's own layout. */
public interface NativeAdRequest extends MediationAdRequest {

    /** 0 for full-screen content, 1 for a native layout. */
    int getLayoutType();

    boolean isEnabled();

    void onAdLoaded(MediationAd ad);

    /** Where the network draws its ad-choices icon: 0 top left, 1 top right (default), 2 bottom right, 3 bottom left. */
    default int getAdChoicesPlacement() {
        return 1;
    }

    /** Whether video content starts muted. */
    default boolean isStartMuted() {
        return true;
    }

    default void onNativeLoaded(MediationAd ad) {
        onAdLoaded(ad);
    }
}
