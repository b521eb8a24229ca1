// Stand-in for the shrunk names of Compose's foundation layout that the compiled-form files call
// (f0.*): thin aliases of the readable stand-in in androidx.compose.foundation.layout.
package f0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.MeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import g1.Element

/** Size modifiers. */
object n0_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val b: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun a(modifier: Modifier, height: Float) = modifier.height(height)
    @JvmStatic fun c(size: Float) = Modifier.size(size)
    @JvmStatic fun e(width: Float) = Modifier.width(width)
    @JvmStatic fun d(width: Float, height: Float) = Modifier.size(width, height)
}

/** Padding modifiers. */
object b0_2 {
    @JvmStatic fun c(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal, vertical)
    @JvmStatic fun e(modifier: Modifier, all: Float) = modifier.padding(all)
    @JvmStatic fun b(all: Float) = Modifier.padding(all)
}

/** Arrangements. */
object b_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
    @JvmField val c: Arrangement.HorizontalOrVertical = Arrangement.Center
}

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
object i_2 {
    /**
     * Only a record of the arrangement and alignment comes back, whereas Compose's policy measures
     * and places the children.
     */
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: g1.a_2.Horizontal, composer: Composer, changed: Int) =
        MeasurePolicy("Column", arrangement, alignment)
}

/** rowMeasurePolicy(verticalAlignment). */
object i0_2 {
    @JvmStatic fun a(alignment: g1.a_2.Vertical, composer: Composer, changed: Int) = MeasurePolicy("Row", alignment)
}

/** Spacer, and the Box measure policy. */
object c_2 {
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) = Spacer(modifier)
    /**
     * propagateMinConstraints is dropped here, unlike Compose's Box policy, which passes incoming
     * minimum constraints to children when it is true.
     */
    @JvmStatic fun d(alignment: g1.a_2, propagateMinConstraints: Boolean) = MeasurePolicy("Box", alignment)
}

/** ColumnScope/RowScope.weight(weight, fill). */
class y_2(weight: Float, fill: Boolean) : Element("weight", weight, fill)

/** ColumnScope.align(alignment). */
class s_2(alignment: g1.a_2.Horizontal) : Element("align", alignment)
