package adview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view the app places where a banner shows; the banner content draws its ad view in it. */
open class AdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
