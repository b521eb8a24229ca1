// Stand-in for the exchange renderer's draw tracker (shrunk i_2) that only a merged lambda class
// (app/core/ActionRunnable kind 3) reads and no first-commit file declares: its pre-draw listener a and
// stopped flag j. If the SDK part writes this class, drop this file.
package com.velvovik.adapters.exchange.rendering.models

import android.view.ViewTreeObserver

class i_2(@JvmField val a: ViewTreeObserver.OnPreDrawListener) {
    @JvmField var j: Boolean = false
}
