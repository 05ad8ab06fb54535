/*
 * Shows the home screen carousel from an observed view model. Depending on the content, it draws a
 * paged banner carousel, an error card or a shimmering loading box. HomeCarouselView picks a phone
 * or tablet layout from the screen width. It passes one sizing modifier and the wide flag to
 * whichever branch applies. In the data branch, Pager keeps the view model's requested page and
 * the pager's settled page in step in both directions, and draws one card per page plus indicator
 * dots. The previews show the background art and the error card under two banner settings.
 */
package com.pelranex.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.home.viewmodel.HomeCarouselContent
import com.pelranex.common.home.viewmodel.HomeCarouselPage
import com.pelranex.common.home.viewmodel.HomeCarouselPagesViewModel
import com.pelranex.common.home.viewmodel.HomeCarouselViewModel
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.toColor
import androidx.compose.ui.res.vectorResource
import com.pelranex.R
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.ui.preview.PreviewSmallLargeTablet
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyMedium

/**
 * The caller's modifier wraps only the column. The carousel area itself is sized by
 * carouselModifier, so loading, error and data content fill the same box.
 */
@Composable
fun HomeCarouselView(
    modifier: Modifier,
    homeCarouselViewModel: HomeCarouselViewModel
) {
    val state by homeCarouselViewModel.observeAsState()

    // A screen width of 600.dp or more picks the tablet layout and tablet images.
    val isTablet = screenWidth() >= 600.dp

    // On a tablet the height follows the width: 972.dp wide gives 972 / 2.43 = 400.dp tall. On a
    // phone the height stays at 240.dp whatever the width.
    val carouselModifier =
        if (isTablet) {
            Modifier.aspectRatio(2.43f)
        } else {
            Modifier.height(240.dp)
        }

    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Content that is none of the three cases below draws nothing, and the column collapses to
        // zero height.
        when (val content = state.content) {
            is HomeCarouselContent.Data ->
                Pager(carouselModifier, content.viewModel, isTablet)

            is HomeCarouselContent.Error ->
                HomeCarouselErrorView(carouselModifier, content)

            is HomeCarouselContent.Loading ->
                Box(
                    modifier = carouselModifier
                        .fillMaxSize()
                        .shimmerPlaceholder(
                            isLoading = true,
                            color = Color.greyMedium
                        )
                )

            else -> {}
        }
    }
}

@Composable
private fun Pager(
    modifier: Modifier,
    model: HomeCarouselPagesViewModel,
    isWide: Boolean
) {
    // The 'by' delegate reads the latest state each time it is used, including inside the effects
    // and the page lambda below.
    val state by model.observeAsState()

    // pageCount is a lambda, so the pager reads the current list size. Pages added or removed by
    // the view model change the count without recreating pagerState.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
        pageCount = { state.pages.size }
    )

    // This is keyed on the requested page, so it restarts, cancelling any scroll in progress, each
    // time the view model asks for a new page. With 3 pages, a request for page 5 fails the check
    // and is ignored.
    LaunchedEffect(state.currentPage) {
        // only scroll when the requested page exists in the pager
        if (state.currentPage < pagerState.pageCount) {
            pagerState.animateScrollToPage(state.currentPage)
        }
    }

    // pagerState is remembered, so this collector starts once. settledPage changes only after a
    // swipe or animation comes to rest, so the view model never sees half-finished swipes. The
    // initial page 0 is reported as soon as collection starts.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { currentPage ->
            state.onCurrentPageChanged(currentPage)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = modifier
        ) { pageIndex ->
            HomeCarouselPageView(
                page = state.pages[pageIndex],
                isWide = isWide
            )
        }

        // page indicator dots
        Row(
            Modifier
                .padding(top = 16.dp)
                .height(10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // With one page or none, no dots are drawn, but the row still takes its 16.dp padding
            // and 10.dp height.
            if (state.pages.size > 1) {
                repeat(state.pages.size) {
                    // currentPage is used here rather than settledPage, so the highlighted dot
                    // moves during a swipe, before the view model is told.
                    val color =
                        if (pagerState.currentPage == it) {
                            BannerTheme.colors.accent
                        } else {
                            Color.LightGray
                        }
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(color)
                            .size(6.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws one carousel page as a clickable card. Its action comes from page.actionBlock.
 */
@Composable
private fun HomeCarouselPageView(
    page: HomeCarouselPage,
    isWide: Boolean
) {
    // The wide flag picks between the tablet and mobile assets for both layers. A null asset is
    // simply skipped.
    val backgroundImage = if (isWide) page.tabletBackground else page.mobileBackground
    val centerImage = if (isWide) page.tabletContent else page.mobileContent
    // A page without its own background color falls back to the theme surface color.
    val background = page.backgroundColor?.toColor() ?: BannerTheme.colors.surface

    val shape = RoundedCornerShape(8.dp)

    // The padding comes before fillMaxSize, so the card sits 16.dp in from each side of the page.
    // The click area covers the whole card.
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize()
            .clickableWithAction(page.actionBlock),
        shape = shape,
        backgroundColor = background,
        elevation = 3.dp
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The background is drawn first so that the center image layers on top of it. Crop
            // fills the card and trims whatever overflows.
            backgroundImage?.let {
                VMDImage(
                    imageDescriptor = it,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // Fit keeps the whole center image visible and centered within the card.
            centerImage?.let {
                VMDImage(
                    imageDescriptor = it,
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Draws a fixed-style card: an icon tinted with the accent color above the centered error title.
 * The caller's modifier supplies the size.
 */
@Composable
private fun HomeCarouselErrorView(
    modifier: Modifier = Modifier,
    error: HomeCarouselContent.Error
) {
    val shape = RoundedCornerShape(8.dp)

    Card(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        shape = shape,
        backgroundColor = BannerTheme.colors.surface,
        elevation = 3.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VMDImage(
                imageDescriptor = error.icon,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(BannerTheme.colors.accent)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = error.title,
                color = when (Banner.current.value) {
                    Banner.THRIFTY_FOODS -> Color.Black
                    Banner.IGA -> BannerTheme.colors.primary
                },
                textAlign = TextAlign.Center,
                style = BannerTheme.typography.labelSmallRegular
            )
        }
    }
}

/////////////////////
///// PREVIEWS  /////
/////////////////////

@PreviewSmallLargeTablet
@Composable
private fun PreviewBackground() {
    // Shows only the background drawable, full size and cropped, under each preview configuration.
    PelranexPreview {
        Image(
            modifier = Modifier.fillMaxSize(),
            imageVector = ImageVector.vectorResource(R.drawable.banner_aisle_background),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    }
}

@PreviewSmallLargeTablet
@Composable
private fun PreviewErrorHomeCarousel() {
    // Stacks two error cards so the title color can be compared between the preview's default
    // banner and THRIFTY_FOODS.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PelranexPreview {
            HomeCarouselErrorView(
                modifier = Modifier.height(240.dp),
                error = HomeCarouselContent.Error(
                    icon = VMDImageDescriptor.Local(CommonImageResource.HOME_CAROUSEL_ERROR_ICON),
                    title = "An error has occured."
                )
            )
        }
        // Forcing THRIFTY_FOODS here exercises the black-title branch of HomeCarouselErrorView.
        PelranexPreview(banner = Banner.THRIFTY_FOODS) {
            HomeCarouselErrorView(
                modifier = Modifier.height(240.dp),
                error = HomeCarouselContent.Error(
                    icon = VMDImageDescriptor.Local(CommonImageResource.HOME_CAROUSEL_ERROR_ICON),
                    title = "An error has occured."
                )
            )
        }
    }
}
