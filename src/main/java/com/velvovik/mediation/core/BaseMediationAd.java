package com.velvovik.mediation.core;

import android.view.View;

import com.velvovik.internal.content.ViewImpressionTracker;
import com.velvovik.internal.mediation.MediationConstants;
import com.velvovik.mediation.api.AdListener2;

/**
 * The common base of a network's loaded ad: its source, unit, creative and price, the listener of
 * its events, and whether it is spent. A destroyed ad counts as expired and drops its listener.
 */
public class BaseMediationAd extends ImpressionTarget implements MediationAd, ExtendedAd {

    /** 33 until the loading request fills in its network (AdContentRequest.applyAdDefaults). */
    private int sourceId = 33;
    private String unitId = "";
    private String creativeId;
    private double costPerMille;
    /** -1 until the network tells it: the loading request then gives its price (AdContentRequest.onContentLoaded). */
    private int revenuePrecision = -1;
    private AdExtras extras;
    private AdListener2 listener;
    private boolean destroyed;

    @Override public int getSourceId() { return sourceId; }
    @Override public void setSourceId(int sourceId) { this.sourceId = sourceId; }
    /** The name of the ad's network. */
    @Override public String getSourceName() { return MediationConstants.fromId(sourceId).name; }
    @Override public String getUnitId() { return unitId; }
    @Override public void setUnitId(String unitId) { this.unitId = unitId; }
    @Override public String getCreativeId() { return creativeId; }
    @Override public void setCreativeId(String creativeId) { this.creativeId = creativeId; }
    @Override public double getCostPerMille() { return costPerMille; }
    @Override public void setCostPerMille(double costPerMille) { this.costPerMille = costPerMille; }
    @Override public int getRevenuePrecision() { return revenuePrecision; }
    @Override public void setRevenuePrecision(int revenuePrecision) { this.revenuePrecision = revenuePrecision; }
    @Override public AdExtras getExtras() { return extras; }
    @Override public void setExtras(AdExtras extras) { this.extras = extras; }
    @Override public AdListener2 getListener() { return listener; }
    @Override public void setListener(AdListener2 listener) { this.listener = listener; }

    @Override
    public boolean isExpired() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** The ad counts its impression from view, once that view has been on screen (ViewImpressionTracker). */
    public void overrideImpressionHandling(View view) {
        if (impressionTracker != null) impressionTracker.close();
        impressionTracker = new ViewImpressionTracker(view, this);
    }

    /** The ad's view was seen: reported to the listener as an impression. */
    @Override
    public void onViewImpression(View view) {
        AdListener2 listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }
}
