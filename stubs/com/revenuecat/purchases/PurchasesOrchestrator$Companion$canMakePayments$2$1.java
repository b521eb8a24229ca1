// Stand-in for a RevenueCat internal lambda (canMakePayments): the static only a merged branch calls.
package com.revenuecat.purchases;

import com.android.billingclient.api.BillingClient;
import com.revenuecat.purchases.interfaces.Callback;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchasesOrchestrator$Companion$canMakePayments$2$1 {
    public static void b(BillingClient client, AtomicBoolean done, Callback callback) {
    }
}
