/*
 * Extends AdSource with indexed access to a collection of AdMediationController entries, plus ways
 * to toggle, remove or swap an entry in place.
 */
package com.velvovik.internal.mediation;

import com.velvovik.mediation.AdSource;

public interface MediationContainer extends AdSource {

    int size();

    AdMediationController getItem(int index);

    void setActive(AdMediationController oldValue, boolean isActive);

    void remove(AdMediationController setup);

    void replace(
        AdMediationController oldValue,
        AdMediationController newValue
    );

}
