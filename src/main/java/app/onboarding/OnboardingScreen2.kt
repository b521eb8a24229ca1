/*
 * Builds one full-screen onboarding page over a black backdrop. A single Column stacks, from top
 * to bottom, a header line, an image area taking all leftover height, a row of four page dots, a
 * title, a body text and a continue button. Gaps and paddings come from two local dp constants,
 * and text sizes come from responsiveSp. The image area loads an asset by path from the
 * application's onboarding list and draws a fixed mipmap on top of it. While the page is composed,
 * an Onboarding3Observer stays attached to the current lifecycle owner until
 * OnboardingLifecycleDisposable removes it.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil3.compose.AsyncImage
import com.inmobi.media.OnboardingNextAction
import app.ui.LabelButton as pzuotxButton
import app.ui.ActivePageDot as pzuotxMappzuotxLabel
import app.ui.PageDot as pzuotxSupportedLabel
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.SwordApplication
import main.AppFonts.robotoMono as AppFontFamily
import main.dpToLong as responsiveSp

/**
 * Third onboarding page. It reads entry 2 of the onboarding asset list and passes 2 to
 * OnboardingNextAction for the continue button.
 */
object OnboardingScreen2 {
    @JvmStatic
    @Composable
    fun Show(activity: MainActivity) {
        // defaultPaddingVertical is used as the horizontal side padding of the texts and the
        // button, and headersPadding sets the vertical gaps.
        val defaultPaddingVertical = 16.dp
        val headersPadding = 30.dp

        // Drawn before the Column as its sibling, so it sits behind all content and fills the
        // screen.
        Box(
            modifier = Modifier.fillMaxSize()
                .background(Color.Black)
        )
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Spacer(modifier = Modifier.fillMaxWidth().height(headersPadding))
            Text(
                text = stringResource(R.string.pzuotxn),
                modifier = Modifier.fillMaxWidth().padding(horizontal = defaultPaddingVertical, vertical = 0.dp),
                color = Color.White,
                fontSize = responsiveSp(15f),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center
            )

            // weight(1f) gives this box the height left after the fixed spacers, texts, dots and
            // button, so on short screens the image shrinks, not the text.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f)
            ) {
                // The onboarding list needs at least three entries, or indexing 2 throws.
                // FillBounds stretches the asset to the box and ignores its aspect ratio.
                AsyncImage(
                    model = "file:///android_asset/${SwordApplication.assetsData.onboarding[2]}",
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                // Declared after AsyncImage, so it draws on top; Fit scales it whole inside the
                // box and keeps its proportions.
                Image(
                    painter = painterResource(id = R.mipmap.pzuotxfg),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
            // Four dots centred under the image; the second slot uses pzuotxMappzuotxLabel and the
            // other three use pzuotxSupportedLabel.
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                pzuotxSupportedLabel()
                Spacer(modifier = Modifier.width(10.dp))
                pzuotxMappzuotxLabel()
                Spacer(modifier = Modifier.width(10.dp))
                pzuotxSupportedLabel()
                Spacer(modifier = Modifier.width(10.dp))
                pzuotxSupportedLabel()
            }
            Spacer(modifier = Modifier.height(headersPadding))

            // The title is cut to one line with an ellipsis, so a long string cannot push the
            // layout down.
            Text(
                text = stringResource(R.string.pzuotx_onboarding_title_3),
                modifier = Modifier.fillMaxWidth().padding(horizontal = defaultPaddingVertical, vertical = 0.dp),
                color = Color.White,
                fontSize = responsiveSp(20f),
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The body text may take up to three lines before it is ellipsized.
            Text(
                text = stringResource(R.string.pzuotx_onboarding_text_3),
                modifier = Modifier.fillMaxWidth().padding(horizontal = defaultPaddingVertical, vertical = 0.dp),
                color = Color(0xFFE9E9E9),
                fontSize = responsiveSp(16f),
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )

            // A gap of 46 dp, headersPadding 30 dp plus 16 dp, repeated below the button.
            Spacer(modifier = Modifier.height(headersPadding + 16.dp))

            Row(
                modifier = Modifier.padding(horizontal = defaultPaddingVertical, vertical = 0.dp)
            ) {
                // The click action is remembered per activity, so recompositions pass the same
                // OnboardingNextAction instance.
                pzuotxButton(
                    stringResource(R.string.pzuotx_onboarding_btn),
                    onClick = remember(activity) { OnboardingNextAction(activity, 2) },
                    false,
                    fontSize = 10.dp
                )
            }

            Spacer(modifier = Modifier.height(headersPadding + 16.dp))
        }

        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on lifecycleOwner: a new owner disposes the old observer and registers a fresh
        // one.
        DisposableEffect(lifecycleOwner) {
            val lifecycleObserver = Onboarding3Observer(activity)

            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

            val lifecycleDisposable =
                OnboardingLifecycleDisposable(lifecycleOwner, lifecycleObserver)
            lifecycleDisposable
        }
    }

    class OnboardingLifecycleDisposable(
        private val lifecycleOwner: LifecycleOwner, private val observer: Onboarding3Observer
    ) : DisposableEffectResult {
        /**
         * Detaches the observer when the page leaves composition or the owner changes.
         */
        override fun dispose() {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
