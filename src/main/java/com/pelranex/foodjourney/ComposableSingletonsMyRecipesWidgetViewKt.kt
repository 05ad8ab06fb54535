/*
 * Holds one shared composable lambda that draws the animated target count as white text inside
 * animated content; for example, 12 shows "12".
 */
package com.pelranex.foodjourney

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("UnusedReceiverParameter")
internal object `ComposableSingletons$MyRecipesWidgetViewKt` {
  internal val lambda_1: @Composable AnimatedContentScope.(Int) -> Unit =
      { targetCount ->
        Text(
            text = "$targetCount",
            color = Color.White
          )
      }
}
