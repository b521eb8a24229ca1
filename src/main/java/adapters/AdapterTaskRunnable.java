/*
 * Runs one of six deferred calls, chosen by an integer kind, with up to three untyped arguments
 * that are cast only when the task runs. Five kinds forward straight to a library method. Kind 2
 * does the work inline. It copies the initializer's adapter map into the shared ServiceLocator
 * extras and initializes the context from the activity. It then merges override settings into the
 * consent flow and presents it. Last, it sets demo mode, gives the ad adapter its manager and
 * listener, and starts content initialization. Arguments that do not match the casts for the
 * chosen kind fail with ClassCastException inside run.
 */
package adapters;

import logging.AdLog;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.applovin.impl.mediation.h_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.velvovik.internal.consent.ConsentFlow;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.main.AdapterRegistry;
import com.velvovik.internal.mediation.BillingOverrideCallback;
import com.velvovik.internal.mediation.AdManagerInitializer;
import com.velvovik.internal.services.ServiceLocator;
import com.ironsource.Be;
import com.ironsource.Be$d;
import com.ironsource.adapters.pangle.rewarded.PangleRewardedAdapter;
import com.ironsource.ne_2;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.interfaces.Callback;
import com.vungle.ads.internal.model.i3_2;
import com.vungle.ads.internal.network.o_2;

import ads.InitListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import settings.PresentSettings;

public final class AdapterTaskRunnable implements Runnable {

    /**
     * Selects the branch in run; any value other than 0 to 4 falls to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last here, and the three objects are stored in the order given.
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
                AdManagerInitializer adapterInitializer = (AdManagerInitializer) this.first;
                BillingOverrideCallback billingOverrideCallback = (BillingOverrideCallback) this.second;
                Activity activity = (Activity) this.third;
                ServiceLocator locator = ServiceLocator.INSTANCE;
                // The ad unit id is cast to String; a null id makes the demo check below throw
                // NullPointerException.
                String str = (String) billingOverrideCallback.adUnitId;
                HashMap map = adapterInitializer.getAdapters();
                // Each adapter entry is put into the shared extras before initContext runs; an
                // empty map adds nothing.
                if (!map.isEmpty()) {
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        ServiceLocator.extras.put(entry.getKey(), entry.getValue());
                    }
                }
                ServiceLocator.initContext(activity);
                ConsentFlow consentFlow = ServiceLocator.consentFlow;
                PresentSettings settings = consentFlow.settings;
                // Overrides apply only when the flow already holds settings and the initializer
                // supplies some. If autoPresent is false, the settings are dropped to null before
                // present. Otherwise only the two option fields are copied over.
                if (settings != null) {
                    PresentSettings overrides = adapterInitializer.getSettings();
                    if (overrides != null) {
                        if (!overrides.autoPresent) {
                            AdLog.log(consentFlow, "Auto present disabled", 3);
                            consentFlow.settings = null;
                        } else {
                            settings.primaryOption = overrides.primaryOption;
                            settings.secondaryOption = overrides.secondaryOption;
                        }
                    }
                }
                // The init step presents the consent flow with the settings it kept.
                consentFlow.present(activity);
                // Demo mode is set only when the id equals "demo" exactly, since the comparison is
                // case-sensitive.
                ServiceLocator.demoMode = str.equals("demo");
                MainAdAdapter mainAdAdapterA = AdapterRegistry.getAdapter(str);
                mainAdAdapterA.setManager(billingOverrideCallback);
                InitListener adInitListener = adapterInitializer.getListener();
                if (adInitListener != null) {
                    // The listener list is created on first use, so the listener is appended
                    // instead of lost.
                    if (mainAdAdapterA.listeners == null) {
                        mainAdAdapterA.listeners = new ArrayList<>();
                    }
                    ArrayList arrayList = mainAdAdapterA.listeners;
                    if (arrayList != null) {
                        arrayList.add(adInitListener);
                    }
                }
                // The request passes null as its second argument; if it returns null, no
                // initialization is prepared.
                com.velvovik.internal.content.AdapterInitializer contentAdapter = mainAdAdapterA.getConfig()
                        .requestAd(str, null);
                if (contentAdapter != null) {
                    contentAdapter.prepareInitialization();
                }
                return;
            case 3:
                Be$d.b((Be) this.first, (Context) this.second, (ne_2) this.third);
                return;
            case 4:
                PurchasesOrchestrator$Companion$canMakePayments$2$1.b((BillingClient) this.first, (AtomicBoolean) this.second,
                        (Callback) this.third);
                return;
            default:
                com.vungle.ads.internal.load.i_2.a((com.vungle.ads.internal.load.j_2) this.first, (i3_2) this.second, (o_2) this.third);
                return;
        }
    }
}
