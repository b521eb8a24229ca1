package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image loaded from a URL or asset URI, cropped to its modifier's bounds. */
@Composable
fun UriImage(
    uri: String,
    contentDescription: String?,
    modifier: Modifier,
    alpha: Float = 1f,
    composer: Composer = androidx.compose.runtime.currentComposer,
    changed: Int = 0,
    defaults: Int = 0,
) = AsyncImage(uri, contentDescription, modifier, contentScale = ContentScale.Crop)
