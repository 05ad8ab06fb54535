/*
 * Renders one offer as a Compose card in one of three layouts: a vertical tile, a horizontal tile
 * or a full details view. OfferContentView works out the layout once through getContentType, from
 * the screen width and the offer's own contentType mapping. That one value then sets the card
 * shape, the elevation, the body height, the header padding and which body composable runs. The
 * header is built from the OfferCellHeader subtype: an 80dp banner image header, or a black
 * loyalty strip of label columns. The three bodies share smaller pieces (image, title, multi-offer
 * row, time/add row, loaded row), and the preview functions at the end render sample offers from
 * PreviewOffers.
 */
package com.pelranex.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerHorizontal
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.pelranex.common.offers.model.OfferLabelElement
import com.pelranex.common.offers.model.OfferLabelElementType
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.cells.MultiOfferSection
import com.pelranex.common.offers.viewmodel.cells.OfferBannerPromotion
import com.pelranex.common.offers.viewmodel.cells.OfferCellHeader
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.offers.viewmodel.cells.OfferContentType
import androidx.compose.ui.graphics.ColorFilter
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.offers.viewmodel.cells.PreviewOffers
import com.pelranex.common.ui.AttributedText
import com.pelranex.common.ui.BarcodeView
import com.pelranex.common.ui.clickableDebouncedAction
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.paddingHorizontalTop
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyText
import com.pelranex.common.ui.theme.lavenderIndigo
import com.pelranex.common.ui.theme.maize
import com.pelranex.common.viewmodel.VMDImageTextLoadingContent

/**
 * Side length of the square offer image in both tile layouts; 134dp leaves room for the title and
 * rows inside the 320dp vertical body.
 */
private val imageSizeTile = 134.dp
/**
 * Larger image side used only by the details layout, whose body wraps its content instead of
 * having a fixed height.
 */
private val imageSizeDetails = 232.dp

@Composable
fun OfferContentView(modifier: Modifier, offerContent: OfferContent) {
    // Computed once and reused for shape, elevation, body height and body choice, so these can
    // never disagree within one card.
    val contentType = getContentType(offerContent)
    // Tile bodies get fixed heights (320dp vertical, 200dp horizontal) whatever the text length.
    // The details body grows to fit its content.
    val bodySizeModifier = when (contentType) {
        OfferContentType.VERTICAL -> Modifier.height(320.dp)
        OfferContentType.HORIZONTAL -> Modifier.height(200.dp)
        OfferContentType.DETAILS -> Modifier.wrapContentHeight()
    }

    // Details are drawn flat with square corners; tiles get 6dp rounded corners and 2dp elevation.
    val shape: Shape = if (contentType == OfferContentType.DETAILS) RectangleShape else RoundedCornerShape(6.dp)
    val elevation = if (contentType == OfferContentType.DETAILS) 0.dp else 2.dp

    // The whole card triggers offerContent.action through a debounced click; the list button in
    // OfferTimeAndAdd has its own separate listAction.
    Card(
        modifier = modifier.clickableDebouncedAction(offerContent.action),
        shape = shape,
        backgroundColor = BannerTheme.colors.surface,
        elevation = elevation,
        border = null
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header sits outside the sized body column, so the fixed body heights apply only
            // below it; a vertical tile with a banner header is 80dp + 320dp tall.
            OfferHeader(offerContent.header, contentType)
            Column(
                modifier = Modifier.fillMaxWidth().then(bodySizeModifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Exhaustive over the three enum values, matching the height choice above.
                when (contentType) {
                    OfferContentType.VERTICAL -> OfferContentVertical(offerContent)
                    OfferContentType.HORIZONTAL -> OfferContentHorizontal(offerContent)
                    OfferContentType.DETAILS -> OfferContentDetails(offerContent)
                }
            }
        }
    }
}

@Composable
private fun getContentType(content: OfferContent): OfferContentType {
    // Below 600dp counts as narrow, so a 411dp-wide phone gives NARROW and an 800dp tablet gives
    // WIDE. Which layout each container type maps to is decided by OfferContent.contentType.
    val containerType = if (screenWidth() < 600.dp) ContainerType.NARROW else ContainerType.WIDE
    return content.contentType(containerType)
}

@Composable
private fun OfferHeader(header: OfferCellHeader, type: OfferContentType) {
    // Details headers get 20dp side padding, tiles 10dp.
    val horizontalPadding = if (type == OfferContentType.DETAILS) 20.dp else 10.dp
    // Used as an expression with no else, so these three cases must cover every OfferCellHeader
    // subtype. Banner headers have a fixed 80dp height, while Loyalty takes the minimum intrinsic
    // height of its labels on a black background.
    val boxModifier = when (header) {
        is OfferCellHeader.BannerPromotion,
        is OfferCellHeader.UpcomingBannerPromotion -> Modifier.height(80.dp).fillMaxWidth()

        is OfferCellHeader.Loyalty -> Modifier.height(IntrinsicSize.Min).fillMaxWidth().background(Color.Black)
    }

    // Children draw in declaration order: background image first, then the centered content row,
    // then the optional overlay on top of both.
    Box(modifier = boxModifier, contentAlignment = Alignment.TopStart) {
        // Banner headers fill the box with a cropped background image; Loyalty draws nothing here
        // and shows only the black box background.
        when (header) {
            is OfferCellHeader.BannerPromotion -> LocalImage(header.backgroundImage.imageResource, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            is OfferCellHeader.UpcomingBannerPromotion -> LocalImage(header.backgroundImage.imageResource, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            is OfferCellHeader.Loyalty -> {
                // no action
            }
        }

        // The Loyalty row wraps its content and is centered as a block. Banner rows fill the
        // width, so Arrangement.Center centers their icons within it.
        val rowModifier =
            when (header) {
                is OfferCellHeader.Loyalty -> Modifier.align(Alignment.Center).padding(horizontalPadding)
                else -> Modifier.fillMaxWidth().align(Alignment.Center).padding(horizontalPadding)
            }

        // Loyalty puts 8dp between the logo and each label column.
        val arrangement = when (header) {
            is OfferCellHeader.Loyalty -> Arrangement.spacedBy(8.dp)
            else -> Arrangement.Center
        }

        Row(modifier = rowModifier, horizontalArrangement = arrangement, verticalAlignment = Alignment.CenterVertically) {
            when (header) {
                is OfferCellHeader.BannerPromotion -> {
                    // Icon with 10dp padding, followed by the text image at a fixed 18dp by 32dp.
                    LocalImage(header.image.imageResource, Modifier.padding(10.dp))
                    LocalImage(header.textImage.imageResource, Modifier.height(18.dp).width(32.dp))
                }
                is OfferCellHeader.UpcomingBannerPromotion -> Text(
                    text = header.text,
                    style = BannerTheme.typography.loyaltyLabelSmall,
                    color = Color.White
                )
                is OfferCellHeader.Loyalty -> {
                    // The logo is optional; when it is null, the label columns start the row.
                    header.logo?.let { VMDImage(it, modifier = Modifier.size(20.dp)) }
                    // labels is a list of lists: each inner list becomes one vertical column, and
                    // columns sit side by side. For example, [[a, b], [c]] gives two columns, the
                    // first holding a above b.
                    for (labelList in header.labels) {
                        Column(
                            modifier = Modifier,
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            for (label in labelList) {
                                // Branches match by equality against newly built Highlighted
                                // values. Any type that doesn't match PURPLE or YELLOW falls
                                // through to the normal style.
                                when (label.type) {
                                    OfferLabelElementType.Normal -> HeaderLabelNormal(label)
                                    OfferLabelElementType.Highlighted(OfferLabelElementType.HighlightedStyle.PURPLE) -> HeaderLabelHighlighted(label)
                                    OfferLabelElementType.Highlighted(OfferLabelElementType.HighlightedStyle.YELLOW) -> HeaderLabelHighlighted(label)
                                    else -> HeaderLabelNormal(label)
                                }
                            }
                        }
                    }
                }
            }
        }

        // A half-transparent white layer is drawn last over the whole header, fading it, only for
        // Loyalty headers with hasOverlay set.
        if (header is OfferCellHeader.Loyalty && header.hasOverlay) {
            Box(modifier = Modifier.fillMaxSize().background(Color(0x7FFFFFFF)))
        }
    }
}

@Composable
private fun ColumnScope.HeaderLabelNormal(element: OfferLabelElement) {
    // Normal labels are white at a fixed 20dp height, centered within their column of the black
    // strip.
    AttributedText(
        attrStyledText = AttributedTextContent(element.label),
        modifier = Modifier.height(20.dp).align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = BannerTheme.typography.loyaltyLabelXSmall,
        color = Color.White
    )
}

@Composable
private fun ColumnScope.HeaderLabelHighlighted(element: OfferLabelElement) {
    // PURPLE maps to lavenderIndigo and YELLOW to maize. Any other type uses loyaltyAccent, which
    // only happens if this function is called with a non-highlighted element.
    val bgColor = when {
        element.type == OfferLabelElementType.Highlighted(OfferLabelElementType.HighlightedStyle.PURPLE) -> Color.lavenderIndigo
        element.type == OfferLabelElementType.Highlighted(OfferLabelElementType.HighlightedStyle.YELLOW) -> Color.maize
        else -> BannerTheme.colors.loyaltyAccent
    }
    // Foreground is picked from the background: onPrimary on lavenderIndigo, and onLoyaltyAccent
    // for maize and for the fallback.
    val fgColor = when (bgColor) {
        Color.lavenderIndigo -> BannerTheme.colors.onPrimary
        Color.maize -> BannerTheme.colors.onLoyaltyAccent
        else -> BannerTheme.colors.onLoyaltyAccent
    }
    // The corners are topStart 5, topEnd 0, bottomEnd 5, bottomStart 0, giving a tag with two
    // opposite rounded corners. The background comes before the padding, so the colored area
    // includes the 4dp horizontal padding.
    AttributedText(
        attrStyledText = AttributedTextContent(element.label),
        modifier = Modifier
            .height(20.dp)
            .align(Alignment.CenterHorizontally)
            .background(bgColor, RoundedCornerShape(5.dp, 0.dp, 5.dp, 0.dp))
            .padding(horizontal = 4.dp),
        textAlign = TextAlign.Center,
        style = BannerTheme.typography.loyaltyLabelXSmall,
        color = fgColor
    )
}

@Composable
private fun ColumnScope.OfferContentVertical(content: OfferContent) {
    // Top to bottom: image, title, optional multi-offer row, time/add row and optional loaded row,
    // all inside the fixed 320dp body.
    OfferImage(modifier = Modifier.align(Alignment.CenterHorizontally).padding(10.dp).size(imageSizeTile), content.image)
    // weight(1f) makes the title take all leftover height, which pushes the rows below to the
    // bottom of the tile.
    OfferTitle(
        modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 12.dp).weight(1f),
        title = content.title,
        promotion = content.promotion
    )
    content.multiOfferSection?.let {
        OfferMultiOfferSection(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            section = it
        )
    }
    OfferTimeAndAdd(modifier = Modifier.align(Alignment.CenterHorizontally).padding(start = 12.dp).height(48.dp), content = content)
    // The loaded row appears only when both the image and the text are non-null; if either is
    // missing, nothing is shown.
    val loadedImage = content.isLoadedImage()
    val loadedText = content.isLoadedText()
    if (loadedText != null && loadedImage != null) {
        OfferLoaded(modifier = Modifier.align(Alignment.CenterHorizontally).padding(start = 12.dp, bottom = 8.dp), resource = loadedImage, text = loadedText)
    }
}

@Composable
private fun OfferContentHorizontal(content: OfferContent) {
    // Image on the left, centered vertically; a column fills the remaining width to its right.
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        OfferImage(modifier = Modifier.padding(start = 8.dp, top = 12.dp, bottom = 12.dp).size(imageSizeTile).align(Alignment.CenterVertically), content.image)
        Column(modifier = Modifier.padding(start = 8.dp, top = 12.dp).weight(1f).fillMaxHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The weighted box takes the column's spare height, so the multi-offer, divider and
            // time rows stay at the bottom of the 200dp body.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                OfferTitle(
                    modifier = Modifier.padding(end = 16.dp),
                    title = content.title,
                    promotion = content.promotion
                )
            }
            content.multiOfferSection?.let {
                OfferMultiOfferSection(
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp, end = 16.dp),
                    section = it
                )
            }
            // The 10dp gap and divider separate the title area from the time/add row.
            SpacerVertical(10.dp)
            Divider(modifier = Modifier.padding(end = 16.dp))
            OfferTimeAndAdd(modifier = Modifier.padding(end = 12.dp).height(48.dp), content = content)
            val loadedImage = content.isLoadedImage()
            val loadedText = content.isLoadedText()
            if (loadedText != null && loadedImage != null) {
                OfferLoaded(modifier = Modifier.padding(end = 12.dp, bottom = 8.dp), resource = loadedImage, text = loadedText)
            }
        }
    }
}

@Composable
fun ColumnScope.OfferContentDetails(offer: OfferContent) {
    // Details order: image, optional status, time row, title, optional multi-offer row, then a
    // promo code for banner promotions.
    OfferImage(modifier = Modifier.align(Alignment.CenterHorizontally).paddingHorizontalTop(16.dp).size(imageSizeDetails), image = offer.image)
    offer.statusLabel?.let { OfferStatus(modifier = Modifier.align(Alignment.Start).paddingHorizontalTop(16.dp), it) }
    // includeButton = false hides the list button in details, leaving only the time label.
    OfferTimeAndAdd(Modifier.align(Alignment.CenterHorizontally).paddingHorizontalTop(16.dp), offer, includeButton = false)
    OfferTitle(
        modifier = Modifier.align(Alignment.Start).paddingHorizontalTop(16.dp),
        title = offer.title,
        promotion = offer.promotion
    )
    offer.multiOfferSection?.let { OfferMultiOfferSection(modifier = Modifier.fillMaxWidth().paddingHorizontalTop(16.dp), it) }

    // A promo code is shown only when the header is a BannerPromotion and promotionCode is
    // non-null; every other header shows nothing here.
    when (offer.header) {
        is OfferCellHeader.BannerPromotion -> offer.promotionCode?.let {
            OfferPromoCode(
                modifier = Modifier.paddingHorizontalTop(16.dp),
                promoCodeLabel = it.label,
                promoCode = it.value
            )
        }

        else -> {
            // no action
        }
    }
}

@Composable
private fun OfferPromoCode(modifier: Modifier, promoCodeLabel: String, promoCode: String) {
    // There is no container of its own, so these four children are placed by the caller's scope:
    // stacked vertically inside the details Column. The passed modifier applies only to this first
    // label.
    Text(modifier = modifier, text = promoCodeLabel, style = BannerTheme.typography.captionSmall, color = BannerTheme.colors.primary, fontWeight = FontWeight.Medium)
    SpacerVertical(8.dp)
    // Barcode at a fixed 256dp width for promoCode, with the same code repeated below as plain
    // text.
    BarcodeView(Modifier.width(256.dp), promoCode)
    Text(text = promoCode, style = BannerTheme.typography.captionSmall, color = Color.Black)
}

@Composable
private fun OfferTitle(modifier: Modifier, title: String, promotion: OfferBannerPromotion?) {
    // With a promotion: optional catch phrase, brand, title, then quantity. Without one, only the
    // title.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Center
    ) {
        if (promotion != null) {
            // The catch phrase gets a 10dp gap below it, separating it from the brand.
            promotion.catchPhrase?.let { reinforcement ->
                Text(
                    modifier = Modifier.padding(bottom = 10.dp),
                    text = reinforcement,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = BannerTheme.typography.labelXSmall,
                    color = Color.greyText
                )
            }
            Text(
                text = promotion.productBrand,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = BannerTheme.typography.labelMedium,
                color = Color.greyText
            )
        }

        // Every text here is capped at four lines with an ellipsis. In the tiles, the weighted
        // parent also bounds the total height.
        Text(
            text = title,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = BannerTheme.typography.labelXSmallRegular,
            color = Color.greyText
        )

        if (promotion != null) {
            Text(
                text = promotion.productQuantity,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = BannerTheme.typography.labelSmallRegular,
                color = Color.greyText,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

@Composable
private fun OfferBrand(modifier: Modifier, title: String) {
    // Single grey start-aligned text capped at four lines, styled like the promotion quantity.
    Text(
        modifier = modifier,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        text = title,
        maxLines = 4,
        style = BannerTheme.typography.labelSmallRegular,
        color = Color.greyText
    )
}

@Composable
private fun OfferMultiOfferSection(modifier: Modifier, section: MultiOfferSection) {
    // Checkbox icons on the left; the label takes the remaining width and is aligned to the end.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top
    ) {
        // One image per checkbox descriptor, 6dp apart; an empty list leaves only the label.
        section.checkboxes.forEach { VMDImage(imageDescriptor = it) }
        Text(
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            text = section.label,
            style = BannerTheme.typography.valueSmallRegular,
            color = Color.DarkGray
        )
    }
}

@Composable
private fun OfferTimeAndAdd(modifier: Modifier, content: OfferContent, includeButton: Boolean = true) {
    // fillMaxWidth is chained after the caller's modifier, so the caller's padding is applied
    // first.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, fill = true) makes the time label take all width left of the button. If
        // timeLabel is null, the button sits at the row's start.
        content.timeLabel?.let { AttributedText(attrStyledText = it, modifier = Modifier.weight(1f, true)) }
        if (includeButton) {
            // The button appears only when listButtonContent is non-null. It is a 48dp box that
            // runs listAction and tints its image with onSurface.
            content.listButtonContent?.also {
                Box(modifier = Modifier.size(48.dp).clickableWithAction(content.listAction), contentAlignment = Alignment.Center) {
                    VMDImageTextLoadingContent(it, contentScale = ContentScale.Inside, colorFilter = ColorFilter.tint(BannerTheme.colors.onSurface))
                }
            }
        }
    }
}

@Composable
private fun OfferLoaded(modifier: Modifier, resource: VMDImageResource, text: String) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Status icon, then the text 8dp after it.
        LocalImage(resource)
        Text(modifier = Modifier.padding(start = 8.dp), text = text, style = BannerTheme.typography.labelSmallRegular)
    }
}

@Composable
private fun OfferStatus(modifier: Modifier, content: VMDTextImagePairContent) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Empty content description, so the icon carries no text for accessibility services.
        Image(painterResource(content.image), "")
        SpacerHorizontal(8.dp)
        Text(text = content.text, style = BannerTheme.typography.labelMedium, color = Color.greyText)
    }
}

/**
 * Each preview wraps OfferContentView in PelranexPreview with 12dp padding. The shared group name
 * collects them together in the preview pane.
 */
@Preview(group = "[OfferContentView]")
@Composable
private fun PreviewOfferPoints() {
    PelranexPreview {
        OfferContentView(modifier = Modifier.padding(12.dp), offerContent = PreviewOffers.previewOfferPoints())
    }
}

@Preview(group = "[OfferContentView]")
@Composable
private fun PreviewOfferMultiUse() {
    PelranexPreview {
        OfferContentView(modifier = Modifier.padding(12.dp), offerContent = PreviewOffers.previewOfferMultiUsePoints())
    }
}

@Preview(group = "[OfferContentView]")
@Composable
private fun PreviewOfferFullWidthPtsAndDiscount() {
    PelranexPreview {
        OfferContentView(modifier = Modifier.padding(12.dp), offerContent = PreviewOffers.previewOfferFullWidthPtsAndDiscount())
    }
}

/**
 * Banner previews also set showBackground so the card edges show against the preview background.
 */
@Preview(group = "[OfferContentView]", showBackground = true)
@Composable
private fun PreviewBannerPromotion() {
    PelranexPreview {
        OfferContentView(
            modifier = Modifier.padding(12.dp),
            offerContent = PreviewOffers.previewOfferBannerPromotion()
        )
    }
}

@Preview(group = "[OfferContentView]", showBackground = true)
@Composable
private fun PreviewUpcomingBannerPromotion() {
    PelranexPreview {
        OfferContentView(
            modifier = Modifier.padding(12.dp),
            offerContent = PreviewOffers.previewOfferUpcomingBannerPromotion()
        )
    }
}
