// Stand-in for Jetpack Compose's foundation layouts (androidx.compose.foundation.layout): not the real
// Compose. Column, Row and Box add a node of their kind and run their content into it; Spacer adds an
// empty node; the layout modifiers are recorded as elements (nothing is measured).
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Node
import androidx.compose.ui.unit.Dp
import g1.Element

/** What a layout node measures with: only its kind is kept. */
class MeasurePolicy(val kind: String, vararg val args: Any?)

/** Adds a node of [kind] with [modifier] and runs [content] into it. */
inline fun emitNode(kind: String, modifier: Modifier, content: (Node) -> Unit) {
    val composer = currentComposer
    composer.sourceGroup {
        composer.startReusableNode()
        composer.useNode()
        val node = composer.currentNode
        node.kind = kind
        node.modifier = modifier
        content(node)
        composer.endNode()
    }
}

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    class Named(val name: String, val space: Dp = 0f) : HorizontalOrVertical {
        override fun toString() = name
    }

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceAround: HorizontalOrVertical = Named("SpaceAround")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy", space)
}

interface ColumnScope {
    /**
     * No check on weight here; real Compose throws when weight is not greater than zero.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(Element("weight", weight, fill))
    fun Modifier.align(alignment: g1.a_2.Horizontal): Modifier = then(Element("align", alignment))

    companion object : ColumnScope
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(Element("weight", weight, fill))
    fun Modifier.align(alignment: g1.a_2.Vertical): Modifier = then(Element("align", alignment))

    companion object : RowScope
}

interface BoxScope {
    fun Modifier.align(alignment: g1.a_2): Modifier = then(Element("align", alignment))
    fun Modifier.matchParentSize(): Modifier = then(Element("matchParentSize"))

    companion object : BoxScope
}

/**
 * Column takes verticalArrangement and horizontalAlignment and drops them, as Row and Box drop
 * theirs; real Compose places the children with them.
 */
@Composable
inline fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: g1.a_2.Horizontal = g1.a_2.Start,
    content: ColumnScope.() -> Unit,
) = emitNode("Column", modifier) { ColumnScope.content() }

@Composable
inline fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: g1.a_2.Vertical = g1.a_2.Top,
    content: RowScope.() -> Unit,
) = emitNode("Row", modifier) { RowScope.content() }

@Composable
inline fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: g1.a_2 = g1.a_2.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxScope.() -> Unit,
) = emitNode("Box", modifier) { BoxScope.content() }

@Composable
fun Box(modifier: Modifier) = emitNode("Box", modifier) {}

@Composable
fun Spacer(modifier: Modifier) = emitNode("Spacer", modifier) {}

/**
 * Negative values are kept here; real PaddingValues and Modifier.padding reject them with an
 * IllegalArgumentException.
 */
class PaddingValues(val start: Dp = 0f, val top: Dp = 0f, val end: Dp = 0f, val bottom: Dp = 0f) {
    constructor(all: Dp) : this(all, all, all, all)
    constructor(horizontal: Dp, vertical: Dp = 0f) : this(horizontal, vertical, horizontal, vertical)
}

fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = then(Element("fillMaxWidth", fraction))
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = then(Element("fillMaxHeight", fraction))
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = then(Element("fillMaxSize", fraction))
fun Modifier.wrapContentSize(): Modifier = then(Element("wrapContentSize"))
fun Modifier.height(height: Dp): Modifier = then(Element("height", height))
fun Modifier.width(width: Dp): Modifier = then(Element("width", width))
fun Modifier.size(size: Dp): Modifier = then(Element("size", size))
fun Modifier.size(width: Dp, height: Dp): Modifier = then(Element("size", width, height))
/**
 * Any ratio is kept; real aspectRatio requires ratio greater than zero.
 */
fun Modifier.aspectRatio(ratio: Float): Modifier = then(Element("aspectRatio", ratio))
fun Modifier.padding(all: Dp): Modifier = then(Element("padding", all))
fun Modifier.padding(horizontal: Dp = 0f, vertical: Dp = 0f): Modifier = then(Element("padding", horizontal, vertical))
fun Modifier.padding(start: Dp = 0f, top: Dp = 0f, end: Dp = 0f, bottom: Dp = 0f): Modifier =
    then(Element("padding", start, top, end, bottom))
fun Modifier.padding(paddingValues: PaddingValues): Modifier = then(Element("padding", paddingValues))
fun Modifier.offset(x: Dp = 0f, y: Dp = 0f): Modifier = then(Element("offset", x, y))
fun Modifier.systemBarsPadding(): Modifier = then(Element("systemBarsPadding"))
