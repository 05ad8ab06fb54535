/*
 * Draws a VMDImageResource with Compose's Image. The resource is turned into a painter and passed
 * on with the caller's alignment, scaling, alpha and optional color filter.
 */
package com.pelranex.common.viewmodel

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

@Composable
fun VMDImage(modifier: Modifier = Modifier,
             imageResource: VMDImageResource,
             alignment: Alignment = Alignment.Center,
             contentScale: ContentScale = ContentScale.Fit,
             alpha: Float = 1.0f,
             colorFilter: ColorFilter? = null) {
    // Arguments are positional and follow Image's own parameter order, so they must stay in this
    // order.
    Image(painterResource(imageResource), "", modifier, alignment, contentScale, alpha, colorFilter)
}
