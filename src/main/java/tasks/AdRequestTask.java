/*
 * Packages a three-argument static call as a Runnable, with kind picking which call run makes; the
 * three stored objects are cast to that call's parameter types, so each kind needs its own
 * argument types.
 */
package tasks;

import android.content.Context;

import com.applovin.impl.v2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.ironsource.Ce;
import com.ironsource.adapters.pangle.banner.PangleBannerAdapter;
import com.ironsource.adapters.pangle.banner.PangleBannerListener;
import com.ironsource.te_2;
import com.ironsource.ve_2;

public final class AdRequestTask implements Runnable {
    public final int kind;
    public final Object listener;
    public final Object adUnitId;
    public final Object ad;

    public AdRequestTask(Object adUnitId, Object listener, Object ad, int kind){
        this.kind = kind;
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.ad = ad;
    }

    /**
     * Fixes kind 1, whose branch passes the listener, ad unit id and ad to v2_2.j in that order.
     */
    public AdRequestTask(MaxAdReviewListener listener, String adUnitId, MaxAd ad) {
        this.kind = 1;
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.ad = ad;
    }

    @Override
    public final void run(){
        switch (kind){
            case 0:{
                // Kind 0 casts the fields by position, not by name: adUnitId as the String,
                // listener as the PAGBannerRequest and ad as the PangleBannerListener.
                PangleBannerAdapter.a(
                        (String) adUnitId,
                        (PAGBannerRequest) listener,
                        (PangleBannerListener) ad
                );
                return;
            }
            case 1:{
                v2_2.j((MaxAdReviewListener) listener, (String) adUnitId, (MaxAd) ad);
                return;
            }
            default:{
                // Any kind other than 0 and 1 casts adUnitId to a Context.
                Ce.g(
                        (Context) adUnitId,
                        (ve_2) listener,
                        (te_2) ad
                );
            }
        }
    }
}
