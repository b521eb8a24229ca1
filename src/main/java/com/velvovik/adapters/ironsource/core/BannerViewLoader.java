/*
 * Builds a banner view for a mediation ad and hands it to an ironSource banner listener, doing all
 * its work in run once the runnable is scheduled. run attaches the callback to the ad, asks the
 * view factory for a view sized by the request, makes it visible and reports it with frame layout
 * params. Any throwable on that path is logged at level 6, reported as an internal load failure,
 * and followed by releasing the callback.
 */
package com.velvovik.adapters.ironsource.core;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import logging.AdLog;

import com.velvovik.mediation.core.BannerAdRequest;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationViewAd;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public final class BannerViewLoader implements Runnable {

    public final MediationAd ad;
    public final AdCallback listener;
    public final MediationViewAd viewFactory;
    public final BannerAdRequest adSize;
    public final BannerAdListener bannerListener;

    public BannerViewLoader(MediationAd ad, AdCallback listener, MediationViewAd viewFactory, BannerAdRequest adSize, BannerAdListener bannerListener) {
        this.ad = ad;
        this.listener = listener;
        this.viewFactory = viewFactory;
        this.adSize = adSize;
        this.bannerListener = bannerListener;
    }

    @Override
    public final void run() {
        MediationAd ad = this.ad;
        AdCallback listener = this.listener;
        MediationViewAd viewFactory = this.viewFactory;
        BannerAdRequest adSize = this.adSize;
        BannerAdListener bannerListener = this.bannerListener;
        try {
            // The callback is attached to the ad before createView runs, so the ad already holds
            // the same listener that the view factory receives.
            ad.setListener(listener);
            View view = viewFactory.createView(adSize, listener);
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The view's own layout params win. The request builds them only when the view has
            // none. The FrameLayout copy keeps their width and height.
            if(params == null) params = adSize.createLayoutParams();

            bannerListener.onAdLoadSuccess(view, new FrameLayout.LayoutParams(params));
        } catch (Throwable ex) {
            if (AdLog.isLoggable(listener, 6)) {
                AdLog.log(listener,
                    new StringBuilder(ad.getSourceName() + ": Create ad view failed").append(' ')
                    .append(Log.getStackTraceString(ex)).toString(), 6);
            }
            // The error code is always 0. The exception message may be null.
            bannerListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 0, ex.getMessage());
            // The callback is released only after the failure has been reported.
            listener.release();
        }
    }
}
