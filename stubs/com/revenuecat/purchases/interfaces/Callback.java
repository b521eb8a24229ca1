// Stand-in for RevenueCat's Callback interface: receives a result.
package com.revenuecat.purchases.interfaces;

public interface Callback<T> {
    void onReceived(T result);
}
