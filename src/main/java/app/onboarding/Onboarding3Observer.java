/*
 * A lifecycle observer that, on ON_CREATE alone, starts analytics through the activity and logs an
 * Onboarding3Page event.
 */
package app.onboarding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.appmetrica.analytics.AppMetrica;

import org.landato.sword.MainActivity;

public final class Onboarding3Observer implements LifecycleEventObserver {
    public final MainActivity activity;

    public Onboarding3Observer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner p0, Lifecycle.Event p1) {
        if (p1 == Lifecycle.Event.ON_CREATE) {
            this.activity.startMetrica();

            // Exceptions from the report are caught and dropped, so creation continues even if the
            // event is not sent.
            try {
                AppMetrica.reportEvent("Onboarding3Page");
            } catch (Exception e) {}
        }
    }
}
