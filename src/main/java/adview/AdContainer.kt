package adview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.velvovik.internal.content.banner.BannerAdContent

/** The view the app places where a banner shows; the banner content draws its ad view in it. */
open class AdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The banner shown here; without its own CAS id it takes the current manager's. */
    val content: BannerAdContent by lazy { BannerAdContent(context, this) }

    fun loadAd() = content.requestLoad(0, null)

    /** Stops counting the seconds to the next refresh until resume(). */
    fun pause() {
        content.paused = true
    }

    fun resume() {
        content.paused = false
        content.viewRenderer.start(content)
    }

    /** Drops the shown ad and its view; nothing loads or refreshes afterwards. */
    fun destroy() {
        content.destroyed = true
        content.setActive(false)
        content.clearAd(false)
    }
}
