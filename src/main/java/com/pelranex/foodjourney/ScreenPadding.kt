package com.pelranex.foodjourney

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Horizontal margin of a screen's content: wider on tablets (600 dp and up) than on phones. */
@Composable
fun defaultScreenHorizontalPadding(): Dp =
    if (LocalConfiguration.current.screenWidthDp >= 600) 48.dp else 16.dp
