/*
 * Renders one product as a fixed-height card built from a ProductCellContent. The card has an
 * image area that takes the leftover height, a text block with the brand, name, format and prices,
 * and a button row chosen by the buttons variant. The stepper sits over the whole card. All
 * sections read the same content object. Its isLoading flag goes to shimmerPlaceholder on the
 * image, name, main price and each button, and any null optional field drops its view along with
 * the spacing or divider tied to it. The previews at the end render the cell in several preview
 * states and under two banners.
 */
package com.pelranex.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent
import com.pelranex.common.viewmodels.common.content.ImageLoadingContent
import com.pelranex.common.preview.ViewModelFactoryPreview
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview as ComposePreview
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerHorizontal
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.products.viewmodels.ProductButtonsContent
import com.pelranex.common.products.viewmodels.ProductCellContent
import com.pelranex.common.products.viewmodels.ProductPrice
import com.pelranex.common.products.viewmodels.ProductPriceStyle
import com.pelranex.common.ui.AttributedText
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.ui.StepperView
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyExtraLight
import com.pelranex.common.ui.theme.lightBlue

@Composable
fun ProductCellView(modifier: Modifier, content: ProductCellContent) {
    // The height is fixed at 350dp regardless of the caller's modifier, so cells in a grid line
    // up. The image section absorbs any difference in text length.
    Card(
        modifier = modifier.height(350.dp),
        shape = RoundedCornerShape(13.dp),
        backgroundColor = BannerTheme.colors.surface,
        elevation = 2.dp,
    ) {
        // Children are laid out top to bottom. The image is listed first, but its weight makes it
        // measured last, after the info and buttons take their natural heights.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // weight(1f) gives the image whatever height is left. For example, if the info block
            // needs 150dp and the buttons 65dp, the image gets 350 − 150 − 65 = 135dp. Long names
            // therefore shrink the image instead of overflowing the card.
            ImageSection(Modifier.fillMaxWidth().weight(1f), content)
            InfoSection(content)
            ButtonSection(content)
        }
        // On top of everything, displays the stepper view
        StepperView(
            modifier = Modifier.fillMaxSize(),
            stepperViewModel = content.stepper
        )
    }
}

@Composable
private fun ImageSection(modifier: Modifier, content: ProductCellContent) {
    Box(modifier = modifier) {
        // shimmerPlaceholder comes before padding, so it covers the full box while the image is
        // inset 10dp inside it. ContentScale.Fit keeps the whole image visible without cropping.
        VMDImage(
            content.image,
            Modifier
                .fillMaxSize()
                .shimmerPlaceholder(content.isLoading)
                .padding(10.dp),
            contentScale = ContentScale.Fit
        )
        // The promotion banner is pinned to the top-right corner with end padding only, so it
        // touches the top edge. The block is skipped when promotionBannerImage is null.
        content.promotionBannerImage?.let { image ->
            VMDImage(
                imageDescriptor = image,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 8.dp)
            )
        }
        // The made-in badge sits top-left at a fixed 42dp square. Because it is declared after the
        // banner, it draws above the banner if the two overlap on a narrow card.
        content.madeInImage?.let { image ->
            VMDImage(
                imageDescriptor = image,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp)
                    .size(42.dp)
            )
        }
    }
}

@Composable
private fun InfoSection(content: ProductCellContent) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp)
        .padding(top = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The brand line is omitted entirely when brand is null. Nothing is reserved for it, so
        // the name moves up.
        content.brand?.let { brand ->
            Text(
                text = brand,
                color = BannerTheme.colors.secondaryVariant,
                style = BannerTheme.typography.productListSmallLabel
            )
        }
        // The display name is always shown and capped at three lines. It is the only text in this
        // block that takes the loading shimmer besides the main price.
        Text(
            text = content.displayName,
            modifier = Modifier.shimmerPlaceholder(content.isLoading),
            color = BannerTheme.colors.primary,
            style = BannerTheme.typography.titleSmall,
            maxLines = 3
        )
        // The 4dp spacer belongs to the format and disappears with it. Without a format, the
        // divider follows the name directly.
        content.format?.let { format ->
            Text(
                text = format,
                color = BannerTheme.colors.onSurface,
                style = BannerTheme.typography.productListSmallLabel
            )
            SpacerVertical(4.dp)
        }
        // This first divider is always drawn. The second one appears only together with the main
        // price, so a cell without a main price shows a single rule.
        Divider(color = Color.greyExtraLight)
        // The colour comes from toColor on the price style. A Sale style uses the sale colour, and
        // anything else uses the regular price colour.
        content.mainPrice?.let { mainPrice ->
            AttributedText(
                attrStyledText = mainPrice.text,
                modifier = Modifier.shimmerPlaceholder(content.isLoading).padding(vertical = 4.dp),
                color = mainPrice.toColor(),
                style = BannerTheme.typography.priceLarge,
                textStyleWithSpans = BannerTheme.typography.productListMainPriceLabel
            )
            Divider(color = Color.greyExtraLight)
        }
        SpacerVertical(4.dp)
        // The secondary and comparison prices share one row, starting from the left.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // SpacerFill is added only with the secondary price. When the secondary price is null,
            // the comparison price is the only child and stays at the start of the row.
            content.secondaryPrice?.let { secondaryPrice ->
                AttributedText(
                    attrStyledText = secondaryPrice.text,
                    color = BannerTheme.colors.onSurface,
                    style = BannerTheme.typography.productListSecondaryPriceLabel
                )
                SpacerFill()
            }
            content.comparisonPrice?.let { comparisonPrice ->
                Text(
                    text = comparisonPrice,
                    color = BannerTheme.colors.onSurface,
                    style = BannerTheme.typography.productListSmallLabel
                )
            }
        }
    }
}

@Composable
private fun ButtonSection(content: ProductCellContent) {
    // Copying the property into a local val lets the is checks below smart-cast it to each
    // variant.
    val buttons = content.buttons
    // Any variant other than Choose or Regular, including null, matches the else branch and draws
    // no button row at all.
    when (buttons) {
        is ProductButtonsContent.Choose -> ButtonSectionChoose(content, buttons)
        is ProductButtonsContent.Regular -> ButtonSectionRegular(content, buttons)
        else -> Unit
    }
}

@Composable
private fun ButtonSectionChoose(content: ProductCellContent, buttons: ProductButtonsContent.Choose) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Clipping comes before background, so the fill takes the 8dp rounded shape. The shimmer
        // is applied after both, inside the same clipped bounds.
        val buttonModifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(BannerTheme.colors.primary)
            .shimmerPlaceholder(content.isLoading)
            .fillMaxWidth()
            .height(45.dp)

        // Inside this lambda, content is the button's ImageTextLoadingContent and shadows the
        // cell's content parameter. The outer isLoading has already been read into buttonModifier.
        VMDButton(
            viewModel = buttons.chooseButton,
            modifier = buttonModifier
        ) { content ->
            // Loading shows a white spinner; otherwise the white icon and label sit side by side.
            if (content == ImageTextLoadingContent.Loading) {
                // The spinner is scaled to 60% of its size so it fits inside the 45dp button.
                CircularProgressIndicator(modifier = Modifier.scale(0.6f), color = Color.White)
            } else if (content is ImageTextLoadingContent.ImageText) {
                // The icon and label are spaced 8dp apart. Either one may be null, and it is then
                // left out without leaving a gap.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    content.image?.let { image ->
                        Image(painter = painterResource(image), contentDescription = null, colorFilter = ColorFilter.tint(Color.White))
                    }
                    content.text?.let { Text(it, color = Color.White, style = BannerTheme.typography.captionLargeLight) }
                }
            }
        }
    }
}

@Composable
private fun ButtonSectionRegular(content: ProductCellContent, buttons: ProductButtonsContent.Regular) {
    // The two buttons split the width equally. For example, a 300dp row loses 20dp to padding and
    // 8dp to the spacer, leaving 272dp, so each button gets 136dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Each button takes weight(1f) before clipping. Both have the same 40dp height and rounded
        // light-blue or primary fill.
        val addToCartModifier = Modifier
            .height(40.dp)
            .weight(1f)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.lightBlue)
            .shimmerPlaceholder(content.isLoading)

        VMDButton(
            viewModel = buttons.addToCartButton,
            modifier = addToCartModifier
        ) { content ->
            // The count is drawn over the cart icon, nudged up and right.
            if (content == ImageTextLoadingContent.Loading) {
                // This spinner uses primaryNeutral rather than white, to contrast with the
                // light-blue background.
                CircularProgressIndicator(modifier = Modifier.scale(0.6f), color = BannerTheme.colors.primaryNeutral)
            } else if (content is ImageTextLoadingContent.ImageText) {
                // Children of a Box draw in order, so the cart image, declared second, is painted
                // on top of the count where the two overlap.
                Box(contentAlignment = Alignment.TopStart) {
                    content.text?.let {
                        // absoluteOffset does not mirror in right-to-left layouts, so the count is
                        // always shifted 1.5dp right and 8dp up from centre.
                        Text(
                            it,
                            modifier = Modifier.align(Alignment.Center).absoluteOffset(x = 1.5.dp, y = (-8).dp),
                            style = BannerTheme.typography.captionSmall
                        )
                    }
                    content.image?.let { image ->
                        Image(painter = painterResource(image), contentDescription = null, colorFilter = ColorFilter.tint(BannerTheme.colors.primaryNeutral))
                    }
                }
            }
        }

        SpacerHorizontal(8.dp)

        val addToListModifier = Modifier
            .height(40.dp)
            .weight(1f)
            .clip(RoundedCornerShape(8.dp))
            .background(BannerTheme.colors.primary)
            .shimmerPlaceholder(content.isLoading)

        // This button uses ImageLoadingContent, which has no text. Only the spinner or a
        // white-tinted icon is drawn.
        VMDButton(
            viewModel = buttons.addToListButton,
            modifier = addToListModifier
        ) { content ->
            if (content == ImageLoadingContent.Loading) {
                CircularProgressIndicator(modifier = Modifier.scale(0.6f), color = Color.White)
            } else if (content is ImageLoadingContent.Image) {
                Image(painter = painterResource(content.image), contentDescription = null, colorFilter = ColorFilter.tint(Color.White))
            }
        }
    }
}

@Composable
private fun ProductPrice.toColor() = when (style) {
    ProductPriceStyle.Sale -> BannerTheme.colors.priceSale
    else -> BannerTheme.colors.priceRegular
}

@ComposePreview
@Composable
private fun PreviewIGARegular() {
    // The cell content is supplied through the lambda argument. Calling productCellContent with no
    // argument uses its default preview state.
    PelranexPreview {
        ProductCellView(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            content = it.productCellContent()
        )
    }
}

@ComposePreview
@Composable
private fun PreviewIGASale() {
    PelranexPreview {
        ProductCellView(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            content = it.productCellContent(ViewModelFactoryPreview.ProductCellContentPreviewState.ON_SALE)
        )
    }
}

@ComposePreview
@Composable
private fun PreviewIGARegularLoading() {
    PelranexPreview {
        ProductCellView(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            content = it.productCellContent(ViewModelFactoryPreview.ProductCellContentPreviewState.REGULAR_LOADING)
        )
    }
}

@ComposePreview
@Composable
private fun PreviewIGAChoose() {
    PelranexPreview {
        ProductCellView(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            content = it.productCellContent(ViewModelFactoryPreview.ProductCellContentPreviewState.CHOOSE)
        )
    }
}

@ComposePreview
@Composable
private fun PreviewIGAChooseLoading() {
    PelranexPreview {
        ProductCellView(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            content = it.productCellContent(ViewModelFactoryPreview.ProductCellContentPreviewState.CHOOSE_LOADING)
        )
    }
}

@ComposePreview
@Composable
private fun PreviewTFRegular() {
    // Without a banner argument PelranexPreview renders the IGA previews above; the Thrifty Foods
    // ones pass the banner explicitly so the theme colours and typography switch.
    PelranexPreview(Banner.THRIFTY_FOODS) {
        ProductCellView(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            content = it.productCellContent()
        )
    }
}

@ComposePreview
@Composable
private fun PreviewTFSale() {
    // This uses the same ON_SALE content as the sale preview above, so the two can be compared for
    // the sale price colour under each banner's theme.
    PelranexPreview(Banner.THRIFTY_FOODS) {
        ProductCellView(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            content = it.productCellContent(ViewModelFactoryPreview.ProductCellContentPreviewState.ON_SALE)
        )
    }
}
