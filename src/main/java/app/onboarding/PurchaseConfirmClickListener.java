/*
 * A dialog click handler that reports 0 to the callback straight away, then starts a new
 * background thread running p_2 with the activity, the mod, the main looper, the callback and the
 * value 1.
 */
package app.onboarding;

import android.content.DialogInterface;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

import org.landato.sword.MainActivity;
import org.landato.sword.pzuotxmodel.Mod;

public final class PurchaseConfirmClickListener implements DialogInterface.OnClickListener {
    public final Mod model;
    public final MainActivity activity;
    public final Function1 callback;

    public PurchaseConfirmClickListener(Mod model, MainActivity activity, Function1 callback) {
        this.model = model;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The main looper is captured here on the click thread and handed to the worker.
        Looper mainLooper = Looper.getMainLooper();
        // This runs synchronously, before the thread is created or started.
        this.callback.invoke(0);

        Thread t = new Thread(
                new com.velvovik.adapters.exchange.rendering.mraid.methods.p_2(
                        this.activity,
                        this.model,
                        mainLooper,
                        callback,
                        1
                )
        );
        t.start();
    }
}
