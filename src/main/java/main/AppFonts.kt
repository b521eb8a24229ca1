/*
 * Shares one font family built from two bundled files, so Compose text picks the bold or regular
 * file by requested weight.
 */
package main

import androidx.compose.ui.text.font.Font

import org.landato.sword.R

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object AppFonts {
    val robotoMono = FontFamily(
        listOf(
            Font(R.font.robotomono_bold, FontWeight.Bold),
            Font(R.font.robotomono_regular, FontWeight.Normal)
        )
    )
}
