/*
 * A lifecycle observer that, on ON_CREATE, starts analytics, reports a StartPage event, and then
 * runs the start screen's connection check and navigation for the activity.
 */
package app.onboarding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.appmetrica.analytics.AppMetrica;

import org.landato.sword.MainActivity;

public final class StartPageObserver implements LifecycleEventObserver {
    public final MainActivity activity;
    public StartPageObserver(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            return;
        }

        this.activity.startMetrica();

        try {
            AppMetrica.reportEvent("StartPage");
        } catch (Exception e) {}

        // This runs even if reporting threw, since that exception is caught above.
        StartScreenKt.checkConnectionAndNavigate(this.activity);
    }
}
