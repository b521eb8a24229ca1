/*
 * Lifecycle observer that reacts only to ON_CREATE: it calls startMetrica on the activity, then
 * reports an AppMetrica event named "Onboarding1Page". Other events do nothing.
 */
package app.onboarding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.appmetrica.analytics.AppMetrica;

import org.landato.sword.MainActivity;

public final class Onboarding1PageObserver implements LifecycleEventObserver {
   
   public final MainActivity activity;
   
   public Onboarding1PageObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_CREATE) {
         MainActivity activity = this.activity;
         activity.startMetrica();
         // Any Exception from reportEvent is caught and dropped, so a failed report does not
         // propagate out of onStateChanged.
         try {
            AppMetrica.reportEvent("Onboarding1Page");
         } catch (Exception e) {
         }
      }
   }
}
