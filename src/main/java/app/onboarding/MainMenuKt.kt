/*
 * Composes two pieces. One is a header row with an image, two texts and an outlined open button.
 * The other is a full screen that stacks a toolbar, a scrolling list and a bottom panel. That
 * screen registers a lifecycle observer while it stays composed and removes it through
 * LifecycleDisposable when it leaves.
 */
@file:JvmName("MainMenuKt")

package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.ImageBackground
import app.ui.BottomPanel as MainScreen
import app.ui.ToolbarKt.showToolbar
import main.AppFonts
import main.dpToLong
import com.inmobi.media.StorePageAction
import org.landato.sword.MainActivity
import org.landato.sword.R

/**
 * costName is a drawable resource id, and tipText and creators are string resource ids. The image
 * is a fixed 70 dp square cropped with 10 dp rounded corners, and the text column takes all
 * remaining row width through weight 1f.
 */
@Composable
fun MainMenuHeader(mainActivity: MainActivity, costName: Int, tipText: Int, creators: Int, composer: Composer = currentComposer, changed: Int = 0) {
    val float_data = 20f
    val company_image_size_vk = 70f
    val company_image_size_dp = 10f
    Row(
        modifier = Modifier.padding(horizontal = float_data.dp)
    ) {
        Image(
            painter = painterResource(costName),
            contentDescription = null,
            modifier = Modifier
                .size(company_image_size_vk.dp, company_image_size_vk.dp)
                .clip(RoundedCornerShape(company_image_size_dp.dp)),
            contentScale = ContentScale.Crop
        )
        // 10 dp gap between image and text; the same 10 dp value also sets the corner radius and
        // the vertical gaps in the column.
        Spacer(Modifier.width(company_image_size_dp.dp))

        Column(Modifier.weight(1f)) {
            Text(
                text = stringResource(tipText),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFFFFFFF),
                fontSize = dpToLong(18f),
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.W900,
                fontFamily = AppFonts.robotoMono,
                textAlign = TextAlign.Start
            )
            Spacer(Modifier.size(company_image_size_dp.dp))

            Text(
                text = stringResource(creators),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFFFFFFF),
                fontSize = dpToLong(14f),
                fontStyle = FontStyle.Normal,
                fontFamily = AppFonts.robotoMono,
                textAlign = TextAlign.Start
            )
            Spacer(Modifier.size(company_image_size_dp.dp))

            OpenButton(mainActivity)
            // 20 dp of space after the button, matching the row's horizontal padding.
            Spacer(Modifier.size(float_data.dp))
        }
    }
}

/**
 * Draws a full-width 45 dp outlined button. Clip comes before border and clickable, so the border
 * and the touch feedback follow the 10 dp rounded shape. Clickable comes before height and
 * padding, so the whole box, padding included, reacts to taps. The click object is remembered per
 * activity.
 */
@Composable
fun OpenButton(mainActivity: MainActivity, composer: Composer = currentComposer, changed: Int = 0) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .border(2.dp, SolidColor(Color(0xFFFFFFFF)), RoundedCornerShape(10.dp))
            .clickable(onClick = remember(mainActivity) { StorePageAction(mainActivity, 1) })
            .height(45.dp)
            .padding(horizontal = 10.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.pzuotx_MorePpzuotx_btn_Open),
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFFFFFFF),
            fontSize = dpToLong(14f),
            fontWeight = FontWeight.W900,
            fontFamily = AppFonts.robotoMono,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws the background, then a full-size column. In that column the toolbar and the bottom panel
 * keep their own height, and the list takes the rest through weight 1f.
 */
@Composable
fun MainBottomBar(mainActivity: MainActivity, composer: Composer = currentComposer, changed: Int = 0) {
    ImageBackground()
    Column(modifier = Modifier.fillMaxSize()) {
        showToolbar(mainActivity, stringResource(R.string.pzuotx_MainPpzuotx_btn_More))
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            content = remember(mainActivity) { OnboardingListContent(mainActivity) }
        )
        MainScreen(mainActivity)
    }
    // Observes the screen's lifecycle while it is shown
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: if the owner changes, the returned LifecycleDisposable removes
    // the old observer before a new one is added. Leaving composition removes it as well.
    DisposableEffect(lifecycleOwner) {
        val observer = MorePageObserver(mainActivity)
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleDisposable(lifecycleOwner, observer)
    }
}
