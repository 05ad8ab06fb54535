/*
 * Preview view models for the store locator screen, each with fixed values and its own
 * CancellableManager. They give one store row in the list, a details panel with no content, a map
 * with one pin, a search box with only a placeholder, and a top bar. Every callback is an empty
 * lambda or returns Unit. mockStoreLocatorViewModel is the entry point.
 */
package com.pelranex.stores.v2

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.shared.ListItemStyle
import com.pelranex.common.stores.model.MapCoordinates
import com.pelranex.common.stores.viewmodel.MapPinContent
import com.pelranex.common.stores.viewmodel.MapPosition
import com.pelranex.common.stores.viewmodel.MapViewModel
import com.pelranex.common.stores.viewmodel.SearchMarker
import com.pelranex.common.stores.viewmodel.StoreDetailsContent
import com.pelranex.common.stores.viewmodel.StoreDetailsViewModel
import com.pelranex.common.stores.viewmodel.StoreListContent
import com.pelranex.common.stores.viewmodel.StoreListViewModel
import com.pelranex.common.stores.viewmodel.StoreLocatorContentState
import com.pelranex.common.stores.viewmodel.StoreLocatorSearchBoxViewModel
import com.pelranex.common.stores.viewmodel.StoreLocatorViewModel
import com.pelranex.common.stores.viewmodel.defaultMapPosition
import com.pelranex.common.viewmodels.topbar.TopBarShoppingCartButtonViewData
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import com.pelranex.common.viewmodels.topbar.TopBarViewModel
import com.pelranex.common.viewmodels.topbar.TopBarViewModelImpl

/**
 * Fixed sample data for the store locator previews: the list shows the given rows, the map sits on
 * the banner's default position, and nothing reacts to taps.
 */
internal class PreviewStoreListViewModel(
    initialContent: List<StoreListContent>,
    override val state: StoreLocatorContentState = StoreLocatorContentState.MID
) : VMDViewModelImpl(CancellableManager()), StoreListViewModel {
    /**
     * The given rows are set once; nothing adds or removes rows later.
     */
    override val content = VMDListViewModelImpl(cancellableManager, initialContent)
    /**
     * State changes are ignored, so the list keeps the state passed in, MID by default.
     */
    override val onStateChanged: (StoreLocatorContentState) -> Unit = {}
}

private class PreviewStoreDetailsViewModel : VMDViewModelImpl(CancellableManager()), StoreDetailsViewModel {
    /**
     * An empty details list, matching the HIDDEN state below.
     */
    override val content = VMDListViewModelImpl<StoreDetailsContent>(cancellableManager)
    override val state: StoreLocatorContentState = StoreLocatorContentState.HIDDEN
    override val onStateChanged: (StoreLocatorContentState) -> Unit = {}
    override val onPlatformBackPressed: () -> Unit = {}
}

private class PreviewMapViewModel(override val pinList: List<MapPinContent>) : VMDViewModelImpl(CancellableManager()), MapViewModel {
    override val locationEnabled: Boolean = false
    /**
     * The map sits at the default position, where the sample pin is also placed.
     */
    override val position: MapPosition = defaultMapPosition
    override val searchMarker: SearchMarker = SearchMarker.NotSet
    override val onPositionChanged: (MapPosition) -> Unit = {}
}

private class PreviewStoreLocatorSearchBoxViewModel : VMDViewModelImpl(CancellableManager()), StoreLocatorSearchBoxViewModel {
    override val image: CommonImageResource = CommonImageResource.SEARCH_BAR_MAGNIFYING_ICON
    /**
     * Only a placeholder is given; searchedText stays null and onSearchResult ignores results.
     */
    override val placeHolderText: String? = "Search"
    override val searchedText: String? = null
    override fun onSearchResult(mapCoordinates: MapCoordinates?, searchTerm: String?) = Unit
}

private class PreviewStoreLocatorViewModel : VMDViewModelImpl(CancellableManager()), StoreLocatorViewModel {
    /**
     * The top bar shows only a title. More, share and card are off, the cart stream emits a single
     * Value holding null, and the navigation delegate provider returns null.
     */
    override val topBarViewModel: TopBarViewModel = TopBarViewModelImpl(
        topBarViewData = TopBarViewData(
            title = "STORES",
            more = false,
            share = false,
            card = false.just(),
            shoppingCart = TopBarShoppingCartButtonViewData.Value(null).just()
        ),
        navigationDelegateProvider = { null },
        cancellableManager = cancellableManager
    )
    override val resetContent: Boolean = false
    /**
     * One sample store; its identifier "1" and its name match the map pin below.
     */
    override val storeList: StoreListViewModel = PreviewStoreListViewModel(
        listOf(
            StoreListContent.Store(
                identifier = "1",
                listItemStyle = ListItemStyle.SINGLE,
                name = "Store",
                addressLine1 = "1 Main Street",
                addressLine2 = "City",
                distance = "1 km",
                actionBlock = {}
            )
        )
    )
    override val storeDetails: StoreDetailsViewModel = PreviewStoreDetailsViewModel()
    /**
     * One pin at the default map position, with empty callbacks.
     */
    override val map: MapViewModel = PreviewMapViewModel(
        listOf(MapPinContent("1", defaultMapPosition.coordinates, "Store", {}, {}))
    )
    override val searchBox: StoreLocatorSearchBoxViewModel = PreviewStoreLocatorSearchBoxViewModel()
    /**
     * Never calls the handler, so a tap on the user location does nothing.
     */
    override fun onUserLocationTapped(userLocationGrantedHandler: () -> Unit) = Unit
}

/**
 * Builds a new preview view model on every call.
 */
internal fun mockStoreLocatorViewModel(): StoreLocatorViewModel = PreviewStoreLocatorViewModel()
