/*
 * Draws the week picker from the view model's content state; the content flow is collected into
 * Compose state, so every new content value redraws the column. The column shows either one
 * spinner or the week rows. Each row is a PilotButton that draws a week's icon, title, date range,
 * number and status, plus a progress bar for a locked week. Tap handling lives in the PilotButton
 * the view model supplies; this code only draws.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerFill
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.ui.PilotButton
import com.dralanor.pilot.components.ui.PilotLifecycleView
import com.pelranex.foodjourney.common.viewmodels.recipelist.WeeklyMenuSelectorButtonContent
import com.pelranex.foodjourney.common.viewmodels.recipelist.WeeklyMenuSelectorViewModel
import com.pelranex.foodjourney.components.FJTheme
import com.pelranex.foodjourney.components.LocalImage

/**
 * The week picker: a title, then one row per week offered (past, current, next); a spinner while
 * the content loads.
 */
@Composable
fun WeeklyMenuSelectorView(viewModel: WeeklyMenuSelectorViewModel) {
    // collectAsState starts from the flow's current value and recomposes this view each time the
    // view model publishes new content.
    val content by viewModel.content.collectAsState()

    FJTheme {
        PilotLifecycleView(viewModel) {
            // Horizontal padding comes from defaultScreenHorizontalPadding, so it is 16 dp on a
            // 400 dp wide phone and 48 dp on a 600 dp tablet; children are 12 dp apart and
            // centred.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = defaultScreenHorizontalPadding(), vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = content.title,
                    color = Color.Black,
                    style = LocalFJFontProvider.current.titleMedium
                )
                // While loading, the title stays and only the week rows are replaced by one
                // spinner.
                if (content.isLoading) {
                    CircularProgressIndicator(color = LocalFJColorProvider.current.principal2)
                } else {
                    // Absent weeks are dropped, and the rest always come in the order past,
                    // current, next; with no past week, two rows are drawn.
                    listOfNotNull(content.pastWeekButton, content.currentWeekButton, content.nextWeekButton)
                        .forEach { WeekButton(it) }
                }
            }
        }
    }
}

@Composable
private fun WeekButton(button: PilotButton<WeeklyMenuSelectorButtonContent>) {
    val colors = LocalFJColorProvider.current
    val fonts = LocalFJFontProvider.current
    // The selected week gets a 2 dp principal2 outline and the others a 1 dp grey one. Clip and
    // border use the same 12 dp radius, so the outline follows the clipped corners.
    PilotButton(button, Modifier.fillMaxWidth()) { week ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(
                    width = if (week.isSelected) 2.dp else 1.dp,
                    color = if (week.isSelected) colors.principal2 else colors.neutralGrey200,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LocalImage(week.icon, modifier = Modifier.size(24.dp))
                Column {
                    Text(text = week.title, color = Color.Black, style = fonts.valueSmall)
                    Text(text = week.dateRange, color = Color.Black, style = fonts.labelSmallRegular)
                }
                // The spacer takes the leftover width, pushing the week number and status to the
                // trailing edge.
                SpacerFill()
                Text(text = week.number, color = colors.principal2, style = fonts.valueSmall)
                // A running load takes priority over the status icon; with neither, nothing
                // follows the number.
                when {
                    week.isLoading -> CircularProgressIndicator(modifier = Modifier.size(24.dp), color = colors.principal2)
                    week.stateIcon != null -> LocalImage(week.stateIcon, modifier = Modifier.size(24.dp))
                }
            }
            // A locked week shows how far it is from being offered.
            week.lockedProgress?.let { progress ->
                LinearProgressIndicator(
                    progress = { progress.toFloat() },
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.principal2,
                    trackColor = colors.neutralGrey200,
                )
            }
        }
    }
}
