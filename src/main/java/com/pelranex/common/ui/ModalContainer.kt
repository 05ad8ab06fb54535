/*
 * Shows content inside a centered popup over a dimmed full-screen overlay on wide screens, and
 * shows it directly on narrower ones. ModalContainer picks the mode from the screen width and
 * tells the content whether it sits in the popup; ModalOverlay draws the overlay, forwards taps on
 * it to the caller, and starts its reveal after first composition.
 */
package com.pelranex.common.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.unit.dp
import com.pelranex.R
import com.pelranex.common.ui.theme.blackOverlay

@Composable
fun ModalContainer(onOverlayTappedAction : () -> Unit, content: @Composable (withinModal: Boolean) -> Unit) {
    val screenWidth = screenWidth()
    // The check is strictly greater than, so a screen exactly 800dp wide shows the content
    // directly.
    val isWideScreen = screenWidth > 800.dp
    if (isWideScreen) {
        ModalOverlay(onOverlayTappedAction, content)
    } else {
        // isWideScreen is always false here, so the content gets withinModal = false.
        content(isWideScreen)
    }
}

@Composable
private fun ModalOverlay(onOverlayTappedAction : () -> Unit, content: @Composable (withinModal: Boolean) -> Unit) {
    // The resource holds a percentage; for example, 80 becomes 0.8 of the overlay's width.
    val widthFraction = integerResource(R.integer.modal_popup_screen_width_percentage) / 100f
    val heightFraction = integerResource(R.integer.modal_popup_screen_height_percentage) / 100f

    // Starts false so the first frame shows no backdrop; the effect below sets it true so the
    // reveal can animate.
    var overlayVisible by remember { mutableStateOf(false) }

    val interactionSource = remember {
        MutableInteractionSource()
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .backgroundWithCircularReveal(overlayVisible, Color.blackOverlay)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onOverlayTappedAction
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Box(modifier = Modifier
            .fillMaxWidth(widthFraction).fillMaxHeight(heightFraction)
            .align(Alignment.Center)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null,
                onClick = {}), // Consume all other click events so as to prevent overlay being tapped from the contents
            contentAlignment = Alignment.TopStart
        ) {
            content(true)
        }
    }

    // The constant key runs this once when the overlay enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = true) {
        overlayVisible = true
    }
}
