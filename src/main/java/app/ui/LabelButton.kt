/*
 * A full-width button: a white box with rounded corners that runs onClick when tapped anywhere,
 * with a bold black label centred inside. The label's size goes through dpToLong with this call's
 * composer.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import main.AppFonts
import main.dpToLong

/**
 * The app's full-width button: a rounded white box with the label, running onClick when tapped.
 * Bit 2 of defaults leaves isBlinking at false, bit 3 fontSize at 16.
 */
fun LabelButton(
    label: String,
    onClick: Function0<*>,
    isBlinking: Boolean = false,
    fontSize: Float = 16f,
    composer: Composer = currentComposer,
    changed: Int = 0,
    defaults: Int = 0,
) {
    // Value 8 in defaults forces 16 whatever fontSize says. For example, defaults = 8 with
    // fontSize 20 gives 16, and defaults = 0 gives 20.
    val size = if (defaults and 8 != 0) 16f else fontSize
    // clickable comes before the vertical padding, so the padded area is tappable too, not only
    // the text.
    Box(
        Modifier.fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(vertical = 14.dp)
    ) {
        // The text fills the box's width, so TextAlign.Center centres the label within the whole
        // button.
        Text(
            label,
            Modifier.fillMaxWidth(),
            color = Color.Black,
            fontSize = dpToLong(size, composer),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.robotoMono,
            textAlign = TextAlign.Center,
        )
    }
}
