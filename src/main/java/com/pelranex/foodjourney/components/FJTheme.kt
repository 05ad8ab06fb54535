/*
 * Wraps content in PilotResources with this app's image resource provider, then makes the status
 * bar transparent with dark or light icons chosen by darkIcons.
 */
package com.pelranex.foodjourney.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.dralanor.pilot.components.ui.PilotResources
import com.pelranex.foodjourney.FoodJourneyImageResourceProvider

@Composable
fun FJTheme(
    darkIcons: Boolean = true,
    content: @Composable () -> Unit,
) {
    PilotResources(imageResourceProvider = FoodJourneyImageResourceProvider()) {
        val systemUiController = rememberSystemUiController()
        // SideEffect runs after each successful composition, so the bar change applies once the
        // frame commits and again whenever darkIcons changes.
        SideEffect {
            systemUiController.setStatusBarColor(color = Color.Transparent, darkIcons = darkIcons)
        }
        content()
    }
}
