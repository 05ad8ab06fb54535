/*
 * Compose helpers that read screen size, orientation, font scale and density from the current
 * configuration, convert pixel values to dp, and report whether the keyboard is showing. Each
 * threshold function passes the screen height or width in dp to one private lookup, which returns
 * the value paired with the first threshold that size exceeds. Every public helper except the
 * padding property must be called from a composable.
 */
package com.pelranex.common.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pelranex.common.offers.viewmodel.cells.ContainerType

@Composable
fun ColumnScope.SpacerFill() {
    Spacer(Modifier.weight(1f))
}

@Composable
fun RowScope.SpacerFill() {
    Spacer(Modifier.weight(1f))
}

@Composable
fun screenWidth() = LocalConfiguration.current.screenWidthDp.dp

@Composable
fun screenHeight() = LocalConfiguration.current.screenHeightDp.dp

@Composable
fun screenOrientation() = LocalConfiguration.current.orientation

@Composable
fun fontScale() = LocalConfiguration.current.fontScale


@Composable
fun sizeWithHeightThresholds(vararg thresholds: Pair<Dp, Dp>) =
    LocalConfiguration.current.screenHeightDp.valueWithThresholds(*thresholds)

@Composable
fun sizeWithWidthThresholds(vararg thresholds: Pair<Dp, Dp>) =
    LocalConfiguration.current.screenWidthDp.valueWithThresholds(*thresholds)

@Composable
fun textStyleWithHeightThresholds(vararg thresholds: Pair<Dp, TextStyle>) =
    LocalConfiguration.current.screenHeightDp.valueWithThresholds(*thresholds)

@Composable
fun textStyleWithWidthThresholds(vararg thresholds: Pair<Dp, TextStyle>) =
    LocalConfiguration.current.screenWidthDp.valueWithThresholds(*thresholds)

@Composable
fun intWithHeightThresholds(vararg thresholds: Pair<Dp, Int>) =
    LocalConfiguration.current.screenHeightDp.valueWithThresholds(*thresholds)

@Composable
fun floatWithWidthThresholds(vararg thresholds: Pair<Dp, Float>) =
    LocalConfiguration.current.screenWidthDp.valueWithThresholds(*thresholds)

@Composable
fun <T> intWithWidthThresholds(vararg thresholds: Pair<Dp, T>) =
    LocalConfiguration.current.screenWidthDp.valueWithThresholds(*thresholds)

// Returns the value of the first threshold that this size (in dp) exceeds
private fun <T> Int.valueWithThresholds(vararg thresholds: Pair<Dp, T>): T {
    // Thresholds are scanned in argument order and the first match wins, so they need to run from
    // largest to smallest; with 600.dp to 24.dp then 0.dp to 16.dp, a width of 400 fails 400 >
    // 600, passes 400 > 0 and gives 16.dp.
    thresholds.forEach { threshold ->
        if (this > threshold.first.value) {
            return threshold.second
        }
    }
    // A size not above any threshold, such as 0 when the smallest threshold is 0.dp, ends here.
    throw IllegalStateException("Unmapped value $this")
}

@Composable
fun Int.toDp() = with (LocalDensity.current) {
    toDp()
}

@Composable
fun Float.toDp() = with(LocalDensity.current) {
    toDp()
}

@Composable
fun keyboardVisibilityAsState(): State<Boolean> {
    val ime = WindowInsets.ime
    val density = LocalDensity.current
    // True while the keyboard inset has any bottom height; rememberUpdatedState keeps one State
    // object across recompositions and updates its value.
    return rememberUpdatedState(ime.getBottom(density) > 0)
}

/**
 * NARROW containers get the tighter 16.dp inset; every other type gets 26.dp.
 */
val ContainerType.homeHorizontalPadding: Dp
    get() = when (this) {
        ContainerType.NARROW -> 16.dp
        else -> 26.dp
    }
