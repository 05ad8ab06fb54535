/*
 * Shows a view model's toast as a rounded pill near the bottom of a gradient strip: it slides and
 * fades up, bounces its icon, reveals its message, then slides away. ToastView watches the view
 * model's toast state, and each new non-null value starts a timed coroutine that advances one
 * shared AnimationStep. ToastContent reads that step to set the icon scale and show the text.
 * Visibility ends when the step reaches CLOSE.
 */
package com.pelranex.toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.extensions.clickable
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.pelranex.common.toast.Toast
import com.pelranex.common.ui.AttributedText
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyMedium
import kotlinx.coroutines.delay

/**
 * The slide offset lambda returns the full height, so the toast enters from one height below and
 * leaves by sliding down the same distance. The fade lasts 300 ms in and 200 ms out.
 */
private val inTransition = slideInVertically { it } + fadeIn(animationSpec = tween(300))
private val outTransition = slideOutVertically { it } + fadeOut(animationSpec = tween(200))

@Composable
fun ToastView(viewModel: ToastViewModel) {
    val toast = viewModel.toast

    // This is remembered and never reset to INITIAL. After a first toast it stays CLOSE, so the
    // next toast becomes visible again only when its sequence reaches ICON_SCALES_UP, 200 ms in.
    val currentStep = remember { mutableStateOf(AnimationStep.INITIAL) }
    // Steps through the icon bounce, the text reveal and finally closes the toast
    LaunchedEffect(toast.value) {
        // A null toast starts no sequence and leaves the step where it was.
        toast.value ?: return@LaunchedEffect
        delay(200)
        currentStep.value = AnimationStep.ICON_SCALES_UP
        delay(100)
        currentStep.value = AnimationStep.ICON_SCALES_DOWN
        delay(600)
        currentStep.value = AnimationStep.TEXT_APPEARS
        delay(1500)
        // CLOSE arrives 2400 ms after the toast is set (200 + 100 + 600 + 1500). A new toast value
        // cancels this coroutine and starts the timing over.
        currentStep.value = AnimationStep.CLOSE
    }

    // The toast is still read during the exit animation. If it has become null, the exiting
    // content is empty.
    AnimatedVisibility(currentStep.value != AnimationStep.CLOSE, enter = inTransition, exit = outTransition) {
        toast.value?.let {
            ToastContent(it, currentStep.value)
        }
    }
}

@Composable
private fun ToastContent(toast: Toast, step: AnimationStep) {
    // The target is 1.8 only for the 100 ms ICON_SCALES_UP step and 1.0 otherwise, so the icon
    // grows and then animates back.
    val iconScale by animateFloatAsState(if (step == AnimationStep.ICON_SCALES_UP) 1.8f else 1.0f, label = "IconScaleToastTransition")
    BannerTheme {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .height(240.dp)
                .background(
                    Brush.verticalGradient(
                        0.0f to Color.Transparent,
                        1.0f to Color.greyMedium,
                    )
                )
                .fillMaxWidth()
        ) {
            // The shadow clips to a circle before clickable, so touch feedback stays inside the
            // pill. If action is null, a tap does nothing.
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .wrapContentSize()
                    .shadow(4.dp, CircleShape, clip = true)
                    .clickable { toast.action?.invoke() }
                    .background(BannerTheme.colors.background, CircleShape)
                    .padding(15.dp)
                    .align(Alignment.BottomCenter)
            ) {
                VMDImage(imageDescriptor = toast.icon, modifier = Modifier.size(18.dp).scale(iconScale))
                // The enum comparison uses declaration order, so the text stays shown for every
                // step declared after TEXT_APPEARS.
                AnimatedVisibility(step >= AnimationStep.TEXT_APPEARS) {
                    AttributedText(toast.message, fontWeight = FontWeight.Bold, style = BannerTheme.typography.captionLarge)
                }
            }
        }
    }
}
