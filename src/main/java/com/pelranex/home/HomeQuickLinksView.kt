/*
 * Renders a horizontally scrolling, centered row of tappable images, one per link in the observed
 * view model state. The container type decides the spacing and image size: narrow containers get
 * tighter spacing and smaller images, and every other type shares the larger values. Each image
 * runs its link's own action on tap and uses the link title as its accessibility description.
 */
package com.pelranex.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.pelranex.common.home.viewmodel.HomeQuickLinkItemContent
import com.pelranex.common.home.viewmodel.HomeQuickLinksViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.preview.PelranexPreview

@Composable
fun HomeQuickLinksView(
    homeQuickLinksViewModel: HomeQuickLinksViewModel,
    containerType: ContainerType,
    modifier: Modifier,
) {
    // Delegated state re-reads the view model, so the row recomposes whenever the links change.
    val state by homeQuickLinksViewModel.observeAsState()

    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = getQuickLinkPadding(containerType)),
        horizontalArrangement = Arrangement.Center
    ) {
        // One image per link, in list order; an empty list leaves only the outer padding.
        this.items(state.links) { item ->
            HomeQuickLinkItemView(item, containerType)
        }
    }
}

/**
 * Padding sits before the clickable modifier, so the gap between images does not respond to taps.
 */
@Composable
private fun HomeQuickLinkItemView(
    item: HomeQuickLinkItemContent,
    containerType: ContainerType
) =
    LocalImage(model = item.image.imageResource,
        contentDescription = item.title,
        contentScale = ContentScale.FillHeight,
        modifier = Modifier
            .padding(horizontal = getQuickLinkItemPadding(containerType))
            .clickableWithAction(item.action)
            .height(getQuickLinkItemCellWidth(containerType))
            .clip(
                RoundedCornerShape(13.dp)
            )
    )

@Composable
private fun getQuickLinkItemPadding(containerType: ContainerType): Dp =
    when (containerType) {
        ContainerType.NARROW -> 4.dp
        else -> 6.dp
    }

@Composable
private fun getQuickLinkPadding(containerType: ContainerType): Dp =
    when (containerType) {
        // Padding at both ends of the row, outside the first and last image's own padding: narrow
        // gives 12 + 4 = 16dp at each end.
        ContainerType.NARROW -> 12.dp
        else -> 20.dp
    }

@Composable
private fun getQuickLinkItemCellWidth(containerType: ContainerType): Dp =
    when (containerType) {
        // This value sets the image height, and FillHeight scales each image to match it.
        ContainerType.NARROW -> 140.dp
        else -> 215.dp
    }

@Preview
@Composable
fun HomeQuickLinksViewPreviewIGA() {
    // The preview content is empty, so it shows no links.
    PelranexPreview {
    }
}
