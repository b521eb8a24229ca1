// Stand-in for Coil 3's AsyncImage (coil3-compose): the coil.compose stand-in under this package.
package coil3.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: g1.a_2 = g1.a_2.Center,
    contentScale: ContentScale = ContentScale.Fit,
) = coil.compose.AsyncImage(model, contentDescription, modifier, alignment, contentScale)
