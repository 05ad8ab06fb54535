/*
 * Declares the font families used by the text styles. Four of the names are bound to the platform
 * default family, and the rest are built from bundled font resources, with each face in normal
 * style at a single weight. If a style asks one of these families for a weight that it does not
 * list, Compose falls back to matching against the faces that are listed. The two provider values
 * give food-journey code its default font provider.
 */
package com.pelranex.common.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.SystemFontFamily
import androidx.compose.ui.text.style.BaselineShift
import com.pelranex.R
import com.pelranex.foodjourney.FoodJourneyFontProvider
import com.pelranex.foodjourney.DefaultFJFontProvider

//font family
val barlowSemiCondensed: SystemFontFamily = FontFamily.Default

/**
 * Like barlowSemiCondensed, foundersGrotesk and bemio, this loads no bundled font file, so any
 * text set in it is drawn in the platform default typeface.
 */
val mulish: SystemFontFamily = FontFamily.Default

val foundersGrotesk: SystemFontFamily = FontFamily.Default

val bemio: SystemFontFamily = FontFamily.Default

/**
 * Only the Black weight is bundled, so every weight that is requested is served from this single
 * face.
 */
val londrina: FontFamily = FontFamily(
    listOf(
        Font(R.font.londrina_solid_black, FontWeight.Black, FontStyle.Normal)
    )
)


val montserrat: FontFamily = FontFamily(
    listOf(
        Font(R.font.montserrat_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.montserrat_medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.montserrat_semibold, FontWeight.SemiBold, FontStyle.Normal),
        Font(R.font.montserrat_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.montserrat_extrabold, FontWeight.ExtraBold, FontStyle.Normal)
    )
)
//	Poppins
val poppins: FontFamily = FontFamily(
    listOf(
        Font(R.font.poppins_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.poppins_bold, FontWeight.Bold, FontStyle.Normal)
    )
)
/**
 * Shifts text down by 5% of its size, for use with Poppins as BaselineShift(poppinsBaseLineShift),
 * since BaselineShift takes a fraction of the font height and negative values move the baseline down.
 */
val poppinsBaseLineShift = -0.05f

val noeDisplay: FontFamily = FontFamily(
    listOf(
        Font(R.font.noe_display_medium, FontWeight.Medium, FontStyle.Normal)
    )
)

/**
 * FJ Font Provider
 */
val foodJourneyFontProvider: FoodJourneyFontProvider = DefaultFJFontProvider
