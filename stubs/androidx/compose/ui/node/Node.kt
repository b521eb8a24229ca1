// Stand-in for Jetpack Compose's UI node tree (androidx.compose.ui.node): not the real Compose.
// Each node records what a composable emitted: its kind (Column, Row, Box, Text, Image, ...), its text,
// its image (resource name, URL or asset path) and its modifier, whose clickable element holds the
// click handler. The tree prints as text and finds a button by its text.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.foundation.ClickableElement

class Node(var kind: String = "Layout") {
    val children = ArrayList<Node>()
    var text: String? = null
    var image: String? = null
    var modifier: Modifier = Modifier

    val onClick: (() -> Unit)?
        get() = modifier.elements.filterIsInstance<ClickableElement>().lastOrNull { it.enabled }?.onClick

    /** Every text in this node and below, in order. */
    fun texts(): List<String> = listOfNotNull(text) + children.flatMap { it.texts() }

    fun images(): List<String> = listOfNotNull(image) + children.flatMap { it.images() }

    /** Clickable nodes in drawing order. */
    fun buttons(): List<Node> = (if (onClick != null) listOf(this) else emptyList()) + children.flatMap { it.buttons() }

    /** A button's label: its texts, else its images. */
    val label: String get() = texts().joinToString(" ").ifEmpty { images().joinToString(" ") }

    /** Finds the clickable node whose label is or contains [text] (exact labels first). */
    fun button(text: String): Node? = buttons().let { all ->
        all.firstOrNull { it.label == text } ?: all.firstOrNull { text in it.texts() } ?: all.firstOrNull { it.label.contains(text) }
    }

    fun click(text: String) {
        val node = button(text) ?: throw NoSuchElementException("No button \"$text\" on screen:\n${screen()}")
        node.onClick!!()
    }

    /** The screen as text: one line per text, image and button. */
    fun screen(): String = StringBuilder().also { print(it, 0) }.toString()

    private fun print(out: StringBuilder, depth: Int) {
        val pad = "  ".repeat(depth)
        if (onClick != null) {
            out.append(pad).append("[button] ").append(label).append('\n')
            return
        }
        text?.let { out.append(pad).append("[text] ").append(it).append('\n') }
        image?.let { out.append(pad).append("[image] ").append(it).append('\n') }
        children.forEach { it.print(out, depth) }
    }

    override fun toString() = "$kind(${text ?: image ?: ""})"
}
