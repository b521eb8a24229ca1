package com.inmobi.media

import org.landato.sword.MainActivity

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 2: the subscription page's privacy-policy link, opening the privacy policy page.
 */
class nq(private val activity: MainActivity, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind != 2) throw IllegalArgumentException("kind $kind")
        activity.navController.navigate("pzuotxPpPpzuotx")
    }
}
