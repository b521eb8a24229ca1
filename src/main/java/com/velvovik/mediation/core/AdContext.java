package com.velvovik.mediation.core;

import android.app.Activity;
import android.app.Application;

import com.velvovik.internal.services.ConsentManager;
import com.velvovik.internal.services.DeviceInfo;

import ads.AdError2;

/** What a request gives the adapter that serves it: ids, context, device, privacy, failure. */
public interface AdContext {

    String getCasId();

    /** The current activity, or null. */
    Activity getActivity();

    /** The current activity; without one the request fails (code 13) and null is returned. */
    Activity findActivity();

    Application getContext();

    DeviceInfo getSettings();

    ConsentManager getPrivacy();

    /** The label of the mediation unit the request loads. */
    String getSourceName();

    boolean isTestMode();

    void fail(AdError2 error);
}
