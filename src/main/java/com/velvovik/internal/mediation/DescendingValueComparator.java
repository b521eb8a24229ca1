package com.velvovik.internal.mediation;

import com.velvovik.internal.content.AdRequest2;

import jl.p_2;

/**
 * Orders requests by cpm, highest first, so cpm 2.5 sorts before 1.0.
 */
public final class DescendingValueComparator implements p_2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        AdRequest2 e1 = (AdRequest2) p1;
        AdRequest2 e2 = (AdRequest2) p2;
        // A null on either side compares as equal.
        if (e1 == null || e2 == null) return 0;
        return Double.compare(e2.cpm, e1.cpm);
    }
}
