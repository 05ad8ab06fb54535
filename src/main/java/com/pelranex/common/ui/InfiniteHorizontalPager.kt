/*
 * Draws a row of page-indicator dots for a pager and slides the row so the current page's dot
 * stays at the horizontal centre of the screen. The public entry reads the page count and current
 * page from a PagerState and passes them to the internal composable. That composable animates the
 * row's horizontal offset, plus a scale and a colour for each dot. Dots get larger the closer they
 * are to the selected page. Dots more than three pages away shrink to nothing but still take up
 * their slot, so the offset maths stays the same.
 */
package com.pelranex.common.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyLight

/**
 * Should be used togethor with [HorizontalPager] when the count of indicators are infinite and they depend on currentPage
 */

@Composable
fun HorizontalScrollIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    InternalHorizontalScrollIndicator(
        modifier = modifier,
        itemCount = pagerState.pageCount,
        selectedIndex = pagerState.currentPage,
    )
}

@Composable
private fun InternalHorizontalScrollIndicator(
    modifier: Modifier = Modifier,
    itemCount: Int,
    selectedIndex: Int,
) {
    // With no pages, nothing is drawn at all.
    if (itemCount > 0) {
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp.dp
        // This is half the width of seven slots, 7 × 14dp / 2 = 49dp. The offset below then works
        // out to half the screen width minus 7dp minus 14dp per selected index. With index 2 that
        // is minus 35dp, which puts dot 2's slot centre (2 × 14 + 7 = 35dp from the row start) at
        // mid-screen.
        val scrollableContentWidth = ((totalVisibleDotsCount * dotAndSpacingWidth) / 2)

        // Shifts the row so the selected dot stays centered on screen
        val x by animateDpAsState(
            targetValue = (screenWidth / 2) - scrollableContentWidth + (dotAndSpacingWidth * (initialInvisibleDotsCount)) - (dotAndSpacingWidth * selectedIndex.toFloat()),
        )

        // User scrolling is disabled. horizontalScroll is still applied so the row can lay out
        // every dot even when they are wider than the available space.
        val scrollStates = rememberScrollState()
        Row(
            modifier = modifier.horizontalScroll(scrollStates, enabled = false).offset(x),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (i in 0 until itemCount) {
                val isCenter = selectedIndex == i
                val isFirstOuter = selectedIndex.isPreviousOrNext(n = 1, index = i)
                val isSecondOuter = selectedIndex.isPreviousOrNext(n = 2, index = i)
                val isThirdOuter = selectedIndex.isPreviousOrNext(n = 3, index = i)

                // The target scale drops by one for each page of distance from the selected index,
                // so at most seven dots are visible. Dots further away reach 0 and vanish but keep
                // their slot.
                val scale by animateFloatAsState(
                    targetValue =
                        if (isCenter) {
                            4f
                        } else if (isFirstOuter) {
                            3f
                        } else if (isSecondOuter) {
                            2f
                        } else if (isThirdOuter) {
                            1f
                        } else {
                            0f
                        },
                    animationSpec = tween(300, 0, LinearEasing)
                )

                val rawColor = if (selectedIndex == i) BannerTheme.colors.loyaltyAccent else Color.greyLight
                val animateColor by animateColorAsState(
                    targetValue = rawColor,
                    animationSpec = tween(durationMillis = 300)
                )

                Dot(
                    color = animateColor,
                    scale = scale,
                )
            }
        }
    }
}

@Composable
private fun Dot(
    color: Color,
    scale: Float,
) {
    Box(
        modifier = Modifier
            .width(dotAndSpacingWidth),
    ) {
        // Scaling here is a draw-time transform, so the 2dp dot can grow to 8dp at scale 4 without
        // changing the 14dp slot width that the offset relies on.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(normalDotSize)
                .scale(scale)
                .clip(CircleShape)
                .background(color = color),
        )
    }
}

/**
 * This is true when the receiver is exactly n before or after index. For example,
 * 5.isPreviousOrNext(1, 4) and 5.isPreviousOrNext(1, 6) are both true.
 */
private fun Int.isPreviousOrNext(n: Int, index: Int) =
    this == index - n || this == index + n

/**
 * This is the number of slots on each side of the centre within the seven-slot window, used to
 * shift the row so the selected dot lands in the middle.
 */
private const val initialInvisibleDotsCount = 3
private const val totalVisibleDotsCount = 7
private val dotAndSpacingWidth = 14.dp
private val normalDotSize = 2.dp
