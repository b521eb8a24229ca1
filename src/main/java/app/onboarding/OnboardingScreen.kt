/*
 * Draws the first and the last onboarding pages as full-screen Compose layouts and wires up their
 * buttons and lifecycle hooks. Both pages use the same vertical stack: a black backdrop, a
 * heading, an asset image with a full-size overlay that takes the leftover height, a title, body
 * text and one button. showOnboarding shows the first asset entry, and its button goes to the
 * second onboarding route through onButtonClick. OnboardingScreen shows the fifth entry and a page
 * indicator, and its button calls finishOnboarding. Each page also hooks into the current
 * LifecycleOwner through a DisposableEffect keyed on that owner.
 */
@file:JvmName("OnboardingScreen")

package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil3.compose.AsyncImage
import app.ui.ActivePageDot
import app.ui.LabelButton as OnboardingButton
import app.ui.PageDot
import io.appmetrica.analytics.AppMetrica
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.SwordApplication
import main.AppFonts
import main.dpToLong
import androidx.compose.runtime.remember
import main.dpToLong as scaledSp
import app.ui.LabelButton

/**
 * On the JVM this function is named Content.
 */
@JvmName("Content") @Composable
fun OnboardingScreen(activity: MainActivity, composer: Composer = currentComposer, changed: Int = 0) {
    // The backdrop is emitted as a sibling before the Column, so it lies behind the content only
    // if the caller's layout stacks its children.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
        )

        Text(
            text = stringResource(R.string.pzuotxn),
            fontFamily = AppFonts.robotoMono,
            fontSize = dpToLong(15f),
            fontWeight = FontWeight.Black,
            color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )

        // weight(1f) gives this box all the height the fixed-size items leave over, so the image
        // is the part that shrinks on short screens.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Index 4 needs at least five onboarding entries, and indexing throws when there are
            // fewer. Crop fills the box and trims the centred image's overflow.
            AsyncImage(
                model = "file:///android_asset/" + SwordApplication.assetsData.onboarding[4],
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
            )
            // Drawn after the asset image, so it lies on top; FillBounds stretches it to the box
            // without keeping its aspect ratio.
            Image(
                painter = painterResource(id = R.mipmap.pzuotxfg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }

        // Page indicator: the last of the onboarding pages is the active one.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        ) {
            // Three inactive dots and one active dot, with 10 dp boxes between them, give four
            // dots in all.
            PageDot()
            Box(modifier = Modifier.size(10.dp))
            PageDot()
            Box(modifier = Modifier.size(10.dp))
            PageDot()
            Box(modifier = Modifier.size(10.dp))
            ActivePageDot()
        }
        Box(
            modifier = Modifier
                .height(30.dp)
        )
        // Held to one line, so a long title is cut off with an ellipsis.
        Text(
            text = stringResource(R.string.pzuotx_onboarding_title_5),
            fontFamily = AppFonts.robotoMono,
            fontSize = dpToLong(20f),
            fontWeight = FontWeight.Bold,
            color = Color.White,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
        Box(
            modifier = Modifier
                .height(10.dp)
        )
        // Body text may wrap to three lines before it is cut off with an ellipsis.
        Text(
            text = stringResource(R.string.pzuotx_onboarding_text_5),
            fontFamily = AppFonts.robotoMono,
            fontSize = dpToLong(16f),
            fontWeight = FontWeight.Bold,
            color = Color(0xFFE9E9E9),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
        Box(
            modifier = Modifier
                .height(46.dp),
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 16.dp)
        ) {
            // The arguments are positional: the label, the click action, false and 10.dp. Tapping
            // calls finishOnboarding.
            OnboardingButton(
                stringResource(R.string.pzuotx_onboarding_btn),
                { activity.finishOnboarding() },
                false,
                10.dp
            )
        }
        Box(
            modifier = Modifier
                .height(46.dp),
        )
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect's body comes from OnboardingDisposableEffect. Keying on lifecycleOwner disposes
    // the effect and runs it again whenever the owner changes.
    DisposableEffect(lifecycleOwner, effect = OnboardingDisposableEffect(lifecycleOwner, activity))
}

/**
 * Acts only on ON_CREATE: it reports the page event, swallowing any exception, and then calls
 * startMetrica. Every other event is ignored.
 */
private fun MainActivity.applyMetricaLifecycle() = object : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                try {
                    AppMetrica.reportEvent("AddonsPage")
                } catch (e: Exception) {
                }
                startMetrica()
            }

            else -> {}
        }
    }
}

/**
 * Composes the first onboarding page. It matches OnboardingScreen's layout but has no page
 * indicator, centres its children horizontally and uses a 36 dp gap above the title.
 */
@Composable
public fun showOnboarding(activity: MainActivity) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black))
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.fillMaxWidth().height(30.dp))
        Text(text = stringResource(id = R.string.pzuotxn), modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp), color = Color.White, fontSize = scaledSp(15f), fontWeight = FontWeight.Black, fontFamily = AppFonts.robotoMono, textAlign = TextAlign.Center)
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // The first asset entry is shown with no contentScale, so Coil's default applies here,
            // not the Crop used on the last page.
            AsyncImage(model = "file:///android_asset/" + SwordApplication.assetsData.onboarding[0], contentDescription = null, modifier = Modifier.fillMaxSize())
            Image(painter = painterResource(id = R.mipmap.pzuotxfg), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
        }
        Box(modifier = Modifier.height(36.dp))
        Text(text = stringResource(id = R.string.pzuotx_onboarding_title_1), modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp), color = Color.White, fontSize = scaledSp(20f), fontWeight = FontWeight.Bold, fontFamily = AppFonts.robotoMono, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
        Box(modifier = Modifier.height(10.dp))
        Text(text = stringResource(id = R.string.pzuotx_onboarding_text_1), modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp), color = Color(0xFFE9E9E9), fontSize = scaledSp(16f), fontWeight = FontWeight.Bold, fontFamily = AppFonts.robotoMono, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 3)
        Box(modifier = Modifier.height(46.dp))
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp), verticalAlignment = Alignment.Bottom) {
            Box(modifier = Modifier.weight(1f)) {
                // remember(activity) keeps one click lambda across recompositions and builds a new
                // one only when the activity changes.
                LabelButton(stringResource(id = R.string.pzuotx_onboarding_btn), remember(activity) { onButtonClick(activity) }, false, 10.dp)
            }
        }
        Box(modifier = Modifier.height(46.dp))
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is added when the effect starts, and it is added again for each new owner key.
    DisposableEffect(lifecycleOwner) {
        val observer = Onboarding1PageObserver(activity)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The value DisposeObserver returns is the effect's dispose result. It runs when the key
        // changes or when this page leaves composition.
        DisposeObserver(lifecycleOwner, observer)
    }
}

/** Page 1's button: on to onboarding page 2. */
fun onButtonClick(activity: MainActivity): () -> Unit = { activity.navController.navigate("pzuotxOnboarding2Ppzuotx") }

/** The last page's button: on to the subscription screen. */
fun MainActivity.finishOnboarding() = navigateToSubscriptions(this)
