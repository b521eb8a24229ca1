/*
 * Calls MainScreen.showLogoHeader again with the stored mask, with bit 0 set and passed through
 * updateChangedFlags. Here the mask comes before the composer.
 */
package com.inmobi.media

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.onboarding.MainScreen

/** Restart lambda of MainScreen.showLogoHeader. */
class LogoHeaderRestart(private val parent: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        MainScreen.showLogoHeader(updateChangedFlags(parent or 1), composer as Composer)
        return Unit
    }
}
