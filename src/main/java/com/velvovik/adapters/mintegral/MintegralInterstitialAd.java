/*
 * Wraps Mintegral's new-interstitial handlers as a mediation ad that reports its load result to a
 * one-shot request and its show events to the ad's listener. Up to two handlers are held, a
 * bidding one and a non-bidding one. Showing and creative-id lookup try the bidding handler first,
 * then fall back to the other. Load callbacks notify loadListener at most once and then clear it.
 * Click, show and close callbacks go to getListener and are skipped when it returns null. destroy
 * detaches this object from both handlers and drops them.
 */
package com.velvovik.adapters.mintegral;

import android.app.Activity;

import com.velvovik.internal.services.ContextService;
import com.velvovik.mediation.api.AdListener2;
import com.velvovik.mediation.core.BaseMediationAd;
import com.velvovik.mediation.core.InterstitialAdRequest;
import com.velvovik.mediation.core.ExtendedAd;
import com.velvovik.mediation.core.LoadedAd;
import app.adshelper.AdHelper;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.strategy.base.BidAdHandler;
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;
import ads.AdError2;

public final class MintegralInterstitialAd extends BaseMediationAd
        implements LoadedAd, ExtendedAd, NewInterstitialListener {

    /**
     * Receives the load outcome. It is set to null after the first success or failure, so later
     * load callbacks notify nobody.
     */
    public InterstitialAdRequest loadListener;

    public MBNewInterstitialHandler nonBidHandler;
    public MBBidNewInterstitialHandler bidHandler;

    @Override
    public void destroy() {
        super.destroy();
        NonBidAdHandler handler = nonBidHandler;
        if (handler != null) {
            // The field is cleared before unhooking, so a showScreen after destroy finds no
            // handler and reports NOT_READY.
            nonBidHandler = null;
            handler.setInterstitialVideoListener(null);
        }
        BidAdHandler bidAdHandler = bidHandler;
        if (bidAdHandler != null) {
            bidHandler = null;
            bidAdHandler.setInterstitialVideoListener(null);
        }
    }

    @Override
    public void showScreen(AdListener2 listener) {
        try {
            // A failed cast or lookup here lands in the catch below and becomes a show failure.
            Activity activity = ((ContextService) listener.getContextService()).getActivity();

            MBBidNewInterstitialHandler bidHandler = this.bidHandler;
            // A ready bidding handler wins. The return keeps the non-bidding handler from also
            // showing.
            if (bidHandler != null && bidHandler.isBidReady()) {
                if (activity != null) {
                    bidHandler.showFromBid(activity);
                } else {
                    // Without an activity, the handler's no-argument show is used.
                    bidHandler.showFromBid();
                }
                return;
            }

            MBNewInterstitialHandler handler = nonBidHandler;
            if (handler != null && handler.isReady()) {
                if(activity != null) {
                    handler.show(activity);
                } else {
                    handler.show();
                }
            } else {
                // Reached when neither handler exists or is ready.
                listener.onAdShowFailed(this, AdError2.NOT_READY);
            }
        } catch (Throwable e) {
            // Any exception from the show path is turned into an error from its message, which may
            // be null.
            listener.onAdShowFailed(this, AdHelper.toAdError(e.getMessage()));
        }
    }

    // region: Mintegral Callback

    @Override
    public void onAdClicked(MBridgeIds ids) {
        AdListener2 listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
        AdListener2 listener = getListener();
        if (listener != null) listener.onAdClosed(this);
    }

    /**
     * Reward-close callbacks are ignored. Closing is reported only through onAdClose.
     */
    @Override
    public void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo rewardInfo) {
    }

    @Override
    public void onAdShow(MBridgeIds ids) {
        AdListener2 listener = getListener();
        // Each show reports shown first, then impression, to the same listener.
        if (listener != null) listener.onAdShown(this);
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public void onEndcardShow(MBridgeIds ids) {
    }

    @Override
    public void onLoadCampaignSuccess(MBridgeIds ids) {
    }

    @Override
    public void onResourceLoadFail(MBridgeIds ids, String s) {
        InterstitialAdRequest loadListener = this.loadListener;
        if (loadListener != null) {
            loadListener.onAdLoadFailed(AdHelper.toAdError(s));
        }
        // The request is cleared even when it was already null, so a success arriving after a
        // failure notifies nobody.
        this.loadListener = null;
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds ids) {
        String creativeId;
        MBBidNewInterstitialHandler bidHandler = this.bidHandler;
        // The bidding handler's creative id is used unless that handler is missing or returns
        // null. In that case the non-bidding handler is asked, and the result is null if neither
        // gives one.
        if (bidHandler == null || (creativeId = bidHandler.getCreativeIdWithUnitId()) == null) {
            MBNewInterstitialHandler handler = nonBidHandler;
            creativeId = handler != null ? handler.getCreativeIdWithUnitId() : null;
        }
        // The creative id is stored before onAdLoaded, so the request already sees it when it is
        // notified.
        setCreativeId(creativeId);

        InterstitialAdRequest loadListener = this.loadListener;
        if (loadListener != null) {
            loadListener.onAdLoaded(this);
        }
        this.loadListener = null;
    }

    @Override
    public void onShowFail(MBridgeIds ids, String s) {
        AdListener2 listener = getListener();
        // Show failures go to the ad listener, not to the load request.
        if (listener != null) listener.onAdShowFailed(this, AdHelper.toAdError(s));
    }

    @Override
    public void onVideoComplete(MBridgeIds ids) {
    }

    // endregion
}
