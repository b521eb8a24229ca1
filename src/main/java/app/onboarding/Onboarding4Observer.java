/*
 * A lifecycle observer that reacts only to ON_CREATE, starting analytics via the activity and
 * logging an Onboarding4Page event.
 */
package app.onboarding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.appmetrica.analytics.AppMetrica;

import org.landato.sword.MainActivity;

public final class Onboarding4Observer implements LifecycleEventObserver {
    public final MainActivity activity;

    public Onboarding4Observer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner p0, Lifecycle.Event p1) {
        if (p1 == Lifecycle.Event.ON_CREATE) {
            this.activity.startMetrica();

            // A thrown reporting exception is ignored, so the observer returns normally whether or
            // not the event was sent.
            try {
                AppMetrica.reportEvent("Onboarding4Page");
            } catch (Exception e) {}
        }
    }
}
