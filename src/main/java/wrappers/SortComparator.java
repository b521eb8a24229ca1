/*
 * Compares two objects with one of two library comparison methods, chosen by kind.
 */
package wrappers;

import com.maticoo.sdk.video.exo.offline.g_2;

import java.util.Comparator;

import yads.k13;
import yads.l13;

public final class SortComparator implements Comparator {

    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return g_2.a((com.maticoo.sdk.video.exo.offline.d_2) obj, (com.maticoo.sdk.video.exo.offline.d_2) obj2);
            // Any kind other than 0 compares as k13 values.
            default:
                return l13.a((k13) obj, (k13) obj2);
        }
    }
}
