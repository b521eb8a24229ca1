/*
 * Emits every entry of model.imgs as a 194 by 109 dp image clipped to 10 dp rounded corners, all
 * inside one lazy list item, with a 15 dp wide spacer after each image.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.image.UriImage as ImageHttp
import org.landato.sword.pzuotxmodel.Mod

@Composable
fun LazyItemScope.ImageListItem(model: Mod) {
    val imgs = model.imgs
    // An empty imgs list emits nothing, and because the spacer sits inside the loop, a 15 dp gap
    // also follows the last image.
    for (index in 0 until imgs.size) {
        val img = imgs[index]
        ImageHttp(
            img,
            null,
            Modifier.size(194.dp, 109.dp).clip(RoundedCornerShape(10.dp))
        )
        Box(modifier = Modifier.width(15.dp))
    }
}
