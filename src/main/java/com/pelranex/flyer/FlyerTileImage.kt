/*
 * Draws a flyer cell's image so it fills its whole slot over a light gray backing, pinned to the
 * top and sized to the slot width.
 */
package com.pelranex.flyer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.pelranex.common.flyer.viewmodel.FlyerCellContent

internal class FlyerTileImage(private val cellContent: FlyerCellContent.Flyer) {
    @Composable
    operator fun invoke() {
        VMDImage(
            imageDescriptor = cellContent.image,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.LightGray)
                .scale(1.05f),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
    }

}
