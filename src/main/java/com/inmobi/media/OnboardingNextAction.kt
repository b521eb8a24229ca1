package com.inmobi.media

import org.landato.sword.MainActivity

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 2: onboarding page 3's button, on to page 4.
 */
class OnboardingNextAction(private val activity: MainActivity, private val kind: Int) : Function0<Unit> {
    override fun invoke() = when (kind) {
        2 -> activity.navController.navigate("pzuotxOnboarding4Ppzuotx")
        else -> throw IllegalArgumentException("kind $kind")
    }
}
