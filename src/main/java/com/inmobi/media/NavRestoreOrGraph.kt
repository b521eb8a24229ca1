package com.inmobi.media

import android.os.Bundle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import main.ScreenRouteC
import main.ScreenRouteD
import main.ScreenRouteE
import main.ScreenRouteF
import main.ScreenRouteG
import main.ScreenRouteI
import main.ScreenRouteU
import main.ScreenRouteL
import org.landato.sword.MainActivity

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 1 restores a NavController from its saved state; kind 2 builds the nav graph of the activity's
 * routes, the start screen first.
 */
class NavRestoreOrGraph(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        1 -> (NavControllerOrContinuation(target, 1)() as NavHostController).apply { restoreState(p as Bundle?) }
        2 -> {
            val builder = p as NavGraphBuilder
            val activity = target as MainActivity
            builder.startDestination = START
            builder.composable(START, ScreenRouteU(activity))
            builder.composable(MAIN, ScreenRouteL(activity))
            builder.composable("pzuotxMorePpzuotx", main.ScreenRouteMore(activity))
            builder.composable("pzuotxGuidePpzuotx", main.ScreenRouteN(activity))
            builder.composable("pzuotxAboutPpzuotx", main.ScreenRouteM(activity))
            builder.composable("pzuotxListPpzuotx", main.ScreenRouteList(activity))
            builder.composable("pzuotxAddonsPpzuotx", main.ScreenRouteO(activity))
            builder.composable("pzuotxModPpzuotx", main.ScreenRouteP(activity))
            builder.composable("pzuotxModDownloadingPpzuotx", main.ScreenRouteQ(activity))
            builder.composable("pzuotxModGuidePpzuotx", main.ScreenRouteR(activity))
            builder.composable(MOD_FINISH, main.ScreenRouteModFinish(activity))
            builder.composable("pzuotxWallpapersPpzuotx", main.ScreenRouteWallpapers(activity))
            builder.composable("pzuotxSkinsPpzuotx", main.ScreenRouteSkins(activity))
            builder.composable("pzuotxOnboarding1Ppzuotx", ScreenRouteD(activity))
            builder.composable("pzuotxOnboarding2Ppzuotx", ScreenRouteE(activity))
            builder.composable("pzuotxOnboarding3Ppzuotx", ScreenRouteF(activity))
            builder.composable("pzuotxOnboarding4Ppzuotx", ScreenRouteG(activity))
            builder.composable("pzuotxOnboarding5Ppzuotx", ScreenRouteI(activity))
            builder.composable("pzuotxSubsPpzuotx", ScreenRouteC(activity))
            builder.composable(LoadDoneAction.LOAD, main.ScreenRouteH(activity))
            builder.composable("pzuotxUpdatePpzuotx", main.ScreenRouteJ(activity))
            builder.composable(LoadDoneAction.PP, main.ScreenRouteK(activity))
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }

    companion object {
        const val START = "pzuotxStartPpzuotx"
        /** The main menu's route (inferred: no route string for it is in the code). */
        const val MAIN = "pzuotxMainPpzuotx"
        /** The mod finish page's route (inferred, as MAIN). */
        const val MOD_FINISH = "pzuotxModFinishPpzuotx"
    }
}
