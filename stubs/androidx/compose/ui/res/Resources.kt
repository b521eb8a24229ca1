// Stand-in for Jetpack Compose's resource readers (androidx.compose.ui.res): not the real Compose.
// A painter records the resource it draws (type/name), read through the current context.
package androidx.compose.ui.res

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

fun stringResource(id: Int): String = currentComposer.consume(LocalContext).resources.getString(id)

fun stringResource(id: Int, vararg formatArgs: Any): String =
    currentComposer.consume(LocalContext).resources.getString(id, *formatArgs)

fun painterResource(id: Int): Painter {
    val resources = currentComposer.consume(LocalContext).resources
    return Painter(resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id))
}
