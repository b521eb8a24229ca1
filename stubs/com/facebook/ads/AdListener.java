// Stand-in for Audience Network's ad listener (com.facebook.ads.AdListener). Java, like the SDK's
// own, so that Kotlin implementers may take the ad as Ad or Ad?.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
