/*
 * Draws the bottom tab bar as five items, each a Lottie icon over a one-line label, colored per
 * banner. Each item reads the current section from the MainViewModel state to set its selection,
 * icon direction and color, and reports taps through onMainSectionChanged. Side padding and item
 * width come from screen-width thresholds. Only the grocery item reports its layout coordinates,
 * which lets a hosting view place a spotlight anchor over it. Previews build a MainViewModelImpl
 * with preview dependencies for each banner and selection.
 */
package com.pelranex.navigation

import androidx.compose.ui.unit.dp
import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieClipSpec
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.R
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.main.MainSection
import com.pelranex.common.main.usecase.FavoriteShoppingListUseCasePreview
import com.pelranex.common.main.viewmodel.MainViewModel
import com.pelranex.common.main.viewmodel.MainViewModelImpl
import com.pelranex.common.preview.MainDialogUseCasePreview
import com.pelranex.common.preview.ShoppingCartServiceBridgePreview
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.preview.PreviewI18N
import com.pelranex.common.ui.sizeWithWidthThresholds
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.maize
import com.pelranex.common.ui.theme.redIga
import com.pelranex.lottie.LottieAnimationView

@Suppress("ktlint:standard:property-naming")
object NavigationBarView {
    /**
     * The object and the composable function share the name NavigationBarView. Callers reach this
     * value as NavigationBarView.bottomInset and draw the bar by calling NavigationBarView(...).
     */
    val bottomInset = 25.dp
}

/**
 * Fixed bar height, which is also the item width at the 600 dp threshold.
 */
private val backgroundHeight = 85.dp

@Composable
fun NavigationBarView(
    mainViewModel: MainViewModel,
    i18N: I18N,
    onGroceryItemPositioned: (LayoutCoordinates) -> Unit
) {
    // Read once so all five items share one width.
    val itemWidth = getItemWidth()

    BannerTheme {
        // The top corners are clipped before the background is drawn, so the color follows the 40
        // dp rounding. SpaceEvenly spreads the items over the width left after padding. With
        // fillMaxHeight each item spans the full 85 dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(backgroundHeight)
                .clip(shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp))
                .background(color = getBackgroundColor())
                .padding(horizontal = getHorizontalMargins()),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // Items appear in this fixed order. Each gets its own section, Lottie raw resource and
            // translated label, and all five share the view model.
            StandardItem(
                Modifier
                    .fillMaxHeight()
                    .width(itemWidth),
                MainSection.HOME,
                R.raw.lottie_home_nav_bar,
                i18N[KWordTranslation.TAB_BAR_ITEM_HOME],
                mainViewModel
            )
            StandardItem(
                Modifier
                    .fillMaxHeight()
                    .width(itemWidth)
                    .onGloballyPositioned {
                        // Runs on every layout pass, not once. The receiver must ignore repeats,
                        // as BottomNavigationView does with its child count.
                        onGroceryItemPositioned.invoke(it)
                    },
                MainSection.GROCERY,
                R.raw.lottie_products_nav_bar,
                i18N[KWordTranslation.TAB_BAR_ITEM_GROCERY],
                mainViewModel
            )
            StandardItem(
                Modifier
                    .fillMaxHeight()
                    .width(itemWidth),
                MainSection.LISTS,
                R.raw.lottie_lists_nav_bar,
                i18N[KWordTranslation.TAB_BAR_ITEM_LISTS],
                mainViewModel
            )
            StandardItem(
                Modifier
                    .fillMaxHeight()
                    .width(itemWidth),
                MainSection.OFFERS,
                R.raw.lottie_offers_nav_bar,
                i18N[KWordTranslation.TAB_BAR_ITEM_OFFERS],
                mainViewModel
            )
            StandardItem(
                Modifier
                    .fillMaxHeight()
                    .width(itemWidth),
                MainSection.FLYER,
                R.raw.lottie_flyers_nav_bar,
                i18N[KWordTranslation.TAB_BAR_ITEM_FLYERS],
                mainViewModel
            )

        }
    }
}

/**
 * Screen-width and padding pairs, from widest to narrowest: 1000 dp gives 128 dp, 600 dp gives 64
 * dp, and 0 dp gives 8 dp.
 */
@Composable
private fun getHorizontalMargins() = sizeWithWidthThresholds(
    *arrayOf(
        1000.dp to 128.dp,
        600.dp to 64.dp,
        0.dp to 8.dp
    )
)

/**
 * The 600 dp entry makes items as wide as the bar is high (85 dp), so they are square. The 0 dp
 * entry gives 60 dp.
 */
@Composable
private fun getItemWidth() = sizeWithWidthThresholds(
    *arrayOf(
        600.dp to backgroundHeight,
        0.dp to 60.dp
    )
)

/**
 * A when expression without else compiles only if it is exhaustive. Adding a Banner value
 * therefore breaks this function and getItemColor until both handle it.
 */
@Composable
fun getBackgroundColor() = when (Banner.current.value) {
    Banner.IGA -> Color.White
    Banner.THRIFTY_FOODS -> BannerTheme.colors.primary
}

@Composable
private fun StandardItem(
    modifier: Modifier, section: MainSection,
    @RawRes rawRes: Int,
    text: String,
    mainViewModel: MainViewModel
) {
    // Selection is derived, not stored. Because the state is observed, a section change recomposes
    // every item and updates icon direction and color together.
    val isSelected = section == mainViewModel.observeAsState().value.currentSection.section
    // Remembered so the same source survives recomposition. With indication null, taps show no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Tapping the already selected tab sends a reset route with its section; tapping
                // any other tab sends null. isSelected is the value captured at the last
                // composition.
                val resetRoute = RouteBuilder.reset()
                mainViewModel.onMainSectionChanged(
                    section,
                    route = if (isSelected) resetRoute else null
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimationView(
            rawRes,
            modifier = Modifier
                .padding(top = 20.dp, bottom = 8.dp)
                .size(26.dp),
            contentScale = ContentScale.Inside,
            clipSpec = LottieClipSpec.Progress(0f, 1f),
            // Plays forward when selected, rewinds quickly otherwise
            speed = when (isSelected) {
                // At -3.5 the rewind takes 1/3.5 of the forward time; for example, a 700 ms icon
                // animation rewinds in 200 ms.
                false -> -3.5f
                true -> 1f
            }
        )

        // One line only, so a long translation cannot make one item taller than the others.
        Text(
            text, Modifier
                .padding(bottom = 12.dp)
                .align(Alignment.CenterHorizontally),
            color = getItemColor(isSelected),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = BannerTheme.typography.labelXSmall
        )
    }
}

/**
 * IGA shows the selected label in redIga and the others in dark gray over a white bar. Thrifty
 * Foods shows maize and white over its primary color, matching getBackgroundColor.
 */
private fun getItemColor(isSelected: Boolean) = when (Banner.current.value) {
    Banner.IGA -> when (isSelected) {
        true -> Color.redIga
        false -> Color.DarkGray
    }
    Banner.THRIFTY_FOODS -> when (isSelected) {
        true -> Color.maize
        false -> Color.White
    }
}

/**
 * Each preview first initializes the previewer for its banner, so banner-dependent colors and
 * theme resolve, then shows one section as selected.
 */
@Preview
@Composable
fun NavigationBarViewPreviewHomeSelectedIga() {
    InitializePreviewer(Banner.IGA)
    NavigationBarView(
        mainViewModel = createNavigationViewModelPreview(MainSection.HOME),
        i18N = PreviewI18N(),
        {}
    )
}

@Preview
@Composable
fun NavigationBarViewPreviewListsSelectedIga() {
    InitializePreviewer(Banner.IGA)
    NavigationBarView(
        mainViewModel = createNavigationViewModelPreview(MainSection.LISTS),
        i18N = PreviewI18N(),
        {}
    )
}

/**
 * 1300 dp lies above both the 1000 dp and 600 dp thresholds, so this preview shows the widest
 * padding and item width.
 */
@Preview(widthDp = 1300)
@Composable
fun NavigationBarViewPreviewWideIga() {
    InitializePreviewer(Banner.IGA)
    NavigationBarView(
        mainViewModel = createNavigationViewModelPreview(MainSection.OFFERS),
        i18N = PreviewI18N(),
        {}
    )
}

@Preview
@Composable
fun NavigationBarViewPreviewHomeSelectedTF() {
    InitializePreviewer(Banner.THRIFTY_FOODS)
    NavigationBarView(
        mainViewModel = createNavigationViewModelPreview(MainSection.HOME),
        i18N = PreviewI18N(),
        {}
    )
}

@Preview
@Composable
fun NavigationBarViewPreviewListsSelectedTF() {
    InitializePreviewer(Banner.THRIFTY_FOODS)
    NavigationBarView(
        mainViewModel = createNavigationViewModelPreview(MainSection.LISTS),
        i18N = PreviewI18N(),
        {}
    )
}

@Preview(widthDp = 1300)
@Composable
fun NavigationBarViewPreviewWideTF() {
    InitializePreviewer(Banner.THRIFTY_FOODS)
    NavigationBarView(
        mainViewModel = createNavigationViewModelPreview(MainSection.OFFERS),
        i18N = PreviewI18N(),
        {}
    )
}

/**
 * Builds a MainViewModelImpl with preview dependencies and no navigation delegate. It then selects
 * the given section with no route, so the bar renders that section as current.
 */
@Composable
private fun createNavigationViewModelPreview(section: MainSection): MainViewModelImpl {
    return MainViewModelImpl(
        mainDialogUseCase = MainDialogUseCasePreview(),
        shoppingCartService = ShoppingCartServiceBridgePreview(),
        favoriteShoppingListUseCase = FavoriteShoppingListUseCasePreview(),
        navigationDelegateProvider = { null },
        cancellableManager = CancellableManager()
    ).apply {
        onMainSectionChanged(section)
    }
}
