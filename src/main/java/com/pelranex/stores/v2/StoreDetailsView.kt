/*
 * Renders a store's detail panel as a lazy list in which each StoreDetailsContent item from the
 * view model's content is drawn by a matching composable: header, section titles, services, hours,
 * favorite toggle, directions, action buttons or an error message. StoreDetailsView builds the
 * list and also installs Back, which routes the system back press to the view model while the
 * panel is not hidden. Most item composables take an isLoading flag from their content and pass it
 * to shimmerPlaceholder, so the same layout doubles as a loading skeleton. The fixed heights of
 * the header and favorite rows are kept as file-level values so that the collapsed height stays
 * consistent with what those rows actually occupy.
 */
package com.pelranex.stores.v2

import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerHorizontal
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumn
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.stores.viewmodel.StoreDetailsContent
import com.pelranex.common.stores.viewmodel.StoreDetailsViewModel
import com.pelranex.common.stores.viewmodel.StoreLocatorContentState
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.fontScale
import com.pelranex.common.ui.preview.PreviewBannerParameterProvider
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.voilaBlue
import com.pelranex.common.viewmodel.VMDButtonWithImage
import com.pelranex.common.viewmodel.VMDButtonWithPlatformStyle
import com.pelranex.common.viewmodel.VMDImage as PelranexVMDImage
import com.pelranex.common.viewmodels.common.PelranexButtonStyle

/**
 * Fixed height of the Header composable; it also contributes to storeDetailsViewCollapsedHeight,
 * so changing it changes the collapsed height too.
 */
private val headerHeight = 90.dp
/**
 * Fixed height of the favorite button row, which is the second part of the collapsed height.
 */
private val favoriteHeight = 56.dp
/**
 * Sum of the header and favorite heights, 90dp + 56dp = 146dp, which is the space the first two
 * rows take when both use their fixed heights.
 */
val storeDetailsViewCollapsedHeight = headerHeight + favoriteHeight

/**
 * Maps each content item to its composable, and any other StoreDetailsContent subtype matches the
 * else branch and draws nothing. The caller may pass its own LazyListState to read or drive the
 * scroll position; otherwise a remembered one is used. Back is composed next to the list, so the
 * back handler is active exactly while this view is in composition.
 */
@Composable
internal fun StoreDetailsView(
    modifier: Modifier,
    storeDetailsViewModel: StoreDetailsViewModel,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    // The content padding has no bottom value, so the last item ends flush with the bottom of the
    // list while the other three edges are inset by 8dp.
    VMDLazyColumn(
        viewModel = storeDetailsViewModel.content,
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(
            start = 8.dp,
            top = 8.dp,
            end = 8.dp
        ),
    ) { content ->
        when (content) {
            is StoreDetailsContent.Header -> Header(header = content)
            is StoreDetailsContent.SectionHeader -> SectionHeader(header = content)
            is StoreDetailsContent.Services -> Services(services = content)
            is StoreDetailsContent.Hours -> Hours(hours = content)
            is StoreDetailsContent.Favorite -> Favorite(favorite = content)
            is StoreDetailsContent.Directions -> Directions(directions = content)
            is StoreDetailsContent.Buttons -> Buttons(buttons = content)
            is StoreDetailsContent.Error -> Error(error = content)
            else -> Unit
        }
    }

    Back(storeDetailsViewModel)
}

@Composable
private fun Back(model: StoreDetailsViewModel) {
    // observeAsState starts from the current model.state and recomposes Back whenever the view
    // model publishes a new state, which re-evaluates whether the handler is enabled.
    val state: StoreLocatorContentState by model.observeAsState(model::state, model.state)
    // The handler is enabled only while the state is not HIDDEN; when the panel is hidden, back
    // presses fall through to other handlers instead of being consumed here.
    BackHandler(state != StoreLocatorContentState.HIDDEN) {
        model.onPlatformBackPressed()
    }
}

@Composable
internal fun Header(header: StoreDetailsContent.Header) {
    // The column height is fixed at headerHeight, so the header contents must fit in 90dp, which
    // keeps the collapsed height calculation valid.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(headerHeight),
        verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name all the width left over after the close button, so a long
            // name is constrained to that space and the button stays at the end of the row.
            Text(
                text = header.name,
                style = BannerTheme.typography.labelMedium,
                color = BannerTheme.colors.onSurface,
                modifier = Modifier
                    .weight(1f)
                    .shimmerPlaceholder(header.isLoading),
            )
            // offset moves the button 8dp to the right when drawn without changing its measured
            // size, pulling it into the list's 8dp end padding.
            VMDButtonWithImage(
                buttonViewModel = header.closeButton,
                imageColor = BannerTheme.colors.onSurface,
                modifier = Modifier.offset(x = 8.dp)
            )
        }
        SpacerVertical(space = 8.dp)
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon, distance and extra info are all optional; a null value leaves its element
            // out, and the row's spacedBy(8.dp) spacing applies only between the elements that are
            // present.
            header.icon?.let { icon ->
                VMDImage(
                    imageDescriptor = icon,
                    modifier = Modifier.shimmerPlaceholder(header.isLoading),
                )
            }
            header.distance?.let { distance ->
                Text(
                    text = distance,
                    style = BannerTheme.typography.captionLarge,
                    color = BannerTheme.colors.onBackground,
                    modifier = Modifier.shimmerPlaceholder(header.isLoading),
                )
            }
            // The extra info's image and text are not given a shimmer placeholder, unlike the icon
            // and distance beside them.
            header.extraInfo?.let { extraInfo ->
                SpacerFill()
                PelranexVMDImage(Modifier, extraInfo.image)
                Text(
                    text = extraInfo.text,
                    style = BannerTheme.typography.labelXSmall,
                    color = BannerTheme.colors.onBackground
                )
            }
        }
    }
}

@Composable
internal fun SectionHeader(header: StoreDetailsContent.SectionHeader) {
    // The 8dp vertical padding gives each section title 8dp of space above and below inside the
    // list.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = header.title,
            style = BannerTheme.typography.titleSmall,
            color = BannerTheme.colors.primary,
            modifier = Modifier.shimmerPlaceholder(header.isLoading),
        )
    }
}

@Composable
internal fun Services(services: StoreDetailsContent.Services) {
    // Each category gets the 6dp spacer plus the column's 6dp spacing on both sides of it. For
    // example, the gap from the last item of one group to the next category is 6 + 6 + 6 = 18dp,
    // while items within a group are 6dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Groups are drawn in list order with the category title followed by its items; a group
        // with no items shows only its title.
        services.content.forEach { group ->
            SpacerVertical(space = 6.dp)
            // Services has no shimmer placeholder on any of its text, so it renders the same
            // whether or not the content is loading.
            Text(
                text = group.category,
                color = BannerTheme.colors.onBackground,
                style = BannerTheme.typography.titleXSmall,
            )
            group.items.forEach { item ->
                Text(
                    text = item,
                    color = BannerTheme.colors.onBackground,
                    style = BannerTheme.typography.captionLarge,
                )
            }
        }
    }
}

@Composable
internal fun Hours(hours: StoreDetailsContent.Hours) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each group becomes one row with its left text at the start and its right text pushed
        // after a SpacerFill; both texts share the font and color chosen from the row's style.
        hours.content.forEach { group ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When the font scale is above 1, the medium variant replaces the large one so the
                // row stays compact at large text sizes. For example, at a font scale of 1.3 a
                // TODAY row uses valueMediumBold, and at 1.0 it uses valueLargeBold.
                val font = when(group.style) {
                    StoreDetailsContent.Hours.RowStyle.TODAY -> if (fontScale() > 1f) BannerTheme.typography.valueMediumBold else BannerTheme.typography.valueLargeBold
                    StoreDetailsContent.Hours.RowStyle.EXCEPTION -> if (fontScale() > 1f) BannerTheme.typography.valueMediumRegular else BannerTheme.typography.valueLargeRegular
                    StoreDetailsContent.Hours.RowStyle.NORMAL -> if (fontScale() > 1f) BannerTheme.typography.valueMediumRegular else BannerTheme.typography.valueLargeRegular
                }
                // EXCEPTION and NORMAL rows use the same font and are told apart only by color,
                // accent versus onSurface, while TODAY is marked by both bold weight and the
                // primary color.
                val color = when(group.style) {
                    StoreDetailsContent.Hours.RowStyle.TODAY -> BannerTheme.colors.primary
                    StoreDetailsContent.Hours.RowStyle.EXCEPTION -> BannerTheme.colors.accent
                    StoreDetailsContent.Hours.RowStyle.NORMAL -> BannerTheme.colors.onSurface
                }

                Text(
                    style = font,
                    color = color,
                    text = group.leftText,
                    modifier = Modifier.shimmerPlaceholder(hours.isLoading)
                )
                SpacerFill()
                Text(
                    style = font,
                    color = color,
                    text = group.rightText,
                    modifier = Modifier.shimmerPlaceholder(hours.isLoading)
                )
            }
        }
    }
}

@Composable
internal fun Favorite(favorite: StoreDetailsContent.Favorite) {
    // The button height is fixed at favoriteHeight, the second part of
    // storeDetailsViewCollapsedHeight.
    VMDButton(
        viewModel = favorite.button,
        modifier = Modifier
            .fillMaxWidth()
            .height(favoriteHeight),
    ) { button ->
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 30dp box holds the space for the icon, so the text does not move when the
            // spinner and the image swap.
            Box(
                modifier = Modifier
                    .size(30.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Crossfade animates between the spinner and the image whenever button.loading
                // changes. This flag belongs to the button's own action and is separate from
                // favorite.isLoading, which only controls the shimmer on the whole item.
                Crossfade(button.loading) { loading: Boolean ->
                    if (loading) {
                        // With 4dp of padding on each side inside the 30dp box, the spinner is
                        // drawn at 22dp.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(4.dp)
                                .fillMaxSize(1f),
                            color = BannerTheme.colors.onSurface
                        )
                    } else {
                        LocalImage(
                            button.image,
                            modifier = Modifier.shimmerPlaceholder(favorite.isLoading),
                        )
                    }
                }
            }
            Text(
                text = button.text,
                color = BannerTheme.colors.onBackground,
                style = BannerTheme.typography.valueMediumRegular,
                modifier = Modifier.shimmerPlaceholder(favorite.isLoading),
            )
        }
    }
}

@Composable
internal fun Directions(directions: StoreDetailsContent.Directions) {
    // clickableWithAction comes before padding in the modifier chain, so the clickable area
    // includes the 12dp vertical padding as well as the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithAction(directions.actionBlock)
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is 24dp wide and ContentScale.Inside only scales it down, never up, so
            // small icons keep their size inside that width.
            VMDImage(
                directions.addressIcon,
                modifier = Modifier
                    .width(24.dp)
                    .shimmerPlaceholder(directions.isLoading),
                contentScale = ContentScale.Inside,
            )
            SpacerHorizontal(12.dp)
            // weight(1f) lets the address text take the remaining width of the row so long lines
            // stay beside the icon.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = directions.addressLine1,
                    style = BannerTheme.typography.captionLargeLight,
                    color = BannerTheme.colors.onBackground,
                    modifier = Modifier.shimmerPlaceholder(directions.isLoading),
                )
                Text(
                    text = directions.addressLine2,
                    style = BannerTheme.typography.captionLargeLight,
                    color = BannerTheme.colors.onBackground,
                    modifier = Modifier.shimmerPlaceholder(directions.isLoading),
                )
            }
        }
        SpacerVertical(12.dp)
        // The opening-time row repeats the address row layout, a 24dp icon followed by a 12dp gap,
        // so both texts start at the same horizontal position.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VMDImage(
                directions.openingTimeIcon,
                modifier = Modifier
                    .width(24.dp)
                    .shimmerPlaceholder(directions.isLoading),
                contentScale = ContentScale.Inside,
            )
            SpacerHorizontal(12.dp)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = directions.openingTimeText,
                    style = BannerTheme.typography.captionLargeLight,
                    color = BannerTheme.colors.onBackground,
                    modifier = Modifier.shimmerPlaceholder(directions.isLoading),
                )
            }
        }
    }
}

@Composable
internal fun Buttons(buttons: StoreDetailsContent.Buttons) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each button is optional and is left out when null; the 12dp spacedBy spacing applies
        // only between the buttons that are present.
        buttons.callButton?.let { callButton ->
            VMDButtonWithPlatformStyle(
                buttonViewModel = callButton,
                buttonStyle = PelranexButtonStyle.ACCENT,
                modifier = Modifier
                    .fillMaxWidth()
                    .shimmerPlaceholder(buttons.isLoading),
            )
        }
        // Unlike the call and email buttons, this button has no shimmer placeholder. clip comes
        // before background, so the blue fill is cut to the theme's large shape.
        buttons.voilaButton?.let { voilaButton ->
            VMDButton(
                viewModel = voilaButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = MaterialTheme.shapes.large)
                    .background(color = Color.voilaBlue)
                    .height(50.dp),
            ) { button ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(8.dp),
                ) {
                    Text(
                        text = button.text,
                        color = Color.Black,
                        style = BannerTheme.typography.labelSmall,
                    )
                    SpacerFill()
                    LocalImage(
                        button.image,
                    )
                }
            }
        }
        // Uses the NEGATIVE style, while the call button above uses ACCENT.
        buttons.emailButton?.let { emailButton ->
            VMDButtonWithPlatformStyle(
                buttonViewModel = emailButton,
                buttonStyle = PelranexButtonStyle.NEGATIVE,
                modifier = Modifier
                    .fillMaxWidth()
                    .shimmerPlaceholder(buttons.isLoading),
            )
        }
    }
}

@Composable
internal fun Error(error: StoreDetailsContent.Error) {
    // The box reserves 200dp of height for the message; the Text's own align(Alignment.Center)
    // overrides the box's TopStart alignment, so the message is centered in that area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = error.message,
            style = BannerTheme.typography.valueMediumRegular,
            color = BannerTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.Center),
        )
    }
}

@PreviewFontScale
@Composable
private fun Preview(
    @PreviewParameter(PreviewBannerParameterProvider::class) banner: Banner,
) {
    PelranexPreview(banner) {
    }
}

@PreviewFontScale
@Composable
private fun PreviewError(
    @PreviewParameter(PreviewBannerParameterProvider::class) banner: Banner,
) {
    PelranexPreview(banner) {
    }
}

@PreviewFontScale
@Composable
private fun PreviewLoading(
    @PreviewParameter(PreviewBannerParameterProvider::class) banner: Banner,
) {
    PelranexPreview(banner) {
    }
}
