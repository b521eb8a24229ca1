/*
 * Runs one of several deferred jobs picked by the integer kind and returns its result from invoke.
 * Kinds 0 and 1 hand off to other code. Kind 2 sizes a two-level memory cache from the device's
 * heap class. Any other kind decodes an image stream with BitmapFactory in two passes. The first
 * pass reads only bounds and MIME type. The second applies sampling, density scaling, colour
 * config and the EXIF flip or rotation chosen from the decode options. After each read step, a
 * throwable stored on the wrapping source is rethrown if set, so read failures still surface.
 */
package app.core

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable

import androidx.activity.ComponentActivity

import okio.BufferedSource
import okio.buffer

import k9.q_2

import kotlin.math.roundToInt

/**
 * The payload is cast differently for each kind, so a kind paired with the wrong payload type
 * fails with ClassCastException only when invoke runs.
 */
class ComponentTask(val `$payload`: Any?, val `$kind`: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (`$kind`) {
            0 -> return ComponentActivity.g(`$payload` as ComponentActivity)
            1 -> return ((`$payload` as List<*>)[0] as ql.l_2).h()
            2 -> {
                val context: Context = (`$payload` as h9.d_2.a_2).a
                // The share of the app heap given to the cache is 20% normally and 15% on low-RAM
                // devices; if the service lookup throws, 20% stands.
                var percent = 0.2
                try {
                    val systemService = r3.a_2.getSystemService(context, ActivityManager::class.java)!!
                    if ((systemService as ActivityManager).isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                // This one object is passed both to the strong cache and to the returned wrapper,
                // so the two share it.
                val weakCache = coil.memory.e_2()
                val maxSize: Int
                if (percent > 0.0) {
                    // 256 MB is the fallback heap class if the ActivityManager lookup throws.
                    var memoryClass = 256
                    try {
                        val systemService = r3.a_2.getSystemService(context, ActivityManager::class.java)!!
                        val manager = systemService as ActivityManager
                        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
                        memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) manager.largeMemoryClass else manager.memoryClass
                    } catch (e: Exception) {
                    }
                    val bytesPerKb = 1024.0
                    // Worked example: 0.2 × 256 × 1024 × 1024 = 53,687,091.2, which toInt
                    // truncates to 53,687,091 bytes.
                    maxSize = (percent * memoryClass * bytesPerKb * bytesPerKb).toInt()
                } else {
                    maxSize = 0
                }
                // A positive size selects coil.memory.d_2, which receives the byte limit;
                // otherwise coil.memory.a_2 is built from the shared object alone.
                val strongCache: coil.memory.f_2 = if (maxSize > 0) coil.memory.d_2(maxSize, weakCache) else coil.memory.a_2(weakCache)
                return coil.memory.c_2(strongCache, weakCache)
            }
            else -> {
                val decoder: k9.b_2 = `$payload` as k9.b_2
                val bitmapFactory_Options: BitmapFactory.Options = BitmapFactory.Options()
                val decodeOptions: r9.l_2 = decoder.b
                val imageSource: k9.o_2 = decoder.a
                // Wraps the image source's stream; the wrapper's b field is checked after every
                // read step and thrown if non-null.
                val exceptionSource = k9.b_2.a_2(imageSource.k() as okio.Source)
                val source: BufferedSource = exceptionSource.buffer()
                // In this first pass BitmapFactory fills only outWidth, outHeight, outMimeType and
                // outConfig. peek() reads ahead without consuming, so the whole stream is still
                // there for the real decode.
                bitmapFactory_Options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(source.peek().inputStream(), null, bitmapFactory_Options)
                val boundsError = exceptionSource.b
                if (boundsError != null) {
                    throw boundsError
                }
                // Must be reset before the second decode, or it would again return no pixels.
                bitmapFactory_Options.inJustDecodeBounds = false
                val outMimeType: String? = bitmapFactory_Options.outMimeType
                val policy: k9.k_2 = decoder.d
                val ordinal: Int = policy.ordinal
                // Policy ordinal 0 skips EXIF, ordinal 1 reads it only for MIME types in k9.m_2.a,
                // and ordinal 2 always reads it; in the skipped cases k9.i_2.c is used, and any
                // other ordinal throws.
                val exifData: k9.i_2 = when {
                    ordinal == 0 -> k9.i_2.c
                    ordinal == 1 && (outMimeType == null || !k9.m_2.a.contains(outMimeType)) -> k9.i_2.c
                    ordinal != 1 && ordinal != 2 -> throw NoWhenBranchMatchedException()
                    else -> {
                        // Đọc hướng xoay từ dữ liệu EXIF
                        val exif = o4.a_2(k9.j_2(source.peek().inputStream()))
                        val orientation: Int = exif.c()
                        // Traced: orientation 7 gives flipped with 90 degrees, 5 gives flipped
                        // with 270, and 3 gives 180 without a flip; unlisted values give no flip
                        // and 0 degrees.
                        val flipped: Boolean = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val degrees: Int = when (exif.c()) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        k9.i_2(flipped, degrees)
                    }
                }
                val rotationDegrees: Int = exifData.b
                val isFlipped: Boolean = exifData.a
                val exifError = exceptionSource.b
                if (exifError != null) {
                    throw exifError
                }
                bitmapFactory_Options.inMutable = false
                val colorSpace: ColorSpace? = decodeOptions.c
                val context: Context = decodeOptions.a
                val size: s9.g_2 = decodeOptions.d
                if (colorSpace != null) {
                    bitmapFactory_Options.inPreferredColorSpace = colorSpace
                }
                bitmapFactory_Options.inPremultiplied = decodeOptions.h
                var config: Bitmap.Config? = decodeOptions.b
                // A flip or rotation is later drawn through a Canvas into a new bitmap made with
                // Bitmap.createBitmap in the decoded config, so a null or HARDWARE config is
                // replaced with ARGB_8888.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When decodeOptions.g is true and the image is JPEG, ARGB_8888 becomes RGB_565,
                // which uses 2 bytes per pixel instead of 4.
                if (decodeOptions.g && config == Bitmap.Config.ARGB_8888 && bitmapFactory_Options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig: Bitmap.Config? = bitmapFactory_Options.outConfig
                // Sources that report RGBA_F16 keep that config unless HARDWARE was requested.
                bitmapFactory_Options.inPreferredConfig = if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
                val metadata: k9.o_2.a_2? = imageSource.h()
                // When the metadata is a q_2 and the size equals s9.g_2.c, there is no
                // subsampling; BitmapFactory scales from metadata.a density to the display
                // density.
                if (metadata is q_2 && size == s9.g_2.c) {
                    bitmapFactory_Options.inSampleSize = 1
                    bitmapFactory_Options.inScaled = true
                    bitmapFactory_Options.inDensity = metadata.a
                    bitmapFactory_Options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (bitmapFactory_Options.outWidth > 0 && bitmapFactory_Options.outHeight > 0) {
                    // For 90 or 270 degrees the stored width and height are swapped, so targets
                    // are compared with the image as it will be shown.
                    val srcWidth: Int = if (rotationDegrees != 90 && rotationDegrees != 270) bitmapFactory_Options.outWidth else bitmapFactory_Options.outHeight
                    val srcHeight: Int = if (rotationDegrees != 90 && rotationDegrees != 270) bitmapFactory_Options.outHeight else bitmapFactory_Options.outWidth
                    val scale: s9.f_2 = decodeOptions.e
                    val original: s9.g_2 = s9.g_2.c
                    val dstWidth: Int = if (size == original) srcWidth else w9.h_2.e(size.a, scale)
                    val dstHeight: Int = if (size == original) srcHeight else w9.h_2.e(size.b, scale)
                    // Example with a 4000×3000 source and a 1000×1000 target: widthRatio =
                    // highestOneBit(4) = 4 and heightRatio = highestOneBit(3) = 2, so ordinal 0
                    // gives 2 and ordinal 1 gives 4.
                    val widthRatio: Int = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio: Int = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize: Int = when (scale.ordinal) {
                        0 -> Math.min(widthRatio, heightRatio)
                        1 -> Math.max(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A ratio is 0 when the source is smaller than the target, so the sample size
                    // is clamped to at least 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    bitmapFactory_Options.inSampleSize = sampleSize
                    val sample: Double = sampleSize.toDouble()
                    // Continuing the example with sample 2, the decoded size is 2000×1500, so
                    // widthPercent = 0.5 and heightPercent ≈ 0.667; ordinal 0 keeps the max
                    // (0.667), ordinal 1 the min (0.5).
                    val widthPercent: Double = dstWidth / (srcWidth / sample)
                    val heightPercent: Double = dstHeight / (srcHeight / sample)
                    var scaleFactor: Double = when (scale.ordinal) {
                        0 -> Math.max(widthPercent, heightPercent)
                        1 -> Math.min(widthPercent, heightPercent)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // With decodeOptions.f true, factors above 1.0 are capped at 1.0, so no
                    // upscaling happens in that case.
                    if (decodeOptions.f && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val isOriginalScale: Boolean = scaleFactor == 1.0
                    bitmapFactory_Options.inScaled = !isOriginalScale
                    if (!isOriginalScale) {
                        if (scaleFactor > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity, and putting
                            // Int.MAX_VALUE on one side keeps the integer ratio precise. For
                            // example, a factor of 0.5 gives a target of 1,073,741,824 against
                            // 2,147,483,647.
                            bitmapFactory_Options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            bitmapFactory_Options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            bitmapFactory_Options.inDensity = Int.MAX_VALUE
                            bitmapFactory_Options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    // If the bounds are unknown (outWidth or outHeight not positive), the image
                    // decodes at its native size with no scaling.
                    bitmapFactory_Options.inSampleSize = 1
                    bitmapFactory_Options.inScaled = false
                }
                // use closes the buffered source after this second decode, which consumes the
                // stream.
                val decodedBitmap: Bitmap? = source.use {
                    BitmapFactory.decodeStream(source.inputStream(), null, bitmapFactory_Options)
                }
                val decodeError = exceptionSource.b
                if (decodeError != null) {
                    throw decodeError
                }
                if (decodedBitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap3: Bitmap = decodedBitmap
                // Setting the bitmap to the display density makes the BitmapDrawable's intrinsic
                // size match its pixel size.
                bitmap3.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    // The flip is applied before the rotation, both around the centre. mapRect
                    // then finds where the bounds landed, and postTranslate moves them back to the
                    // origin. For example, 400×300 rotated 90 maps to left 50, top −50, so it
                    // shifts by (−50, 50) into a 300×400 bitmap.
                    val matrix_2: Matrix = Matrix()
                    val fWidth_2: Float = bitmap3.width / 2.0f
                    val fHeight_2: Float = bitmap3.height / 2.0f
                    if (isFlipped) {
                        matrix_2.postScale(-1.0f, 1.0f, fWidth_2, fHeight_2)
                    }
                    if (rotationDegrees > 0) {
                        matrix_2.postRotate(rotationDegrees.toFloat(), fWidth_2, fHeight_2)
                    }
                    val rectF_2: RectF = RectF(0.0f, 0.0f, bitmap3.width.toFloat(), bitmap3.height.toFloat())
                    matrix_2.mapRect(rectF_2)
                    val left: Float = rectF_2.left
                    if (left != 0.0f || rectF_2.top != 0.0f) {
                        matrix_2.postTranslate(-left, -rectF_2.top)
                    }
                    val bitmap2: Bitmap
                    if (rotationDegrees != 90 && rotationDegrees != 270) {
                        bitmap2 = Bitmap.createBitmap(bitmap3.width, bitmap3.height, bitmap3.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        bitmap2 = Bitmap.createBitmap(bitmap3.height, bitmap3.width, bitmap3.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(bitmap2).drawBitmap(bitmap3, matrix_2, k9.l_2.a)
                    // The pre-transform bitmap is recycled once it has been drawn, so only the
                    // transformed copy stays alive.
                    bitmap3.recycle()
                    bitmap3 = bitmap2
                }
                val resources: Resources = context.resources
                val drawable: BitmapDrawable = BitmapDrawable(resources, bitmap3)
                // Reported as sampled whenever subsampling or density scaling was applied, which
                // includes every q_2 density decode.
                val isSampled: Boolean = bitmapFactory_Options.inSampleSize > 1 || bitmapFactory_Options.inScaled
                return k9.f_2(drawable, isSampled)
            }
        }
    }
}
