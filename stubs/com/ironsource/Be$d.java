// Stand-in for a shrunk ironSource SDK internal class: the static only a merged branch calls.
package com.ironsource;

import android.content.Context;

public final class Be$d {
    public static void b(Be target, Context context, ne_2 listener) {
    }
}
