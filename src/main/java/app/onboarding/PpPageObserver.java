/*
 * Lifecycle observer that, on ON_CREATE, calls startMetrica on the activity and reports an
 * AppMetrica event named "PpPage"; any other event leaves it idle.
 */
package app.onboarding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.appmetrica.analytics.AppMetrica;

import org.landato.sword.MainActivity;

public final class PpPageObserver implements LifecycleEventObserver {
   
   public final MainActivity activity;
   
   public PpPageObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      MainActivity activity = this.activity;
      if (event == Lifecycle.Event.ON_CREATE) {
         activity.startMetrica();
         // Exceptions from reportEvent are swallowed here, so onStateChanged returns normally even
         // when reporting fails.
         try {
            AppMetrica.reportEvent("PpPage");
         } catch (Exception e) {
         }
      }
   }
}
