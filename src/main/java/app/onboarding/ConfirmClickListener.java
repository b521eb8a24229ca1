/*
 * A dialog click handler that ignores which button was pressed and reruns the start screen's
 * connection check and navigation for the held activity.
 */
package app.onboarding;

import android.content.DialogInterface;

import org.landato.sword.MainActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public ConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        StartScreenKt.checkConnectionAndNavigate(this.activity);
    }
}
