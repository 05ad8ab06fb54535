/*
 * Runs a store locator screen: a map with clustered store pins, a list of nearby stores below it,
 * and a place search that recentres the map. Whenever the map camera settles, its position is
 * pushed into cameraPosition. While the screen is resumed, each distinct position triggers a
 * nearest-stores query through storeController. The result fills summaryViewDatas, the adapter and
 * the cluster items. Search results and device location move the map by writing to
 * forcedCameraPosition, and the map animates to whatever that subject holds. onCreate must run
 * first to build the binding and request the map, onMapReady then installs the map listeners, and
 * doOnResume/onPause open and close the query subscription.
 */
package com.pelranex.stores

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.BasicPlaceAutocomplete
import com.google.android.libraries.places.widget.BasicPlaceAutocompleteActivity
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.resString
import com.dralanor.coffeeshop.extensions.setSupportsChangeAnimation
import com.dralanor.coffeeshop.extensions.setPaddingTop
import com.dralanor.coffeeshop.extensions.showKeyboard
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.declarative.utilities.VMDDispatchQueues
import com.pelranex.BaseActivity
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.SSONavigationDataCore
import com.pelranex.common.dialog.voila.newVoilaDialogFragmentInstance
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.model.voila.VoilaDialogType
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.StoreController
import com.pelranex.controller.deeplinking.DeepLinkingController
import com.pelranex.controller.viewdata.CallbackResultViewData
import com.pelranex.controller.viewdata.NearestStoresViewData
import com.pelranex.controller.viewdata.StoreSummaryViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityStoreLocatorBinding
import com.pelranex.extensions.visibleMapDistanceInKm
import com.pelranex.extensions.toPublisher
import com.pelranex.multiscreen.MultiScreenActivityDelegate
import com.pelranex.presenter.storelocator.StoreLocatorPresenter
import com.pelranex.service.analytics.Screen
import com.pelranex.usecase.voila.VoilaNavigationUseCase
import com.pelranex.util.isNotNullOrEmpty
import com.pelranex.util.showShortSnackBar
import com.pelranex.util.StringUtils
import com.pelranex.viewmodel.voila.CFC2VoilaNavigationDelegate

import java.util.Locale

/**
 * Serves as map-ready callback, list listener, presenter listener and navigation delegate at once.
 * storeSelectionMode switches store taps between marking a favorite and opening the store screen.
 * fromModule chooses the fulfillment filter and the back behaviour. The lateinit collaborators
 * below are never assigned in this class, so they must be set before the lifecycle methods that
 * read them run.
 */
@ItchInjectable
open class StoreLocatorActivityDelegate(baseActivity: BaseActivity, protected val storeSelectionMode: Boolean, protected val fromModule: BaseStoreLocatorActivity.Module) : MultiScreenActivityDelegate(baseActivity), OnMapReadyCallback, StoresAdapter.StoreListener, StoreLocatorPresenter.Listener, CFC2VoilaNavigationDelegate {

    lateinit var storeController: StoreController

    lateinit var storeLocatorPresenter: StoreLocatorPresenter

    lateinit var deepLinkingController: DeepLinkingController

    lateinit var stringSource: LocalizedStringSource

    lateinit var voilaNavigationUseCase: VoilaNavigationUseCase

    lateinit var analyticsController: AnalyticsController

    /**
     * Kept under its own name so navigateToVoilaSSO can forward to the activity's implementation.
     */
    private val navigationBaseActivity: BaseActivity = baseActivity

    /**
     * Set when the user taps the my-location button; the next successful store load sends the
     * geolocation analytics event once and clears it.
     */
    private var storesReloadedBecauseOfGeolocation = false

    /**
     * Computed once in onCreate from the launch intent; onBackClick uses it to choose up
     * navigation over finish.
     */
    private var fromDeepLink = false

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Reads back the adapter installed in onCreate; using it before onCreate fails because binding
     * is still unset.
     */
    protected val storesAdapter: StoresAdapter
        get() = (binding.storeList as RecyclerView).adapter as StoresAdapter

    protected fun isFromOnboarding(): Boolean {
        return fromModule == BaseStoreLocatorActivity.Module.ONBOARDING
    }

    /**
     * Sent with every nearest-stores query, e.g. CART asks for DELIVERY_OR_PICKUP, CHECKOUT for
     * AT_LEAST_PICKUP, and any other module, onboarding included, for NONE.
     */
    private val storeFulfillmentMethodRequirement: StoreController.StoreFulfillmentMethod
        get() = when (fromModule) {
            BaseStoreLocatorActivity.Module.CART -> StoreController.StoreFulfillmentMethod.DELIVERY_OR_PICKUP
            BaseStoreLocatorActivity.Module.CHECKOUT -> StoreController.StoreFulfillmentMethod.AT_LEAST_PICKUP
            else -> StoreController.StoreFulfillmentMethod.NONE
        }

    protected lateinit var binding: ActivityStoreLocatorBinding

    /**
     * Name of the last applied search place, passed back as the initial query when search reopens;
     * cleared when the autocomplete returns without a place or error.
     */
    private var currentSearch: String? = null

    /**
     * Null until onMapReady; every map-dependent step either returns early or uses a safe call, so
     * without Play Services the map parts are skipped.
     */
    protected var map: GoogleMap? = null

    /**
     * At most one search pin exists; setSearchMarkerOnMap removes the old one before adding a new
     * one.
     */
    private var searchMarker: Marker? = null

    /**
     * Assigned in onMapReady. Store results only arrive after the camera idle listener installed
     * in that same call fires, so the result handlers always find it initialized.
     */
    private lateinit var clusterManager: ClusterManager<IgaMapItem>

    /**
     * Pixel heights of one list row and the list header, used for the list's top padding and the
     * no-stores label margin.
     */
    protected var storeLocatorItemHeight = baseActivity.resources.getDimensionPixelSize(R.dimen.store_locator_item_height)
    protected var storeLocatorHeaderHeight = baseActivity.resources.getDimensionPixelSize(R.dimen.store_locator_header_height)
    /**
     * Screens shorter than this show a snackbar instead of the no-stores label.
     */
    private var minimumScreenHeightForNoStoresLabel = baseActivity.resources.getDimensionPixelSize(R.dimen.store_locator_minimum_screen_height_no_stores_label)

    /**
     * Shared list of the current stores: cleared and refilled on each successful load, then handed
     * to the adapter and cluster manager.
     */
    @JvmField
    var summaryViewDatas = ArrayList<StoreSummaryViewData>()

    /**
     * cancellableManager holds the forced-camera subscription for the delegate's whole life;
     * pauseResumeCancellableManager holds the store query subscription and is cancelled on every
     * pause.
     */
    private var cancellableManager = CancellableManager()
    private var pauseResumeCancellableManager = CancellableManager()

    /**
     * Seeded with a default camera, so the map animates there as soon as onMapReady subscribes;
     * search results and device location overwrite it later.
     */
    protected val forcedCameraPosition = Publishers.behaviorSubject(CameraPosition(LatLng(45.5092468, -73.6505914), 13f, 0f, 0f))
    /**
     * Starts empty, so no store query runs until the map camera first becomes idle.
     */
    private val cameraPosition = Publishers.behaviorSubject<CameraPosition>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the content view and creates the binding; every later step reads binding, so this
        // must come first.
        binding = DataBindingUtil.setContentView(baseActivity, R.layout.activity_store_locator)

        setClickListeners()

        // The next button, which saves the chosen favorite, only exists in selection mode.
        binding.nextButton.isVisible = storeSelectionMode

        (binding.storeList as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = createStoresAdapter()
            setSupportsChangeAnimation(false)
            // The padding depends on the list height, so wait until the list is measured
            if (measuredWidth > 0 && measuredHeight > 0) {
                updateStoreListPadding(this)
            } else {
                // The listener removes itself on the first layout with a real size, so the padding
                // is applied once.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (measuredWidth > 0 && measuredHeight > 0) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            updateStoreListPadding(this@apply)
                        }
                    }
                })
            }
        }

        // Tapping the nav bar scrolls the list back to its first row.
        binding.storeNavBar.setOnClickListener {
            (binding.storeList as RecyclerView).smoothScrollToPosition(0)
        }

        // Check if Google Play Services is available
        if (checkPlayServices()) {
            // Places must be initialized before launchAutocomplete builds an autocomplete intent;
            // the key comes from string resources.
            Places.initializeWithNewPlacesApiEnabled(
                context,
                context.resString(R.string.config_google_api_key)
            )
            if (map == null) {
                // The map fragment lookup is posted 50 ms later, and only if no map was obtained
                // yet.
                binding.root.postDelayed({ showMap() }, 50)
            }
        } else {
            // Without Play Services the map container stays invisible, map stays null and no
            // camera event ever starts a store query.
            binding.storeMapContainer.visibility = View.INVISIBLE
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // Read once here; later intents do not change back navigation.
        fromDeepLink = isFromDeepLink(intent)

    }

    /**
     * Top padding leaves room for exactly one row and the header at the bottom of the list. E.g.
     * list height 1000 px, row 200, header 100 and 8 dp as 16 px gives 1000 - 200 - 100 - 16 = 684
     * px of padding. The negative scroll moves the content back by the same amount so the list
     * starts at its top.
     */
    open fun updateStoreListPadding(recyclerView: RecyclerView) {
        val paddingTop = binding.storeList.height - storeLocatorItemHeight - storeLocatorHeaderHeight - 8.dpToPx
        recyclerView.setPaddingTop(paddingTop)
        recyclerView.scrollBy(0, -paddingTop)
    }

    private fun setClickListeners() {
        binding.storeAutocompleteLayout.setOnClickListener { onAutocompleteClick() }
        binding.storeSearchBtn.setOnClickListener { onAutocompleteClick() }
        binding.storeBackBtn.setOnClickListener { onBackClick() }
        binding.nextButton.setOnClickListener { onNextClick() }
    }

    /**
     * Without a map the search is ignored entirely. A place with no location only updates the
     * search text, while one with a location also sets the adapter's searched place, moves the
     * camera and drops the search pin.
     */
    private fun applySearch(place: Place) {
        if (map == null) return
        val name = place.displayName ?: ""
        currentSearch = name
        binding.storeAutocompleteTv.setText(name)
        place.location?.let { latLng ->
            storesAdapter.searchedPlace = latLng
            forcedCameraPosition.value = CameraPosition(latLng, 13f, 0f, 0f)
            setSearchMarkerOnMap(name, latLng)
        }
    }

    private fun setSearchMarkerOnMap(name: String, location: LatLng) {
        searchMarker?.remove()
        searchMarker = map?.addMarker(MarkerOptions().position(location).icon(
            BitmapDescriptorFactory.fromResource(R.drawable.ic_search_result_pin)
        ).title(name))
    }

    override fun doOnResume() {
        super.doOnResume()

        // distinctUntilChanged skips identical camera positions, and switchMap drops a pending
        // query when a newer position arrives, so only the latest position's stores are shown. The
        // query also sends the current search text, the visible map distance (0 with no map) and
        // !storeSelectionMode.
        cameraPosition.distinctUntilChanged()
            .observeOn(VMDDispatchQueues.uiQueue)
            .switchMap { cameraPosition ->
                showDelayedLoadingIndicator()
                storeController.getNearestStores(
                    binding.storeAutocompleteTv.text.toString(),
                    cameraPosition.target.latitude,
                    cameraPosition.target.longitude,
                    map?.visibleMapDistanceInKm ?: 0,
                    !storeSelectionMode,
                    storeFulfillmentMethodRequirement
                ).toPublisher()
            }
            .observeOn(VMDDispatchQueues.uiQueue)
            .subscribe(pauseResumeCancellableManager)
            {
                retrieveStoresForMapPosition(it)
            }

        // Counted on every resume, not only on first display.
        analyticsController.trackScreenView(Screen.StoreLocator)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops the store query pipeline while paused; a fresh manager is created so
        // the next doOnResume has one to subscribe with.
        pauseResumeCancellableManager.cancel()
        pauseResumeCancellableManager = CancellableManager()
    }

    /**
     * The presenter only reaches this delegate between start and stop, and the device location is
     * asked for again on every start.
     */
    override fun onStart() {
        storeLocatorPresenter.attachListener(this)
        requestLocationUpdates()
    }

    override fun onStop() {
        storeLocatorPresenter.detachListener()
    }

    /**
     * Called once from onCreate; subclasses can override it to supply a different adapter.
     */
    open protected fun createStoresAdapter(): StoresAdapter {
        return StoresAdapter(this@StoreLocatorActivityDelegate, stringSource, storeSelectionMode)
    }

    protected fun setFavoriteStore(storeSummaryViewData: StoreSummaryViewData) {
        storesAdapter.favoriteStoreId = storeSummaryViewData.storeId
    }

    /**
     * The idle listener feeds the query pipeline, and the cluster manager is set up before any
     * result can arrive. Subscribing to forcedCameraPosition then animates at once to its current
     * value. The my-location layer is only enabled when a location permission is held.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        googleMap.setOnCameraIdleListener {
            cameraPosition.value = googleMap.cameraPosition
        }

        setupClusterManager(googleMap)

        forcedCameraPosition.subscribe(cancellableManager) { googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(it)) }

        if (checkLocationPermission()) {
            googleMap.isMyLocationEnabled = true
        }
    }

    /**
     * Returning false from the my-location listener keeps the map's own recentring while flagging
     * the next load as geolocation driven. A cluster tap zooms to the bounds of all its stores
     * with 100 px padding and consumes the event. A single pin tap forwards to onItemClick but
     * returns false so the default marker handling still runs. Marker and info window taps on the
     * map are routed through the cluster manager.
     */
    private fun setupClusterManager(googleMap: GoogleMap) {
        clusterManager = ClusterManager(context, googleMap)
        googleMap.setOnMyLocationButtonClickListener {
            storesReloadedBecauseOfGeolocation = true
            false
        }
        clusterManager.setRenderer(ClusterRenderer(googleMap, clusterManager))
        clusterManager.setOnClusterClickListener {
            val bounds = LatLngBounds.builder().apply {
                it.items.forEach { item -> include(item.getPosition()) }
            }.build()
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            true
        }
        clusterManager.setOnClusterItemClickListener {
            storesAdapter.getViewDataForStore(it.getStoreId())?.run { onItemClick(this) }
            false
        }
        clusterManager.setOnClusterItemInfoWindowClickListener {
            storesAdapter.getViewDataForStore(it.getStoreId())?.run { onClusterItemInfoWindowsClicked(this) }
        }

        googleMap.setOnMarkerClickListener(clusterManager)
        googleMap.setOnInfoWindowClickListener(clusterManager)
    }

    /**
     * In selection mode with a store id, the store becomes the favorite and the list redraws;
     * otherwise the store screen opens with the store and its formatted distance.
     */
    open fun onClusterItemInfoWindowsClicked(viewDataWrapper: StoresAdapter.ViewDataWrapper) {
        if (storeSelectionMode && viewDataWrapper.storeSummaryViewData.storeId != null) {
            storesAdapter.favoriteStoreId = viewDataWrapper.storeSummaryViewData.storeId
            storesAdapter.notifyDataSetChanged()
        } else {
            context.startActivity(
                Henson.with(context).gotoStoreActivity()
                    .formattedDistance(StoreHelper.formatDistance(viewDataWrapper.distanceInKm))
                    .storeSummaryViewData(viewDataWrapper.storeSummaryViewData).build()
            )
        }
    }

    /**
     * Outside selection mode a pin tap changes nothing here; subclasses may add behaviour.
     */
    open fun onItemClick(viewDataWrapper: StoresAdapter.ViewDataWrapper) {
        if (storeSelectionMode && viewDataWrapper.storeSummaryViewData.storeId != null) {
            storesAdapter.favoriteStoreId = viewDataWrapper.storeSummaryViewData.storeId
            storesAdapter.notifyDataSetChanged()
        }
    }

    private fun onAutocompleteClick() {
        launchAutocomplete(currentSearch)
    }

    /**
     * The search is biased to the currently visible map region when a map exists, and reopens with
     * the last query when one is set. Play Services failures are only logged, so the user sees
     * nothing happen.
     */
    private fun launchAutocomplete(searchString: String?) {
        try {
            context.showKeyboard()

            // Start the autocomplete intent.
            val intentBuilder = BasicPlaceAutocomplete.IntentBuilder().apply {
                map?.let {
                    setLocationBias(
                        RectangularBounds.newInstance(it.projection.visibleRegion.latLngBounds))
                }
                if (searchString.isNotNullOrEmpty()) {
                    setInitialQuery(searchString)
                }
            }
            val buildIntent = intentBuilder.build(context)
            buildIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivityForResult(buildIntent, PLACE_AUTOCOMPLETE_REQUEST_CODE)
        } catch (e: GooglePlayServicesRepairableException) {
            // An error occurred
            Log.e(TAG, Log.getStackTraceString(e))
        } catch (e: GooglePlayServicesNotAvailableException) {
            // An error occurred
            Log.e(TAG, Log.getStackTraceString(e))
        }
    }

    /**
     * A returned place is applied and may trigger the postal code dialog. An autocomplete error is
     * only logged. Any other result code clears the search back to the hint text and removes the
     * searched place from the adapter. The settings request code re-shows the map.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            PLACE_AUTOCOMPLETE_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> if (data != null) {
                    BasicPlaceAutocomplete.getPlaceFromIntent(data)?.let { place ->
                        applySearch(place)
                        showVoilaDialogIfNeeded(place)
                    }
                }
                BasicPlaceAutocompleteActivity.RESULT_ERROR -> if (data != null) {
                    val status = BasicPlaceAutocomplete.getResultStatusFromIntent(data)
                    Log.i(TAG, status?.statusMessage ?: "")
                }
                else -> {
                    storesAdapter.searchedPlace = null
                    currentSearch = null
                    binding.storeAutocompleteTv.setText(getString(R.string.places_autocomplete_search_hint))
                    binding.storeAutocompleteLayout.visibility = View.VISIBLE
                }
            }
            REQUEST_CHECK_SETTINGS -> {
                showMap()
            }
        }
    }

    /**
     * Only a valid postal code is checked against the service area. first() takes a single answer,
     * and the dialog opens only when it is true.
     */
    private fun showVoilaDialogIfNeeded(place: Place) {
        val placeAddressString = place.formattedAddress ?: ""

        // parsing original string to be able to call the postalCode service:
        // the postal code is the 7 characters before the last comma of the address
        val placePostalCode = formatPlaceAddressToPostalCode(placeAddressString)

        if (StringUtils.isValidPostalCode(placePostalCode)) {
            val voilaAreaUseCase = ServiceLocatorHolder.serviceLocator.createVoilaAreaUseCase()
            Promise.from(voilaAreaUseCase.isPostalCodeInsideVoilaArea(placePostalCode).first())
                .onSuccess { result ->
                    if (result) showVoilaDialog(placePostalCode)
                }
        }
    }

    /**
     * Takes the seven characters before the last comma, uppercased and trimmed. E.g. with the last
     * comma at index 20, it returns characters 13 to 19. A comma before index 7, or no comma at
     * all (index -1 gives -8), yields an empty string.
     */
    private fun formatPlaceAddressToPostalCode(placeAddressString: String): String {
        val postalCodeEndIndex = placeAddressString.indexOfLast { char ->
            char == ','
        }
        val postalCodeStartIndex = postalCodeEndIndex - 7
        if (postalCodeStartIndex < 0) return ""
        return placeAddressString.substring(postalCodeStartIndex, postalCodeEndIndex)
            .uppercase(Locale.getDefault())
            .trim()
    }

    /**
     * The dialog is shown with its class name as the fragment tag.
     */
    private fun showVoilaDialog(postalCode: String) {
        val voilaDialogNavigationData =
                VoilaDialogNavigationData(type = VoilaDialogType.USER_POSTAL_CODE, postalCode = postalCode,
                    originScreen = com.pelranex.common.analytics.Screen.StoreLocator)

        val voilaDialogFragment = newVoilaDialogFragmentInstance(baseActivity, voilaDialogNavigationData)
        voilaDialogFragment.show(supportFragmentManager, voilaDialogFragment.javaClass.name)
    }

    /**
     * getMapAsync ends in onMapReady on this delegate; the cast assumes the layout holds a
     * SupportMapFragment with this id.
     */
    private fun showMap() {
        binding.storeMapContainer.visibility = View.VISIBLE
        val mapFragment = supportFragmentManager.findFragmentById(R.id.store_map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * After a deep link, from onboarding, or as the task root, up navigation is used so the user
     * does not leave the app; otherwise the screen just finishes.
     */
    private fun onBackClick() {
        if (fromDeepLink || isFromOnboarding() || baseActivity.isTaskRoot) {
            baseActivity.handleUpNavigation()
        } else {
            finish()
        }
    }

    /**
     * Any chosen favorite is saved through the presenter. From onboarding the flow continues to
     * the main activity. Elsewhere this method closes the screen only when no favorite is chosen.
     */
    private fun onNextClick() {
        storesAdapter.getFavoriteStoreViewData()?.let { favorite ->
            storeLocatorPresenter.updateStore(favorite)
        }
        if (isFromOnboarding()) {
            baseActivity.gotoMainActivity()
        } else if (storesAdapter.getFavoriteStoreViewData() == null) {
            leave()
        }
    }

    /**
     * Presenter callback; the spinner and its blocking overlay always change together.
     */
    override fun setLoadingVisible(isVisible: Boolean) {
        binding.blockingLoading.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.blockingLoadingOverlay.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Hides the blocking loader before showing the message so the user can act again.
     */
    override fun displayErrorAlert(message: String) {
        binding.blockingLoading.visibility = View.GONE
        binding.blockingLoadingOverlay.visibility = View.GONE
        Snackbar.make(binding.storeList, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Reports RESULT_OK to the caller before closing.
     */
    override fun leave() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Returns true when it handled back itself, which only happens from onboarding; false leaves
     * back to the default handling.
     */
    override fun onBackPressed(): Boolean {
        if (isFromOnboarding()) {
            baseActivity.gotoMainActivity()
            return true
        }
        return false
    }

    /**
     * A null location, e.g. when no last location is known, is ignored. Otherwise the camera moves
     * there, which reloads stores once the camera settles, and the adapter receives the location.
     */
    private fun handleLocation(currentLocation: Location?) {
        currentLocation?.let {
            forcedCameraPosition.value = CameraPosition(LatLng(it.latitude, it.longitude), 13f, 0f, 0f)
            storesAdapter.currentLocation = LatLng(it.latitude, it.longitude)
        }
    }

    /**
     * Either fine or coarse permission is enough.
     */
    private fun checkLocationPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * List row callback: in selection mode it only marks the favorite, otherwise it opens the
     * store screen.
     */
    override fun onStoreClicked(storeSummaryViewData: StoreSummaryViewData, distanceInKm: Float) {
        if (storeSelectionMode) {
            setFavoriteStore(storeSummaryViewData)
        } else {
            context.startActivity(
                Henson.with(context).gotoStoreActivity()
                    .formattedDistance(StoreHelper.formatDistance(distanceInKm))
                    .storeSummaryViewData(storeSummaryViewData).build()
            )
        }
    }

    override fun onShopInStoreClicked() {
        onNextClick()
    }

    override fun onShopOnlineClicked() {
        voilaNavigationUseCase.navigateToVoila(this)
    }

    /**
     * On success the store list is replaced, the geolocation event is sent at most once, and the
     * first store flagged as favorite becomes the adapter's favorite. The no-stores label follows
     * the result's own flag. On failure, pins already on the map are left as they are and only the
     * loader hides. Otherwise a null result shows the no-stores label, and an error result shows
     * its message in a snackbar.
     */
    private fun retrieveStoresForMapPosition(eventData: CallbackResultViewData<NearestStoresViewData>) {
        if (eventData.isSuccess) {
            val result = eventData.result
            summaryViewDatas.clear()
            summaryViewDatas.addAll(result.storeSummaryViewDataList)
            if (storesReloadedBecauseOfGeolocation) {
                analyticsController.trackTapOnGeolocationButton()
                storesReloadedBecauseOfGeolocation = false
            }
            storesAdapter.notifyDataSetChanged()
            handleStoreList()

            for (storeSummaryViewData in summaryViewDatas) {
                if (storeSummaryViewData.isFavoriteStore) {
                    storesAdapter.favoriteStoreId = storeSummaryViewData.storeId
                    break
                }
            }
            if (result.displayNoNearbyStoresLabel()) {
                showNoStoreLabel()
            } else {
                binding.storeLocatorNoStores.visibility = View.GONE
            }
            if (summaryViewDatas.isEmpty()) {
                binding.storeList.visibility = View.GONE
            } else {
                binding.storeList.visibility = View.VISIBLE
            }
        } else {
            if (clusterManager.markerCollection != null && !clusterManager.markerCollection.markers.isEmpty()) {
                hideLoadingIndicator()
                return
            } else if (eventData.result == null) {
                binding.storeLocatorNoStores.visibility = View.VISIBLE
            } else {
                showShortSnackBar(binding.root, eventData.error.localizedMessage)
                binding.storeLocatorNoStores.visibility = View.GONE
            }
            binding.storeList.visibility = View.GONE
        }

        hideLoadingIndicator()
    }

    /**
     * On short screens a snackbar replaces the label. Otherwise, with no stores the label sits at
     * the bottom, and with stores it is lifted above the header and first row.
     */
    open fun showNoStoreLabel() {
        binding.storeLocatorNoStores.visibility = View.VISIBLE
        if (DimenUtils.getRealScreenHeight(baseActivity) < minimumScreenHeightForNoStoresLabel) {
            binding.storeLocatorNoStores.visibility = View.GONE
            Snackbar.make(binding.root, stringSource.get(LocalizedString.LOCATOR_NO_STORES), Snackbar.LENGTH_SHORT).show()
        } else if (summaryViewDatas.isEmpty()) {
            ViewHelper.setViewBottomMargin(binding.storeLocatorNoStores, 0)
        } else {
            ViewHelper.setViewBottomMargin(binding.storeLocatorNoStores, storeLocatorItemHeight + storeLocatorHeaderHeight)
        }
    }

    /**
     * Pins are rebuilt only when setData reports a change. Each store needs a non-null display
     * name and id, or the !! throws.
     */
    private fun handleStoreList() {
        if (storesAdapter.setData(summaryViewDatas)) {
            clusterManager.clearItems()
            summaryViewDatas.forEach {
                val lat = it.latitude
                val lng = it.longitude
                val latLng = LatLng(lat, lng)
                clusterManager.addItem(IgaMapItem(latLng, it.displayName!!, it.storeId!!, it.isVLocker))
            }
            clusterManager.cluster()
        }
    }

    /**
     * Both the cached last location and a fresh high-accuracy fix are requested, so the camera may
     * move twice. Without permission, only fine location is requested, and the answer comes back
     * in onRequestPermissionsResult.
     */
    private fun requestLocationUpdates() {
        if (checkLocationPermission()) {
            val locationTask = fusedLocationClient.lastLocation
            locationTask.addOnSuccessListener {
                handleLocation(it)
            }
            val currentLocationTask = fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, LocationCancellationToken())
            currentLocationTask.addOnSuccessListener {
                handleLocation(it)
            }
        } else {
            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_CODE_LOCATION)
        }
    }

    /**
     * Acts only when the map exists and the first requested permission was granted; it then
     * enables the my-location button and requests the location again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_LOCATION -> if (map != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (checkLocationPermission()) {
                    // For showing a move to my location button
                    map?.isMyLocationEnabled = true
                }
                requestLocationUpdates()
            }
        }
    }

    /**
     * Forwards SSO navigation to the hosting activity.
     */
    override fun navigateToVoilaSSO(navigationData: SSONavigationDataCore) {
        navigationBaseActivity.navigateToVoilaSSO(navigationData)
    }

    override fun supportsDeepLink(): Boolean {
        return true
    }

    /**
     * One store pin for the cluster manager, carrying the store id so taps can find the matching
     * list row. It has no snippet and a fixed z-index of 1.
     */
    inner class IgaMapItem(private val position: LatLng, private val title: String,
                           private val storeId: String, private val isVlocker: Boolean) : ClusterItem {

        override fun getPosition() = position

        override fun getSnippet() = null

        override fun getTitle() = title

        fun getStoreId() = storeId

        fun isVlocker() = isVlocker

        override fun getZIndex() = 1.0f

    }

    /**
     * Single stores use a locker pin or a regular pin, and groups use the group pin. Any group of
     * two or more stores is drawn as one cluster.
     */
    private inner class ClusterRenderer(map: GoogleMap, clusterManager: ClusterManager<IgaMapItem>) : DefaultClusterRenderer<IgaMapItem>(context, map, clusterManager) {
        override fun onBeforeClusterItemRendered(item: IgaMapItem, markerOptions: MarkerOptions) {
            markerOptions
                .icon(BitmapDescriptorFactory.fromResource(if (item.isVlocker()) R.drawable.pin_vlocker else R.drawable.pin))
                .title(item.getTitle())
        }

        override fun onBeforeClusterRendered(cluster: Cluster<IgaMapItem>, markerOptions: MarkerOptions) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_group_map))
        }

        override fun shouldRenderAsCluster(cluster: Cluster<IgaMapItem>): Boolean {
            return cluster.size > 1
        }
    }

    /**
     * Request codes used to route activity results and permission results back to the matching
     * handler.
     */
    companion object {
        private const val PLACE_AUTOCOMPLETE_REQUEST_CODE = 1
        private const val REQUEST_CHECK_SETTINGS = 0x3
        private const val REQUEST_CODE_LOCATION = 2
        private val TAG = StoreLocatorActivityDelegate::class.java.name
    }

}
