/*
 * Draws a 120 by 4 dp grey bar with rounded ends, centred horizontally in its parent column.
 */
package com.pelranex.foodjourney.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.pelranex.foodjourney.LocalFJColorProvider

@Composable
fun ColumnScope.BottomSheetHandle() {
    // The ColumnScope receiver is what allows align here; clip comes before background so the fill
    // takes the 2 dp corners, which on a 4 dp height gives fully round ends.
    Box(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .size(width = 120.dp, height = 4.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(LocalFJColorProvider.current.neutralGrey200)
    )
}
