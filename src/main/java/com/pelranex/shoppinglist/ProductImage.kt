/*
 * Draws a product's image at 36 dp inside a Box, with an empty content description, and shows a
 * shimmer placeholder over it while the product content is loading.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.lists.curatedlist.CuratedListContent
import com.pelranex.common.ui.shimmerPlaceholder

@Composable
fun BoxScope.ProductImage(content: CuratedListContent.Product, image: VMDImageContent) {
    // The shimmer modifier comes after size, so the placeholder covers the same 36 dp square as
    // the image.
    Image(
        painter = painterResource(image.image),
        contentDescription = "",
        modifier = Modifier
            .size(36.dp)
            .shimmerPlaceholder(content.isLoading)
    )
}
