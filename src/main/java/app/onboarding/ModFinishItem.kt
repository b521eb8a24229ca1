/*
 * Shows a lazy-list item for a finished mod. It is a centered column with the mod's short
 * description in white monospace text, followed by two labelled buttons separated by 15 dp gaps.
 * The first button runs OpenModFileAction for this mod and the second runs BackHomePageAction.
 * Both actions receive the activity. The LazyItemScope argument is never read.
 */
package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.Mod
import org.landato.sword.R
import app.ui.LabelButton as TextButton
import main.AppFonts
import main.dpToLong as scaledSp

internal class ModFinishItem(
    private val activity: MainActivity,
    private val mod: Mod
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Full width together with TextAlign.Center keeps the description centered even when
            // it wraps over several lines.
            Text(
                text = mod.shortDescription,
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFFFFFFF),
                fontSize = scaledSp(14f),
                fontStyle = FontStyle.Normal,
                fontFamily = AppFonts.robotoMono,
                textAlign = TextAlign.Center
            )
            // Only the 15 dp height of this spacer matters; it separates the description from the
            // first button.
            Spacer(Modifier.fillMaxWidth().height(15.dp))
            // LabelButton is imported as TextButton. The action object is built inline, so a new
            // one is created each time invoke recomposes.
            TextButton(
                stringResource(R.string.pzuotx_ModFinishPpzuotx_btn_Open),
                OpenModFileAction(activity, mod)
            )
            Spacer(Modifier.fillMaxWidth().height(15.dp))
            TextButton(
                stringResource(R.string.pzuotx_ModFinishPpzuotx_btn_Main),
                BackHomePageAction(activity)
            )
        }
    }
}
