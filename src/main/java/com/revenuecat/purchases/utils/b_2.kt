package com.revenuecat.purchases.utils

import android.content.DialogInterface
import org.landato.sword.MainActivity

/**
 * App lambdas that the shrinker merged under this name; kind selects the body.
 * Kind 1: the download error dialog's close: back to the page before the downloading page.
 */
class b_2(private val activity: MainActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind != 1) throw IllegalArgumentException("kind $kind")
        activity.navController.popBackStack()
    }
}
