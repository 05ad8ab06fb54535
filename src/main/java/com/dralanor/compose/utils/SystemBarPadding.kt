/*
 * Turns the window insets of the status and navigation bars into Dp amounts for padding a
 * composable layout.
 */
package com.dralanor.compose.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The status bar's height at the top of the window; 0 where the bar takes no room. */
@Composable
fun statusBarPadding(): Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

/**
 * The navigation bar's height at the bottom of the window; 0 when the bar sits at a side or takes
 * no room.
 */
@Composable
fun navigationBarPadding(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
