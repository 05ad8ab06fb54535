/*
 * Supplies staggered-grid item content that places a SpacerVertical 150 dp high; its
 * LazyStaggeredGridItemScope receiver limits it to grid item content.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.SpacerVertical

val spacerItem: @Composable LazyStaggeredGridItemScope.() -> Unit = {
    SpacerVertical(height = 150.dp)
}
