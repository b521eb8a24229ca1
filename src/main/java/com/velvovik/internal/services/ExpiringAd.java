package com.velvovik.internal.services;

import com.velvovik.mediation.core.MediationAd;

/** A loaded ad and the time (ms) after which it is no longer shown. */
public final class ExpiringAd {

    public final MediationAd ad;
    public final long expireTime;

    public ExpiringAd(MediationAd ad, long expireTime) {
        this.ad = ad;
        this.expireTime = expireTime;
    }
}
