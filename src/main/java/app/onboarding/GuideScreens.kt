/*
 * Draws the guide screen: a background call, then a full-size centered column holding a titled
 * toolbar, a LazyColumn of five fixed items and a bottom panel bound to the activity. The list
 * takes all height the toolbar and panel leave, through weight(1f). While the screen is in
 * composition, a GuideObserver for the activity stays registered on the current lifecycle owner.
 * pzuotxGuideLifecycleTaskAction builds an observer whose create and resume branches do nothing.
 */
@file:JvmName("GuideScreens")

package app.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.ImageBackground as ScreenSetup
import app.ui.ToolbarKt.showToolbar as Toolbar
import app.ui.BottomPanel as xUpdateView
import org.landato.sword.MainActivity
import org.landato.sword.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GuideScreen(activity: MainActivity, composer: Composer = currentComposer, changed: Int = 0) {
        // ScreenSetup is emitted before the Column and outside it, so it sits at this composable's
        // own level rather than inside the column.
        ScreenSetup()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Toolbar
            Toolbar(
                activity = activity,
                stringResource(R.string.pzuotx_GuidePpzuotx_title)
            )

            // Content layout
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                item(content = ComposableSingletons.GuideSlotOne)
                item(content = ComposableSingletons.GuideSlotTwo)
                // The third item comes from GuideComposableHolder, not from
                // ComposableSingletons.GuideSlotThree.
                item(content = GuideComposableHolder.GuideItemContent)
                item(content = ComposableSingletons.GuideSlotFour)
                item(content = ComposableSingletons.GuideSlotFive)
            }
            xUpdateView(activity)
        }

        // Life cycle action
        val pzuotxLifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner removes the old observer and registers a fresh
    // one on the new owner.
    DisposableEffect(key1 = pzuotxLifecycleOwner) {
        val currLifecycleObs = GuideObserver(activity)
        pzuotxLifecycleOwner.lifecycle.addObserver(currLifecycleObs)

        // Removing the observer on dispose stops a departed screen from getting lifecycle events
        // for the activity.
        onDispose {
            pzuotxLifecycleOwner.lifecycle.removeObserver(currLifecycleObs)
        }
    }
}

/**
 * Events other than ON_CREATE and ON_RESUME fall to the empty else branch.
 */
private fun pzuotxGuideLifecycleTaskAction(activity: MainActivity): LifecycleEventObserver {
        return LifecycleEventObserver { _, pzuotxEvent ->
        when (pzuotxEvent) {
            Lifecycle.Event.ON_CREATE -> {

                // Blank
            }
            Lifecycle.Event.ON_RESUME -> {

                // Blank
            }
            else -> {}
        }
    }
}
