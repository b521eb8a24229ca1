/*
 * Placeholder manager whose activity and show calls do nothing, holding only an id in managerId.
 * As a timeline it reports one event at time 0 and never a next event.
 */
package com.velvovik.internal.mediation

import hc.CueTimeline
import ma.MediationManager
import android.app.Activity

open class InvalidAdSource() : MediationManager, CueTimeline {

    @JvmField
    var managerId: Any? = null

    constructor(id: String) : this() {
        managerId = id
    }

    override fun attachActivity(activity: Activity?) = Unit

    override fun showAd(activity: Activity) = Unit

    override fun getEventTimeCount(): Int = 1

    override fun getEventTime(index: Int) = 0L

    override fun getNextEventTimeIndex(timeUs: Long): Int = -1

    override fun getCues(timeUs: Long): List<*>? = managerId as List<*>?

    override val adUnitId: String? get() = managerId as String?
}
