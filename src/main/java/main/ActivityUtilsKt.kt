/*
 * Holds activity helpers: a density conversion for composition, a locale lookup with an English
 * fallback, and a routine that copies a bundled asset image into shared Pictures storage as a PNG.
 */
@file:JvmName("ActivityUtilsKt")

package main

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

import androidx.compose.ui.platform.LocalDensity

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import org.landato.sword.MainActivity
import org.landato.sword.R

import androidx.compose.ui.unit.Density

// Converts the value with the density of the current composition
fun dpToLong(f: Float, composer: Composer = currentComposer): Long {
    // The density comes from the composition through LocalDensity, so this must run during
    // composition and the result follows the density where it is called.
    return (composer.consume(LocalDensity) as Density).toSp(f)
}

/**
 * Reads the language of the first configured locale; any exception, including the non-null
 * assertion failing, returns "en" instead.
 */
fun getLanguageCode(activity: MainActivity): String {
    return try {
        activity.resources.configuration.locales.get(0)!!.language
    } catch (e: Exception) {
        "en"
    }
}

/**
 * Decodes an asset image and writes it as a PNG named after the current time in milliseconds; on Q
 * and later it goes through MediaStore, on older versions straight to the public Pictures folder.
 * Any exception ends the call with no toast.
 */
fun saveAssetImage(activity: MainActivity, imgPath: String) {
    try {
        val inputStream = activity.assets.open(imgPath)
        // use closes the asset stream as soon as decoding finishes.
        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        // Two saves in the same millisecond, e.g. both at 1700000000000, get the same display
        // name.
        val fileName = System.currentTimeMillis().toString()

        val fos: OutputStream?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = activity.contentResolver
            if (resolver == null) {
                // Without a resolver nothing is written and no toast is shown.
                return
            }

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // RELATIVE_PATH is honored from Q, which is why it is set only in this branch.
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // If insert returns null, fos stays null, so the write block below is skipped and no
            // toast appears.
            fos = imageUri?.let { resolver.openOutputStream(it) }
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(dir, fileName)
            fos = FileOutputStream(file)
        }

        // use closes the output stream even if compress throws. The toast shows whatever compress
        // returns, because its boolean result is ignored.
        fos?.use {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            Toast.makeText(activity, activity.getString(R.string.pzuotx_image_copy_ok), Toast.LENGTH_LONG).show()
        }
    } catch (e: Exception) {
        return
    }
}
