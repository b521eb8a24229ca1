/*
 * Lifecycle observer that acts only on ON_CREATE. It calls startMetrica on the activity, reports
 * an AppMetrica event named "LoadPage", then calls LoadScreen.loadConfig. Every other event is
 * ignored.
 */
package app.onboarding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.appmetrica.analytics.AppMetrica;

import org.landato.sword.MainActivity;

public final class LoadPageLifecycleObserver implements LifecycleEventObserver {
   
   public final MainActivity activity;
   
   public LoadPageLifecycleObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      MainActivity activity = this.activity;
      if (event == Lifecycle.Event.ON_CREATE) {
         activity.startMetrica();
         try {
            AppMetrica.reportEvent("LoadPage");
         } catch (Exception e) {
         }
         // Placed after the try, so an Exception from reportEvent, which the catch drops, does not
         // keep loadConfig from running.
         LoadScreen.loadConfig(activity);
      }
   }
}
