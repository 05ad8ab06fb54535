/*
 * Draws the home screen's shopping-lists section from a HomeShoppingListsViewModel.
 * HomeShoppingListsView observes the view model, then draws a header row with the title and a
 * button, followed by a rounded card that holds one entry per item in shoppingLists. Each entry is
 * a HomeShoppingListContent variant, and ListsContent picks a composable for each variant: a
 * tappable list row, an empty-state panel with a button, or an error panel. The empty and error
 * panels share getShoppingListHeightModifier, so their height depends on the ContainerType passed
 * down from the caller. That same type also sets the horizontal padding of both the header and the
 * card.
 */
package com.pelranex.home

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.home.viewmodel.HomeShoppingListContent
import com.pelranex.common.home.viewmodel.HomeShoppingListsViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.homeHorizontalPadding
import com.pelranex.common.ui.preview.PreviewBannerParameterProvider
import com.pelranex.common.ui.preview.PreviewSmallLargeTablet
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyExtraLight

@Composable
internal fun HomeShoppingListsView(
    modifier: Modifier,
    homeShoppingListsViewModel: HomeShoppingListsViewModel,
    containerType: ContainerType
) {
    // observeAsState yields a Compose State. Its value is read once inside the Column, so the
    // header and the list are drawn from the same snapshot of the view model.
    val viewModel = homeShoppingListsViewModel.observeAsState()

    Column(
        modifier = modifier
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        viewModel.value.let { shoppingListsViewModel ->
            Header(viewModel = shoppingListsViewModel, type = containerType)
            ListsContent(viewModel = shoppingListsViewModel, type = containerType)
        }
    }
}

@Composable
private fun Header(viewModel: HomeShoppingListsViewModel, type: ContainerType) {
    // The horizontal padding comes from the container type, which keeps the header aligned with
    // the card below it, since the card uses the same padding.
    Row(
        modifier = Modifier.padding(horizontal = type.homeHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = viewModel.title,
            color = BannerTheme.colors.primary,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.titleMedium
        )
        // The title sits at the start of the row and the section button follows SpacerFill.
        SpacerFill()
        SectionHeaderButton(viewModel = viewModel.button)
    }
}

@Composable
private fun ListsContent(viewModel: HomeShoppingListsViewModel, type: ContainerType) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = type.homeHorizontalPadding),
        shape = RoundedCornerShape(15.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isLastItem compares each index with the lastIndex of the whole list, not of the
            // Value entries alone. With three Value entries at indices 0, 1 and 2, lastIndex is 2,
            // so dividers follow rows 0 and 1. Content of any other type falls into the else
            // branch and draws nothing.
            viewModel.shoppingLists.forEachIndexed { index, model ->
                when (model) {
                    is HomeShoppingListContent.Value -> HomeShoppingListItem(
                        value = model,
                        isLastItem = index == viewModel.shoppingLists.lastIndex
                    )

                    is HomeShoppingListContent.Empty -> HomeShoppingListEmptyView(
                        model,
                        type
                    )

                    is HomeShoppingListContent.Error -> HomeShoppingListErrorView(model, type)
                    else -> {}
                }
            }
        }
    }
}

@Composable
private fun HomeShoppingListItem(
    value: HomeShoppingListContent.Value,
    isLastItem: Boolean
) {
    // The click modifier covers the whole row, not only the button, so tapping anywhere runs the
    // entry's actionBlock. The end padding keeps the right-hand text off the card edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithAction(value.actionBlock)
            .padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The button is fixed at 50dp square. Its content wraps the button's image in a local
        // image descriptor.
        VMDButton(
            viewModel = value.button,
            modifier = Modifier.size(50.dp)
        ) { content ->
            VMDImage(imageDescriptor = VMDImageDescriptor.Local(content.image))
        }
        Text(
            text = value.name,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.labelMedium
        )
        SpacerFill()
        Text(
            text = value.rightText,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.labelSmallLight
        )
    }
    // The divider is emitted after the Row, so it separates this entry from the next one and is
    // left out under the final entry.
    if (!isLastItem) {
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = Color.greyExtraLight
        )
    }
}

@Composable
private fun HomeShoppingListEmptyView(
    empty: HomeShoppingListContent.Empty,
    type: ContainerType
) {
    // The height modifier is applied before the padding. On non-narrow containers, the 16dp
    // padding therefore sits inside the fixed 200dp box.
    Column(
        modifier = getShoppingListHeightModifier(type).padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VMDImage(
            imageDescriptor = empty.image,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = empty.title,
            color = when (Banner.current.value) {
                Banner.IGA -> {
                    BannerTheme.colors.primary
                }

                Banner.THRIFTY_FOODS -> {
                    Color.Black
                }
            },
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.titleSmall
        )
        Spacer(Modifier.height(14.dp))
        Text(
            text = empty.description,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.body
        )
        Spacer(Modifier.height(16.dp))
        // The button is 40dp tall with a 1dp accent border in a 10dp rounded shape. Its label is
        // the text carried by the button's content.
        VMDButton(
            empty.button,
            modifier = Modifier
                .height(40.dp)
                .border(1.dp, BannerTheme.colors.accent, RoundedCornerShape(10.dp))
        ) { content ->
            Text(text = content.text)
        }
    }
}

@Composable
private fun getShoppingListHeightModifier(type: ContainerType) =
    when (type) {
        // On NARROW containers the panel only fills the width, and its height follows its content.
        // Every other type gets a fixed 200dp height, so the empty and error panels keep the same
        // size.
        ContainerType.NARROW -> Modifier.fillMaxWidth()
        else -> Modifier
            .height(200.dp)
            .fillMaxWidth()
    }

@Composable
private fun HomeShoppingListErrorView(
    error: HomeShoppingListContent.Error,
    type: ContainerType
) {
    // The layout matches the empty view but has no action button. Its title uses no
    // banner-specific colour, and neither text sets a text alignment.
    Column(
        modifier = getShoppingListHeightModifier(type).padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VMDImage(
            imageDescriptor = error.image,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = error.title,
            style = BannerTheme.typography.titleSmall
        )
        Spacer(Modifier.height(14.dp))
        Text(
            text = error.description,
            style = BannerTheme.typography.body
        )
    }
}

/**
 * A preview is drawn for each banner the provider supplies. The content lambda is empty, so none
 * of this file's views appear in it.
 */
@PreviewSmallLargeTablet
@Composable
private fun Preview(
    @PreviewParameter(PreviewBannerParameterProvider::class) banner: Banner
) = PelranexPreview(banner) { }
