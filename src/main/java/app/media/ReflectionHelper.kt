/*
 * Like MediaHelper, implements several single-method callback interfaces in one class, and kind
 * picks the behaviour where a method reads it. Kind 3 makes invoke expect an AnalyticsListener,
 * and any other kind a PlaybackListener. Both isValid branches accept only a non-negative Long, so
 * kind does not change that result. The secondary constructors set kind to 3 or 8 and drop their
 * arguments.
 */
package app.media

import android.os.Bundle
import app.media.analytics.PlaybackListener
import app.media.callbacks.PurchaseCallbacks
import app.media.config.ExchangeConfig
import app.media.core.EventDispatcher
import app.media.exchange.ExchangeRequest
import app.media.listener.AnalyticsListener
import app.media.adapters.PlaybackEvent
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.fg
import com.yandex.div.core.DivPreloader
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import java.lang.reflect.Method
import java.lang.reflect.Modifier

// kind selects which behaviour the shared callbacks use
class ReflectionHelper(
    private val kind: Int
) : fg,
    DivPreloader.Callback,
    PurchaseCallbacks.Callback,
    ValueValidator<Any?>,
    ListValidator<Any?>,
    com.google.android.exoplayer2.drm.d_2.b_2,
    EventDispatcher.Event,
    com.maticoo.sdk.video.exo.k_2 {

    constructor(
        p0: AnalyticsListener.EventTime,
        p1: ExchangeConfig,
        p2: ExchangeRequest
    ) : this(3)

    constructor(
        p0: PlaybackListener.EventInfo,
        p1: PlaybackEvent
    ) : this(8)

    companion object {
        @JvmStatic
        fun Int.combine(string: String): String {
            // Puts the receiver's decimal digits before string, e.g. 42.combine("px") gives "42px"
            // and -1.combine("x") gives "-1x".
            val sb = StringBuilder(toString())
            sb.append(string)
            return sb.toString()
        }

        @JvmStatic
        fun isPublicMethod(method: Method): Boolean =
            Modifier.isPublic(method.modifiers)
    }

    override fun a_7(bundle: Bundle): com.maticoo.sdk.video.exo.l_2 =
        com.maticoo.sdk.video.exo.video.b_2.a(bundle)

    override fun finish(p0: Boolean) {
        DivPreloader.a(p0)
    }

    override fun invoke(p0: Any?) {
        when (kind) {
            3 -> p0 as AnalyticsListener
            else -> p0 as PlaybackListener
        }
    }

    override fun isValid(value: Any?): Boolean = when (kind) {
        4 -> (value as Long) >= 0
        else -> (value as Long) >= 0
    }

    override fun release() {}

    override fun a(block: () -> Unit) {
        IronSourceThreadManager.c(block)
    }

    /**
     * Any list with at least one element passes; an empty list fails.
     */
    override fun isValid(list: List<Any?>): Boolean =
        list.size >= 1
}
