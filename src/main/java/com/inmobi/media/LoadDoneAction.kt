package com.inmobi.media

import org.landato.sword.MainActivity

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 3: the load screen is done (config stored, ads started or skipped): on to the privacy
 * policy page, popping the load screen so back does not return to it. Inferred: the privacy page
 * asks to agree "to go on" and its Agree leads to the main menu, which reads the loaded config.
 */
class LoadDoneAction(private val activity: MainActivity, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind != 3) throw IllegalArgumentException("kind $kind")
        activity.navController.navigate(PP) { popUpTo(LOAD) { inclusive = true } }
    }

    companion object {
        const val LOAD = "pzuotxLoadPpzuotx"
        /** The privacy policy page's route (the subscription page's link names it too). */
        const val PP = "pzuotxPpPpzuotx"
    }
}
