package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import org.landato.sword.MainActivity

/**
 * The full-width panel under a page's list (the place a banner would take); it holds nothing
 * itself (inferred: no content for it is in the code).
 */
fun BottomPanel(activity: MainActivity, composer: Composer = currentComposer, changed: Int = 0) {
    Box(Modifier.fillMaxWidth())
}
