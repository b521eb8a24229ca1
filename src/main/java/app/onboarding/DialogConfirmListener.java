/*
 * Dialog click listener that calls LoadScreen.loadConfig with the stored activity on every click,
 * whatever dialog or button index it receives.
 */
package app.onboarding;

import android.content.DialogInterface;

import org.landato.sword.MainActivity;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
   
   public final MainActivity activity;
   
   public DialogConfirmListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      LoadScreen.loadConfig(activity);
   }
}
