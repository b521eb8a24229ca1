package org.landato.sword

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.activity.compose.compositionListeners
import androidx.compose.ui.node.Node
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import localserver.ContentServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

/**
 * Starts the app: starts the content server where the pzuotxb setting points, launches MainActivity, prints each screen as text, then taps the buttons named in
 * -Dtaps="A,B" in turn (a dialog's buttons too), printing the screen after each tap. `<back>` presses
 * back; `<relaunch>` starts the activity again (stored preferences stay); `<wait>` (`<wait:N>`) lets a second (N seconds) pass.
 * Run: mvn -q test -Dtest=RunApp -Dtaps="Next,Next"
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    private val screens = ArrayList<String>()
    private var shownDialog: AlertDialog? = null

    private fun show(root: Node) {
        val screen = root.screen()
        if (screens.lastOrNull() != screen) {
            screens += screen
            print("=== screen ===\n$screen")
        }
    }

    private fun dialog(): AlertDialog? = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.takeIf { it.isShowing }

    private fun showDialog() {
        val dialog = dialog() ?: return
        if (dialog === shownDialog) return
        shownDialog = dialog
        val shadow = shadowOf(dialog)
        println("=== dialog ===\n[text] ${shadow.title}\n[text] ${shadow.message}")
        buttons(dialog).forEach { println("[button] ${it.text}") }
    }

    private fun buttons(dialog: AlertDialog): List<Button> =
        listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
            .mapNotNull { dialog.getButton(it) }.filter { it.text.isNotEmpty() }

    private var controller: ActivityController<MainActivity>? = null

    private fun launch(): MainActivity {
        controller?.pause()?.stop()?.destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        showDialog()
        return controller!!.get()
    }

    private var adLogs = 0

    /** The app's own ad log lines (tag "max": app-open loaded/shown/closed, init), as they come. */
    private fun printAdLogs() {
        val logs = ShadowLog.getLogs().filter { it.tag == "max" && (it.msg.startsWith("App Open") || it.msg.startsWith("Ad manager")) || it.tag == "CAS.AI" && it.msg.startsWith("Interstitial") && Regex("Show|Closed|Impression").containsMatchIn(it.msg) }
        logs.drop(adLogs).forEach { println("[ad] ${it.msg}") }
        adLogs = logs.size
    }

    private var events = 0

    /** The events the app reports to analytics (page names), as they come. */
    private fun printEvents() {
        io.appmetrica.analytics.AppMetrica.events.drop(events).forEach { println("[event] $it") }
        events = io.appmetrica.analytics.AppMetrica.events.size
    }

    @Test
    fun run() {
        // The content server listens where the app's setting (pzuotxb) points.
        val setting = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.pzuotxb))
        val server = ContentServer.start(setting.port)
        compositionListeners += { composition -> composition.onRun = ::show }
        // The ad SDK's debug lines (shows and closes) feed the [ad] lines.
        com.velvovik.internal.services.ServiceLocator.logLevel = android.util.Log.DEBUG
        var activity = launch()
        printEvents()
        assertTrue(screens.first().contains("[image] mipmap/img_logo\n[text] Sword Mods"))
        val taps = System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        for (tap in taps) {
            println(">>> tap $tap")
            val dialogButton = dialog()?.let { d -> buttons(d).firstOrNull { it.text.toString() == tap } }
            when {
                tap == "<back>" -> @Suppress("DEPRECATION") activity.onBackPressed()
                tap == "<relaunch>" -> activity = launch()
                // Lets a second (or <wait:N> N seconds) of app time pass while background work (HTTP answers, ad loads) arrives.
                tap.startsWith("<wait") -> repeat(50 * (tap.removePrefix("<wait").removePrefix(":").removeSuffix(">").toIntOrNull() ?: 1)) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
                }
                dialogButton != null -> dialogButton.performClick()
                else -> activity.composition!!.root.click(tap)
            }
            val printed = screens.size
            shadowOf(Looper.getMainLooper()).idle()
            printAdLogs()
            printEvents()
            // The screen is printed after every tap, also when the tap left it as it was.
            if (screens.size == printed && !activity.isFinishing) print("=== screen ===\n${activity.composition!!.root.screen()}")
            showDialog()
            if (activity.isFinishing) println("=== activity finished ===")
        }
        compositionListeners.clear()
        server.stop()
    }
}
