/*
 * Groups an activity, a callback and an ad session into one value so they can be handed on
 * together.
 */
package main

import ads.AdSession

import com.inmobi.media.NavControllerOrContinuation

import org.landato.sword.MainActivity

class ActivityBundle(
    val activity: MainActivity,
    val callback: NavControllerOrContinuation,
    val adSession: AdSession
)
