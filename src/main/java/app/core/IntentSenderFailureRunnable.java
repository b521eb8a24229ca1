/*
 * Reports a failed IntentSender launch back as an activity result. run() wraps the stored
 * SendIntentException in an Intent that carries the intent-sender request action and the exception
 * extra. It then passes that Intent, the stored request code and result code 0 to launcher.a.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity$f;

public final class IntentSenderFailureRunnable
implements Runnable {
    public final ComponentActivity$f launcher;
    public final int requestCode;
    public final IntentSender.SendIntentException exception;

    public IntentSenderFailureRunnable(ComponentActivity$f launcher, int requestCode, IntentSender.SendIntentException sendIntentException) {
        this.launcher = launcher;
        this.requestCode = requestCode;
        this.exception = sendIntentException;
    }

    @Override
    public final void run() {
        IntentSender.SendIntentException sendIntentException = this.exception;
        Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException);
        // Result code 0 equals Activity.RESULT_CANCELED.
        this.launcher.a(this.requestCode, 0, intent);
    }
}
