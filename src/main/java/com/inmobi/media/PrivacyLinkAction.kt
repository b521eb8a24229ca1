package com.inmobi.media

import app.onboarding.PpOpenAction
import org.landato.sword.MainActivity

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 2: the subscription page's privacy-policy link, opening the policy itself (the in-app
 * policy page leads on to the main menu, which needs the config that the load screen brings).
 */
class PrivacyLinkAction(private val activity: MainActivity, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind != 2) throw IllegalArgumentException("kind $kind")
        PpOpenAction(activity).invoke()
    }
}
