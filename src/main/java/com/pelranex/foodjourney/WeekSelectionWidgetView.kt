/*
 * Draws a week-selection pill: a white, grey-bordered rounded row that holds the widget's title, a
 * short divider, the current week selection and a dropdown icon. Tapping anywhere on the pill
 * invokes the widget's action, and colors and text style come from the FJ composition locals.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pelranex.foodjourney.common.viewmodels.recipelist.WeekSelectionWidget
import com.pelranex.foodjourney.components.LocalImage

@Composable
fun WeekSelectionWidgetView(weekSelectionWidget: WeekSelectionWidget) {
    // Modifier order matters: clip comes before background and clickable so the white fill and the
    // press ripple stay inside the rounded shape, and padding comes last so the tappable area
    // includes the 24dp side insets.
    Row(
        modifier = Modifier
            .height(40.dp)
            .border(width = 1.dp, color = LocalFJColorProvider.current.neutralGrey200, RoundedCornerShape(34.dp))
            .clip(RoundedCornerShape(34.dp))
            .background(Color.White)
            .clickable { weekSelectionWidget.action.invoke() }
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            weekSelectionWidget.title,
            style = LocalFJFontProvider.current.valueSmall,
            color = Color.Black,
        )
        // The divider is 15dp tall and sits centred in the 40dp row because of the row's vertical
        // alignment.
        VerticalDivider(Modifier.height(15.dp), color = LocalFJColorProvider.current.neutralGrey200)
        Text(
            weekSelectionWidget.weekSelection,
            style = LocalFJFontProvider.current.valueSmall,
            color = Color.Black,
        )
        LocalImage(weekSelectionWidget.dropdownIcon)
    }
}
