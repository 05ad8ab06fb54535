/*
 * Shows a 56 dp white circular badge with a drop shadow and a spinning progress indicator in the
 * theme's dark accent color, centered within a box that fills all the space its parent offers.
 */
package com.pelranex.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.pelranex.common.ui.theme.BannerTheme

@Composable
fun BlockingLoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart) {
        // Modifier order matters: the shadow and clip turn the 56 dp square into a disc before the
        // white background is painted, and the 4 dp padding comes after the background so the
        // spinner sits inset inside the white disc.
        Surface(
            modifier =
            Modifier.zIndex(1f)
                .size(56.dp)
                .shadow(elevation = 10.dp, shape = CircleShape, clip = true)
                .clip(CircleShape)
                .background(Color.White)
                .padding(4.dp)
                .align(Alignment.Center)
        ) {
            CircularProgressIndicator(
                modifier = Modifier.clip(CircleShape).align(Alignment.Center),
                color = BannerTheme.colors.accentDark
            )
        }
    }
}
