/*
 * Shared Compose text styles; the button style is 12 sp medium weight in the foundersGrotesk font
 * family.
 */
package com.pelranex.common.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object VoilaStyle {
    object Typography {
        val button = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = foundersGrotesk
        )
    }
}
