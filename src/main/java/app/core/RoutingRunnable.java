/*
 * Runs one of six actions on a stored object, chosen by kind. Kinds 1 to 4 each cast target and
 * call one static method. Any other kind calls a() on the scheduler e_2 type. Kind 0 runs the
 * pending Runnable held in field c of a ComponentActivity.e_2 and then clears that field.
 */
package app.core;

import androidx.activity.ComponentActivity;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.inmobi.media.Lo;
import com.ironsource.S8;
import com.ironsource.cg_2;
import com.revenuecat.purchases.google.BillingWrapper;

public final class RoutingRunnable
implements Runnable {
    public final int kind;
    public final Object target;

    public RoutingRunnable(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ((com.maticoo.sdk.video.exo.scheduler.e_2)this.target).a();
                break;
            }
            case 4: {
                Object object = this.target;
                BillingWrapper.b((BillingWrapper)object);
                break;
            }
            case 3: {
                Object object = this.target;
                cg_2.b((S8)object);
                break;
            }
            case 2: {
                Object object = this.target;
                Lo.a((Lo)object);
                break;
            }
            case 1: {
                Object object = this.target;
                MessagingServiceImpl.d((CommunicatorMessageImpl)object);
                break;
            }
            case 0: {
                ComponentActivity.e_2 executor = (ComponentActivity.e_2)this.target;
                Runnable runnable = executor.c;
                // Nothing happens when no runnable is pending.
                if (runnable == null) break;
                runnable.run();
                // The field is cleared only after run() returns. A runnable that throws therefore
                // stays pending, and a runnable stored into c during run() is dropped.
                executor.c = null;
            }
        }
    }
}
