package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** An onboarding page dot: grey for another page. */
fun PageDot(changed: Int = 0, composer: Composer = currentComposer) {
    Box(Modifier.size(8.dp).background(Color.Gray, CircleShape))
}

/** The onboarding page dot of the page shown: white. */
fun ActivePageDot(changed: Int = 0, composer: Composer = currentComposer) {
    Box(Modifier.size(8.dp).background(Color.White, CircleShape))
}
