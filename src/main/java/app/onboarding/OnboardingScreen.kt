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
import components.ActivePageDot
import components.OnboardingButton
import components.PageDot
import io.appmetrica.analytics.AppMetrica
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.SwordApplication
import main.AppFonts
import theme.dpToLong

@Composable
fun OnboardingScreen(activity: MainActivity) {
    // Drawn before the column, so this full-screen black fill sits behind everything the column
    // shows.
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

        // weight(1f) gives this box all height left over after the fixed-size items, so on short
        // screens the picture shrinks while the texts and button keep their size.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            AsyncImage(
                model = "file:///android_asset/" + SwordApplication.modelAssetsOnboarding[4],
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
            )
            // Later children of a Box draw on top, so this image covers the picture above;
            // FillBounds stretches it to the box without keeping its aspect ratio.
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
            PageDot()
            // 10dp boxes act as the gaps between dots.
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
        // Limited to one line; longer titles end in an ellipsis instead of pushing the layout
        // down.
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
        // At most three lines, cut with an ellipsis, so the button below never moves.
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
    // Keyed on the lifecycle owner: if it changes, the observer is removed from the old lifecycle
    // and a fresh one added to the new.
    DisposableEffect(lifecycleOwner) {
        val observer = activity.applyMetricaLifecycle()
        // A lifecycle already past CREATED replays ON_CREATE to a newly added observer, so the
        // branch below runs right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removing on dispose keeps the observer from outliving this screen.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

private fun MainActivity.applyMetricaLifecycle() = object : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                try {
                    // A failure here is swallowed so startMetrica below still runs.
                    AppMetrica.reportEvent("AddonsPage")
                } catch (e: Exception) {
                }
                startMetrica()
            }

            else -> {}
        }
    }
}
