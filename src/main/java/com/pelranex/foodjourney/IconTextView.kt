/*
 * Draws one row with a small icon followed by a single line of text, both centred vertically. The
 * caller supplies an IconText item for the icon and string and may override the tint, text style,
 * text colour and gap. The default text style is read from LocalFJFontProvider in the current
 * composition.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.SpacerHorizontal
import com.pelranex.foodjourney.common.viewmodels.RecipeListItem
import com.pelranex.foodjourney.components.LocalImage

@Composable
fun IconTextView(
    iconText: RecipeListItem.TimeItems.IconText,
    iconTint: Color = Color.Unspecified,
    textStyle: TextStyle = LocalFJFontProvider.current.listTextSmall,
    textColor: Color = Color.Unspecified,
    spacing: Dp = 5.dp,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn at a fixed 12 by 13 dp; with the default Unspecified tint no filter
        // is applied and the icon keeps its own colours.
        LocalImage(
            iconText.icon,
            modifier = Modifier.size(12.dp, 13.dp),
            colorFilter = if (iconTint.isSpecified) ColorFilter.tint(iconTint) else null
        )
        // The gap between the icon and the text is the spacing parameter, which is 5 dp unless the
        // caller sets it.
        SpacerHorizontal(spacing)
        // Text is held to one line and cut with an ellipsis, so a long label never makes the row
        // taller; with an Unspecified colour, Text takes its colour from the style or the
        // surrounding content colour.
        Text(
            text = iconText.text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}
