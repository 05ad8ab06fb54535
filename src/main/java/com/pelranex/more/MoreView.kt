/*
 * Builds the "more" screen from a MoreViewModel: it observes the view model's state and renders
 * each content section in a lazy column. While state.isLoading is true, a fading progress
 * indicator sits on top of the list. Each section goes through MoreSectionContent, which picks a
 * cell composable from every item's type and places dividers between neighbouring items. The
 * become-a-member cell changes its aspect ratio, text area, padding and text style with the screen
 * width. Two preview functions render the same screen with a PreviewMoreViewModel under different
 * banners.
 */
package com.pelranex.more

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.extensions.clickable
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumn
import com.pelranex.R
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.more.viewmodel.MoreCellContent
import com.pelranex.common.more.viewmodel.MoreCellContentApplicationUpdate
import com.pelranex.common.more.viewmodel.MoreCellContentApplicationVersion
import com.pelranex.common.more.viewmodel.MoreCellContentBecomeAMember
import com.pelranex.common.more.viewmodel.MoreCellContentSectionHeader
import com.pelranex.common.more.viewmodel.MoreCellContentStandard
import com.pelranex.common.more.viewmodel.MoreCellContentType
import com.pelranex.common.more.viewmodel.MoreViewModel
import com.pelranex.common.more.viewmodel.preview.PreviewMoreViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.ui.AnimatedVisibilityFade
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.rememberLazyListStateForBaseScreen
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.floatWithWidthThresholds
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.preview.PreviewSmallLargeTablet
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.common.GroupedContent

/**
 * Fixed width for every section. Modifier.width still obeys the parent's constraints, so on
 * screens narrower than this a section takes the available width minus its horizontal padding.
 */
private val MAX_WIDTH = 600.dp

@Composable
fun MoreView(moreViewModel: MoreViewModel) {
    // Delegated state makes the screen recompose whenever the view model publishes a new state.
    // state.content feeds the list and state.isLoading drives the loader.
    val state by moreViewModel.observeAsState()

    BannerTheme {
        // The Box stacks its children, so the loader declared after the list is drawn over it. The
        // list stays composed underneath while loading.
        Box {
            // Each element of state.content is one GroupedContent section, rendered through the
            // ungrouped (card-less) variant.
            VMDLazyColumn(
                viewModel = state.content,
                modifier = Modifier
                    .fillMaxSize()
                    .background(BannerTheme.colors.background),
                state = rememberLazyListStateForBaseScreen(moreViewModel),
                contentPadding = PaddingValues(top = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = { section ->
                    MoreSectionNotGrouped(section)
                }
            )
            // Loader
            AnimatedVisibilityFade(
                visible = state.isLoading
            ) {
                // Because the parent Box has no content alignment, the indicator sits at the Box's
                // top-start corner.
                CircularProgressIndicator()
            }
        }
    }
}


/**
 * Card variant of a section: the same content as the ungrouped version, wrapped in a 13dp rounded,
 * 2dp elevated card with 8dp vertical spacing.
 */
@Composable
internal fun MoreSectionGrouped(section: GroupedContent<MoreCellContent>) {
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .width(MAX_WIDTH),
        shape = RoundedCornerShape(13.dp),
        elevation = 2.dp
    ) {
        MoreSectionContent(section)
    }
}

@Composable
internal fun MoreSectionNotGrouped(content: GroupedContent<MoreCellContent>) {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .width(MAX_WIDTH),
        contentAlignment = Alignment.TopStart
    ) {
        MoreSectionContent(content)
    }

}

@Composable
private fun MoreSectionContent(content: GroupedContent<MoreCellContent>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index is needed only to tell whether an item is the last one, which decides whether
        // a divider follows it.
        content.items.forEachIndexed { index, item ->
            when (item.type) {
                // Each branch reads the payload field that matches the item's type. Types not
                // listed fall into the empty else branch and render nothing, but still get a
                // divider after them.
                MoreCellContentType.STANDARD -> MoreCellStandard(item.moreCellContentStandard)
                MoreCellContentType.SECTION_HEADER -> MoreCellSectionHeader(item.moreCellContentSectionHeader)
                MoreCellContentType.BECOME_A_MEMBER -> MoreCellBecomeAMember(item.moreCellContentBecomeAMember)
                MoreCellContentType.APPLICATION_UPDATE -> MoreCellApplicationUpdate(item.moreCellApplicationUpdate)
                MoreCellContentType.APPLICATION_VERSION -> MoreCellApplicationVersion(item.moreCellApplicationVersion)
                else -> {
                }
            }
            // Dividers go only between items. For three items, indices 0 and 1 get one and index 2
            // does not. A single item gets none, and an empty list gives an empty column.
            if (index < content.items.size - 1) {
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth(),
                    color = colorResource(R.color.paleGreyBackground)
                )
            }
        }
    }
}

@Composable
private fun MoreCellStandard(standard: MoreCellContentStandard, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .clickableWithAction(standard.action)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ContentScale.Inside never scales the image up, so larger images shrink to fit the 40dp
        // box and smaller ones stay at their own size.
        VMDImage(
            imageDescriptor = standard.image,
            contentScale = ContentScale.Inside,
            modifier = Modifier
                .padding(horizontal = 2.dp)
                .size(40.dp)
        )
        // Weight 1 gives the title all the width left after the two images, which pushes the
        // trailing image to the row's end.
        Text(
            text = standard.title,
            color = BannerTheme.colors.onSurface,
            style = BannerTheme.typography.labelMedium,
            modifier = Modifier.weight(1f)
        )

        VMDImage(
            imageDescriptor = standard.rightImage,
            colorFilter = ColorFilter.tint(BannerTheme.colors.primary),
            modifier = Modifier.padding(end = 8.dp)
        )
    }
}

@Composable
private fun MoreCellSectionHeader(header: MoreCellContentSectionHeader) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        Text(
            text = header.title,
            color = BannerTheme.colors.onBackground,
            style = BannerTheme.typography.labelXSmallRegular,
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.Center)
        )
        Text(
            text = header.title,
            color = BannerTheme.colors.onBackground,
            style = BannerTheme.typography.labelXSmallRegular,
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
private fun MoreCellApplicationUpdate(update: MoreCellContentApplicationUpdate) {
    Column {
        if (update.isNewVersionAvailable) {

            // The whole card is the tap target for update.action. The 1dp border and the
            // background both come from the theme's application-update colours.
            Card(
                modifier = Modifier
                    .background(
                        BannerTheme.colors.applicationUpdateButtonBackground,
                        RoundedCornerShape(8.dp)
                    )
                    .fillMaxSize()
                    .clickableWithAction(
                        update.action
                    ),
                backgroundColor = BannerTheme.colors.applicationUpdateButtonBackground,
                border = BorderStroke(
                    1.dp,
                    BannerTheme.colors.applicationUpdateButtonBorder
                ),
                elevation = 0.dp
            ) {
                // 16dp horizontal and 14dp vertical inner padding. Top alignment keeps the 36dp
                // icon level with the title when the text wraps to several lines.
                Row(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 14.dp,
                            end = 16.dp,
                            bottom = 14.dp,
                        ),
                    verticalAlignment = Alignment.Top
                ) {
                    VMDImage(
                        imageDescriptor = update.image,
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier.size(36.dp)
                    )
                    Column(
                        modifier = Modifier.padding(start = 12.dp)
                    ) {
                        Text(
                            text = update.title,
                            color = colorResource(R.color.black),
                            style = BannerTheme.typography.titleSmall
                        )
                        Text(
                            text = update.subtitle.orEmpty(),
                            color = colorResource(R.color.black),
                            style = BannerTheme.typography.labelSmallRegular
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun MoreCellApplicationVersion(version: MoreCellContentApplicationVersion) {
    Text(
        text = version.versionString,
        color = BannerTheme.colors.onBackground,
        style = BannerTheme.typography.labelXSmallSemiBold,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .padding(vertical = 12.dp)
            .fillMaxWidth()
    )
}

@Composable
private fun MoreCellBecomeAMember(member: MoreCellContentBecomeAMember) {
    // Uses the same 600dp value as MAX_WIDTH. For example, a 411dp wide phone gives NARROW, and a
    // 700dp tablet gives WIDE.
    val containerType = if (screenWidth() < 600.dp) ContainerType.NARROW else ContainerType.WIDE

    // Width/value pairs are listed from widest to narrowest. The chosen value becomes the card's
    // width-to-height ratio, so 1.5 on a 300dp wide card gives a height of about 200dp.
    val imageRatio = floatWithWidthThresholds(
        600.dp to 1.5f,
        385.dp to 1.5f,
        350.dp to 1.2f,
        0.dp to 1.0f,
    )

    // Share of the card's height given to the text box. The listed values grow as the width
    // thresholds shrink, so narrower screens give the text a taller area.
    val textPercentOfBubble = floatWithWidthThresholds(
        385.dp to 0.45f,
        350.dp to 0.55f,
        0.dp to 0.65f
    )

    Column {
        // The whole card is clickable with member.action. The 8dp padding comes after the size
        // modifiers, so it insets the card inside the area that the aspect ratio sized.
        Card(
            modifier = Modifier
                .aspectRatio(imageRatio)
                .fillMaxWidth()
                .padding(8.dp)
                .clickable(member.action),
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.dp, colorResource(R.color.paleGreyBackground))
        ) {
            // Children are drawn in order: the text box first, then the bubbles image aligned to
            // the top, then the member image aligned to the bottom. Later layers are painted over
            // earlier ones where they overlap.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The text area covers the left half of the card, anchored at the bottom. Its
                // height is textPercentOfBubble of the card, and its top padding depends on the
                // container type.
                Box(
                    modifier = Modifier
                        .fillMaxHeight(textPercentOfBubble)
                        .fillMaxWidth(0.5f)
                        .padding(top = getMoreCellBecomeAMemberTextPadding(containerType))
                        .align(Alignment.BottomStart)
                ) {
                    Text(
                        text = member.text,
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        style = getMoreCellBecomeAMemberTextStyle(containerType),
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                }
                VMDImage(
                    imageDescriptor = member.bubblesImage,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopStart)
                )
                VMDImage(
                    imageDescriptor = member.image,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomEnd)
                )
            }
        }
        // Below the card comes a standard row built from the member payload's own standard
        // content, reusing MoreCellStandard.
        MoreCellStandard(member.moreCellContentStandard)
    }
}

@Composable
private fun getMoreCellBecomeAMemberTextPadding(containerType: ContainerType): Dp {
    // Any container type other than NARROW gets 20dp of top padding.
    return when (containerType) {
        ContainerType.NARROW -> 0.dp
        else -> 20.dp
    }
}

@Composable
private fun getMoreCellBecomeAMemberTextStyle(containerType: ContainerType): TextStyle {
    // Any container type other than NARROW gets the medium label style instead of the extra-small
    // one.
    return when (containerType) {
        ContainerType.NARROW -> BannerTheme.typography.labelXSmallRegular
        else -> BannerTheme.typography.labelMediumRegular
    }
}

@PreviewSmallLargeTablet
@Composable
fun PreviewMoreIGA() {
    PelranexPreview {
        MoreView(
            moreViewModel = PreviewMoreViewModel()
        )
    }
}

@Composable
fun PreviewMoreTF() {
    PelranexPreview(
        banner = Banner.THRIFTY_FOODS
    ) {
        MoreView(
            moreViewModel = PreviewMoreViewModel()
        )
    }
}
