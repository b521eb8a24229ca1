/*
 * Adds the mod pages' list items: the first screenshot with the download percent, and the
 * screenshot row.
 */
package app.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.image.UriImage
import main.AppFonts
import main.dpToLong
import org.landato.sword.pzuotxmodel.Mod

/** The downloading page's list: the mod's first screenshot and the download progress in percent. */
fun LazyListScope.modDetailListContent(mod: Mod, progress: MutableState<Int>) {
    item {
        // Without screenshots, firstOrNull gives null and the image gets an empty URI; the mod
        // name is its description.
        UriImage(mod.imgs.firstOrNull().orEmpty(), mod.name, Modifier.fillMaxWidth().padding(20.dp), 0f, androidx.compose.runtime.currentComposer, 0, 0)
        // The text reads progress.value, so each update shows anew, e.g. 42 as "42%".
        Text("${progress.value}%", Modifier.fillMaxWidth(), color = Color.White, fontSize = dpToLong(22f),
            fontFamily = AppFonts.robotoMono, textAlign = TextAlign.Center)
    }
}

/** A mod's screenshots in a row. */
fun LazyListScope.modScreenshots(mod: Mod) {
    item(content = ImageListItem2(mod))
}
