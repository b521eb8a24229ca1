package com.velvovik.internal.main

import com.velvovik.internal.content.LoadedAdContent

/**
 * Reports a shown ad's revenue: a billing event (type 3) with the shown price and the price the
 * ad was loaded at.
 */
class BidBillingTask(
    val state: AdapterState,
    val content: LoadedAdContent,
    val loadedCostPerMille: Double
) : Runnable {
    override fun run() {
        val event = state.events.newEvent(3) ?: return
        event.attach(content, null)
        event.json.name("load_cpm").value(loadedCostPerMille)
        event.run()
    }
}
