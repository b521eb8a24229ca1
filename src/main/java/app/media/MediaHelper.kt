/*
 * Gathers several single-method callback interfaces into one class, and the constructor argument
 * kind chooses the behaviour of the methods that read it. With kind 4, invoke expects an
 * AnalyticsListener; with any other kind it expects a PlaybackListener. With kind 6, isValid
 * accepts a non-negative Long; with any other kind it accepts a Double from 0.0 to 1.0. The
 * secondary constructors only fix kind and drop their arguments, and most other overrides forward
 * straight to a static call.
 */
package app.media

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.media.analytics.PlaybackListener
import app.media.callbacks.PurchaseCallbacks
import app.media.codec.CodecInfo
import app.media.codec.CodecSelector
import app.media.core.EventDispatcher
import app.media.core.MediaConstants
import app.media.listener.AnalyticsListener
import com.inmobi.media.xi_2
import com.ironsource.sdk.utils.Logger
import com.maticoo.sdk.video.guava.y2_2
import com.yandex.div.core.Div2ImageStubProvider
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import io.appmetrica.analytics.impl.s2_2
import io.appmetrica.analytics.impl.y6_2
import yads.gl2
import yads.tp0
import yads.yp0

// kind selects which behaviour the shared callbacks use
class MediaHelper(
    private val kind: Int
) : Div2ImageStubProvider,
    PurchaseCallbacks.Callback,
    ListValidator<Any?>,
    ValueValidator<Any?>,
    y6_2,
    EventDispatcher.Event,
    y2_2,
    CodecSelector.Scorer,
    yp0 {

    /**
     * Keeps neither argument and only sets kind to 4, so invoke casts to AnalyticsListener and
     * isValid expects a Double.
     */
    constructor(
        p0: AnalyticsListener.EventTime,
        p1: Boolean
    ) : this(4)

    /**
     * Sets kind to 9, which takes the else branch in both invoke and isValid.
     */
    constructor(
        p0: PlaybackListener.EventInfo
    ) : this(9)

    companion object {
        @JvmStatic
        fun buildString(value: String, valueName: String, prefix: String, xi: xi_2, suffix: String): StringBuilder {
            // The result is prefix, then the string form of xi, then suffix; value and valueName
            // do not reach it.
            val sb = StringBuilder(prefix)
            sb.append(xi)
            sb.append(suffix)
            return sb
        }

        @JvmStatic
        fun checkValues(p0: Int, p1: Int, p2: Int, p3: Int, p4: Int) {
            // Calls toKey on each argument in order from p0 to p4 and returns nothing, so any
            // effect comes from toKey itself.
            MediaConstants.toKey(p0)
            MediaConstants.toKey(p1)
            MediaConstants.toKey(p2)
            MediaConstants.toKey(p3)
            MediaConstants.toKey(p4)
        }

        @JvmStatic
        fun logInfo(prefix: String, middle: String, sdk_version: String, tag: String) {
            // Joins prefix, middle and sdk_version with no separators before passing the text and
            // tag to Logger.i.
            val sb = StringBuilder(prefix)
            sb.append(middle)
            sb.append(sdk_version)
            Logger.i(tag, sb.toString())
        }
    }

    override fun a(throwable: Throwable?): Boolean =
        s2_2.a(throwable)

    override fun get(): Any? =
        com.maticoo.sdk.video.exo.analytics.g_2.a()

    /**
     * Each call builds a new drawable filled with the ARGB colour p0.
     */
    override fun getImageStubDrawable(p0: Int): Drawable =
        ColorDrawable(p0)

    override fun invoke(p0: Any?) {
        when (kind) {
            // Only checks the type: an argument of the other listener type raises
            // ClassCastException.
            4 -> p0 as AnalyticsListener
            else -> p0 as PlaybackListener
        }
    }

    override fun isValid(value: Any?): Boolean = when (kind) {
        // With kind 6, 0L passes and -1L fails; with other kinds 0.5 passes and 1.5 fails; a null
        // or wrongly typed value throws instead of returning false.
        6 -> (value as Long) >= 0
        else -> (value as Double) in 0.0..1.0
    }

    override fun a(): Array<tp0> =
        gl2.a()

    /**
     * Any list with at least one element passes; an empty list fails.
     */
    override fun isValid(list: List<Any?>): Boolean =
        list.size >= 1

    /**
     * The prefix test is case-sensitive, so only names starting exactly with OMX.google score 1.
     */
    override fun score(p0: Any?): Int =
        if ((p0 as CodecInfo).name.startsWith("OMX.google")) 1 else 0
}
