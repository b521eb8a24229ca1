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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import main.AppFonts
import app.core.scaledSp
import app.ui.LabelButton
import coil.compose.AsyncImage
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.SwordApplication

/**
 * Full-screen onboarding page. The image area takes whatever height the fixed spacers and texts
 * leave, and the page registers its own lifecycle observer.
 */
@Composable
public fun showOnboarding(activity: MainActivity) {
    // Black fill behind the content column that follows.
    Box(modifier = Modifier.fillMaxSize().background(Color.Black))
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.fillMaxWidth().height(30.dp))
        Text(text = stringResource(id = R.string.pzuotxn), modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp), color = Color.White, fontSize = scaledSp(15f), fontWeight = FontWeight.Black, fontFamily = AppFonts.robotoMono, textAlign = TextAlign.Center)
        // weight(1f) gives this box all remaining height, so the image shrinks on short screens
        // instead of pushing the button off.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Only the first configured asset is shown; an empty list throws
            // IndexOutOfBoundsException here.
            AsyncImage(model = "file:///android_asset/" + SwordApplication.config.modelAssetsOnboardingDpzuotxpzuotx[0], contentDescription = null, modifier = Modifier.fillMaxSize())
            // Drawn after the asset image, so it sits on top, stretched to the box with
            // FillBounds.
            Image(painter = painterResource(id = R.mipmap.pzuotxfg), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        }
        Box(modifier = Modifier.height(36.dp))
        // Title is kept to one line and ellipsized.
        Text(text = stringResource(id = R.string.pzuotx_onboarding_title_1), modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp), color = Color.White, fontSize = scaledSp(20f), fontWeight = FontWeight.Bold, fontFamily = AppFonts.robotoMono, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
        Box(modifier = Modifier.height(10.dp))
        // Body text is capped at three lines.
        Text(text = stringResource(id = R.string.pzuotx_onboarding_text_1), modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp), color = Color(0xFFE9E9E9), fontSize = scaledSp(16f), fontWeight = FontWeight.Bold, fontFamily = AppFonts.robotoMono, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 3)
        Box(modifier = Modifier.height(46.dp))
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp), verticalAlignment = Alignment.Bottom) {
            Box(modifier = Modifier.weight(1f)) {
                // The result of onButtonClick is kept across recompositions and rebuilt only when
                // activity changes.
                LabelButton(stringResource(id = R.string.pzuotx_onboarding_btn), remember(activity) { onButtonClick(activity) }, false, 10.dp)
            }
        }
        Box(modifier = Modifier.height(46.dp))
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: a new owner removes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = Onboarding1PageObserver(activity)
        lifecycleOwner.lifecycle.addObserver(observer)
        DisposeObserver(lifecycleOwner, observer)
    }
}
