package com.velvovik.internal.services;

import com.velvovik.mediation.core.MediationAd;

import java.util.ArrayList;
import java.util.Iterator;

/** The loaded ads not shown yet, each with its expiry; guarded by lock. */
public final class ExpiringAds {

    public final Object lock = new Object();
    public final ArrayList<ExpiringAd> entries = new ArrayList<>();

    /** Forgets the ad once it is shown. */
    public void release(MediationAd ad) {
        synchronized (lock) {
            for (Iterator<ExpiringAd> it = entries.iterator(); it.hasNext(); ) {
                if (it.next().ad == ad) it.remove();
            }
        }
    }
}
