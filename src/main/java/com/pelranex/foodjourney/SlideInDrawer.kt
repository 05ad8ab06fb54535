/*
 * Renders a full-screen overlay with a dimmed backdrop and a 350dp panel that slides in from the
 * right edge. Both the backdrop and the panel follow a single animation state. That state switches
 * to its visible step once, on first composition. Tapping the backdrop or the optional back button
 * calls the caller's callback and then animates both layers out. The panel's background colour is
 * drawn before the status-bar inset padding, so it also fills the area behind the status bar.
 */
package com.pelranex.foodjourney

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerFill
import com.dralanor.compose.utils.extensions.clickable
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource
import com.pelranex.foodjourney.components.LocalImage

@Composable
fun SlideInDrawer(
    modifier: Modifier = Modifier,
    isOpened: Boolean = false,
    onTapAround: () -> Unit = {},
    hasBackButton: Boolean = true,
    statusBarColor: Color = Color.White,
    content: @Composable () -> Unit
) {
    // The state is remembered without a key, so isOpened is read only on the first composition and
    // later changes to it are ignored.
    var animationState by remember {
        mutableStateOf(
            if (isOpened) AnimationStep.ANIMATE_IN else AnimationStep.INITIAL
        )
    }

    // With a constant key this runs once, after the first frame. When isOpened is false the state
    // moves from INITIAL to ANIMATE_IN here, so the enter transitions actually play instead of the
    // panel appearing already shown.
    LaunchedEffect(key1 = true) {
        animationState = AnimationStep.ANIMATE_IN
    }

    // The caller is notified first, then ANIMATE_OUT hides both animated blocks. The composable
    // itself stays in composition; only its visible layers animate away.
    val onDismiss: () -> Unit = {
        onTapAround.invoke()
        animationState = AnimationStep.ANIMATE_OUT
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The backdrop fades over 250ms, the same duration as the panel slide, so both layers
        // finish together.
        AnimatedVisibility(
            visible = animationState == AnimationStep.ANIMATE_IN,
            enter = fadeIn(tween(250)),
            exit = fadeOut(tween(250))
        ) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .pointerInput(Unit) {
                    // Any tap on the 50% black backdrop closes the drawer.
                    detectTapGestures(onTap = {
                        onDismiss()
                    })
                })
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            SpacerFill()
            // The lambda { it } sets the start and end offset to the panel's full width. The 350dp
            // panel therefore enters from, and leaves towards, the right edge.
            AnimatedVisibility(
                visible = animationState == AnimationStep.ANIMATE_IN,
                enter = slideInHorizontally(tween(250)) { it },
                exit = slideOutHorizontally(tween(250)) { it }
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(350.dp)
                        .background(color = statusBarColor)
                        .windowInsetsPadding(WindowInsets.statusBars)
                        // Swallow taps so they don't reach the dimmed backdrop behind the drawer
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = {})
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (hasBackButton) {
                        // The back button is a 40dp white circle with a thin grey border, and
                        // tapping it uses the same dismiss path as the backdrop.
                        Row(modifier = Modifier.padding(start = 20.dp)) {
                            Box(
                                modifier = Modifier.size(40.dp).clip(CircleShape).background(color = Color.White)
                                    .border(0.5.dp, color = LocalFJColorProvider.current.neutralGrey400, shape = CircleShape).clickable {
                                        onDismiss()
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                LocalImage(PilotLocalImageContent(FoodJourneyImageResource.ARROW_BACK), modifier = Modifier.size(16.dp), colorFilter = ColorFilter.tint(Color.Black))
                            }
                            SpacerFill()
                        }
                    }
                    Box(contentAlignment = Alignment.TopStart) {
                        content()
                        // This strip is declared after content() inside the Box, so it is drawn on
                        // top of the content.
                        if (hasBackButton) {
                            // White strip that fades out towards the bottom over the top of the content
                            Box(
                                modifier = Modifier.fillMaxWidth().height(20.dp)
                                    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                                    .drawWithContent {
                                        // drawContent draws the white background from the modifier
                                        // that follows. The DstIn rectangle then keeps that white
                                        // only where the gradient is opaque. On the 20dp strip,
                                        // the top 10dp stay solid white and the bottom 10dp fade
                                        // to transparent. The offscreen layer limits the blend to
                                        // this strip, so the content underneath is not masked.
                                        drawContent()
                                        drawRect(
                                            brush = Brush.verticalGradient(colorStops = *arrayOf(0.5f to Color.Black, 1.0f to Color.Transparent)),
                                            blendMode = BlendMode.DstIn
                                        )
                                    }
                                    .background(color = Color.White)
                            )
                        }
                    }
                }
            }
        }
    }
}
