/*
 * Renders a store list as a lazy column fed by the content of a StoreListViewModel, picking a
 * renderer for each item by its StoreListContent subtype: a store row, a section title or an
 * empty-state message. Every item sits in a full-width Box, so a hairline divider can be drawn
 * over its bottom edge when its listItemStyle calls for one. The caller sets the heights of store
 * rows and section titles, while the empty message uses a fixed 100.dp box. Every text except the
 * store distance uses shimmerPlaceholder, driven by the item's isLoading flag, so one layout
 * serves both the loading and the loaded state. Three previews render fixed content through
 * PreviewStoreListViewModel, one copy for each banner.
 */
package com.pelranex.stores.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumn
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.shared.needsEndSeparator
import com.pelranex.common.shared.ListItemStyle
import com.pelranex.common.stores.viewmodel.StoreListContent
import com.pelranex.common.stores.viewmodel.StoreListViewModel
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.preview.PreviewBannerParameterProvider
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyText

/**
 * Store rows and section titles take the fixed heights passed in here. The state parameter
 * defaults to a remembered LazyListState, and passing one in lets a parent read or drive the
 * scroll position.
 */
@Composable
fun StoreListView(
    modifier: Modifier,
    storeHeight: Dp,
    sectionTitleHeight: Dp,
    storeListViewModel: StoreListViewModel,
    state: LazyListState = rememberLazyListState()
) {
    // The column draws whatever list storeListViewModel.content holds. Padding is 8.dp on the
    // start, end and top only, so the last item reaches the bottom edge without a gap.
    VMDLazyColumn(
        storeListViewModel.content,
        modifier,
        state,
        contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = 8.dp)
    ) { item ->
        Box(modifier = Modifier.fillMaxWidth()) {
            // Only Store and SectionTitle get a caller-supplied height. Empty sizes itself.
            when (item) {
                is StoreListContent.Store -> Store(item, storeHeight)
                is StoreListContent.SectionTitle -> SectionTitle(item, sectionTitleHeight)
                is StoreListContent.Empty -> Empty(item)
            }

            // The divider is a child of the same Box, aligned to BottomCenter. It is drawn over
            // the item's bottom edge rather than stacked below it, so it adds no height to the
            // item. The item's listItemStyle alone decides whether it appears.
            if (item.listItemStyle.needsEndSeparator) {
                // Dp.Hairline makes the divider one physical pixel thick at any screen density.
                Divider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = Dp.Hairline,
                )
            }
        }
    }
}

/**
 * The title is centered vertically and pinned to the start inside a box of the given height. While
 * isLoading is true, the shimmer covers the text.
 */
@Composable
private fun SectionTitle(title: StoreListContent.SectionTitle, height: Dp) {
    Box(modifier = Modifier.height(height)) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .shimmerPlaceholder(title.isLoading),
            text = title.title,
            color = BannerTheme.colors.accent,
            style = BannerTheme.typography.titleSmall
        )
    }
}

/**
 * The box has a fixed 100.dp height and does not depend on the heights given to StoreListView. The
 * message is centered in grey.
 */
@Composable
private fun Empty(empty: StoreListContent.Empty) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .shimmerPlaceholder(empty.isLoading),
            text = empty.message,
            color = Color.greyText,
            style = BannerTheme.typography.body
        )
    }
}

/**
 * The whole row is clickable and runs store.actionBlock. Its height is fixed to storeHeight.
 * Arrangement.spacedBy puts 8.dp between the text column, the optional icon and the optional
 * distance.
 */
@Composable
private fun Store(
    store: StoreListContent.Store,
    storeHeight: Dp
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithAction(store.actionBlock)
            .height(storeHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // weight(1.0f) gives the text column all width left over after the icon and distance take
        // their natural size. Long names and addresses therefore ellipsize instead of pushing the
        // trailing items off the row.
        Column(
            modifier = Modifier
                .weight(1.0f)
                .padding(vertical = 16.dp)
        ) {
            // The name may wrap to two lines before ellipsizing, while each address line is cut to
            // one line.
            Text(
                modifier = Modifier.shimmerPlaceholder(store.isLoading),
                text = store.name,
                color = BannerTheme.colors.onBackground,
                style = BannerTheme.typography.labelMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // An 8.dp gap separates the name from the address block. The two address lines have no
            // gap between them.
            SpacerVertical(height = 8.dp)
            Text(
                modifier = Modifier.shimmerPlaceholder(store.isLoading),
                text = store.addressLine1,
                color = BannerTheme.colors.onBackground,
                style = BannerTheme.typography.captionLargeLight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                modifier = Modifier.shimmerPlaceholder(store.isLoading),
                text = store.addressLine2,
                color = BannerTheme.colors.onBackground,
                style = BannerTheme.typography.captionLargeLight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The icon is drawn in a fixed 30 by 20 dp box only when store.icon is not null. A null
        // icon adds no slot and no extra spacing.
        store.icon?.let {
            VMDImage(
                it,
                modifier = Modifier
                    .width(30.dp)
                    .height(20.dp)
            )
        }
        // The distance appears only when it is not null. It has no shimmer, so it stays readable
        // while the rest of the row is loading.
        store.distance?.let {
            Text(
                text = it,
                color = BannerTheme.colors.onBackground,
                style = BannerTheme.typography.captionLarge
            )
        }
    }
}

/**
 * PreviewParameter renders this preview once for each Banner that PreviewBannerParameterProvider
 * yields. The sample holds a section title styled FIRST followed by two stores styled MIDDLE.
 */
@Preview
@Composable
private fun Preview(@PreviewParameter(PreviewBannerParameterProvider::class) banner: Banner) {
    PelranexPreview(
        banner = banner,
    ) {
        // The view model is passed by position after the named arguments, which Kotlin allows
        // because it sits in its declared fourth place.
        StoreListView(
            modifier = Modifier.background(color = BannerTheme.colors.background),
            storeHeight = 40.dp,
            sectionTitleHeight = 40.dp,
            PreviewStoreListViewModel(
                initialContent = listOf(
                    StoreListContent.SectionTitle(
                        title = "Title",
                        isLoading = false,
                        identifier = "1",
                        listItemStyle = ListItemStyle.FIRST
                    ),
                    StoreListContent.Store(
                        identifier = "2",
                        isLoading = false,
                        name = "Name",
                        addressLine1 = "address",
                        addressLine2 = "city",
                        actionBlock = {},
                        icon = null,
                        distance = "100 km",
                        listItemStyle = ListItemStyle.MIDDLE
                    ),
                    StoreListContent.Store(
                        identifier = "3",
                        isLoading = false,
                        name = "Name 2",
                        addressLine1 = "address 2",
                        addressLine2 = "city 2",
                        actionBlock = {},
                        icon = null,
                        distance = "100 km",
                        listItemStyle = ListItemStyle.MIDDLE
                    ),
                ),
            )
        )
    }
}

/**
 * Shows the empty state as the list's only item, styled SINGLE, inside the fixed 100.dp box.
 */
@Preview
@Composable
private fun PreviewEmpty(@PreviewParameter(PreviewBannerParameterProvider::class) banner: Banner) {
    PelranexPreview(
        banner = banner,
    ) {
        StoreListView(
            modifier = Modifier.background(color = BannerTheme.colors.background),
            storeHeight = 40.dp,
            sectionTitleHeight = 40.dp,
            PreviewStoreListViewModel(
                initialContent = listOf(
                    StoreListContent.Empty(
                        message = "message",
                        identifier = "2",
                        listItemStyle = ListItemStyle.SINGLE
                    ),
                ),
            )
        )
    }
}

/**
 * Mirrors the first preview with isLoading set to true and empty strings for the store texts, so
 * the shimmer placeholders stand in for them. The "100 km" distance still renders because the
 * distance text has no shimmer.
 */
@Preview
@Composable
private fun PreviewLoading(@PreviewParameter(PreviewBannerParameterProvider::class) banner: Banner) {
    PelranexPreview(
        banner = banner,
    ) {
        StoreListView(
            modifier = Modifier.background(color = BannerTheme.colors.background),
            storeHeight = 40.dp,
            sectionTitleHeight = 40.dp,
            PreviewStoreListViewModel(
                initialContent = listOf(
                    StoreListContent.SectionTitle(
                        title = "Title",
                        isLoading = true,
                        identifier = "0",
                        listItemStyle = ListItemStyle.FIRST
                    ),
                    StoreListContent.Store(
                        identifier = "1",
                        isLoading = true,
                        name = "",
                        addressLine1 = "",
                        addressLine2 = "",
                        actionBlock = {},
                        icon = null,
                        distance = "100 km",
                        listItemStyle = ListItemStyle.MIDDLE
                    ),
                    StoreListContent.Store(
                        identifier = "2",
                        isLoading = true,
                        name = "",
                        addressLine1 = "",
                        addressLine2 = "",
                        actionBlock = {},
                        icon = null,
                        distance = "100 km",
                        listItemStyle = ListItemStyle.MIDDLE
                    ),
                ),
            )
        )
    }
}
