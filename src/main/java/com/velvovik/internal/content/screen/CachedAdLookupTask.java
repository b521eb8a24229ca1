/*
 * Picks the best ready ad for a mediation request, comparing the bidding group's finished non-bid
 * ads with the head of the waterfall, and consumes it. Only a loaded ad is returned, otherwise
 * null.
 */
package com.velvovik.internal.content.screen;

import com.velvovik.internal.mediation.AdMediationController;
import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.LoadedAd;
import com.velvovik.mediation.core.MediationAd;

import java.util.concurrent.Callable;

public final class CachedAdLookupTask implements Callable<Object> {

    public final MediationRequest request;

    public CachedAdLookupTask(MediationRequest request) {
        this.request = request;
    }

    @Override
    public final Object call() {
        AdMediationController cached = null;
        for (AdMediationController it : request.biddingGroup.getUnits()) {
            if (it.isDone()) continue;
            MediationAd ad = it.getAd();
            if (ad != null && !(ad instanceof BidAd)) {
                // Ties go to the later unit, since only a strictly higher price already held keeps
                // it.
                if (cached == null || !(cached.getRequest().getCostPerMille() > it.getRequest().getCostPerMille())) {
                    cached = it;
                }
            }
        }
        // With no usable unit, -10 lets any waterfall price win.
        double topPrice = cached != null ? cached.getRequest().getCostPerMille() : -10.0;
        // Polling removes the waterfall head even when it loses. With units at 1.5 and 2.0 and a
        // head at 1.8, the 2.0 unit is used and the 1.8 head is still dropped.
        AdMediationController first = request.waterfall.poll();
        if (first != null && topPrice < first.getRequest().getCostPerMille()) {
            cached = first;
        }
        MediationAd result = cached != null ? cached.consumeAd() : null;
        if (result instanceof LoadedAd) {
            return (LoadedAd) result;
        }
        return null;
    }
}
