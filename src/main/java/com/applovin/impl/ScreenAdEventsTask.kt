package com.applovin.impl

import adapi.ScreenAdListener
import com.velvovik.internal.content.screen.FullScreenAd

/**
 * An SDK task; kind 1 tells the screen ad's queued event listeners, once each, that their event
 * came (the queue is emptied first).
 */
class ScreenAdEventsTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val list = (target as FullScreenAd).eventList
                var node = synchronized(list) { list.first.also { list.first = null } }
                while (node != null) {
                    val next = node.next
                    (node.value as ScreenAdListener).onAdEvent()
                    node = next
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
