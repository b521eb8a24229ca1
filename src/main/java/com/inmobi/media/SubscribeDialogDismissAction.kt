package com.inmobi.media

import androidx.compose.runtime.MutableState
import org.landato.sword.MainActivity

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 1: the main menu's subscribe dialog dismissed: it closes.
 */
class SubscribeDialogDismissAction(private val kind: Int, private val activity: MainActivity, private val showDialog: MutableState<in Boolean>) : Function0<Unit> {
    override fun invoke() {
        if (kind != 1) throw IllegalArgumentException("kind $kind")
        showDialog.value = false
    }
}
