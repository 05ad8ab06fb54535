/*
 * Renders a compact 40dp rounded pill showing a recipe widget's title, then two icon-and-count
 * pairs whose numbers animate when they change. MyRecipesWidgetView reads the title, icons and
 * values from MyRecipesWidget and passes each value, as an Int, to CounterAnimation.
 * CounterAnimation chooses the slide direction by comparing the new count with the previous one.
 * Colors and text styles come from LocalFJColorProvider and LocalFJFontProvider, so both must be
 * provided higher in the composition.
 */
package com.pelranex.foodjourney

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pelranex.foodjourney.common.viewmodels.MyRecipesWidget
import com.pelranex.foodjourney.components.LocalImage

@Composable
fun MyRecipesWidgetView(
    recipesWidget: MyRecipesWidget,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes after the fixed height, clip and background, so it cannot
    // replace them, and the 24dp horizontal padding is applied last, inside everything else.
    Row(
        modifier = Modifier
            .height(40.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(LocalFJColorProvider.current.principal2)
            .then(modifier)
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = recipesWidget.title,
            style = LocalFJFontProvider.current.valueSmall,
            color = Color.White
        )

        LocalImage(
            recipesWidget.calendarIcon
        )

        // toInt() makes the animation state an Int, so CounterAnimation compares whole counts.
        CounterAnimation(countValue = recipesWidget.calendarValue.toInt())

        LocalImage(
            recipesWidget.favoriteIcon
        )

        CounterAnimation(countValue = recipesWidget.favoriteValue.toInt())
    }
}

/**
 * Going from 3 to 5 takes the first branch: 5 slides in from one full height above while 3 slides
 * out downward. Going from 5 to 3 does the reverse. When the count does not change, nothing
 * animates.
 */
@Composable
fun CounterAnimation(countValue: Int) {
    // Animated content to handle count change
    AnimatedContent(
        targetState = countValue, // Use the count as the state
        transitionSpec = {
            // Define the custom transition
            if (targetState > initialState) {
                // If the count is increasing, the new value slides in from above
                slideInVertically { -it } togetherWith slideOutVertically { it }
            } else {
                // If the count is decreasing, the new value slides in from below
                slideInVertically { it } togetherWith slideOutVertically { -it }
            }
        }, label = "count",
        content = { targetCount ->
        Text(
            text = "$targetCount",
            style = LocalFJFontProvider.current.valueSmall,
            color = Color.White)
    })
}
