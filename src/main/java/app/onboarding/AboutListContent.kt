/*
 * Builds the About list: each about entry of the asset data becomes one item with its asset
 * picture above its text, white, centered, in the app's monospace font.
 */
package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import main.AppFonts
import main.dpToLong
import main.getLanguageCode
import org.landato.sword.MainActivity
import org.landato.sword.SwordApplication

/**
 * The About list: one item per about entry of the asset data, its picture and its text in the
 * device language (text_ru for ru, text_pt for pt, else text).
 */
fun LazyListScope.lazyListContentV2(state: MutableState<Int>, activity: MainActivity) {
    // The language is read once before the loop, so every item takes its text in the same
    // language.
    val language = getLanguageCode(activity)
    for (about in SwordApplication.assetsData.about) {
        // Any other code, such as de, falls back to the default text.
        val text = when (language) {
            "ru" -> about.textRu
            "pt" -> about.textPt
            else -> about.text
        }
        item {
            Column(Modifier.padding(20.dp)) {
                // The entry's path is read from the app's assets through the android_asset file
                // URI.
                AsyncImage("file:///android_asset/${about.path}", null, Modifier.fillMaxWidth(), contentScale = ContentScale.Crop)
                Spacer(Modifier.size(15.dp))
                // A missing text in the chosen language shows as an empty line.
                Text(text.orEmpty(), Modifier.fillMaxWidth(), color = Color.White, fontSize = dpToLong(14f),
                    fontFamily = AppFonts.robotoMono, textAlign = TextAlign.Center)
            }
        }
    }
}
