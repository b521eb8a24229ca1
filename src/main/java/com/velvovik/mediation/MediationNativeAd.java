/*
 * A loaded native ad stores the assets that a network adapter fills in through setters, and the
 * app's rendering code reads them back through getters. The base class returns no media or
 * ad-choices view and does nothing on render or detach. An adapter whose network supplies its own
 * views or tracking overrides those hooks. No field is checked: object setters accept null, and
 * number setters accept any value.
 */
package com.velvovik.mediation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.velvovik.mediation.api.AdListener2;
import com.velvovik.mediation.core.BaseMediationAd;
import com.velvovik.sdk.nativead.NativeAssets;

/**
 * A loaded native ad: the assets a network gives (texts, icon, media) and the hooks that render
 * it into the app's layout.
 */
public class MediationNativeAd extends BaseMediationAd {

    /**
     * The text assets start as null and stay null until an adapter sets them, so readers must
     * handle a missing headline, body or label.
     */
    private String headline;
    private String body;
    private String callToAction;
    private String advertiser;
    private String price;
    private String store;
    private String adLabel;
    /**
     * Boxed, so it stays null until set; that keeps an absent rating apart from a rating of 0.0.
     */
    private Double starRating;
    /**
     * An adapter may give the icon as a URI, as a Drawable, or as both; nothing in this class
     * prefers one over the other.
     */
    private Uri iconUri;
    private Drawable icon;
    private Uri mediaImageUri;
    /**
     * These flags start false and change only through their setters.
     */
    private boolean hasMediaContent;
    private boolean hasVideoContent;
    private boolean hasAdChoices;
    /**
     * Stays 0 until an adapter sets it, and nothing here derives it from the media, so any code
     * that divides by it must handle 0.
     */
    private float mediaContentAspectRatio;
    private int mediaContentHeightRequired;

    /**
     * Each getter returns the stored reference as it is, so a Drawable or Uri is shared with the
     * caller.
     */
    public String getHeadline() { return headline; }
    public void setHeadline(String value) { headline = value; }
    public String getBody() { return body; }
    public void setBody(String value) { body = value; }
    public String getCallToAction() { return callToAction; }
    public void setCallToAction(String value) { callToAction = value; }
    public String getAdvertiser() { return advertiser; }
    public void setAdvertiser(String value) { advertiser = value; }
    public String getPrice() { return price; }
    public void setPrice(String value) { price = value; }
    public String getStore() { return store; }
    public void setStore(String value) { store = value; }
    public String getAdLabel() { return adLabel; }
    public void setAdLabel(String value) { adLabel = value; }
    public Double getStarRating() { return starRating; }
    public void setStarRating(Double value) { starRating = value; }
    public Uri getIconUri() { return iconUri; }
    public void setIconUri(Uri value) { iconUri = value; }
    public Drawable getIcon() { return icon; }
    public void setIcon(Drawable value) { icon = value; }
    public Uri getMediaImageUri() { return mediaImageUri; }
    public void setMediaImageUri(Uri value) { mediaImageUri = value; }
    public boolean getHasMediaContent() { return hasMediaContent; }
    public void setHasMediaContent(boolean value) { hasMediaContent = value; }
    public boolean getHasVideoContent() { return hasVideoContent; }
    public void setHasVideoContent(boolean value) { hasVideoContent = value; }
    public boolean getHasAdChoices() { return hasAdChoices; }
    public void setHasAdChoices(boolean value) { hasAdChoices = value; }
    public float getMediaContentAspectRatio() { return mediaContentAspectRatio; }
    public void setMediaContentAspectRatio(float value) { mediaContentAspectRatio = value; }
    public int getMediaContentHeightRequired() { return mediaContentHeightRequired; }
    public void setMediaContentHeightRequired(int value) { mediaContentHeightRequired = value; }

    /** The network's media view; null when the ad has none. */
    public View createMediaContentView(Context context) {
        // The base has no network view; an adapter overrides this to build one in the given
        // context.
        return null;
    }

    /** The network's ad-choices view; null when the ad has none. */
    public View createAdChoicesContentView(Context context) {
        // Returns null unless an adapter overrides it with its network's view.
        return null;
    }

    /** The ad was drawn into view (inside container) with the given asset views. */
    public void onRenderedInView(ViewGroup view, ViewGroup container, NativeAssets assets, AdListener2 listener) {
    }

    /** The ad's view left the layout. */
    public void onDetachFromView(ViewGroup view, ViewGroup container, NativeAssets assets) {
    }
}
