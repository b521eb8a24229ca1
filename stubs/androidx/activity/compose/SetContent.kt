// Stand-in for androidx.activity:activity-compose (served only as AAR): setContent runs the content in
// a Composition kept on the activity (a test or the run command reads its current screen and clicks
// its nodes), with the activity, its context and lifecycle owner as composition locals; BackHandler
// registers an onBack with the activity while it is in the composition.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner

val LocalActivity = staticCompositionLocalOf<android.app.Activity?> { null }

/** Listeners told of every new composition (the run command prints its screens). */
val compositionListeners = ArrayList<(Composition) -> Unit>()

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    composition?.dispose()
    val locals = mapOf<androidx.compose.runtime.CompositionLocal<*>, Any?>(LocalContext to this, LocalLifecycleOwner to this, LocalActivity to this)
    val created = Composition(locals) { _: Composer, _: Int -> content() }
    composition = created
    compositionListeners.forEach { it(created) }
    created.run()
}

private class BackHandlerHolder(val activity: ComponentActivity, val entry: ComponentActivity.BackHandlerEntry) : RememberObserver {
    override fun onForgotten() {
        activity.backHandlers.remove(entry)
    }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: Function0<*>) = currentComposer.sourceGroup {
    val composer = currentComposer
    val activity = composer.consume(LocalActivity) as ComponentActivity
    var holder = composer.rememberedValue()
    if (holder === Composer.Empty) {
        holder = BackHandlerHolder(activity, ComponentActivity.BackHandlerEntry(enabled, onBack))
        activity.backHandlers += holder.entry
        composer.updateRememberedValue(holder)
    }
    (holder as BackHandlerHolder).entry.apply {
        this.enabled = enabled
        this.onBack = onBack
    }
}
