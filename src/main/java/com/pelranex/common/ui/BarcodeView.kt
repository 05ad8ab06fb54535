/*
 * Measures the available width and renders a bitmap of the code at that pixel size, once per code
 * and size. The bitmap is then stretched to fill a row of the bar height without smoothing.
 */
package com.pelranex.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelranex.util.BarcodeHelper

/**
 * [code] drawn as a CODE 128 barcode across the available width, [barHeight] high.
 */
@Composable
fun BarcodeView(modifier: Modifier, code: String, barHeight: Dp = 80.dp) {
    BoxWithConstraints(modifier = modifier) {
        val density = LocalDensity.current
        // Pixel sizes are floored at 1, so a 0 dp width still asks the helper for a 1-pixel bitmap
        // instead of a zero size.
        val widthPx = with(density) { maxWidth.roundToPx() }.coerceAtLeast(1)
        val heightPx = with(density) { barHeight.roundToPx() }.coerceAtLeast(1)
        // The bitmap is rebuilt only when the code or either pixel size changes, not on every
        // recomposition.
        val bitmap = remember(code, widthPx, heightPx) {
            BarcodeHelper.createBarcodeBitmap(code, widthPx, heightPx).asImageBitmap()
        }
        // FilterQuality.None keeps bar edges sharp when FillBounds scales the bitmap.
        Image(
            bitmap = bitmap,
            contentDescription = code,
            modifier = Modifier.fillMaxWidth().height(barHeight),
            contentScale = ContentScale.FillBounds,
            filterQuality = FilterQuality.None,
        )
    }
}
