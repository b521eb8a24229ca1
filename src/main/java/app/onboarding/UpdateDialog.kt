/*
 * Composes the update screen. A full-size black spacer comes first, then a column with a heading,
 * an image area, a one-line title, a body of up to three lines and a button that runs
 * UpdateOpenAction. The image area takes all leftover height and stacks a mipmap image over an
 * asset image loaded by Coil, with both cropped to fill. While the screen is composed, an
 * UpdatePageObserver for the activity is registered on the current lifecycle owner, and
 * UpdateDisposable removes it when the effect ends or the owner changes.
 */
package app.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.SwordApplication
import app.ui.LabelButton
import main.AppFonts
import main.dpToLong as scaledSp

object UpdateDialog {
    /**
     * This is the effect result that undoes the registration made in UpdateContent. It must hold
     * the same observer instance that was added for removal to take effect.
     */
    class UpdateDisposable(
        private val lifecycleOwner: LifecycleOwner,
        private val observer: UpdatePageObserver
    ) : DisposableEffectResult {
        override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
    }

    /**
     * The composer and changed parameters have defaults and are never read in the body.
     */
    @JvmStatic @Composable
    fun UpdateContent(activity: MainActivity, composer: Composer = currentComposer, changed: Int = 0) {
        // Back presses are not intercepted on this screen
        BackHandler(enabled = false) {}

        // This spacer draws nothing itself; only its black rectangular background is visible,
        // sized to all the space it is given.
        Spacer(Modifier.fillMaxSize().background(Color(0xFF000000), RectangleShape))
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(Modifier.fillMaxWidth().height(30.dp))
            Text(
                text = stringResource(R.string.pzuotxn),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = Color(0xFFFFFFFF),
                fontSize = scaledSp(15f),
                fontWeight = FontWeight.Black,
                fontFamily = AppFonts.robotoMono,
                textAlign = TextAlign.Center
            )
            // weight(1f) gives this box all the column height left after the fixed spacers, texts
            // and button are measured. On short screens the images shrink instead of pushing the
            // button off.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                AsyncImage(
                    model = "file:///android_asset/${SwordApplication.assetsData.onboarding[0]}",
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // This image is declared after the async image, so inside the Box it is drawn on
                // top. The asset image shows only where this one is transparent.
                Image(
                    painter = painterResource(R.mipmap.pzuotxfg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(Modifier.height(36.dp))
            // With maxLines 1 and Ellipsis, a long title is cut with an ellipsis instead of
            // growing taller and taking height from the image box.
            Text(
                text = stringResource(R.string.pzuotx_UpdatePpzuotx_title),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = Color(0xFFFFFFFF),
                fontSize = scaledSp(20f),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.robotoMono,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.height(10.dp))
            // The body is capped at three lines and ends in an ellipsis, which keeps the fixed
            // part of the column at a predictable height.
            Text(
                text = stringResource(R.string.pzuotx_UpdatePpzuotx_text),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = Color(0xFFE9E9E9),
                fontSize = scaledSp(16f),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.robotoMono,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            Spacer(Modifier.height(46.dp))
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) {
                // This call passes its own fontSize as a raw 10f and sets isBlinking to false,
                // unlike the two-argument LabelButton calls elsewhere in these screens.
                LabelButton(
                    label = stringResource(R.string.pzuotx_UpdatePpzuotx_btn),
                    fontSize = 10f,
                    isBlinking = false,
                    onClick = UpdateOpenAction(activity)
                )
                // Inside a Box this spacer overlaps the button, so it only makes the box at least
                // 46 dp tall and does not add a gap below the button.
                Spacer(Modifier.height(46.dp))
            }
            Spacer(Modifier.height(46.dp))
        }

        // This is read in composition because the effect block below cannot read
        // CompositionLocals.
        val lifecycleOwner = LocalLifecycleOwner.current

        // The effect is keyed on the owner, so a new owner triggers dispose for the old observer
        // and a fresh registration.
        DisposableEffect(lifecycleOwner) {
            val observer = UpdatePageObserver(activity)
            lifecycleOwner.lifecycle.addObserver(observer)
            // The returned result is what Compose later disposes, which removes exactly the
            // observer added just above.
            UpdateDisposable(lifecycleOwner, observer)
        }
    }
}
