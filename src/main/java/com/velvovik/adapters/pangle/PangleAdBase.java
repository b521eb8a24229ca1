/*
 * Turns a Pangle load result into mediation callbacks for one bidding unit, covering the five
 * Pangle ad kinds. If the unit already has a bid response, onAdLoaded prices the ad from the unit
 * and delivers it at once. Otherwise it reads the price Pangle attached to the ad, keeps the ad
 * and offers itself as a bid. A kept ad is later delivered by loadContent after the win is
 * reported, or reported lost by reportLoss.
 */
package com.velvovik.adapters.pangle;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

import java.util.Locale;

import app.adshelper.AdHelper;
import ads.AdError2;
import com.velvovik.internal.content.nativead.NativeAdRequest;
import com.velvovik.mediation.core.MediationAdRequest;
import com.velvovik.mediation.core.BaseMediationAd;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.BiddableUnit;

public abstract class PangleAdBase<T> extends BaseMediationAd
        implements PAGLoadListener<T>, BidAd {

    /**
     * Set only on the client-bidding path of onAdLoaded and cleared by destroy; while null,
     * isExpired is true and loadContent and reportLoss exit early.
     */
    public PangleAd ad;
    /**
     * Single-use: onAdLoaded and onError clear it, so only the first Pangle result reaches the
     * unit.
     */
    public BiddableUnit callback;

    public PangleAdBase(BiddableUnit callback) {
        this.callback = callback;
    }

    @Override
    public final String getBidMarkup() {
        return "Not used";
    }

    /**
     * Picks the wrapper by the ad's runtime type and copies this object's creative id, precision
     * and CPM onto it. Banners go to the banner view of the request; interstitial, rewarded and
     * app-open ads go to the fullscreen view; native ads go to the native view. Any other type
     * fails with code 10 and the class name.
     */
    public final void dispatchAd(MediationAdRequest request, PangleAd ad) {
        if (ad instanceof PAGBannerAd) {
            PangleBannerAd content = new PangleBannerAd((PAGBannerAd) ad);
            content.setCreativeId(getCreativeId());
            content.setRevenuePrecision(getRevenuePrecision());
            content.setCostPerMille(getCostPerMille());
            request.asBannerRequest().onBannerLoaded(content);
        } else if (ad instanceof PAGInterstitialAd) {
            PangleInterstitialAd content = new PangleInterstitialAd((PAGInterstitialAd) ad);
            content.setCreativeId(getCreativeId());
            content.setRevenuePrecision(getRevenuePrecision());
            content.setCostPerMille(getCostPerMille());
            request.asFullscreenRequest().onFullscreenLoaded(content);
        } else if (ad instanceof PAGRewardedAd) {
            PangleRewardedAd content = new PangleRewardedAd((PAGRewardedAd) ad);
            content.setCreativeId(getCreativeId());
            content.setRevenuePrecision(getRevenuePrecision());
            content.setCostPerMille(getCostPerMille());
            request.asFullscreenRequest().onFullscreenLoaded(content);
        } else if (ad instanceof PAGAppOpenAd) {
            PangleAppOpenAd content = new PangleAppOpenAd((PAGAppOpenAd) ad);
            content.setCreativeId(getCreativeId());
            content.setRevenuePrecision(getRevenuePrecision());
            content.setCostPerMille(getCostPerMille());
            request.asFullscreenRequest().onFullscreenLoaded(content);
        } else if (ad instanceof PAGNativeAd) {
            PangleNativeAd content = new PangleNativeAd((PAGNativeAd) ad);
            content.setCreativeId(getCreativeId());
            content.setRevenuePrecision(getRevenuePrecision());
            content.setCostPerMille(getCostPerMille());
            request.asNativeRequest().onNativeLoaded(content);
        } else {
            request.onFailure(new AdError2(10,
                    "Loaded not supported ad type " + ad.getClass()));
        }
    }

    @Override
    public final boolean isExpired() {
        // Also counts as expired while no ad is held, which covers both a bid that never stored an
        // ad and one already destroyed.
        return super.isExpired() || ad == null;
    }

    @Override
    public final void loadContent(NativeAdRequest request, double price, int options) {
        PangleAd ad = this.ad;
        if (ad == null) {
            request.onFailure(new AdError2(0, "Bid client is null"));
            return;
        }
        ((PAGClientBidding) ad).win(price);
        dispatchAd(request, ad);
    }

    @Override
    public final void reportLoss(double price, int lossReason, int impressionId) {
        PangleAd ad = this.ad;
        if (ad == null) {
            Log.e("CAS.AI", "Bigo Bid client is null");
            return;
        }
        // Winner network name in the form Pangle expects
        String network;
        // Ids 14, 9, 5 and 0 use fixed names. Any other id uses the AdHelper network name,
        // lowercased with English locale rules.
        switch (impressionId) {
            case 14:
                network = "is";
                break;
            case 9:
                network = "fan";
                break;
            case 5:
                network = "applovin";
                break;
            case 0:
                network = "admob";
                break;
            default:
                network = AdHelper.findNetworkById(impressionId).name.toLowerCase(Locale.ENGLISH);
        }
        String reason;
        // Reduces the loss reason to the codes sent to Pangle: 102 and 103 both become "102", 100
        // and 2 pass through unchanged, and anything else (for example 7) becomes "1".
        switch (lossReason) {
            case 100:
                reason = "100";
                break;
            case 102:
            case 103:
                reason = "102";
                break;
            case 2:
                reason = "2";
                break;
            default:
                reason = "1";
                break;
        }
        ((PAGClientBidding) ad).loss(price, reason, network);
    }

    @Override
    public final void destroy() {
        super.destroy();
        ad = null;
    }

    @Override
    public final void onAdLoaded(T loaded) {
        PangleAd ad = (PangleAd) loaded;
        BiddableUnit callback = this.callback;
        // A null callback means a result was already delivered, so a repeated or late call is
        // ignored.
        if (callback == null) return;
        this.callback = null;

        if (ad == null) {
            callback.onFailure(AdError2.EMPTY_RESPONSE);
            return;
        }

        AdHelper.onPangleAdLoaded(callback, ad);
        // With a bid response, the price comes from the unit and the ad is dispatched without
        // being stored in the ad field.
        if (callback.getBidResponse() != null) {
            setCostPerMille(callback.getCostPerMille());
            setRevenuePrecision(1);
            dispatchAd(callback, ad);
            return;
        }

        // Client bidding: the price comes with the ad's extra info
        Object priceInfo = ad.getExtraInfo("price");
        Double price = null;
        // Any Number is accepted and widened, so an Integer 5 gives 5.0. A missing value, or a
        // String, leaves price null and the placement is refused with code 10.
        if (priceInfo instanceof Number) {
            price = ((Number) priceInfo).doubleValue();
        }
        if (price != null) {
            setCostPerMille(price);
            setRevenuePrecision(1);
            // Kept so that loadContent or reportLoss can act on it after the auction. The creative
            // id is the "tag_id" extra as text, or null.
            this.ad = ad;
            Object creativeId = ad.getExtraInfo("tag_id");
            setCreativeId(creativeId == null ? null : creativeId.toString());
            callback.onBidLoaded(this);
        } else {
            callback.onFailure(new AdError2(10, "Not bidding placement"));
        }
    }

    @Override
    public final void onError(int code, String message) {
        AdHelper.reportErrorCode(callback, code, message);
        callback = null;
    }


}
