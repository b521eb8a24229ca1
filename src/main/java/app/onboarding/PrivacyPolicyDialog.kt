/*
 * Composes the privacy-policy screen. It draws the ImageBackground, then a centered column holding
 * a title, body text and two buttons: one runs PpOpenAction and the other runs PpAgreeAction.
 * While the screen stays in composition, a PpPageObserver for the activity is registered on the
 * current lifecycle owner. PrivacyPolicyDisposable removes that observer when the effect leaves
 * composition or the owner changes.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.landato.sword.MainActivity
import org.landato.sword.R
import app.ui.ImageBackground as ScreenSetup
import app.ui.LabelButton as TextButton
import main.AppFonts
import main.dpToLong as scaledSp

object PrivacyPolicyDialog {
    /**
     * This is the effect result that undoes the registration made in PrivacyPolicyContent. It must
     * hold the same observer instance that was added, because removing a different instance has no
     * effect.
     */
    class PrivacyPolicyDisposable(
        private val lifecycleOwner: LifecycleOwner,
        private val observer: PpPageObserver
    ) : DisposableEffectResult {
        override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
    }

    /**
     * The composer and changed parameters have defaults and are never read in the body.
     */
    @JvmStatic @Composable
    fun PrivacyPolicyContent(activity: MainActivity, composer: Composer = currentComposer, changed: Int = 0) {
        ScreenSetup()

        // The column fills the width minus 20 dp on each side, and the texts fill that width so
        // their centered alignment applies.
        Column(Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(15.dp))
            Text(
                text = stringResource(R.string.pzuotx_PpPpzuotx_title),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFFFFFFF),
                fontSize = scaledSp(26f),
                fontWeight = FontWeight.Black,
                fontFamily = AppFonts.robotoMono,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(15.dp))
            Text(
                text = stringResource(R.string.pzuotx_PpPpzuotx_text),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFFFFFFF),
                fontSize = scaledSp(22f),
                fontStyle = FontStyle.Normal,
                fontFamily = AppFonts.robotoMono,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(15.dp))
            TextButton(
                stringResource(R.string.pzuotx_PpPpzuotx_btn_read),
                PpOpenAction(activity)
            )
            Spacer(Modifier.height(15.dp))
            TextButton(
                stringResource(R.string.pzuotx_PpPpzuotx_btn_ok),
                PpAgreeAction(activity)
            )
        }

        // This is read here in composition because CompositionLocals cannot be read inside the
        // non-composable effect block.
        val lifecycleOwner = LocalLifecycleOwner.current

        // The effect is keyed on the owner. If the owner changes, dispose removes the old observer
        // and the block runs again for the new owner.
        DisposableEffect(lifecycleOwner) {
            // A fresh observer is created for each run of the effect, so every add is paired with
            // exactly one remove.
            val observer = PpPageObserver(activity)
            lifecycleOwner.lifecycle.addObserver(observer)
            // This is returned as the effect result; Compose calls its dispose when the effect
            // leaves composition or its key changes.
            PrivacyPolicyDisposable(lifecycleOwner, observer)
        }
    }
}
