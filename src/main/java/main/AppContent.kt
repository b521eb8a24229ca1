/*
 * Root composable content, called with a Composer and change flags. When not skipped, it remembers
 * a navigation controller and stores it on the activity. It then asks for light status and
 * navigation bar appearance and renders the app navigation host with a remembered callback.
 * Otherwise it skips to the end of the group.
 */
package main

import android.content.Context

import androidx.compose.runtime.Composer

import app.ui.compose.AppNavHost
import app.ui.compose.NavState

import com.inmobi.media.NavControllerOrContinuation
import com.inmobi.media.NavRestoreOrGraph

import androidx.compose.ui.platform.LocalContext
import android.view.WindowInsetsController

import navigation.NavController
import navigation.Navigator

import saveable.Saveables
import saveable.StateSaver

import java.util.Arrays

import org.landato.sword.MainActivity

class AppContent(val activity: MainActivity) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        val composer = p1 as Composer
        val flags = p2 as Int
        MainActivity.metricsStarted
        // Passes bit 0 of flags and whether the low two bits differ from 2: flags 2 gives (0,
        // false), flags 3 gives (1, true).
        if (composer.D(flags and 1, (flags and 3) != 2)) {
            val context = composer.consume(LocalContext) as Context
            val emptyArray = arrayOfNulls<Navigator>(0)
            // A zero-length copy of an empty array, so no extra inputs reach the remember call.
            val copiedArray = Arrays.copyOf(emptyArray, 0)
            val navState = NavState(0)
            val argsKey = StateSaver(navState, NavRestoreOrGraph(context, 1))
            val allowPatching = composer.changed(context)
            var initializerArg = composer.rememberedValue()
            // A new factory is stored on first composition or when the context changes; otherwise
            // the remembered one is reused.
            if (allowPatching || initializerArg === Composer.Empty) {
                initializerArg = NavControllerOrContinuation(context, 1)
                composer.updateRememberedValue(initializerArg)
            }
            val navController = Saveables.remember(
                copiedArray as Array<Any?>,
                argsKey,
                initializerArg as Function0<*>,
                composer,
                0,
                4
            ) as NavController
            // Stored on the activity and read back, so the host below and the activity hold the
            // same controller.
            activity.navController = navController

            val navController2 = activity.navController
            // Null when the window has no insets controller, in which case both appearance calls
            // are skipped.
            val patchEntry = activity.window.decorView.windowInsetsController
            if (patchEntry != null) {
                // Light status bar appearance gives dark icons meant for a light background.
                patchEntry.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            }
            if (patchEntry != null) {
                patchEntry.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
            }
            val adBundle = composer.changed(activity)
            var showDialog = composer.rememberedValue()
            // Same remember pattern keyed on the activity: the callback is rebuilt only when the
            // activity changes.
            if (adBundle || showDialog === Composer.Empty) {
                showDialog = NavRestoreOrGraph(activity, 2)
                composer.updateRememberedValue(showDialog)
            }
            // Only the controller and the remembered callback are passed; every other optional
            // slot is null.
            AppNavHost.render(navController2, null, null, null, null, null, null, showDialog as Function1<*, *>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
