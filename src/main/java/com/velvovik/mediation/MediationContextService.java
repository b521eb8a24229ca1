package com.velvovik.mediation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** Gives adapters and the SDK the application context and the current activity. */
public interface MediationContextService {

    /** The application, or an IllegalStateException before the SDK has a context. */
    Application getApplication();

    /** The resumed or last started activity, or null. */
    Activity getActivity();

    default Activity currentActivity() {
        return getActivity();
    }

    default Context getContext() {
        return getApplication();
    }

    default Context context() {
        return getContext();
    }

    default Context applicationContext() {
        return getApplication();
    }

    default Context get() {
        return getContext();
    }
}
