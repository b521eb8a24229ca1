package main

import fonts.PzuotxDataHolder

import org.landato.sword.R

import typeface.FontCollection
import typeface.Weight

import util.ListUtils

object AppFonts {
    /**
     * Roboto Mono in bold and regular weights, shared as one font family.
     */
    val robotoMono = FontCollection(
        ListUtils.of(
            PzuotxDataHolder.font(R.font.robotomono_bold, Weight.bold),
            PzuotxDataHolder.font(R.font.robotomono_regular, Weight.regular)
        )
    )
}
