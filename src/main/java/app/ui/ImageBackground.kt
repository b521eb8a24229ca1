/*
 * Paints the whole available area black with an empty Spacer. Callers draw their page content over
 * it.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The black full-screen fill drawn behind a page's content. */
fun ImageBackground(changed: Int = 0, composer: Composer = currentComposer) {
    // The Spacer draws nothing itself; the background modifier supplies the colour over the full
    // size.
    Spacer(Modifier.fillMaxSize().background(Color.Black))
}
