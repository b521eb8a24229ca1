// Stand-in for Audience Network's interstitial listener (com.facebook.ads.InterstitialAdListener).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
