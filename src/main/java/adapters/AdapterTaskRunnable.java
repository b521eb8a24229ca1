package adapters;

import logging.AdLog;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.applovin.impl.mediation.h_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.velvovik.internal.consent.n_2;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.g_2;
import com.velvovik.internal.mediation.c_2;
import com.velvovik.internal.mediation.j_2;
import com.velvovik.internal.services.q_2;
import com.ironsource.Be;
import com.ironsource.Be$d;
import com.ironsource.adapters.pangle.rewarded.PangleRewardedAdapter;
import com.ironsource.ne_2;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.interfaces.Callback;
import com.vungle.ads.internal.model.i3_2;
import com.vungle.ads.internal.network.o_2;

import main.AdInitListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import settings.PresentSettings;

/**
 * One Runnable serves several unrelated deferred calls. kind picks the call, and first, second and
 * third are its arguments, cast inside each case.
 */
public final class AdapterTaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes last here. The objects must have the types the chosen case casts to, or run
     * throws ClassCastException.
     */
    public AdapterTaskRunnable(Object obj, Object obj1, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj1;
        this.third = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PangleRewardedAdapter.a((String) this.first, (PAGRewardedRequest) this.second, (PangleRewardedAdapter) this.third);
                return;
            case 1:
                h_2.n((h_2) this.first, (MaxAdapterResponseParameters) this.second, (Activity) this.third);
                return;
            case 2:
                j_2 adapterInitializer = (j_2) this.first;
                c_2 billingOverrideCallback = (c_2) this.second;
                Activity activity = (Activity) this.third;
                q_2 locator = q_2.b;
                String str = (String) billingOverrideCallback.c;
                // Copies every entry into q_2.y before locator.G(activity). Keys that already
                // exist are overwritten.
                HashMap map = adapterInitializer.d;
                if (!map.isEmpty()) {
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        q_2.y.put(entry.getKey(), entry.getValue());
                    }
                }
                locator.G(activity);
                n_2 consentFlow = q_2.d;
                PresentSettings settings = consentFlow.b;
                // Only existing consent settings are touched. Null overrides leave them as they
                // are. Overrides with autoPresent off drop the settings; otherwise their two
                // options replace the current ones.
                if (settings != null) {
                    PresentSettings overrides = adapterInitializer.e;
                    if (overrides != null) {
                        if (!overrides.autoPresent) {
                            AdLog.log(consentFlow, "Auto present disabled", 3);
                            consentFlow.b = null;
                        } else {
                            settings.primaryOption = overrides.primaryOption;
                            settings.secondaryOption = overrides.secondaryOption;
                        }
                    }
                }
                // str must be non-null because equals is called on it. "demo" is the only value
                // that passes true.
                locator.M(str.equals("demo"));
                MainAdAdapter mainAdAdapterA = g_2.a(str);
                mainAdAdapterA.f = billingOverrideCallback;
                AdInitListener adInitListener = adapterInitializer.a;
                if (adInitListener != null) {
                    // The listener list is created on first use. Each run appends once, so a
                    // listener passed twice is registered twice.
                    if (mainAdAdapterA.j == null) {
                        mainAdAdapterA.j = new ArrayList<>();
                    }
                    ArrayList arrayList = mainAdAdapterA.j;
                    if (arrayList != null) {
                        arrayList.add(adInitListener);
                    }
                }
                com.velvovik.internal.content.j_2 contentAdapter = mainAdAdapterA.getConfig$com_velvovik_sdk_android_release()
                        .k0(str, null);
                // e0 runs only when k0 finds an adapter for str.
                if (contentAdapter != null) {
                    contentAdapter.e0();
                }
                return;
            case 3:
                Be$d.b((Be) this.first, (Context) this.second, (ne_2) this.third);
                return;
            case 4:
                PurchasesOrchestrator$Companion$canMakePayments$2$1.b((BillingClient) this.first, (AtomicBoolean) this.second,
                        (Callback) this.third);
                return;
            // Every kind outside 0 to 4 ends up here.
            default:
                com.vungle.ads.internal.load.i_2.a((com.vungle.ads.internal.load.j_2) this.first, (i3_2) this.second, (o_2) this.third);
                return;
        }
    }
}
