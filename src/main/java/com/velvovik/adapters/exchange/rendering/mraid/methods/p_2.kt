package com.velvovik.adapters.exchange.rendering.mraid.methods

import android.os.Handler
import android.os.Looper
import app.onboarding.DownloadErrorDialogTask
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.Mod
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * App runnables that the shrinker merged under this name; kind selects the body.
 * Kind 1: the mod downloader: fetches mod.file into filesDir/<its last path segment>, posting the
 * progress in percent to [callback] on [looper], then DownloadErrorDialogTask with the outcome
 * (success opens the mod guide, failure shows the error dialog).
 */
class p_2(
    private val activity: MainActivity,
    private val mod: Mod,
    private val looper: Looper,
    private val callback: Function1<Int, Unit>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind != 1) throw IllegalArgumentException("kind $kind")
        val handler = Handler(looper)
        val ok = try {
            val connection = URL(mod.file).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode !in 200..299) throw java.io.IOException("HTTP ${connection.responseCode}")
                val total = connection.contentLengthLong
                val target = File(activity.filesDir, mod.file.substringAfterLast('/'))
                connection.inputStream.use { input ->
                    target.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var last = -1
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            if (percent != last) {
                                last = percent
                                handler.post { callback(percent) }
                            }
                        }
                    }
                }
                handler.post { callback(100) }
                true
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            false
        }
        handler.post(DownloadErrorDialogTask(ok, activity, mod, callback))
    }
}
