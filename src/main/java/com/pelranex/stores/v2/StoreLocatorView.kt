/*
 * Builds a store locator screen: a toolbar, a tappable search box, and a map with two draggable
 * sheets over it, one for the store list and one for store details. Screen width picks a narrow or
 * a wide layout. In the narrow layout the sheets slide up from the bottom and the map's content
 * area is the top half. In the wide layout the sheets fill a left panel and the map is padded on
 * its start side by that panel's width. Each sheet's position is synced both ways with its view
 * model's state: view model changes animate the sheet, and settled user drags are reported back
 * through onStateChanged.
 */
package com.pelranex.stores.v2

import android.content.res.Configuration
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.dralanor.compose.utils.navigationBarPadding
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.stores.viewmodel.StoreLocatorContentState
import com.pelranex.common.stores.viewmodel.StoreLocatorContentStateViewModel
import com.pelranex.common.stores.viewmodel.StoreLocatorSearchBoxViewModel
import com.pelranex.common.stores.viewmodel.StoreLocatorViewModel
import com.pelranex.common.ui.fontScale
import com.pelranex.common.ui.preview.PreviewLargeTablet
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.rememberLazyListStateForBaseScreen
import com.pelranex.common.ui.screenOrientation
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.searchBarHint
import com.pelranex.navigation.ToolbarView

import kotlin.math.roundToInt

/**
 * Callers receive the map's visible bounds when search is tapped, or null if the map has no
 * projection yet.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StoreLocatorView(
    storeLocatorViewModel: StoreLocatorViewModel,
    onSearchClicked: (LatLngBounds?) -> Unit,
) {
    // The test is inclusive, so a screen exactly 600dp wide still gets the narrow layout.
    val containerType =
        if (screenWidth() <= 600.dp) ContainerType.NARROW
        else ContainerType.WIDE

    // This is the fraction of the width given to the left panel. For example, in landscape it is
    // 0.3, so on a 1000dp-wide area the map gets 300dp of start padding and the sheets are 300dp
    // wide.
    val wideContainerLeftPanelWidthPercentage = getWideContainerLeftPanelWidthPercentage(screenOrientation(), fontScale())

    // The Saver keeps the camera position across activity recreation, such as rotation, so the map
    // does not jump back to its initial position.
    val cameraPositionState =
        rememberSaveable(saver = CameraPositionState.Saver) {
            CameraPositionState()
        }

    BannerTheme {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(BannerTheme.colors.background)
                    .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ToolbarView(topBarViewModel = storeLocatorViewModel.topBarViewModel)
            SearchBox(storeLocatorViewModel.searchBox) {
                // The projection is read at tap time, so the bounds match what the user currently
                // sees; it is null before the map has laid out.
                onSearchClicked(
                    cameraPositionState.projection?.visibleRegion?.latLngBounds
                )
            }
            // The constraints here are the space left under the toolbar and search box. Both the
            // map padding and the sheet anchors are computed from this maxWidth/maxHeight.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f)) {
                val mapPadding = when (containerType) {
                    ContainerType.WIDE -> PaddingValues(start = maxWidth * wideContainerLeftPanelWidthPercentage)
                    // Padding the bottom by half the height keeps the map's usable area in the top
                    // half, above the sheet's middle positions; a 700dp area gets 350dp of bottom
                    // padding.
                    ContainerType.NARROW -> PaddingValues(bottom = maxHeight / 2f)
                }
                StoreMapView(
                    modifier = Modifier.fillMaxSize(),
                    mapViewModel = storeLocatorViewModel.map,
                    contentPadding = mapPadding,
                    cameraPositionState = cameraPositionState,
                    onMyLocationButtonClick = storeLocatorViewModel::onUserLocationTapped
                )
                // Content is emitted after the map, so the sheets draw on top of it within this
                // Box.
                Content(
                    scope = this,
                    model = storeLocatorViewModel,
                    maxHeight = maxHeight,
                    containerType = containerType,
                    wideContainerLeftPanelWidthPercentage = wideContainerLeftPanelWidthPercentage
                )
            }
        }
    }
}

@Composable
private fun SearchBox(model: StoreLocatorSearchBoxViewModel, onSearchClicked: () -> Unit) {
    val uiState = model.observeAsState()

    Box(modifier = Modifier.fillMaxWidth().background(BannerTheme.colors.primary), contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp, bottom = 10.dp)
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(15.dp))
                .background(BannerTheme.colors.surface)
                .clickable(onClick = onSearchClicked),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(uiState.value.image),
                contentDescription = "",
                modifier = Modifier.fillMaxHeight().aspectRatio(1f),
                contentScale = ContentScale.Inside,
            )
            // Placeholder and searched text are independent; each renders only when non-null, and
            // both appear side by side if both are set.
            uiState.value.placeHolderText?.let {
                Text(
                    text = it,
                    color = Color.searchBarHint,
                    style = BannerTheme.typography.valueLargeRegular,
                )
            }

            uiState.value.searchedText?.let {
                Text(
                    text = it,
                    color = BannerTheme.colors.onSurface,
                    style = BannerTheme.typography.valueLargeRegular,
                )
            }
        }
    }
}

/**
 * Both sheets share the same BoxScope and overlap. The details sheet is emitted second, so it
 * draws above the list whenever both are visible.
 */
@Composable
private fun Content(
    scope: BoxScope,
    model: StoreLocatorViewModel,
    maxHeight: Dp,
    containerType: ContainerType,
    wideContainerLeftPanelWidthPercentage: Float
) {
    val storeHeight: Dp = getStoreHeight(containerType, fontScale())
    val sectionTitleHeight = 40.dp
    // The collapsed list shows exactly the section title and one store row above the navigation
    // bar; at font scale 1.0 that is 40 + 120dp plus the bar inset.
    val storeListViewCollapsedHeight = sectionTitleHeight + storeHeight + navigationBarPadding()

    StoreLocatorBottomSheet(
        scope = scope,
        maxHeight = maxHeight,
        collapsedHeight = storeListViewCollapsedHeight,
        model = model.storeList,
        containerType = containerType,
        wideContainerLeftPanelWidthPercentage = wideContainerLeftPanelWidthPercentage
    ) {
        // The same row and title heights are passed in so the list's layout matches the
        // collapsed-height arithmetic above.
        StoreListView(
            modifier = Modifier.fillMaxWidth(),
            storeHeight = storeHeight,
            sectionTitleHeight = sectionTitleHeight,
            storeListViewModel = model.storeList,
            state = rememberLazyListStateForBaseScreen(model)
        )
    }
    // Like the list sheet, the details sheet's collapsed height adds the navigation bar inset so
    // the visible part stays above the bar.
    StoreLocatorBottomSheet(
        scope,
        maxHeight,
        collapsedHeight = storeDetailsViewCollapsedHeight + navigationBarPadding(),
        model = model.storeDetails,
        containerType = containerType,
        wideContainerLeftPanelWidthPercentage = wideContainerLeftPanelWidthPercentage
    ) {
        StoreDetailsView(
            modifier = Modifier.fillMaxWidth(),
            storeDetailsViewModel = model.storeDetails,
            lazyListState = rememberLazyListStateForBaseScreen(model)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun StoreLocatorBottomSheet(
    scope: BoxScope,
    maxHeight: Dp,
    collapsedHeight: Dp,
    model: StoreLocatorContentStateViewModel,
    containerType: ContainerType,
    wideContainerLeftPanelWidthPercentage: Float,
    content: @Composable BoxScope.() -> Unit,
) {
    // This is the view model's requested state; the anchored state below holds the sheet's actual
    // position, and the two effects reconcile them.
    val viewModelState = model.observeAsState(model::state, initial = model.state)
    // The flag is true only between a view model request for HIDDEN and the next settled value,
    // which is what lets confirmValueChange accept HIDDEN.
    val hiddenState = remember { mutableStateOf(false) }
    val density = LocalDensity.current

    // The remember has no keys, so the anchors are fixed from the first composition's maxHeight,
    // collapsedHeight, density and containerType; later changes to these do not move the anchors.
    val uiState = remember {
        AnchoredDraggableState(
            initialValue = model.state,
            // HIDDEN is only accepted while the view model is requesting it
            confirmValueChange = {
                if (it == StoreLocatorContentState.HIDDEN) {
                    hiddenState.value
                } else {
                    true
                }
            },
        ).apply {
            // Anchors are downward y offsets in pixels from the container top. For example, with
            // maxHeight 800dp at density 2, EXPANDED is 0, MID is 640px, COLLAPSED is (800dp −
            // collapsed) × 2 and HIDDEN is 1600px, fully below the area.
            updateAnchors(
                when (containerType) {
                    ContainerType.NARROW -> {
                        DraggableAnchors {
                            StoreLocatorContentState.EXPANDED at 0f
                            StoreLocatorContentState.MID at with(density) { maxHeight.toPx() } * 0.4f
                            StoreLocatorContentState.COLLAPSED at with(density) { (maxHeight - collapsedHeight).toPx() }
                            StoreLocatorContentState.HIDDEN at with(density) { maxHeight.toPx() }
                        }
                    }

                    // In the wide layout the three visible states share offset 0, so the panel
                    // stays full height and only HIDDEN moves it off screen.
                    ContainerType.WIDE -> {
                        DraggableAnchors {
                            StoreLocatorContentState.EXPANDED at 0f
                            StoreLocatorContentState.MID at 0f
                            StoreLocatorContentState.COLLAPSED at 0f
                            StoreLocatorContentState.HIDDEN at with(density) { maxHeight.toPx() }
                        }
                    }
                }
            )
        }
    }

    val nestedScrollConnection = remember(uiState) { ConsumeSwipeInBottomSheetNestedScrollConnection(uiState) }

    // This runs when the view model's state changes and differs from the sheet. For HIDDEN it
    // raises the flag first so the move passes the gate at confirmValueChange, then it animates.
    LaunchedEffect(viewModelState.value) {
        if (uiState.currentValue != viewModelState.value) {
            if (viewModelState.value == StoreLocatorContentState.HIDDEN) {
                hiddenState.value = true
            }
            uiState.animateTo(viewModelState.value)
        }
    }

    // Once the sheet settles, the flag is cleared so user drags cannot reach HIDDEN. The view
    // model is told only when the value differs, so its own requests are not echoed back.
    LaunchedEffect(uiState.currentValue) {
        hiddenState.value = false
        if (uiState.currentValue != viewModelState.value) {
            model.onStateChanged(uiState.currentValue)
        }
    }

    // The corner radius tracks the offset in dp, capped at 15dp. At offset 0 (expanded, or any
    // visible wide state) the corners are square, while a sheet 6dp from the top gets 6dp corners.
    val roundedCornerCurrentSize by remember {
        derivedStateOf {
            with(density) { uiState.offset.toDp() }.coerceAtMost(15.dp)
        }
    }

    // The wide panel takes the left fraction of the width and is centered vertically. The narrow
    // sheet is inset 8dp on each side. Both are at least the full area height so no gap shows
    // below the sheet when it is offset.
    val topCornerWideModifier = when (containerType) {
        ContainerType.WIDE -> {
            with(scope) {
                Modifier
                    .fillMaxWidth(wideContainerLeftPanelWidthPercentage)
                    .align(Alignment.CenterStart)
            }.heightIn(min = maxHeight)
        }

        ContainerType.NARROW -> {
            Modifier
                .padding(start = 8.dp, end = 8.dp)
                .fillMaxWidth()
                .heightIn(min = maxHeight)
        }
    }
    // The offset is applied before the drag and clip modifiers so the touch area and rounded shape
    // move with the sheet. The fling treats half the distance between anchors as the threshold for
    // settling at the next anchor.
    Box(
        modifier = topCornerWideModifier
            .offset { IntOffset(x = 0, y = uiState.offset.roundToInt()) }
            .anchoredDraggable(
                state = uiState,
                orientation = Orientation.Vertical,
                flingBehavior = AnchoredDraggableDefaults.flingBehavior(uiState, { totalDistance -> totalDistance * 0.5f }, tween())
            )
            .nestedScroll(connection = nestedScrollConnection)
            .clip(
                RoundedCornerShape(
                    topStart = roundedCornerCurrentSize,
                    topEnd = roundedCornerCurrentSize
                )
            )
            .background(BannerTheme.colors.surface),
        content = content,
    )
}

/**
 * The preview renders the full screen with a mock view model at the large-tablet preview size.
 */
@PreviewLargeTablet
@Composable
private fun Preview() {
    PelranexPreview {
        StoreLocatorView(storeLocatorViewModel = mockStoreLocatorViewModel(), onSearchClicked = { })
    }
}

/**
 * Row height grows with font scale: 140dp above 1.15, 130dp above 1.0, and 120dp at exactly 1.0.
 * Below 1.0 the container type decides, giving 110dp for wide and 90dp for narrow.
 */
private fun getStoreHeight(
    containerType: ContainerType,
    fontSize: Float
) = if (fontSize > 1.15f) 140.dp
else if (fontSize > 1.0f) 130.dp
else if (fontSize == 1.0f) 120.dp
else if (containerType == ContainerType.WIDE) 110.dp
else 90.dp

/**
 * Only landscape gets 0.3. Portrait and any other orientation value get 0.4, leaving the map a
 * narrower share in portrait.
 */
private fun getWideContainerLeftPanelWidthPercentage(
    screenOrientation: Int,
    fontSize: Float
): Float {
    val isLandscape = screenOrientation == Configuration.ORIENTATION_LANDSCAPE

    return if (isLandscape) {
        0.3f
    } else {
        0.4f
    }
}
