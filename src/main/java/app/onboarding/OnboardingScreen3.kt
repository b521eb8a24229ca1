/*
 * Draws one onboarding page on black, top to bottom: a heading, an asset picture with a frame
 * overlaid on it in the space left over, a row of four dots with the third lit, a one-line title,
 * a body text of up to three lines, and a button that navigates to pzuotxOnboarding5Ppzuotx. While
 * the page is in composition, an Onboarding4Observer is attached to the current lifecycle owner,
 * and it is removed when the page leaves.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.ActivePageDot
import app.ui.LabelButton
import app.ui.PageDot
import coil.compose.AsyncImage
import main.AppFonts
import main.dpToLong
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.SwordApplication

/** Fourth onboarding page: entry 3 of the onboarding assets, the third dot active, on to page 5. */
object OnboardingScreen3 {
    @JvmStatic
    fun showOnboarding(activity: MainActivity, composer: Composer, changed: Int) {
        // This fill is emitted before the column, so it is drawn under the column when both sit in
        // a stacking parent.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black))
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(modifier = Modifier.fillMaxWidth().height(30.dp))
            Text(
                text = stringResource(R.string.pzuotxn),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = Color.White,
                fontSize = dpToLong(15f),
                fontWeight = FontWeight.Black,
                fontFamily = AppFonts.robotoMono,
                textAlign = TextAlign.Center
            )
            // weight(1f) gives this box all the height the fixed spacers, texts, dots and button
            // leave. On a short screen the picture shrinks instead of pushing the button off.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                AsyncImage(
                    model = "file:///android_asset/" + SwordApplication.assetsData.onboarding[3],
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // The frame is drawn after the picture, so it lies on top of it. FillBounds
                // stretches it to the box's exact size whatever its aspect ratio.
                Image(
                    painter = painterResource(id = R.mipmap.pzuotxfg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
            // The dots are centred across the column's width and aligned vertically with each
            // other.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                PageDot()
                Spacer(modifier = Modifier.width(10.dp))
                PageDot()
                Spacer(modifier = Modifier.width(10.dp))
                // The lit dot is the third of four. Swapping which call is ActivePageDot moves the
                // indicator.
                ActivePageDot()
                Spacer(modifier = Modifier.width(10.dp))
                PageDot()
            }
            Spacer(modifier = Modifier.height(30.dp))
            // One line only. A longer title is cut off with an ellipsis instead of wrapping.
            Text(
                text = stringResource(R.string.pzuotx_onboarding_title_4),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = Color.White,
                fontSize = dpToLong(20f),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.robotoMono,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The body text is slightly off-white (0xFFE9E9E9) and is cut with an ellipsis after
            // three lines.
            Text(
                text = stringResource(R.string.pzuotx_onboarding_text_4),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = Color(0xFFE9E9E9),
                fontSize = dpToLong(16f),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.robotoMono,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            Spacer(modifier = Modifier.height(46.dp))
            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                // remember(activity) keeps the same click lambda across recompositions while the
                // activity is unchanged. The navigate call pushes page 5 without popping this one,
                // so back returns here. false is the isBlinking argument.
                LabelButton(
                    stringResource(R.string.pzuotx_onboarding_btn),
                    remember(activity) { { activity.navController.navigate("pzuotxOnboarding5Ppzuotx") } },
                    false,
                    10.dp
                )
            }
            Spacer(modifier = Modifier.height(46.dp))
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner: if the owner changes, the old observer is removed and a
        // new one is added to the new owner.
        DisposableEffect(lifecycleOwner) {
            val observer = Onboarding4Observer(activity)
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer on dispose stops it receiving lifecycle events, and holding
            // the activity, once the page is gone.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
