/*
 * Builds the main menu as a lazy-list item: a centered title, then a column of labelled buttons
 * separated by 15 dp gaps. Each button gets an object built once per activity through remember,
 * and the Wallpapers and Skins buttons also get the menu state. The last button appears only when
 * the shared config has ads enabled. That config comes from the holder, which is first loaded from
 * saved preferences if no screen has filled it yet.
 */
package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.LabelButton as TextButton
import main.AppFonts
import main.dpToLong
import com.google.gson.Gson
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.pzuotxmodel.ConfigData
import config.ConfigDataHolder as PzuotxDataHolder

/**
 * Returns the item content instead of composing directly, so a LazyColumn can place it; menuState
 * is passed on as MutableState<Any?> through an unchecked cast.
 */
internal fun MainMenuItemsContent(
    mainActivity: MainActivity,
    menuState: MutableState<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    val widthInMeters = 15f
    Column(modifier = Modifier.padding(20.dp)) {
        Text(
            text = stringResource(R.string.pzuotx_MainPpzuotx_text),
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFFFFFFF),
            fontSize = dpToLong(22f),
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.robotoMono,
            textAlign = TextAlign.Center
        )
        // The value 15 becomes the gap in dp, and the same spacer repeats between every pair of
        // items.
        Spacer(Modifier.size(widthInMeters.dp))
        TextButton(
            stringResource(R.string.pzuotx_MainPpzuotx_btn_Addons),
            remember(mainActivity) { OpenListAction(mainActivity) }
        )
        Spacer(Modifier.size(widthInMeters.dp))
        TextButton(
            stringResource(R.string.pzuotx_MainPpzuotx_btn_Wallpapers),
            remember(mainActivity) { WallpapersClickAction(mainActivity, menuState as MutableState<Any?>) }
        )
        Spacer(Modifier.size(widthInMeters.dp))
        TextButton(
            stringResource(R.string.pzuotx_MainPpzuotx_btn_Skins),
            remember(mainActivity) { SkinsClickAction(mainActivity, menuState as MutableState<Any?>) }
        )
        Spacer(Modifier.size(widthInMeters.dp))
        TextButton(
            stringResource(R.string.pzuotx_MainPpzuotx_btn_Guide),
            remember(mainActivity) { ValueAction(mainActivity, 0) }
        )
        Spacer(Modifier.size(widthInMeters.dp))
        TextButton(
            stringResource(R.string.pzuotx_MainPpzuotx_btn_About),
            remember(mainActivity) { AboutOrStoreAction(mainActivity, 0) }
        )
        // Loads the cached config from preferences on first use
        if (PzuotxDataHolder.data == null) {
            PzuotxDataHolder.data = Gson().fromJson(
                mainActivity.getSharedPreferences("", 0)
                    .getString("pzuotx_DATA", ""),
                ConfigData::class.java
            )
        }
        // The !! requires the holder to hold data at this point; if the stored string parsed to
        // null, this line throws instead of hiding the button.
        if (PzuotxDataHolder.data!!.ads.enable) {
            Spacer(Modifier.size(widthInMeters.dp))
            TextButton(
                stringResource(R.string.pzuotx_MainPpzuotx_btn_More),
                remember(mainActivity) { CacheDirProvider(mainActivity, 0) }
            )
        }
    }
}
