package com.inmobi.media

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import org.landato.sword.MainActivity

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 1: a More card's Open: the store page (market://, else the web page) of the package.
 */
class StorePageAction(private val activity: MainActivity, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind != 1) throw IllegalArgumentException("kind $kind")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
    }
}
