/*
 * Serves two unrelated roles through the same four fields. Built from an ad unit id and format, it
 * holds an InterstitialScreenAd with both intervals set to -1 and a RewardedScreenAd sharing one
 * SharedResult, and showAd displays the interstitial. Built from a billing client, request code,
 * ResultListener and Runnable, it receives an override value or an error. A positive value becomes
 * a BillingResult given to the listener, while zero, a negative value or any error runs the
 * Runnable. Each method casts the fields to the types its own constructor stored, so an instance
 * must only be used through the methods matching how it was built.
 */
package com.velvovik.internal.mediation;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;

import com.velvovik.internal.content.screen.FullScreenAd;
import com.velvovik.internal.content.screen.InterstitialScreenAd;
import com.velvovik.internal.content.screen.RewardedScreenAd;
import com.velvovik.internal.content.screen.ScreenAdContent;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.base.SharedResult;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzcs;
import com.google.android.gms.internal.play_billing.zzie;

import java.util.concurrent.TimeoutException;

import listeners.ResultListener;

import ads.AdManager;

import android.app.Activity;

public final class BillingOverrideCallback implements AdManager, zzcs {

    /**
     * Holds the ad format in the first constructor and the request code in the second; the second
     * passes it to client.N with a positive override.
     */
    public final int requestCode;
    /**
     * This field and the next two change type with the constructor. adUnitId is a String or a
     * ResultListener, screenAd is an InterstitialScreenAd or a Runnable, and billingClient is a
     * RewardedScreenAd or an h_2.
     */
    public final Object adUnitId;
    public final Object screenAd;

    public final Object billingClient;

    public BillingOverrideCallback(String adUnitId, int adFormat) {
        this.adUnitId = adUnitId;
        this.requestCode = adFormat;

        InterstitialScreenAd interstitial = new InterstitialScreenAd(
                AdFormat.INTERSTITIAL,
                adUnitId
        );
        interstitial.setRemoteInterval(-1);
        interstitial.setConfigInterval(-1);
        this.screenAd = interstitial;
        this.billingClient = new RewardedScreenAd(adUnitId);

        // Both ads reference the same SharedResult instance, so whatever is stored in it is shared
        // by the two.
        SharedResult listeners = new SharedResult();
        ((FullScreenAd) this.screenAd).listeners = listeners;
        ((FullScreenAd) this.billingClient).listeners = listeners;
    }

    public BillingOverrideCallback(h_2 billingClient, int requestCode, ResultListener callback, Runnable onDone) {
        this.requestCode = requestCode;
        this.adUnitId = callback;
        this.screenAd = onDone;
        this.billingClient = billingClient;
    }

    @Override
    public void showAd(Activity activity) {
        InterstitialScreenAd interstitial = (InterstitialScreenAd) screenAd;
        ScreenAdContent content = (ScreenAdContent) interstitial.getContent();
        content.shownAd = null;
        interstitial.showAd(activity, false);
    }

    @Override
    public String getAdUnitId() {
        return (String) adUnitId;
    }

    @Override
    public void zzb(Object adjustment) {
        // Unboxing a null adjustment throws NullPointerException. Any value of 0 or below takes
        // the Runnable fallback, and the listener receives the same BillingResult that was passed
        // to client.N.
        int adj = (Integer) adjustment;
        h_2 client = (h_2) billingClient;
        if (adj > 0) {
            BillingResult result = i_2.a(adj,
                    "Billing override value was set by a license tester.");
            client.N(requestCode, result,
                    zzie.LICENSE_TESTER_BILLING_OVERRIDE);
            ((ResultListener) adUnitId).accept(result);
        } else {
            ((Runnable) screenAd).run();
        }
    }

    @Override
    public void zza(Throwable e) {
        h_2 client = (h_2) billingClient;
        // Timeouts and other errors differ only in the zzie tag and the log text. Both call
        // client.N with 28 and i_2.F, then run the fallback.
        if (e instanceof TimeoutException) {
            client.N(28, i_2.F,
                    zzie.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT);
            zzc.zzo("BillingClientTesting",
                    "Asynchronous call to Billing Override Service timed out.", e);
        } else {
            client.N(28, i_2.F,
                    zzie.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION);
            zzc.zzo("BillingClientTesting",
                    "An error occurred while retrieving billing override.", e);
        }
        ((Runnable) screenAd).run();
    }
}
