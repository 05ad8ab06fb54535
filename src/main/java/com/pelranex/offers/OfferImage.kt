/*
 * Shows a remote image centered in a Box, giving the caller's modifier to the image rather than
 * the Box, so size and padding apply to the image itself.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

@Composable
fun OfferImage(
    modifier: Modifier,
    image: VMDImageDescriptor.Remote,
    contentScale: ContentScale = ContentScale.Fit
) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        VMDImage(
            imageDescriptor = image,
            modifier = modifier,
            contentScale = contentScale
        )
    }
}
