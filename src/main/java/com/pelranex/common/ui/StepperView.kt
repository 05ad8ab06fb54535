/*
 * Draws a quantity stepper: a row with a decrement button, a centered value text and an increment
 * button, all taken from the state observed on a StepperViewModel. The row scales in when the
 * state stops being hidden and fades out when it becomes hidden. Colors depend on the stepper
 * style and, for UPDATE_LIST, on the current Banner, with text and icon tint matched to each
 * background.
 */
package com.pelranex.common.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.text.style.TextAlign

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperStyle
import com.pelranex.common.lists.viewmodel.detail.component.stepper.StepperViewModel
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.lightBlue

@Composable
fun StepperView(
    modifier: Modifier,
    stepperViewModel: StepperViewModel
) {
    // Every child reads the latest snapshot through stepperState.value, so buttons, text and
    // colors all come from the same state object.
    val stepperState = stepperViewModel.observeAsState()

    val isVisible = !stepperState.value.isHidden
    // The pivot sits at 80% of width and height, so the scale-in grows out from near the
    // bottom-right corner.
    val transformOrigin = TransformOrigin(0.8f, 0.8f)

    // Entry scales up over 200 ms, and exit uses the default fade.
    AnimatedVisibility(
        visible = isVisible,
        enter = scaleIn(animationSpec = tween(200), transformOrigin = transformOrigin),
        exit = fadeOut()
    ) {
        // Weights split the width as 1 : 0.5 : 1, so the text gets 0.5 / 2.5 = 20% and each button
        // 40%.
        Row(modifier = modifier.background(backgroundColor(stepperState.value.style)), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Button(stepperState.value.decrementButton, textColor(stepperState.value.style))
            VMDText(
                viewModel = stepperState.value.textValue,
                modifier = Modifier.align(Alignment.CenterVertically).weight(0.5f),
                color = textColor(style = stepperState.value.style),
                style = BannerTheme.typography.labelLargeRegular,
                textAlign = TextAlign.Center
            )
            Button(stepperState.value.incrementButton, textColor(stepperState.value.style))
        }
    }
}

/**
 * The icon is tinted with the same color as the value text and has no content description.
 */
@Composable
private fun RowScope.Button(model: VMDButtonViewModel<VMDImageContent>, textColor: Color) {
    // fillMaxHeight makes each button span the full row height.
    VMDButton(model, Modifier.fillMaxHeight().weight(1f)) {
        Image(
            painter = it.image.painterResource(),
            contentDescription = null,
            colorFilter = ColorFilter.tint(textColor)
        )
    }
}

/**
 * For UPDATE_LIST, the IGA banner uses the ADD_TO_CART color and THRIFTY_FOODS uses the
 * ADD_TO_LIST color.
 */
@Composable
private fun backgroundColor(style: StepperStyle) = when (style) {
    StepperStyle.ADD_TO_LIST -> BannerTheme.colors.primary
    StepperStyle.ADD_TO_CART -> Color.lightBlue
    StepperStyle.UPDATE_LIST -> when (Banner.current.value) {
        Banner.IGA -> Color.lightBlue
        Banner.THRIFTY_FOODS -> BannerTheme.colors.primary
    }
}

/**
 * Each branch pairs with backgroundColor: a lightBlue background gets primaryNeutral, and a
 * primary background gets onPrimary.
 */
@Composable
private fun textColor(style: StepperStyle) = when (style) {
    StepperStyle.ADD_TO_LIST -> BannerTheme.colors.onPrimary
    StepperStyle.ADD_TO_CART -> BannerTheme.colors.primaryNeutral
    StepperStyle.UPDATE_LIST -> when (Banner.current.value) {
        Banner.IGA -> BannerTheme.colors.primaryNeutral
        Banner.THRIFTY_FOODS -> BannerTheme.colors.onPrimary
    }
}
