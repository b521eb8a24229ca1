/*
 * Orders AdContentRequest entries by getCostPerMille from highest to lowest, for use as a Kotlin
 * comparison function.
 */
package com.velvovik.internal.mediation;

import com.velvovik.internal.content.AdContentRequest;

import kotlin.jvm.functions.Function2;

public final class DescendingValueComparator implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object p1, Object p2) {
        AdContentRequest e1 = (AdContentRequest) p1;
        AdContentRequest e2 = (AdContentRequest) p2;
        // A null on either side compares as equal.
        if (e1 == null || e2 == null) return 0;
        // The arguments are swapped for descending order. Costs 2.5 and 1.0 give
        // Double.compare(1.0, 2.5) = -1, so the 2.5 entry sorts first.
        return Double.compare(e2.getCostPerMille(), e1.getCostPerMille());
    }
}
