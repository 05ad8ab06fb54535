/*
 * Shows an optional banner as a pill with an icon and message that slides up from the bottom over
 * a dark gradient, and runs a timed intro animation whenever the banner changes.
 * AnimatedBannerView owns a step state that a coroutine advances on a timer, and BannerContent
 * reads that step to drive the icon scale and the text reveal. A null banner sets the step to
 * CLOSE, and the outer transitions animate the pill out.
 */
package com.pelranex.foodjourney.components

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.AnimatedVisibilityWithNullable
import com.pelranex.foodjourney.common.banner.FJBanner
import com.pelranex.foodjourney.LocalFJColorProvider
import com.pelranex.foodjourney.LocalFJFontProvider

import kotlinx.coroutines.delay

/**
 * The slide starts one full content height below its resting place, so the pill enters from off
 * its own bottom edge while fading in over 300 ms; the exit reverses this with a shorter 200 ms
 * fade.
 */
private val inTransition = (slideInVertically { it } + fadeIn(tween(300)))
private val outTransition = (slideOutVertically { it } + fadeOut(tween(200)))

@Composable
fun AnimatedBannerView(
    banner: FJBanner?,
    modifier: Modifier = Modifier
) {
    // The step is remembered across recompositions and is shared with BannerContent, which
    // receives it as a plain value on each recomposition.
    val animationStep = remember { mutableStateOf<AnimationStep>(AnimationStep.INITIAL) }
    // Icon pops up, settles back, then the message text is revealed
    LaunchedEffect(banner) {
        banner?.let {
            delay(300L)
            animationStep.value = AnimationStep.ICON_SCALES_UP

            delay(100L)
            animationStep.value = AnimationStep.ICON_SCALES_DOWN

            delay(600L)
            animationStep.value = AnimationStep.TEXT_APPEARS
        }

        // Neither CLOSE nor INITIAL matches a case in BannerContent, so both give an icon at scale
        // 1 and hidden text.
        if (banner == null) {
            animationStep.value = AnimationStep.CLOSE
        }
    }
    AnimatedVisibilityWithNullable(
        modifier,
        banner,
        inTransition,
        outTransition
    ) { banner ->
        BannerContent(
            banner = banner,
            step = animationStep.value
        )
    }
}

@Composable
private fun BannerContent(
    banner: FJBanner,
    step: AnimationStep
) {
    // The icon is asked to reach 1.8 only during the 100 ms ICON_SCALES_UP window, after which the
    // target returns to 1. The default spring may therefore turn back before it fully reaches 1.8.
    val iconScale = animateFloatAsState(targetValue = if (step == AnimationStep.ICON_SCALES_UP) 1.8f else 1f, label = "IconScaleToastTransition")
    val dismissState = rememberSwipeToDismissBoxState()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
            .drawBehind {
                // The gradient goes from transparent at the top to a translucent dark shade at the
                // bottom of the 240 dp box, so the pill has a darker backdrop.
                drawRoundRect(
                    brush = Brush.verticalGradient(colorStops = arrayOf(0f to Color.Transparent, 1f to Color(0xA0041C2C))),
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {},
            modifier = Modifier.align(Alignment.BottomCenter),
            enableDismissFromStartToEnd = false,
            enableDismissFromEndToStart = false,
        ) {
            // Inset padding comes first so the pill sits above the navigation bar. Clipping to a
            // circle before the background keeps the fill and shadow round, and wrapContentSize
            // sizes the pill to its content.
            Row (
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(bottom = 20.dp)
                    .wrapContentSize()
                    .shadow(
                        4.dp,
                        shape = CircleShape,
                        clip = true
                    )
                    .background(LocalFJColorProvider.current.neutralGray100, shape = CircleShape)
                    .padding(15.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                LocalImage(
                    banner.icon,
                    modifier = Modifier.size(18.dp).scale(iconScale.value),
                    colorFilter = ColorFilter.tint(Color.Black)
                )
                // In a Row this reveal expands horizontally by default, so the pill widens as the
                // message appears.
                AnimatedVisibility(visible = step == AnimationStep.TEXT_APPEARS) {
                    Text(
                        text = banner.message,
                        color = Color.Black,
                        style = LocalFJFontProvider.current.labelSmall,
                    )
                }
            }
        }
    }
}
