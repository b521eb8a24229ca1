// Stand-in for a shrunk Vungle SDK internal (ad loader step): the static only a merged branch calls.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.i3_2;
import com.vungle.ads.internal.network.o_2;

public final class i_2 {
    public static void a(j_2 loader, i3_2 placement, o_2 response) {
    }
}
