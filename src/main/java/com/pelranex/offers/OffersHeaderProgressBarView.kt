/*
 * Draws a points progress bar as layered composables inside a 65dp-high box whose measured width
 * turns each 0-to-1 fraction into a horizontal offset. The layers are a grey track, grey milestone
 * dots, an accent fill, accent rings on reached milestones, a marker at the current progress,
 * milestone labels, a floating points bubble and an optional celebration view. Each layer reads
 * its own properties from the shared view model and maps them to a target offset, width or
 * opacity. It then passes that target to progressPositionState or opacityState, so changes animate
 * rather than jump. Layers are drawn in call order, so later ones paint over earlier ones.
 */
package com.pelranex.offers

import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.animationSpec
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAnimatedPropertyAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.viewmodel.header.OffersHeaderProgressBarMilestone
import com.pelranex.common.offers.viewmodel.header.OffersHeaderProgressBarViewModel
import com.pelranex.common.offers.viewmodel.header.PreviewOffersHeaderProgressBarViewModel
import com.pelranex.common.ui.AttributedText
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyLight
import com.pelranex.common.ui.theme.greyText
import com.pelranex.common.ui.theme.maize

/**
 * Entry point for the progress bar. The view model is the only source of state, and every child
 * gets the same observed instance.
 */
@Composable
fun OffersHeaderProgressBarView(
    modifier: Modifier = Modifier,
    progressBarViewModel: OffersHeaderProgressBarViewModel
) {
    // Observing the view model here recomposes the whole bar when any of its published properties
    // change, so every layer sees the new values together.
    val progressBarViewModelState = progressBarViewModel.observeAsState()

    // BoxWithConstraints supplies maxWidth, which every layer multiplies by a progress fraction.
    // The fixed 65dp height leaves room for the bubble above the track and the labels below it.
    BoxWithConstraints(modifier = modifier.height(65.dp)) {
        // The call order sets the stacking: FloatingLabel is painted first and
        // CelebrationAnimation last, on top of everything.
        progressBarViewModelState.value.run {
            FloatingLabel(this)
            GreyLine()

            GreyCircles(this)

            AccentLine(this)

            AccentCirclesMilestones(this)

            AccentCircleCurrent(this)

            MilestoneLabels(this)

            CelebrationAnimation(this)
        }
    }
}

/**
 * A full-width 4dp track centred vertically, shown at full opacity even when the progress fill is
 * hidden.
 */
@Composable
private fun BoxScope.GreyLine() {
    Spacer(
        modifier = Modifier
            .height(4.dp)
            .clip(RoundedCornerShape(2.dp))
            .fillMaxWidth()
            .background(Color.greyLight)
            .align(Alignment.Center)
    )
}

/**
 * The accent fill grows from the left edge to the current progress, and its width and opacity
 * animate separately.
 */
@Composable
private fun BoxWithConstraintsScope.AccentLine(offersHeaderProgressBarViewModel: OffersHeaderProgressBarViewModel) {
    // The view model's fraction is mapped to a width in dp. For example, progress 0.66 in a 300dp
    // box gives 0.66 × 300 = 198dp.
    val progressPositionProperty by
        offersHeaderProgressBarViewModel.observeAnimatedPropertyAsState(
                property = offersHeaderProgressBarViewModel::progress,
                value = offersHeaderProgressBarViewModel.progress,
                valueMapping = { maxWidth * it }
        )
    
    val width by progressPositionState(
        progressPositionProperty.value,
        progressPositionProperty.animationSpec()
    )
    
    // Hiding the progress bar fades this fill to 0 instead of removing it, so it can fade back in.
    val progressBarOpacityProperty by
        offersHeaderProgressBarViewModel.observeAnimatedPropertyAsState(
                property = offersHeaderProgressBarViewModel::isProgressBarHidden,
                value = offersHeaderProgressBarViewModel.isProgressBarHidden,
                valueMapping = { isHidden -> if (isHidden) 0f else 1f }
        )
    
    val opacity by opacityState(
        progressBarOpacityProperty.value,
        progressBarOpacityProperty.animationSpec()
    )
    
    // CenterStart anchors the fill at x = 0, so the animated width alone decides how far it
    // reaches.
    Box(
        modifier = Modifier
            .alpha(opacity)
            .height(4.dp)
            .clip(RoundedCornerShape(2.dp))
            .width(width)
            .background(BannerTheme.colors.accent)
            .align(Alignment.CenterStart)
    )
}

/**
 * Draws one grey 16dp dot per milestone, at the milestone's own fixed progress fraction along the
 * track.
 */
@Composable
private fun BoxWithConstraintsScope.GreyCircles(offersHeaderProgressBarViewModel: OffersHeaderProgressBarViewModel) {
    // The opacity mapping reads milestones[index] from the list handed to valueMapping, so each
    // dot fades on its own isHidden flag.
    offersHeaderProgressBarViewModel.milestones.forEachIndexed { index, offersHeaderProgressBarMilestoneViewModel ->
        
        val progressBarOpacityProperty by
            offersHeaderProgressBarViewModel.observeAnimatedPropertyAsState(
                    property = offersHeaderProgressBarViewModel::milestones,
                    value = offersHeaderProgressBarViewModel.milestones,
                    valueMapping = { milestones ->
                        if (milestones[index].isHidden) 0f else 1f
                    }
            )
        
        val opacity by opacityState(
            progressBarOpacityProperty.value,
            progressBarOpacityProperty.animationSpec()
        )
        
        // Subtracting half the 8dp size centres the dot on its position. A milestone at 0.5 in a
        // 300dp box has its left edge at 142dp and its centre at 150dp.
        Spacer(modifier = Modifier
            .offset(x = maxWidth * offersHeaderProgressBarMilestoneViewModel.progress - 8.dp)
            .size(16.dp)
            .alpha(opacity)
            .clip(CircleShape)
            .align(Alignment.CenterStart)
            .background(Color.greyLight)
        )
    }
}

/**
 * Paints an accent ring over the grey dot at the same place. It is opaque only when that milestone
 * is reached and not hidden, otherwise it fades to 0.
 */
@Composable
private fun BoxWithConstraintsScope.AccentCirclesMilestones(offersHeaderProgressBarViewModel: OffersHeaderProgressBarViewModel) {
    offersHeaderProgressBarViewModel.milestones.forEachIndexed { index, offersHeaderProgressBarMilestoneViewModel ->
    
        val progressBarOpacityProperty by
            offersHeaderProgressBarViewModel.observeAnimatedPropertyAsState(
                property = offersHeaderProgressBarViewModel::milestones,
                value = offersHeaderProgressBarViewModel.milestones,
                valueMapping = { milestones ->
                    if (milestones[index].isReached && milestones[index].isHidden.not()) 1f else 0f
                }
            )
    
        val opacity by opacityState(
            progressBarOpacityProperty.value,
            progressBarOpacityProperty.animationSpec()
        )
        
        Box(modifier = Modifier
            .offset(x = maxWidth * offersHeaderProgressBarMilestoneViewModel.progress - 8.dp)
            .size(16.dp)
            .alpha(opacity)
            .clip(CircleShape)
            .align(Alignment.CenterStart)
            .background(BannerTheme.colors.accent)
        ) {
            // The 6dp surface-coloured centre cuts a hole in the 16dp accent disc, so it reads as
            // a ring.
            Spacer(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(BannerTheme.colors.surface)
                    .align(Alignment.Center)
            )
        }
    }

}

/**
 * Marks the current progress with a smaller accent ring. It follows the same animated position as
 * AccentLine and shares its hidden flag, so the two move and fade together.
 */
@Composable
fun BoxWithConstraintsScope.AccentCircleCurrent(progressBarViewModel: OffersHeaderProgressBarViewModel) {
    val progressBarOpacityProperty by
        progressBarViewModel.observeAnimatedPropertyAsState(
            property = progressBarViewModel::isProgressBarHidden,
            value = progressBarViewModel.isProgressBarHidden,
            valueMapping = { isHidden -> if (isHidden) 0f else 1f }
        )
    
    val opacity by opacityState(
        progressBarOpacityProperty.value,
        progressBarOpacityProperty.animationSpec()
    )
    
    val progressPositionProperty by
        progressBarViewModel.observeAnimatedPropertyAsState(
            property = progressBarViewModel::progress,
            value = progressBarViewModel.progress,
            valueMapping = { maxWidth * it }
        )
    
    val progressPos by progressPositionState(
        progressPositionProperty.value,
        progressPositionProperty.animationSpec()
    )
    
    // The 6dp shift is half the 12dp size, so the ring's centre sits exactly at the fill's tip,
    // for example at 198dp for progress 0.66 of 300dp.
    Box(modifier = Modifier
        .alpha(opacity)
        .size(12.dp)
        .offset(x = progressPos - 6.dp)
        .clip(CircleShape)
        .background(BannerTheme.colors.accent)
        .align(Alignment.CenterStart)
    ) {
        Spacer(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(BannerTheme.colors.surface)
                .align(Alignment.Center)
        )
    }
}

/**
 * Places each milestone's styled label along the bottom edge, fading it with the milestone's
 * isHidden flag.
 */
@Composable
fun BoxWithConstraintsScope.MilestoneLabels(progressBarViewModel: OffersHeaderProgressBarViewModel) {
    progressBarViewModel.milestones.forEachIndexed { index, offersHeaderProgressBarMilestone ->
        val progressBarOpacityProperty by
            progressBarViewModel.observeAnimatedPropertyAsState(
                property = progressBarViewModel::milestones,
                value = progressBarViewModel.milestones,
                valueMapping = { milestones ->
                    if (milestones[index].isHidden) 0f else 1f
                }
            )
    
        val opacity by opacityState(
            progressBarOpacityProperty.value,
            progressBarOpacityProperty.animationSpec()
        )
    
        // Each label starts 14dp left of its milestone position and gets a fixed 350dp width, so
        // long text runs rightward past the box rather than wrapping.
        AttributedText(
                modifier = Modifier
                    .alpha(opacity)
                    .offset(x = maxWidth * offersHeaderProgressBarMilestone.progress - 14.dp)
                    .align(Alignment.BottomStart)
                    .width(350.dp),
                attrStyledText = offersHeaderProgressBarMilestone.label,
                color = Color.greyText,
                style = BannerTheme.typography.titleSmall
        )
    }
}

/**
 * Draws a bubble showing the points value above the track. It slides with the animated progress
 * position and fades on isPointsValueHidden, which is separate from the bar's own hidden flag.
 */
@Composable
private fun BoxWithConstraintsScope.FloatingLabel(offersHeaderProgressBarViewModel: OffersHeaderProgressBarViewModel) {
    val progressBarOpacityProperty by offersHeaderProgressBarViewModel.observeAnimatedPropertyAsState(
            property = offersHeaderProgressBarViewModel::isPointsValueHidden,
            value = offersHeaderProgressBarViewModel.isPointsValueHidden,
            valueMapping = { isHidden -> if (isHidden) 0f else 1f }
        )

        val labelOpacity by
            opacityState(
                progressBarOpacityProperty.value,
                progressBarOpacityProperty.animationSpec()
            )
    
    val linearAnimatedProperty by
        offersHeaderProgressBarViewModel.observeAnimatedPropertyAsState(
                property = offersHeaderProgressBarViewModel::progress,
                value = offersHeaderProgressBarViewModel.progress,
                valueMapping = { maxWidth * it }
        )
        val labelPos by progressPositionState(linearAnimatedProperty.value, linearAnimatedProperty.animationSpec())
    
        // The 80dp column is shifted left by half its width, so the bubble and its pointer are
        // centred over the current progress point.
        Column(modifier = Modifier
                .alpha(labelOpacity)
            .width(80.dp)
                .offset(x = labelPos - 40.dp)
        ) {
        // This when is used as a value, so it must cover every Banner entry. A new banner needs a
        // branch here and in the text colour below.
        val labelBgColor = when (Banner.current.value) {
            Banner.IGA -> Color.Black
            Banner.THRIFTY_FOODS -> Color.maize
        }
    
        Box(modifier = Modifier
            .height(14.dp)
            .clip(RoundedCornerShape(7.dp))
            .background(labelBgColor)
            .padding(horizontal = 6.dp)
            .align(Alignment.CenterHorizontally)
        ) {
            val textColor = when (Banner.current.value) {
                Banner.IGA -> Color.White
                Banner.THRIFTY_FOODS -> Color.greyText
            }
    
            offersHeaderProgressBarViewModel.run {
                // The text comes from the pointsLabel child view model, centred in the 14dp pill
                // at an 11sp size.
                VMDText(
                    viewModel = pointsLabel,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(y = (-1).dp), // Nudges the text up by 1dp
                    color = textColor,
                    style = BannerTheme.typography.valueSmallBold.copy(fontSize = 11.sp),
                    textAlign = TextAlign.Center
                )
            }
        }
    
        // The triangle is turned half a turn and tinted with the bubble colour, so it forms the
        // bubble's pointer in the same banner colour.
        Image(
            painter = painterResource(id = com.pelranex.R.drawable.ic_triangle),
            contentDescription = "",
            modifier = Modifier
                .rotate(180f)
                .width(8.dp)
                .align(Alignment.CenterHorizontally),
            colorFilter = ColorFilter.tint(labelBgColor)
        )
    }
}

/**
 * While the view model reports a celebration playing, this fills the whole bar area with a hosted
 * Android View. The view is removed again as soon as the flag clears.
 */
@Composable
fun BoxWithConstraintsScope.CelebrationAnimation(progressBarViewModel: OffersHeaderProgressBarViewModel) {
    // This observes the view model separately, so the flag is re-read on change even when this
    // function is skipped by its caller.
    val viewModelState = progressBarViewModel.observeAsState()

    if (viewModelState.value.isPlayingCelebration) {
        AndroidView(factory = { context -> View(context) }, modifier = Modifier.fillMaxSize())
    }
}

/**
 * Animates toward a target offset using the spec supplied by the observed property. Each new
 * target restarts the animation from the current value, and the caller gets a read-only State
 * following the animated value.
 */
@Composable
private fun progressPositionState(
    progress: Dp,
    animationSpec: AnimationSpec<Dp>,
    finishedListener: ((Dp) -> Unit)? = null
): State<Dp> {
    val pos = animateDpAsState(progress, animationSpec, finishedListener = finishedListener)
    return derivedStateOf { pos.value }
}

/**
 * Same as progressPositionState but for opacity floats. The hidden-flag mappings only ever pass 0f
 * or 1f, so opacity moves between fully clear and fully shown.
 */
@Composable
private fun opacityState(
    opacity: Float,
    animationSpec: AnimationSpec<Float>,
    finishedListener: ((Float) -> Unit)? = null
): State<Float> {
    val animatedOpacity = animateFloatAsState(opacity, animationSpec, finishedListener = finishedListener)
    return derivedStateOf { animatedOpacity.value }
}

/**
 * Preview using the previewer's default setup, with the sample view model at 0.66 progress.
 */
@Preview
@Composable
fun PreviewOffersHeaderProgressBarViewIGA() {
    InitializePreviewer()
    BannerTheme {
        // Progress at 0.66 shows a reached-but-unfinished stretch between the sample milestones.
        OffersHeaderProgressBarView(
            progressBarViewModel = PreviewOffersHeaderProgressBarViewModel(progressValue = 0.66f)
        )
    }
}

/**
 * Preview for the THRIFTY_FOODS banner, so FloatingLabel takes its maize bubble and grey text
 * branches.
 */
@Preview
@Composable
fun PreviewOffersHeaderProgressBarViewTF() {
    // Passing the banner here sets Banner.current before the theme and the bar read it.
    InitializePreviewer(Banner.THRIFTY_FOODS)
    BannerTheme {
        OffersHeaderProgressBarView(
            progressBarViewModel = PreviewOffersHeaderProgressBarViewModel(progressValue = 0.66f)
        )
    }
}
