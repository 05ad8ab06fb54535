/*
 * Renders a promotion banner card whose layout depends on two things: which kind of
 * BannerPromotionCellContent it receives (win, lost, upcoming or placeholder), and whether the
 * screen counts as narrow or wide. BannerPromotionView reads the container type once. It then
 * picks a fixed card height and an optional click action, and draws the background image across
 * the whole card. Finally it hands the content to BannerPromotionNarrow, BannerPromotionWide or
 * BannerPromotionShortBanner. Those functions branch again on the content kind and share Line,
 * LineTextBox and the product views for the pieces they repeat. Nothing is kept between calls, so
 * every layout choice is recomputed from the content and screen width on each composition.
 */
package com.pelranex.offers.bannerpromotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.SpacerHorizontal
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.bannerpromotions.model.BannerPromotionCellContent
import com.pelranex.common.bannerpromotions.model.ProductContent
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.ui.BarcodeView
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.preview.PreviewSmallLargeTablet
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme

/**
 * Draws nothing at all when content is null, because the whole body sits inside content?.let.
 * horizontalPadding is applied inside the card's own modifier chain rather than by the caller. The
 * rounded 16 dp clip comes after that padding in the chain.
 */
@Composable
fun BannerPromotionView(
    content: BannerPromotionCellContent?,
    horizontalPadding: Dp
) {
    // Read once so that the height and the layout branch below always agree. For example, a 600 dp
    // wide screen gives NARROW, while a 1280 dp wide screen gives WIDE.
    val containerType = getContainerType()

    // Only win and upcoming banners carry an action. Lost and placeholder leave this null, and the
    // null value is still passed to clickableWithAction.
    var actionBlock: (() -> Unit)? = null
    content?.let {
        actionBlock = when (it) {
            is BannerPromotionCellContent.PromotionWin -> {
                it.actionBlock
            }
            is BannerPromotionCellContent.Upcoming -> {
                it.actionBlock
            }
            else -> null
        }
        // The height is fixed per kind and container, and this expression has no else, so adding a
        // new content kind will not compile until it gets a height here. A win banner is taller
        // when NARROW (400 dp) than when WIDE (330 dp), because the narrow layout stacks the logo,
        // product and barcode vertically. A lost banner is the reverse: 140 dp narrow and 240 dp
        // wide. Upcoming and placeholder are 51 dp single-row strips at any width.
        val height = when (it) {
            is BannerPromotionCellContent.PromotionWin -> {
                when (containerType) {
                    ContainerType.NARROW -> 400.dp
                    ContainerType.WIDE -> 330.dp
                }
            }
            is BannerPromotionCellContent.PromotionLost -> {
                when (containerType) {
                    ContainerType.NARROW -> 140.dp
                    ContainerType.WIDE -> 240.dp
                }
            }
            is BannerPromotionCellContent.Upcoming, is BannerPromotionCellContent.Placeholder -> {
                51.dp
            }
        }
        Card(
            modifier = Modifier
                .height(height)
                .clickableWithAction(action = actionBlock)
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .clip(RoundedCornerShape(16.dp)),
            content = {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Drawn first so that it sits underneath everything else in the Box, which
                    // stacks its children in call order.
                    BannerPromotionBackground(
                        Modifier.fillMaxSize(),
                        it.background.image
                    )
                    // Only the win branch passes a product. So the narrow win layout shows the
                    // title box and product row, and the narrow lost layout skips both.
                    if (it is BannerPromotionCellContent.PromotionWin) {
                        when (containerType) {
                            ContainerType.NARROW -> {
                                BannerPromotionNarrow(
                                    it, it.promotionLogo, it.title,
                                    it.product
                                )
                            }
                            ContainerType.WIDE -> {
                                BannerPromotionWide(
                                    it,
                                    it.promotionLogo,
                                    it.title
                                )
                            }
                        }
                    } else if (it is BannerPromotionCellContent.PromotionLost) {
                        when (containerType) {
                            ContainerType.NARROW -> {
                                BannerPromotionNarrow(
                                    it, it.promotionLogo, it.title
                                )
                            }
                            ContainerType.WIDE -> {
                                BannerPromotionWide(
                                    it,
                                    it.promotionLogo,
                                    it.title
                                )
                            }
                        }
                    } else if (it is BannerPromotionCellContent.Upcoming || it is BannerPromotionCellContent.Placeholder) {
                        // These two kinds ignore containerType and always use the single-row
                        // strip.
                        BannerPromotionShortBanner(it)
                    }
                }
            }
        )
    }
}

/**
 * Crop scales the image until it covers the whole modifier area, trimming whatever does not fit
 * the card's aspect ratio. The card's height is fixed, so the image is never letterboxed.
 */
@Composable
private fun BannerPromotionBackground(
    modifier: Modifier,
    descriptor: VMDImageDescriptor
) {
    VMDImage(
        descriptor,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}

/**
 * Draws a full-width white rule with the title box centred over it. The Box is as tall as its
 * tallest child, here the 24 dp TextBox, and the 1 dp line sits at its top. Centring the TextBox
 * and lifting it 11.5 dp places its midpoint roughly on the line, so the title straddles the rule.
 */
@Composable
fun LineTextBox(modifier: Modifier, text: String) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Line(
            color = Color.White
        )
        TextBox(Modifier.width(138.dp).align(Alignment.Center).offset(y = (-11.5).dp), text)
    }
}

/**
 * An accent-coloured label with white, centred text. The caller's modifier comes first in the
 * chain, ahead of the fixed 80×24 dp size, and is applied again to the inner Text together with an
 * 11 dp downward offset.
 */
@Composable
private fun TextBox(modifier: Modifier, text: String) {
    Box(
        modifier = modifier
            .width(80.dp)
            .height(24.dp)
            .background(BannerTheme.colors.accent),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = modifier.offset(y = 11.dp),
            color = Color.White,
            style = BannerTheme.typography.titleXSmall,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A 1 dp full-width rule. It serves as the divider above, below and through the win and lost
 * layouts.
 */
@Composable
private fun Line(color: Color) {
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(color)
    )
}

/**
 * Puts the logo, fixed at 262×188 dp, on the left, and lets the content kind choose the right-hand
 * panel. For any kind other than win or lost, the row shows only the logo.
 */
@Composable
private fun BannerPromotionWide(
    content: BannerPromotionCellContent,
    logo: VMDImageViewModel,
    title: String
) {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VMDImage(
            imageDescriptor = logo.image,
            modifier = Modifier
                .width(262.dp)
                .height(188.dp)
                .padding(horizontal = 20.dp)
        )
        if (content is BannerPromotionCellContent.PromotionWin) {
            BannerPromotionWinWide(content, title)
        } else if (content is BannerPromotionCellContent.PromotionLost) {
            BannerPromotionLostWide(content)
        }
    }
}

/**
 * The right-hand panel for a wide win, capped at 690 dp wide. It has the title over a rule, then
 * the product details beside a barcode column, and closes with another rule. promotionCode feeds
 * both BarcodeView and the plain-text code below it, so the two always match.
 */
@Composable
private fun BannerPromotionWinWide(
    win: BannerPromotionCellContent.PromotionWin,
    title: String
) {
    Column(
        modifier = Modifier.widthIn(max = 690.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        LineTextBox(Modifier, title)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProductContentWideView(win.product)
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                BarcodeView(Modifier.width(256.dp), win.promotionCode)
                SpacerVertical(8.dp)
                Text(
                    text = win.promotionCode,
                    color = Color.Black,
                    style = BannerTheme.typography.captionSmall
                )
                // The expiry and disclaimer each get 10 dp of bottom padding here. The narrow
                // layout drops that padding so the stack fits its 400 dp card.
                Text(
                    text = win.expiresOn,
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 10.dp),
                    color = BannerTheme.colors.primary,
                    style = BannerTheme.typography.captionSmallMedium
                )
                Text(
                    text = win.disclaimer,
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 10.dp),
                    color = BannerTheme.colors.primary,
                    style = BannerTheme.typography.captionSmallMedium,
                    textAlign = TextAlign.Center
                )
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
        ) {
            Line(color = Color.White)
        }
    }
}

/**
 * The right-hand panel for a wide lost: two message lines between rules, with 30 dp of vertical
 * padding. bottomText is SemiBold and secondBottomText is Medium, so the first line reads heavier.
 */
@Composable
private fun BannerPromotionLostWide(lost: BannerPromotionCellContent.PromotionLost) {
    Column(
        modifier = Modifier.widthIn(max = 690.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Line(color = Color.White)

        Column(
            modifier = Modifier.padding(vertical = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = lost.bottomText,
                color = BannerTheme.colors.primary,
                style = BannerTheme.typography.captionLarge,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = lost.secondBottomText,
                color = BannerTheme.colors.primary,
                style = BannerTheme.typography.captionLarge,
                fontWeight = FontWeight.Medium
            )
        }
        Box(
            modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
        ) {
            Line(color = Color.White)
        }
    }
}

/**
 * A vertical stack filling the card: logo, then an optional title and product, then a rule, then
 * either the lost message or the barcode block. product defaults to null, and the lost path in
 * BannerPromotionView never passes one.
 */
@Composable
private fun BannerPromotionNarrow(
    content: BannerPromotionCellContent,
    logo: VMDImageViewModel,
    title: String,
    product: ProductContent? = null
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VMDImage(
            imageDescriptor = logo.image,
            modifier = Modifier.fillMaxWidth()
                .padding(top = 18.dp, bottom = 14.dp),
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Narrow View
            product?.let {
                // The title box and product row appear together or not at all. With no product,
                // title is received but never drawn.
                LineTextBox(Modifier.padding(horizontal = 30.dp), title)
                ProductContentNarrowView(product)
            }
        }
        // The 30 dp horizontal padding keeps this rule in line with the title rule and product row
        // above it, which use the same inset.
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp), contentAlignment = Alignment.TopStart) {
            Line(color = Color.White)
        }
        // Unlike the wide lost panel, there is no extra vertical padding here. SpaceEvenly on the
        // parent column spreads the logo, rule and message across the 140 dp narrow lost card.
        if (content is BannerPromotionCellContent.PromotionLost) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = content.bottomText,
                    color = BannerTheme.colors.primary,
                    style = BannerTheme.typography.captionLarge,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = content.secondBottomText,
                    color = BannerTheme.colors.primary,
                    style = BannerTheme.typography.captionLarge,
                    fontWeight = FontWeight.Medium, textAlign = TextAlign.Center
                )
            }
        } else if (content is BannerPromotionCellContent.PromotionWin) {
            // The same barcode, code, expiry and disclaimer sequence as the wide win panel. The
            // only difference is that expiry and disclaimer have top padding only.
            Column(
                modifier = Modifier.padding(horizontal = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                BarcodeView(Modifier.width(256.dp), content.promotionCode)
                SpacerVertical(8.dp)
                Text(
                    text = content.promotionCode,
                    color = Color.Black,
                    style = BannerTheme.typography.captionSmall
                )
                Text(
                    text = content.expiresOn,
                    modifier = Modifier
                        .padding(top = 5.dp),
                    color = BannerTheme.colors.primary,
                    style = BannerTheme.typography.captionSmallMedium
                )
                Text(
                    text = content.disclaimer,
                    modifier = Modifier
                        .padding(top = 5.dp),
                    color = BannerTheme.colors.primary,
                    style = BannerTheme.typography.captionSmallMedium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * A single-row strip with a fixed 57×30 dp brand logo and then text. Upcoming adds a second white
 * text and a trailing round arrow. Placeholder shows only the logo and one text. Any other kind
 * produces an empty row.
 */
@Composable
private fun BannerPromotionShortBanner(content: BannerPromotionCellContent) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (content) {
            is BannerPromotionCellContent.Upcoming -> {
                VMDImage(
                    imageDescriptor = content.brandLogo.image,
                    modifier = Modifier.height(30.dp).width(57.dp).padding(horizontal = 5.dp)
                )
                Text(
                    text = content.text,
                    modifier = Modifier.padding(horizontal = 5.dp),
                    color = BannerTheme.colors.primary,
                    style = BannerTheme.typography.labelSmallBlack
                )
                Text(
                    text = content.secondText,
                    modifier = Modifier.padding(horizontal = 5.dp),
                    color = Color.White,
                    style = BannerTheme.typography.labelSmallBlack
                )
                // Takes up the leftover width so that the arrow sits at the far end of the row,
                // whatever the text lengths.
                SpacerFill()
                // Clipping to CircleShape before sizing and painting the background turns the 16
                // dp square into a filled circle behind the arrow.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(16.dp)
                        .background(BannerTheme.colors.primary),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The MORE_ARROW icon, tinted white, with a 1 dp shift to the right inside the
                    // circle. contentDescription is an empty string rather than null.
                    Image(
                        painter = painterResource(CommonImageResource.MORE_ARROW),
                        contentDescription = "",
                        modifier = Modifier.offset(x = 1.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
            is BannerPromotionCellContent.Placeholder -> {
                VMDImage(
                    imageDescriptor = content.brandLogo.image,
                    modifier = Modifier.height(30.dp).width(57.dp).padding(horizontal = 5.dp)
                )
                Text(
                    text = content.text,
                    modifier = Modifier.padding(horizontal = 5.dp),
                    color = BannerTheme.colors.primary,
                    style = BannerTheme.typography.labelSmallBlack
                )
            }
            else -> Unit
        }
    }
}

/**
 * The product image at 127×174 dp with its description, with the whole row capped at 275 dp. It
 * sits beside the 256 dp barcode column in the wide win panel. spacedBy(10.dp) also adds a gap on
 * each side of the 16 dp spacer, so image and text end up 10 + 16 + 10 = 36 dp apart.
 */
@Composable
private fun ProductContentWideView(content: ProductContent) {
    Row(
        modifier = Modifier
            .padding(start = 30.dp)
            .padding(bottom = 10.dp)
            .padding(top = 5.dp)
            .widthIn(min = 0.dp, max = 275.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        VMDImage(
            imageDescriptor = content.image.image,
            modifier = Modifier.width(127.dp).height(174.dp)
        )
        SpacerHorizontal(16.dp)
        ProductDescription(content)
    }
}

/**
 * An 80 dp square image, top-aligned with the description, 10 dp apart. It has no width cap,
 * unlike the wide view, so the narrow column's width decides how much room the text gets.
 */
@Composable
private fun ProductContentNarrowView(content: ProductContent) {
    Row(
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .padding(bottom = 10.dp)
            .padding(top = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        VMDImage(
            imageDescriptor = content.image.image,
            modifier = Modifier.size(80.dp)
        )
        ProductDescription(content)
    }
}

/**
 * Brand, name and quantity stacked top to bottom. They are cut with an ellipsis after 2, 4 and 2
 * lines respectively, which bounds how much text can pile into the fixed-height card.
 */
@Composable
private fun ProductDescription(content: ProductContent) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = content.brand,
            color = BannerTheme.colors.primary,
            style = BannerTheme.typography.labelXSmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Text(
            text = content.name,
            color = BannerTheme.colors.primary,
            style = BannerTheme.typography.labelMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4
        )
        Text(
            text = content.quantity,
            color = BannerTheme.colors.primary,
            style = BannerTheme.typography.labelXXSmallMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * 960 dp is the only breakpoint. Widths strictly below it give NARROW, so a screen exactly 960 dp
 * wide counts as WIDE, and 959 dp counts as NARROW.
 */
@Composable
private fun getContainerType(): ContainerType = if (screenWidth() < 960.dp) ContainerType.NARROW else ContainerType.WIDE

@Composable
fun PreviewUpcoming() {
    PelranexPreview {
    }
}

@PreviewSmallLargeTablet
@Composable
fun PreviewLost() {
    PelranexPreview {
    }
}

@PreviewSmallLargeTablet
@Composable
fun PreviewWin() {
    PelranexPreview {
    }
}
