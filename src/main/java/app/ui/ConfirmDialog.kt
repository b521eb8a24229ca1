/*
 * Draws a card centred on a translucent black scrim that covers the screen. The card holds a close
 * image that calls onDismiss, a centred message, and a LabelButton that calls onConfirm. The
 * message is either the caller's title or a stock string resource.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import main.AppFonts
import main.dpToLong
import org.landato.sword.MainActivity
import org.landato.sword.R

/**
 * The subscribe dialog drawn over a page: a close mark (onDismiss), the text (title, or the
 * "subscribe to open" text when null: bit 1 of defaults) and the Subscribe button (onConfirm).
 */
fun ConfirmDialog(
    activity: MainActivity,
    title: String? = null,
    onConfirm: Function0<*>,
    onDismiss: Function0<*>,
    composer: Composer = currentComposer,
    changed: Int = 0,
    defaults: Int = 0,
) {
    // The stock text is used when value 2 is set in defaults, even if a title is given, or when
    // title is null. For example, defaults = 2 with title "X" shows the stock text, and defaults =
    // 0 with "X" shows X.
    val text = if (defaults and 2 != 0 || title == null) stringResource(R.string.pzuotx_MainPpzuotx_text) else title
    // Alpha 0x99 is 153 of 255, about 60% opaque black, so the page underneath stays faintly
    // visible.
    Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
        // Order matters here. The first padding is a 20 dp margin outside the card, the background
        // paints the rounded card, and the second padding is 20 dp inside it.
        Column(Modifier.padding(20.dp).background(Color(0xFF1E2A34), RoundedCornerShape(10.dp)).padding(20.dp)) {
            // Only this 24 dp image calls onDismiss when tapped.
            Image(painterResource(R.mipmap.pzuotxclose), null, Modifier.size(24.dp).clickable { onDismiss() })
            Spacer(Modifier.size(15.dp))
            Text(text, Modifier.fillMaxWidth(), color = Color.White, fontSize = dpToLong(18f, composer),
                fontFamily = AppFonts.robotoMono, textAlign = TextAlign.Center)
            Spacer(Modifier.size(15.dp))
            // Only label and onClick are passed, so LabelButton's default look applies.
            LabelButton(stringResource(R.string.pzuotx_SubsPpzuotx_btn_2), onConfirm)
        }
    }
}
