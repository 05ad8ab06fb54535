/*
 * Wires the store locator screen around one storeSelected state flow, the search marker and the
 * user's location, which together drive the store list, store details, map pins, map position and
 * panel states. Selecting a store from the list or a pin hides the list, zooms the map to the
 * store and opens its details. Closing the details restores the list's previous state. Store
 * distances are measured from the searched point once a search sets a marker, and before that from
 * the user location. Location updates start on first appearance, stop on disappearance and restart
 * on the next appearance.
 */
package com.pelranex.common.stores.viewmodel

import com.pelranex.common.service.Location
import com.pelranex.common.stores.model.MapCoordinates
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.subscribeOn
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.common.analytics.Screen
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.extensions.shareInDefault
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Platform
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.stores.usecase.StoreLocatorUseCase
import com.pelranex.common.stores.usecase.StoreSelected
import com.pelranex.common.stores.usecase.UserLocationUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.voila.VoilaNavigationUseCaseCommon
import com.pelranex.common.user.OvertureProfileError
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.dialog.DialogButtonNavigationData
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.DialogResultData
import com.pelranex.common.viewmodels.topbar.TopBarContext
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

/**
 * Copies latitude and longitude from the location service type into the map type.
 */
private val Location.asMapCoordinates
    get() = MapCoordinates(
        latitude = latitude,
        longitude = longitude
    )

/**
 * Public reverse conversion, used below to pass the default map position as the fallback Location.
 */
val MapCoordinates.asLocation
    get() = Location(
        latitude = latitude,
        longitude = longitude
    )

@Factory
class StoreLocatorViewModelImpl(
    private val navigationDelegateProvider: () -> StoreLocatorNavigationDelegate?,
    useCase: StoreLocatorUseCase,
    voilaNavigationUseCase: VoilaNavigationUseCaseCommon,
    private val analyticsUseCase: AnalyticsUseCase,
    cancellableManager: CancellableManager,
    private val i18N: I18N,
    topBarUseCase: TopBarUseCase,
    platform: Platform,
    private val userLocationUseCase: UserLocationUseCase,
    @Named("DISPATCH_QUEUE_UI") uiThreadDispatchQueue: TrikotDispatchQueue,
    @Named("DISPATCH_QUEUE_BACKGROUND") private val backgroundDispatchQueue: TrikotDispatchQueue,
    coroutineFactory: CoroutineFactory
) : BaseScreenViewModelImpl(
    topBarUseCase.getTopBar(
        title = i18N[KWordTranslation.SECTION_TITLE_STORE_LOCATOR].uppercase(),
        context = TopBarContext.MORE
    ),
    navigationDelegateProvider, cancellableManager
), StoreLocatorViewModel {
    // Ids shared by the permission dialog built in onUserLocationTapped and the result check in
    // handleBackData; they must match for the settings button to work.
    companion object {
        const val permissionNotGrantedDialogId = "permissionNotGrantedDialogId"
        const val goToSettingsButtonId = "goToSettingsButtonId"
    }

    // Runs on the main dispatcher and hosts the shared user location and every coroutine launched
    // in this class.
    private val mainCoroutineScope = CoroutineScope(Dispatchers.Main)

    override val searchBox = StoreLocatorSearchBoxViewModelImpl(platform, i18N, cancellableManager)

    // Single source of truth for selection: None when nothing is chosen, Store after a list row or
    // pin tap. The list state, details content and state, and map position all derive from it.
    private val storeSelected = MutableStateFlow<StoreSelected>(StoreSelected.None)
    // The default map position is passed as the fallback location; the result is mapped to map
    // coordinates and shared among the map, the store distances and the details.
    private val userLocation: Flow<MapCoordinates?> = userLocationUseCase
        .userLocationOrDefault(defaultMapPosition.coordinates.asLocation)
        .map { it.asMapCoordinates }
        .shareInDefault(mainCoroutineScope)

    override val map =
        MapViewModelImpl(
            cancellableManager = cancellableManager,
            locationPermissionGranted = userLocationUseCase.hasGrantedPermission,
            userLocation = userLocation,
            coroutineFactory = coroutineFactory
        )


    // Stores are fetched around the map's current centre, whichever position kind it is. Distances
    // come from the search marker or, before any search, from the user location, and flatMapLatest
    // drops the old distance source when the marker changes. The work runs on Dispatchers.Default,
    // and the result is shared between the store list and the map pins.
    private val internalStoreList =
        useCase.getStores(
            mapCoordinates = map.publisherForPosition().asFlow().map {
                when (it) {
                    is MapPosition.Radius -> it.coordinates
                    is MapPosition.Zoom -> it.coordinates
                }
            },
            distanceCoordinates = searchBox.searchMarker.flatMapLatest {
                when (it) {
                    is SearchMarker.NotSet -> userLocation
                    is SearchMarker.Value -> flowOf(it.mapCoordinates)
                }
            }
        ).flowOn(Dispatchers.Default).asPublisher().shared()

    // Tapping a row selects that store, which hides this list through the state bound below.
    override val storeList = StoreListViewModelImpl(
        content = internalStoreList,
        i18N = i18N,
        uiThreadDispatchQueue = uiThreadDispatchQueue,
        onStoreSelected = { storeSelected.value = it },
        cancellableManager = cancellableManager
    )

    override val storeDetails: StoreDetailsViewModelImpl

    // The last list state other than HIDDEN, restored when the details close; it is null until the
    // list reports a state, and MID is used in that case.
    private var previousStoreListState: StoreLocatorContentState? = null

    init {
        // Details load only for Store selections, so None emits nothing here and the panel is
        // hidden through its state instead. Distances use the user location, not the search
        // marker.
        storeDetails = StoreDetailsViewModelImpl(
            content = storeSelected.filterIsInstance<StoreSelected.Store>()
                .map { it.store }
                .let { stores ->
                    useCase.getDetails(
                        store = stores,
                        distanceCoordinates = userLocation.filterNotNull()
                    )
                        .flowOn(Dispatchers.Default)
                        .asPublisher()
                        .shared()
                },
            uiThreadDispatchQueue = uiThreadDispatchQueue,
            i18N = i18N,
            cancellableManager = cancellableManager,
            onClose = { storeSelected.value = StoreSelected.None },
            onCallStore = {
                    data -> data.phoneNumber?.let { phoneNumber ->
                analyticsUseCase.track("call_store", itemName = data.summary.name)
                // Reached only when the store has a phone number; the tap is tracked before
                // navigating.
                navigationDelegateProvider()?.navigateToPhoneCall(phoneNumber)

            }
            },
            onFavorite = { data ->
                analyticsUseCase.track("favorite_store", itemName = data.summary.name)
                try {
                    // Only the not-logged-in error is caught, which sends the user to the login
                    // flow for this screen; other errors propagate.
                    useCase.setAsFavorite(data.summary)
                } catch (error: OvertureProfileError.NotLoggedIn) {
                    navigationDelegateProvider()
                        ?.navigateToGigya(
                            GigyaNavigationData.Login(screen = Screen.StoreLocator)
                        )
                }
            },
            onDirections = { data ->
                navigationDelegateProvider()?.navigateToExternalMaps(data)
            },
            onVoila = { navigationDelegateProvider()?.let { voilaNavigationUseCase.navigateToVoila(it) } },
            onEmailStore = { email ->
                navigationDelegateProvider()?.navigateToEmail(
                    email,
                    i18N[KWordTranslation.STORE_EMAIL_SUBJECT]
                )
            }

        )
        // Each store becomes a pin whose pin tap and info tap both select it. Equal consecutive
        // lists are skipped, and pins are built on the background queue and delivered on the UI
        // queue.
        map.bindPinList(
            publisher = internalStoreList
                .filterValue()
                .distinctUntilChanged()
                .map { data ->
                    data.allStores.map { storeViewData ->
                        MapPinContent(
                            identifier = storeViewData.id,
                            coordinates = storeViewData.coordinates,
                            name = storeViewData.name,
                            pinActionBlock = { storeSelected.value = StoreSelected.Store(storeViewData) },
                            infoActionBlock = { storeSelected.value = StoreSelected.Store(storeViewData) }
                        )
                    }
                }
                .subscribeOn(backgroundDispatchQueue)
                .observeOn(uiThreadDispatchQueue)
        )

        // Deselecting re-emits the map's current position, so the map does not move; selecting
        // zooms to the store at level 13.
        map.bindPosition(
            publisher = storeSelected.map { storeSelected ->
                when (storeSelected) {
                    is StoreSelected.None -> map.position
                    is StoreSelected.Store -> MapPosition.Zoom(
                        coordinates = storeSelected.store.coordinates,
                        zoomLevel = 13f
                    )
                }
            }.asPublisher()
        )

        map.bindSearchMarker(
            publisher = searchBox.searchMarker.asPublisher()
        )

        // Any selection hides the list, and clearing the selection restores the remembered state.
        // For example, a list that was EXPANDED before a store tap comes back EXPANDED after the
        // details close.
        storeList.bindState(
            publisher = storeSelected.asPublisher().map {
                when (it) {
                    is StoreSelected.None -> previousStoreListState ?: StoreLocatorContentState.MID
                    is StoreSelected.Store -> StoreLocatorContentState.HIDDEN
                }
            }
        )

        // Records every visible list state, including changes made outside this binding, and never
        // the HIDDEN set on selection, so the remembered state survives the selection.
        storeList.publisherForState().subscribe(cancellableManager) { state ->
            if (state != StoreLocatorContentState.HIDDEN) {
                previousStoreListState = state
            }
        }

        // switchMap follows the map only for the current store. While the map centre exactly
        // equals the store's coordinates, the details sit at MID; any other centre moves them to
        // COLLAPSED, and clearing the selection hides them.
        storeDetails.bindState(
            publisher = storeSelected.asPublisher().switchMap { storeSelected ->
                when (storeSelected) {
                    is StoreSelected.None -> just(StoreLocatorContentState.HIDDEN)
                    is StoreSelected.Store -> map.publisherForPosition().map { mapPosition ->
                        if (mapPosition.coordinates == storeSelected.store.coordinates) {
                            StoreLocatorContentState.MID
                        } else {
                            StoreLocatorContentState.COLLAPSED
                        }
                    }
                }
            }
        )

        // Each new search result recentres the map on the marker at defaultZoomLevel; NotSet is
        // ignored.
        searchBox.searchMarker.asPublisher().subscribe(cancellableManager) { marker ->
            if (marker is SearchMarker.Value) {
                map.onPositionChanged(MapPosition.Zoom(coordinates = marker.mapCoordinates, zoomLevel = defaultZoomLevel))
            }
        }
    }

    // Starts location updates only if permission is already granted; the call runs in a coroutine
    // on the main scope.
    override fun onAppearFirst() {
        mainCoroutineScope.launch {
            userLocationUseCase.initiateLocationUpdatesIfGranted()
        }
    }

    private var locationUpdatesStopped = false

    // Restarts updates only once onDisappear has stopped them. The flag is cleared first, so a
    // later onAppear without a disappearance does nothing.
    override fun onAppear() {
        if (locationUpdatesStopped) {
            locationUpdatesStopped = false
            mainCoroutineScope.launch {
                userLocationUseCase.initiateLocationUpdatesIfGranted()
            }
        }
    }

    override fun onDisappear() {
        // Stopping here balances the start in onAppearFirst and onAppear, so location is not
        // tracked while the screen is hidden.
        userLocationUseCase.stopLocationUpdates()
        // Tells the next onAppear that it must restart updates.
        locationUpdatesStopped = true
    }

    // Reads the permission's current value once: if granted, the handler runs; otherwise a dialog
    // offers the system settings or cancel. The tap is tracked in both cases.
    override fun onUserLocationTapped(userLocationGrantedHandler: () -> Unit) {
        mainCoroutineScope.launch {
            if (userLocationUseCase.hasGrantedPermission.first()) {
                userLocationGrantedHandler()
            } else {
                navigationDelegateProvider()?.showDialog(
                    navigationData = DialogNavigationData(
                        dialogId = permissionNotGrantedDialogId,
                        imageResource = CommonImageResource.ICON_LOCATION,
                        title = i18N[KWordTranslation.STORE_LOCATOR_LOCATION_PERMISSION_TITLE],
                        message = i18N[KWordTranslation.STORE_LOCATOR_LOCATION_PERMISSION_MESSAGE],
                        buttons = listOf(
                            DialogButtonNavigationData(
                                actionId = goToSettingsButtonId,
                                title = i18N[KWordTranslation.STORE_LOCATOR_LOCATION_PERMISSION_BUTTON_GO_TO_SETTINGS].uppercase(),
                                buttonStyle = PelranexButtonStyle.ACCENT
                            ),
                            DialogButtonNavigationData(
                                actionId = "",
                                title = i18N[KWordTranslation.CANCEL].uppercase(),
                                buttonStyle = PelranexButtonStyle.NEGATIVE
                            )
                        )
                    )
                )
            }
            analyticsUseCase.track("geolocation_click")
        }
    }

    // Only results from the permission dialog are handled; Cancel carries an empty action id,
    // matches no branch and does nothing.
    override fun handleBackData(resultKey: String, resultSerializedData: String) {
        if (resultKey == permissionNotGrantedDialogId) {
            val dialogData = DialogResultData.fromJson(resultSerializedData)
            when (dialogData.selectedActionId) {
                // The settings button opens the app's system settings, where location can be allowed.
                goToSettingsButtonId -> navigationDelegateProvider()?.navigateToSystemAppSettings()
            }
        }
    }
}
