package com.velvovik.mediation.core

import android.view.View
import com.velvovik.internal.content.ViewImpressionTracker

/**
 * An ad shown in a view that counts its impression itself, once the view has been on screen long
 * enough (ViewImpressionTracker).
 */
abstract class ImpressionTarget {

    /** The tracker watching the view; cleared once the impression is counted. */
    @JvmField
    var impressionTracker: ViewImpressionTracker? = null

    abstract fun isExpired(): Boolean

    abstract fun onViewImpression(view: View)
}
