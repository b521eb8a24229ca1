/*
 * Builds the body of one guide list item: a column padded by 20 dp with three sections, attention,
 * mods and maps, in that order. Each section is a white, centred title at scaledSp(26f) in bold,
 * followed by body text at scaledSp(14f) in normal style. A 15 dp spacer sits between every pair
 * of texts, giving five spacers for six texts. All text uses mainFont and is read from string
 * resources, so the wording changes per locale without touching this code.
 */
package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.landato.sword.R
import main.AppFonts.robotoMono as mainFont
import main.dpToLong as scaledSp

/**
 * Typed with a LazyItemScope receiver so it can be passed directly as the content of a lazy list
 * item.
 */
val guideItemContent: @Composable LazyItemScope.() -> Unit = {
    Column(
        Modifier.padding(20.dp)
    ) {
        // Title texts set fontWeight Bold, while body texts set fontStyle Normal instead, which is
        // the only styling difference besides size.
        Text(
            stringResource(R.string.pzuotx_GuidePpzuotx_Attention_title),
            Modifier.fillMaxWidth(),
            color = Color(0xFFFFFFFF),
            fontSize = scaledSp(26f),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFont,
            textAlign = TextAlign.Center
        )

        // Spacers span the full width but only their 15 dp height matters for layout.
        Spacer(Modifier.fillMaxWidth().height(15.dp))

        Text(
            stringResource(R.string.pzuotx_GuidePpzuotx_Attention_text),
            Modifier.fillMaxWidth(),
            color = Color(0xFFFFFFFF),
            fontSize = scaledSp(14f),
            fontStyle = FontStyle.Normal,
            fontFamily = mainFont,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.fillMaxWidth().height(15.dp))

        Text(
            stringResource(R.string.pzuotx_GuidePpzuotx_Mods_title),
            Modifier.fillMaxWidth(),
            color = Color(0xFFFFFFFF),
            fontSize = scaledSp(26f),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFont,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.fillMaxWidth().height(15.dp))

        // Font sizes go through scaledSp rather than the sp unit, so changing that function
        // rescales every text here at once.
        Text(
            stringResource(R.string.pzuotx_GuidePpzuotx_Mods_text),
            Modifier.fillMaxWidth(),
            color = Color(0xFFFFFFFF),
            fontSize = scaledSp(14f),
            fontStyle = FontStyle.Normal,
            fontFamily = mainFont,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.fillMaxWidth().height(15.dp))

        // Adding a further section means repeating the spacer, title, spacer and body pattern to
        // keep spacing even.
        Text(
            stringResource(R.string.pzuotx_GuidePpzuotx_Maps_title),
            Modifier.fillMaxWidth(),
            color = Color(0xFFFFFFFF),
            fontSize = scaledSp(26f),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFont,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.fillMaxWidth().height(15.dp))

        Text(
            stringResource(R.string.pzuotx_GuidePpzuotx_Maps_text),
            Modifier.fillMaxWidth(),
            color = Color(0xFFFFFFFF),
            fontSize = scaledSp(14f),
            fontStyle = FontStyle.Normal,
            fontFamily = mainFont,
            textAlign = TextAlign.Center
        )
    }
}
