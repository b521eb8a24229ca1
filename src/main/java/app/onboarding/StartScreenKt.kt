/*
 * Builds the start screen and picks the next destination. StartScreenContent calls
 * ImageBackground, then fills a column with a logo, a spacer and the title, and installs a
 * lifecycle effect keyed on the activity and lifecycle owner. checkConnectionAndNavigate checks
 * the active network's transports. With no supported transport it reports an event and shows a
 * non-cancelable dialog, and otherwise a saved flag picks the onboarding or subscriptions route.
 */
@file:JvmName("StartScreenKt")

package app.onboarding

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.appmetrica.analytics.AppMetrica
import main.AppFonts
import main.dpToLong
import app.ui.ImageBackground
import org.landato.sword.MainActivity
import org.landato.sword.R

fun StartScreenContent(activity: MainActivity, composer: androidx.compose.runtime.a_2, changed: Int) {
    val restartComposer = composer.y(1506078601)
    // dirty gets 4 when N(activity) is true and 2 otherwise. With changed = 0, (dirty and 3) != 2
    // is true for 4 and false for 2.
    val dirty = (if (restartComposer.N(activity)) 4 else 2) or changed
    if (restartComposer.D(dirty and 1, (dirty and 3) != 2)) {
        ImageBackground(0, restartComposer)
        val fullWidth = f0.n0_2.a
        val padding = 20f
        val columnModifier = f0.b0_2.c(fullWidth, padding, 0f)

        // Column node: create or reuse, then set measure policy, locals, key hash and modifier.
        val columnPolicy = f0.i_2.a(f0.b_2.c, g1.a_2.a_3.m, restartComposer, 54)
        val keyHash = restartComposer.R()
        val locals = restartComposer.f()
        val materialized = g1.e_2.b(restartComposer, columnModifier)
        val constructor = g2.g_2.a_2.b_4
        // A null from z() leads to b3.u_2.k() and a NullPointerException, so the column is never
        // started.
        if (restartComposer.z() == null) {
            b3.u_2.k()
            throw NullPointerException()
        }
        restartComposer.k()
        if (restartComposer.w()) {
            restartComposer.l(constructor)
        } else {
            restartComposer.g()
        }
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, columnPolicy, g2.g_2.a_2.e_4)
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, locals, g2.g_2.a_2.d_4)
        val setKeyHash = g2.g_2.a_2.f
        // The key hash is set only on the w() path or when L() returns something other than
        // keyHash.
        if (restartComposer.w() || restartComposer.L() != keyHash) {
            com.bytedance.sdk.openadsdk.core.a_2.e(keyHash, restartComposer, keyHash, setKeyHash)
        }
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, materialized, g2.g_2.a_2.c_4)

        // The padding value 20f is reused here as the argument to l0.d_2.a for the logo.
        val logoModifier = n1.r0_2.b(f0.n0_2.c(140f), l0.d_2.a(padding), 518143)
        a0.z0_2.a(
            l2.b_2.a(R.mipmap.img_logo, restartComposer, 6),
            logoModifier,
            null,
            e2.j_2.a_2.e,
            0.0f,
            null,
            restartComposer,
            24632,
            104
        )
        f0.c_2.a(f0.n0_2.a(g1.f_2.a_2.a, 15f), restartComposer, 6)
        val title = f1.t_2.f(R.string.pzuotxn, restartComposer)
        val fontFamily = AppFonts.robotoMono
        val titleWeight = t2.z_2.i
        val titleSize = dpToLong(26f, restartComposer)
        p0.r_2.a(
            title, fullWidth, bm.a_2.b(4294967295L), titleSize, null, titleWeight, fontFamily, 0L,
            a3.h_2(3), 0L, 0, false, 0, 0, null, restartComposer,
            1769904, 0, 130448
        )
        // This ends the column opened by k() above, so the lifecycle effect below sits outside it.
        restartComposer.i()

        val lifecycleOwner = restartComposer.V(t4.h_2.a) as androidx.lifecycle.LifecycleOwner
        val effectChanged = restartComposer.N(activity) or restartComposer.N(lifecycleOwner)
        var effect = restartComposer.L()
        // The effect object is rebuilt and stored only when the activity or owner changed or the
        // slot is Composer.Empty, so recompositions otherwise reuse it.
        if (effectChanged || effect == androidx.compose.runtime.Composer.Empty) {
            effect = ActivityEffectHandler(0, lifecycleOwner, activity)
            restartComposer.E(effect)
        }
        q0.j0_2.b(lifecycleOwner, effect as Function1<*, *>, restartComposer)
    } else {
        restartComposer.m()
    }
    // When a restart scope exists, it gets StartPageContent built from activity and the caller's
    // changed, not dirty.
    val scope = restartComposer.A()
    if (scope != null) {
        scope.d = StartPageContent(activity, changed)
    }
}

fun checkConnectionAndNavigate(activity: MainActivity) {
    val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val currentNetwork = connectivityManager.activeNetwork
    // No active network gives caps = null, so every comparison with true fails and hasConnectivity
    // is false.
    val caps = currentNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

    val hasConnectivity = caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true ||
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) == true

    if (!hasConnectivity) {
        try {
            AppMetrica.reportEvent("StartScreen:LoadError")
        } catch (e: Exception) {
        }
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.pzuotx_LoadPpzuotx_err_title))
            .setMessage(activity.getString(R.string.pzuotx_LoadPpzuotx_err_subtitle))
            .setPositiveButton(
                activity.getString(R.string.pzuotx_LoadPpzuotx_err_repeat),
                ConfirmClickListener(activity)
            )
            .create()
            .apply {
                // The dialog is made non-cancelable before show(), so back presses and outside
                // taps do not dismiss it.
                setCancelable(false)
                show()
            }
    } else {
        // The flag defaults to true, so when the key is absent the onboarding route is used.
        if (activity.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("pzuotx_IS_ONBOARDING_SHOW", true)) {
            activity.navController.a(
                "pzuotxOnboarding1Ppzuotx",
                h7.j_2(1)
            )
        } else {
            navigateToSubscriptions(
                activity = activity
            )
        }
    }
}

fun navigateToSubscriptions(
    activity: MainActivity
) {
    activity.navController.a(
        "pzuotxSubsPpzuotx",
        d9.m0_2(2)
    )
}
