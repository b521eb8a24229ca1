package com.velvovik.adapters.exchange.rendering.networking.tracking

import android.view.View
import java.lang.ref.WeakReference

/** The ad views shown, held weakly, for the exchange's viewability tracking. */
object Advertising {

    private val views = ArrayList<WeakReference<View>>()

    @JvmStatic
    fun registerView(view: View) {
        synchronized(views) {
            views.removeAll { it.get() == null }
            if (views.none { it.get() === view }) views.add(WeakReference(view))
        }
    }
}
