/*
 * Lifecycle observer that responds to ON_CREATE alone: it calls startMetrica on the activity and
 * reports an AppMetrica event named "UpdatePage"; other events are ignored.
 */
package app.onboarding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.appmetrica.analytics.AppMetrica;

import org.landato.sword.MainActivity;

public final class UpdatePageObserver implements LifecycleEventObserver {
   
   public final MainActivity activity;
   
   public UpdatePageObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      MainActivity activity = this.activity;
      if (event == Lifecycle.Event.ON_CREATE) {
         activity.startMetrica();
         try {
            // A catch around reportEvent drops any Exception, so a reporting failure never leaves
            // onStateChanged.
            AppMetrica.reportEvent("UpdatePage");
         } catch (Exception e) {
         }
      }
   }
}
