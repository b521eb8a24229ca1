/*
 * A lifecycle observer that, on ON_CREATE only, prepares the subscription page. It starts
 * analytics and logs a SubsPage event, then clears the onboarding flag in shared preferences. Next
 * it requests offerings with a handler that holds the dialog state, and requests customer info
 * with a restore callback that holds the loading state. Finally it marks loading as true.
 */
package app.onboarding;

import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.billing.CustomerInfoHandler;
import androidx.compose.runtime.MutableState;
import app.support.ResultHandler;

import com.inmobi.media.OfferingsPriceAction;
import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;

import io.appmetrica.analytics.AppMetrica;

import org.landato.sword.MainActivity;

public final class SubscriptionPageObserver implements LifecycleEventObserver {
    public final MainActivity activity;
    public final MutableState showDialogState;
    public final MutableState loadingState;

    public SubscriptionPageObserver(
            MainActivity activity,
            MutableState showDialogState,
            MutableState loadingState
    ) {
        this.activity = activity;
        this.showDialogState = showDialogState;
        this.loadingState = loadingState;
    }

    @Override
    public void onStateChanged(LifecycleOwner p0, Lifecycle.Event event) {
        MutableState dialogState = this.showDialogState;
        if (event != Lifecycle.Event.ON_CREATE) {
            return;
        }

        this.activity.startMetrica();

        try {
            AppMetrica.reportEvent("SubsPage");
        } catch (Exception e) {}

        SharedPreferences prefs = activity.getSharedPreferences("", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // commit writes synchronously, so the flag is persisted before the billing requests below
        // are issued.
        editor.putBoolean("pzuotx_IS_ONBOARDING_SHOW", false);
        editor.commit();

        // Failures from the offerings request are swallowed, whereas the customer info request
        // below is not wrapped and can throw out of this callback.
        try {
            ListenerConversionsCommonKt.getOfferingsWith(
                Purchases.Companion.getSharedInstance(),
                new ResultHandler(1),
                new OfferingsPriceAction(dialogState, 2)
            );
        } catch (Exception e) {}

        ListenerConversionsKt.getCustomerInfoWith(
            Purchases.Companion.getSharedInstance(),
            new CustomerInfoHandler(1),
            new RestorePurchasesCallback(
                this.activity,
                this.loadingState
            )
        );

        // Loading is set true only after both requests are issued; the restore callback was given
        // this same state object.
        this.loadingState.setValue(Boolean.TRUE);
    }
}
