/*
 * Kind 1 gets a new controller from NavControllerOrContinuation kind 1 and loads the given Bundle
 * into it. Kind 2 registers every app route on a NavGraphBuilder, each screen bound to the same
 * activity. Route strings are shared with LoadDoneAction's LOAD and PP and with the constants
 * below, so navigate and popUpTo calls elsewhere must use exactly the same strings.
 */
package com.inmobi.media

import android.os.Bundle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import main.ScreenRouteSubs
import main.ScreenRouteOnboarding1
import main.ScreenRouteOnboarding2
import main.ScreenRouteOnboarding3
import main.ScreenRouteOnboarding4
import main.ScreenRouteOnboarding5
import main.ScreenRouteStart
import main.ScreenRouteMain
import org.landato.sword.MainActivity

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 1 restores a NavController from its saved state; kind 2 builds the nav graph of the activity's
 * routes, the start screen first.
 */
class NavRestoreOrGraph(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Any other kind throws IllegalArgumentException on its first call.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        // For kind 1 the target must be a Context. p may be null, because it is cast to a nullable
        // Bundle.
        1 -> (NavControllerOrContinuation(target, 1)() as NavHostController).apply { restoreState(p as Bundle?) }
        2 -> {
            // For kind 2, p must be a NavGraphBuilder and the target a MainActivity. Otherwise
            // these casts throw ClassCastException.
            val builder = p as NavGraphBuilder
            val activity = target as MainActivity
            // The start destination is set to START, and START is then registered as a route just
            // below.
            builder.startDestination = START
            builder.composable(START, ScreenRouteStart(activity))
            builder.composable(MAIN, ScreenRouteMain(activity))
            builder.composable("pzuotxMorePpzuotx", main.ScreenRouteMore(activity))
            builder.composable("pzuotxGuidePpzuotx", main.ScreenRouteGuide(activity))
            builder.composable("pzuotxAboutPpzuotx", main.ScreenRouteAbout(activity))
            builder.composable("pzuotxListPpzuotx", main.ScreenRouteList(activity))
            builder.composable("pzuotxAddonsPpzuotx", main.ScreenRouteAddons(activity))
            builder.composable("pzuotxModPpzuotx", main.ScreenRouteMod(activity))
            builder.composable("pzuotxModDownloadingPpzuotx", main.ScreenRouteModDownloading(activity))
            builder.composable("pzuotxModGuidePpzuotx", main.ScreenRouteModGuide(activity))
            builder.composable(MOD_FINISH, main.ScreenRouteModFinish(activity))
            builder.composable("pzuotxWallpapersPpzuotx", main.ScreenRouteWallpapers(activity))
            builder.composable("pzuotxSkinsPpzuotx", main.ScreenRouteSkins(activity))
            // The onboarding pages' routes. OnboardingScreen3 navigates to the
            // pzuotxOnboarding5Ppzuotx literal, so these must match the callers character for
            // character.
            builder.composable("pzuotxOnboarding1Ppzuotx", ScreenRouteOnboarding1(activity))
            builder.composable("pzuotxOnboarding2Ppzuotx", ScreenRouteOnboarding2(activity))
            builder.composable("pzuotxOnboarding3Ppzuotx", ScreenRouteOnboarding3(activity))
            builder.composable("pzuotxOnboarding4Ppzuotx", ScreenRouteOnboarding4(activity))
            builder.composable("pzuotxOnboarding5Ppzuotx", ScreenRouteOnboarding5(activity))
            // PageContentHelperH.proceed pops up to this route inclusively, so this string must
            // stay equal to the one used there.
            builder.composable("pzuotxSubsPpzuotx", ScreenRouteSubs(activity))
            // LOAD and PP come from LoadDoneAction, so that class's navigate and popUpTo calls
            // name the same routes as this graph.
            builder.composable(LoadDoneAction.LOAD, main.ScreenRouteLoad(activity))
            builder.composable("pzuotxUpdatePpzuotx", main.ScreenRouteUpdate(activity))
            builder.composable(LoadDoneAction.PP, main.ScreenRoutePp(activity))
            // Kind 2 returns Unit, while kind 1 returns the restored controller.
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }

    companion object {
        /**
         * START is both the graph's start destination and a registered route.
         */
        const val START = "pzuotxStartPpzuotx"
        /** The main menu's route (inferred: no route string for it is in the code). */
        const val MAIN = "pzuotxMainPpzuotx"
        /** The mod finish page's route (inferred, as MAIN). */
        const val MOD_FINISH = "pzuotxModFinishPpzuotx"
    }
}
