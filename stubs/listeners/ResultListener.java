// Stand-in for Google Play Billing's internal result consumer (renamed): told the billing result.
package listeners;

import com.android.billingclient.api.BillingResult;

public interface ResultListener {
    void accept(BillingResult result);
}
