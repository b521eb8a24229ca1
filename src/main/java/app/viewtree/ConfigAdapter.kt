/*
 * Another multi-interface callback class keyed by kind. a_8 returns sd0.b() for kind 12 and
 * n_2.c() otherwise. apply calls m3_2.h for kind 1 and wraps a Payload in a PayloadHolder for any
 * other kind. The secondary constructor fixes kind at 9 and ignores its arguments. The other
 * overrides do not read kind: they forward to static calls, or check a non-negative Long, a
 * non-empty list or the argument's type.
 */
package app.viewtree

import android.os.Bundle
import app.conversion.Converter
import app.mapping.Mapper
import app.media.MediaState
import app.media.analytics.PlaybackListener
import app.media.callbacks.Payload
import app.media.core.EventDispatcher
import app.media.listener.PayloadHolder
import com.applovin.impl.j5_2
import com.applovin.impl.m3_2
import com.inmobi.media.e2_2
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import java.lang.reflect.Constructor
import yads.ml1
import yads.mq
import yads.nq
import yads.qd0
import yads.sd0

// kind selects which behaviour the shared callbacks use
class ConfigAdapter(
    private val kind: Int
) : Mapper,
    Converter,
    com.maticoo.sdk.video.exo.util.j_2,
    ValueValidator<Any?>,
    ListValidator<Any?>,
    EventDispatcher.Event,
    com.maticoo.sdk.video.exo.k_2,
    mq,
    qd0,
    com.maticoo.sdk.video.exo.extractor.l_2,
    com.maticoo.sdk.video.exo.metadata.id3.m_2 {

    constructor(
        p0: PlaybackListener.EventInfo,
        p1: MediaState
    ) : this(9)

    companion object {
        @JvmStatic
        fun buildKey(value: String, domain: String, prefix: String, e: e2_2): String =
            StringBuilder(prefix).append(e).toString()

        @JvmStatic
        fun appendInterned(
            sb: StringBuilder,
            prefix: String,
            region: String
        ): String {
            // Interning returns the pooled String with prefix's content. The caller's sb is
            // changed in place, and its whole content, not just the appended part, is returned.
            sb.append("${prefix.intern()}$region")
            return sb.toString()
        }
    }

    override fun a_7(bundle: Bundle): com.maticoo.sdk.video.exo.l_2 =
        com.maticoo.sdk.video.exo.a1_2.a(bundle)

    override fun a(bundle: Bundle): nq =
        ml1.a(bundle)

    override fun invoke(p1: Any?) {
        (p1 as PlaybackListener)
    }

    override fun isValid(value: Any?): Boolean =
        (value as Long) >= 0

    override fun a(p0: Any?) {
        com.maticoo.sdk.video.exo.source.n0_2.a(p0 as com.maticoo.sdk.video.exo.source.m0_2)
    }

    override fun a(p0: Int, p1: Int, p2: Int, p3: Int, p4: Int): Boolean =
        com.maticoo.sdk.video.exo.extractor.mp3.d_2.a(p0, p1, p2, p3, p4)

    override fun isValid(list: List<Any?>): Boolean =
        list.size >= 1

    override fun a_8(): Constructor<*> = when (kind) {
        12 -> sd0.b()
        else -> com.maticoo.sdk.video.exo.extractor.n_2.c()
    }

    override fun apply(p1: Any?): Any? = when (kind) {
        // Kind 1 needs a j5_2 argument; any other kind needs a Payload, and each call returns a
        // new PayloadHolder around it.
        1 -> m3_2.h(p1 as j5_2)
        else -> PayloadHolder(p1 as Payload)
    }
}
