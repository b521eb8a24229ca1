/*
 * Shows the loading screen and loads the remote configuration. PageContent draws the logo and
 * title and keeps a LoadPageLifecycleObserver attached while it is composed. loadConfig sends the
 * request with bundle and language headers; failure opens a blocking retry dialog through
 * showLoadError. On success it either navigates to the update route, or stores the data in the
 * shared holder and preferences and starts ad setup, whose completion runs the load-done action.
 */
package app.onboarding

import android.app.AlertDialog
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import android.app.Dialog
import android.content.SharedPreferences
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.gson.Gson
import com.inmobi.media.LoadDoneAction
import app.ui.ImageBackground
import main.AdInitListener as AdsInitListener
import main.AppFonts.robotoMono as AppFontFamily
import main.dpToLong as adaptiveSp
import main.getLanguageCode as getLanguage
import io.appmetrica.analytics.AppMetrica
import java.nio.charset.StandardCharsets
import okhttp3.ResponseBody
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.SwordApplication
import org.landato.sword.pzuotxmodel.ConfigData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import config.ConfigDataHolder.data as configData
import app.onboarding.LoadPageLifecycleObserver as LoadLifecycleObserver
import com.velvovik.internal.mediation.AdManagerInitializer
import com.velvovik.sdk.AdFormat
import settings.PresentSettings

object LoadScreen {
    @JvmStatic @Composable
    fun PageContent(activity: MainActivity, composer: Composer = currentComposer, changed: Int = 0) {
        // The back handler is registered disabled, so back presses are not intercepted here
        BackHandler(false) {}
        ImageBackground()
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ContentScale.Inside only scales the logo down, never up, to fit the 140 dp square,
            // which is then clipped to 20 dp corners.
            Image(
                painter = painterResource(R.mipmap.img_logo),
                contentDescription = null,
                modifier = Modifier.size(140.dp).clip(RoundedCornerShape(20.dp)),
                contentScale = ContentScale.Inside
            )
            Spacer(Modifier.height(15.dp))
            Text(
                text = stringResource(R.string.pzuotxn),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFFFFFFF),
                fontSize = adaptiveSp(26f),
                fontWeight = FontWeight.Light,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center
            )
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keeps a lifecycle observer attached while this screen is shown
        DisposableEffect(lifecycleOwner) {
            // The effect is keyed on lifecycleOwner, so if the owner changes the observer is
            // removed from the old lifecycle and a new one is added to the new lifecycle.
            val observer = LoadLifecycleObserver(activity)
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    fun showLoadError(activity: MainActivity) {
        try {
            // The analytics call is wrapped so that a failure there never keeps the error dialog
            // from appearing.
            AppMetrica.reportEvent("LoadScreen:LoadError")
        } catch (e: Exception) {
        }
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.pzuotx_LoadPpzuotx_err_title))
            .setMessage(activity.getString(R.string.pzuotx_LoadPpzuotx_err_subtitle))
            .setPositiveButton(activity.getString(R.string.pzuotx_LoadPpzuotx_err_repeat), DialogConfirmListener(activity))
        val dialog: Dialog = builder.create()
        // Not cancelable, so back presses and outside touches do not close it; the retry button
        // with DialogConfirmListener is the only button offered.
        dialog.setCancelable(false)
        dialog.show()
    }

    @JvmStatic
    fun loadConfig(activity: MainActivity) {
        val noCaching = getLanguage(activity)
        val headerMap = hashMapOf(
            "Content-Type" to "application/json; charset=UTF-8",
            "X-BUNDLE" to activity.packageName.toString(),
            "X-LANGUAGE" to noCaching
        )
        // The request path comes from a string resource, and enqueue runs the call asynchronously,
        // so loadConfig returns before either callback fires.
        SwordApplication.apiService.fetch(activity.getString(R.string.pzuotxb), headerMap).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Connection problems such as timeouts or no network arrive here rather than in
                // onResponse, and they show the same retry dialog.
                Log.d("max", "err = " + t.message)
                showLoadError(activity)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // HTTP codes outside 200 to 299 are also treated as errors; the body is read only
                // after this check.
                if (!response.isSuccessful) {
                    showLoadError(activity)
                    return
                }
                val responseString = response.body()!!.string()
                Log.d("max", "responseString = $responseString")
                val json = responseString.toByteArray(StandardCharsets.UTF_8).decodeToString()
                // Gson fills ConfigData by field name, and nested objects missing from the JSON
                // can come back null, which the try block below tolerates.
                val data = Gson().fromJson(json, ConfigData::class.java)
                try {
                    // Any exception here, such as a null forceUpdate, is swallowed and loading
                    // continues. With enable true and versionCode 8, the app navigates to the
                    // update route with popUpTo(0) and skips storing the config; versionCode 7 or
                    // lower continues.
                    if (data.forceUpdate.enable && data.forceUpdate.versionCode > 7) {
                        activity.navController.navigate("pzuotxUpdatePpzuotx") { popUpTo(0) }
                        return
                    }
                } catch (e: Exception) {
                }
                configData = data
                val sharedPreferences: SharedPreferences = activity.getSharedPreferences("", 0)
                val editor = sharedPreferences.edit()
                // The config is serialized again and saved under pzuotx_DATA; commit writes
                // synchronously, and its boolean result is not checked.
                editor.putString("pzuotx_DATA", Gson().toJson(configData))
                editor.commit()
                // Completion step shared by all success paths: it runs right away when ads are off
                // or ad setup throws, and otherwise goes to the init listener.
                val onReady = LoadDoneAction(activity, 3)
                Log.d("max", "initAppo")
                try {
                    if (!activity.isAdsEnabled()) {
                        onReady.invoke()
                    } else {
                        val managerBuilder = AdManagerInitializer()
                        val packageName = activity.packageName
                        managerBuilder.casId = packageName
                        val adTypes = arrayOf(AdFormat.BANNER, AdFormat.INTERSTITIAL, AdFormat.APP_OPEN)
                        // status starts at 0, so only the bits of the listed formats end up set.
                        managerBuilder.status = 0
                        // Combine the requested ad types into the manager's bit flags
                        for (adType in adTypes) {
                            // Index 0, 1, 2 and 4 map to 1, 2, 4 and 8, index 3 maps to 64, and
                            // unknown indices add 0; for example, indices 0 and 3 give 1 or 64 =
                            // 65.
                            val flag = when (adType.index) {
                                0 -> 1
                                1 -> 2
                                2 -> 4
                                3 -> 64
                                4 -> 8
                                else -> 0
                            }
                            managerBuilder.status = managerBuilder.status or flag
                        }
                        managerBuilder.settings = PresentSettings()
                        managerBuilder.listener = AdsInitListener(activity, onReady)
                        MainActivity.adManager = managerBuilder.resolveAdManager(activity)
                    }
                } catch (e: Exception) {
                    // If configuring or resolving the manager throws, loading still finishes, and
                    // this call leaves adManager unassigned.
                    onReady.invoke()
                }
            }
        })
    }
}
