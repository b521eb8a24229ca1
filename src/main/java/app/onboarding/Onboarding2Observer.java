/*
 * A lifecycle observer that, once the observed owner reaches ON_CREATE, starts analytics through
 * the activity and reports an Onboarding2Page event; other events are ignored.
 */
package app.onboarding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.appmetrica.analytics.AppMetrica;

import org.landato.sword.MainActivity;

public final class Onboarding2Observer implements LifecycleEventObserver {
    public final MainActivity activity;

    public Onboarding2Observer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            this.activity.startMetrica();

            // Any exception from reporting is swallowed, so a failed analytics call cannot break
            // screen creation.
            try {
                AppMetrica.reportEvent("Onboarding2Page");
            } catch (Exception e) {}
        }
    }
}
