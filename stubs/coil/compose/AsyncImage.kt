// Stand-in for Coil's AsyncImage (coil-compose): not the real image loader. It adds an image node that
// records the model (URL or asset path) it is asked to show; nothing is fetched.
package coil.compose

import androidx.compose.foundation.layout.emitNode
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
    alpha: Float = 1f,
) = emitNode("Image", modifier) { it.image = model.toString() }
