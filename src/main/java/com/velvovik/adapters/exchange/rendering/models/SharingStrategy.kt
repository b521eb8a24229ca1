/*
 * Groups unrelated static helpers under a small class whose toString reports a fixed label for
 * mode 9. The companion computes Opus packet durations from the TOC byte and builds Opus
 * codec-specific data buffers. It also converts and compares ASCII case while leaving other
 * characters alone, writes values into Bundles, and brackets trace sections. Apart from the
 * volatile enabled flag, the helpers share no state.
 */
package com.velvovik.adapters.exchange.rendering.models

import android.os.Bundle
import android.os.Trace
import java.nio.ByteBuffer
import java.nio.ByteOrder
import jm.o0_2
import jm.p0_2
import vc.f0_2
import wk.c0_2
import wk.d0_2
import yl.b1_2
import yl.d1_2
import yl.g1_2

internal class SharingStrategy(val mode: Int) : d1_2 {

    override fun a(flow: g1_2<Int>): yl.f_2<b1_2> {
        val start = b1_2.START
        return yl.i_2()
    }

    override fun toString(): String {
        // Mode 9 reports a fixed label; every other mode falls back to the default Object string.
        if (mode == 9) {
            return "SharingStarted.Eagerly"
        }
        return super.toString()
    }
    
    companion object {

        fun getPacketDurationUs(b0: Byte, b1: Byte): Long {
            val toc = b0.toInt() and 0xFF
            // The low two bits of the TOC byte give the frame count; for code 3 the count is
            // instead the low six bits of the second byte.
            val frames = when (toc and 0x3) {
                0 -> 1
                1, 2 -> 2
                else -> b1.toInt() and 0x3F
            }
            // The top five bits select the configuration, which fixes the length of each frame: b0
            // = 0xFC gives one frame and config 31, so 2500 shl 3 = 20000.
            val config = toc shr 3
            val frameSize = when {
                config >= 16 -> 2500 shl (config and 0x3)
                config >= 12 -> 10000 shl (config and 0x1)
                (config and 0x3) == 3 -> 60000
                else -> 10000 shl (config and 0x3)
            }
            return frames * frameSize.toLong()
        }

        fun buildOpusCodecData(b: ByteArray): ArrayList<ByteArray> {
            // Bytes 10-11 hold a little-endian sample count at 48 kHz, converted here to nanoseconds.
            val mh = b[11].toInt() and 255
            val nh = b[10].toInt() and 255
            // For example, bytes 0x38 and 0x01 give 312 samples, and 312 * 1000000000 / 48000 =
            // 6500000. The array must hold at least 12 bytes, or indexing throws.
            val codecDelayNs = (mh shl 8 or nh).toLong() * 1000000000 / 48000
            val delayBuf = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(codecDelayNs).array()
            val seekPreRollBuf = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000).array()
            return arrayListOf(b, delayBuf, seekPreRollBuf)
        }

        fun putBundleValue(bundle: Bundle, key: String, value: Bundle) {
            bundle.putBundle(key, value)
        }

        fun toLowerAscii(s: String): String {
            val length = s.length
            var i = 0
            // Scans for the first A-Z; if there is none, the same instance is returned without
            // copying. From that point on, flipping bit 32 turns 'B' (66) into 'b' (98), and
            // non-ASCII letters are left as they are.
            while (i < length) {
                if (s[i].code in 65..90) {
                    val chars = s.toCharArray()
                    while (i < length) {
                        if (chars[i].code in 65..90) {
                            chars[i] = (chars[i].code xor 32).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return s
        }

        fun toUpperAscii(s: String): String {
            // Mirrors toLowerAscii: only a-z from the first such character onward are flipped, and
            // a string with none is returned unchanged.
            val indexOfFirst = s.indexOfFirst {
                    it.code in 97..122
                }
            if (indexOfFirst < 0) return s

            val chars = s.toCharArray()
            for (i in indexOfFirst..s.lastIndex) {
                if (chars[i].code in 97..122) {
                    chars[i] = (chars[i].code xor 32).toChar()
                }
            }
            return String(chars)
        }

        fun <K, V> withDefault(map: Map<K, V>, defaultValue: (K) -> V): Map<K, V> {
            if (map is c0_2<K, V>) {
                return withDefault(map.C(), defaultValue)
            }
            return d0_2(map, defaultValue)
        }

        fun createFlow(name: String, value: fm.c_2): o0_2 {
            return o0_2(name, p0_2(value))
        }

        fun equalsIgnoreCaseAscii(sequence: CharSequence, other: String): Boolean {
            if (sequence === other) return true
            val cont = sequence.length
            if (cont != other.length) return false
            for (i in 0 until cont) {
                val eq0 = sequence[i]
                val eq1 = other[i]
                if (eq0 == eq1) continue
                // Differing characters must be the same ASCII letter in another case.
                val l0 = ((eq0.code or 0x20) - 'a'.code).toChar()
                val l1 = ((eq1.code or 0x20) - 'a'.code).toChar()
                if (l0 >= '\u001a' || l0 != l1) {
                    return false
                }
            }
            return true
        }

        fun putStringValue(bundle: Bundle, key: String, value: String) {
            bundle.putString(key, value)
        }

        fun beginTrace(section: String) {
            // Trace sections are opened and closed only when f0_2.a is at least 18, and each
            // beginTrace needs a matching endTrace.
            if (f0_2.a >= 18) {
                Trace.beginSection(section)
            }
        }

        fun endTrace() {
            if (f0_2.a >= 18) {
                Trace.endSection()
            }
        }

        fun putStringList(bundle: Bundle, k: String, list: List<String>) {
            // An ArrayList is passed through as it is; any other list is first copied into a new
            // one.
            bundle.putStringArrayList(k, list as? ArrayList<String> ?: ArrayList(list))
        }

        fun appendValue(sb: StringBuilder, value: Any?, transform: ((Any?) -> CharSequence)?) {
            when {
                transform != null -> sb.append(transform.invoke(value))
                // A null is passed as a null CharSequence, which StringBuilder writes as "null"; a
                // Char is appended as a character, not as its code.
                value == null || value is CharSequence -> sb.append(value as? CharSequence)
                value is Char -> sb.append(value)
                else -> sb.append(value.toString())
            }
        }
        
        @Volatile
        var enabled: Boolean = true
    }
}
