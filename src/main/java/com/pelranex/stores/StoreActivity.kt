/*
 * Phone-only store profile screen that shows a fixed map of one store and loads its details
 * through StoreDetailsViewController. onCreate builds the toolbar, map fragment and controller
 * from the injected storeSummaryViewData, and doOnResume and fetchData ask the controller to load.
 * The first onStoreDetailsLoaded callback requests the map asynchronously, and onMapReady adds the
 * marker and slides the details panel in from below. The storeDetailsLoaded flag ties these paths
 * together, so the map is requested once and no load starts after details have arrived.
 */
package com.pelranex.stores

import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.databinding.DataBindingUtil

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.controller.viewdata.StoreDetailViewData
import com.pelranex.controller.viewdata.StoreSummaryViewData
import com.pelranex.databinding.ActivityStoreBinding
import com.pelranex.shared.DeviceUtil

@ItchInjectable
class StoreActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * Both fields must be set before onCreate runs, because onCreate reads storeSummaryViewData
     * and loadDetails passes formattedDistance.
     */
    internal lateinit var formattedDistance: String
    internal lateinit var storeSummaryViewData: StoreSummaryViewData

    private lateinit var binding: ActivityStoreBinding
    /**
     * Becomes true on the first onStoreDetailsLoaded callback and is never reset, so later resumes
     * and fetches skip loading.
     */
    private var storeDetailsLoaded: Boolean = false
    private lateinit var mapFragment: SupportMapFragment
    private lateinit var storeDetailsViewController: StoreDetailsViewController

    override fun onCreate(savedInstanceState: Bundle?) {
        // On tablets the screen closes at once; super.onCreate still runs first because an
        // activity must call it, and nothing else is initialized.
        if (DeviceUtil.isTablet(this)) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store)

        setSupportActionBar(binding.storeToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = storeSummaryViewData.displayName

        // The camera starts centred on the store at zoom 16, so the map fragment opens already on
        // the right spot.
        val options = GoogleMapOptions().camera(
            CameraPosition.Builder()
                .target(LatLng(storeSummaryViewData.latitude, storeSummaryViewData.longitude))
                .zoom(16f)
                .build()
        )

        mapFragment = SupportMapFragment.newInstance(options)

        supportFragmentManager.beginTransaction().replace(R.id.store_profile_map, mapFragment).commit()

        storeDetailsViewController = StoreDetailsViewController(
                this,
                binding.storeDetailsView,
                object : StoreDetailsViewController.StoreDetailsListener {
                    override fun onStoreDetailsLoaded(storeDetailViewData: StoreDetailViewData, storeSummaryViewData: StoreSummaryViewData) {
                        // Only the first report requests the map; later reports do nothing.
                        if (!storeDetailsLoaded) {
                            mapFragment.getMapAsync(this@StoreActivity)
                            storeDetailsLoaded = true
                        }
                    }

                    override fun onStoreFavoriteClicked(storeId: String) {}
                }
        )
    }

    override fun onDestroy() {
        // On tablets onCreate finishes before the controller is created
        if (::storeDetailsViewController.isInitialized) {
            storeDetailsViewController.onDestroy()
        }
        super.onDestroy()
    }

    override fun doOnResume() {
        loadDetails()
    }

    override fun fetchData() {
        loadDetails()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Scrolls the camera down by the map height minus what DimenUtils.getDensityPixels returns
        // for 64, which moves the store up on screen; e.g. a 600 px map and a 128 px result scroll
        // by 472 px.
        googleMap.animateCamera(CameraUpdateFactory.scrollBy(
            0f,
            (resources.getDimensionPixelSize(R.dimen.store_details_map_height) -
                    DimenUtils.getDensityPixels(this@StoreActivity, 64)).toFloat()
        ))

        // Scroll and zoom gestures and the zoom buttons are turned off, leaving the map as a fixed
        // preview.
        googleMap.uiSettings.isScrollGesturesEnabled = false
        googleMap.uiSettings.isZoomGesturesEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false

        // The marker uses pin_vlocker when the store is a vLocker and pin otherwise.
        googleMap.addMarker(
            MarkerOptions()
                .position(LatLng(storeSummaryViewData.latitude, storeSummaryViewData.longitude))
                .title(storeSummaryViewData.displayName)
                .icon(BitmapDescriptorFactory.fromResource(
                    if (storeSummaryViewData.isVLocker) R.drawable.pin_vlocker else R.drawable.pin
                ))
        )

        animateStoreDetailsDetailsSection()
    }

    private fun loadDetails() {
        if (!storeDetailsLoaded) {
            storeDetailsViewController.load(storeSummaryViewData, formattedDistance)
        }
    }

    private fun animateStoreDetailsDetailsSection() {
        // The panel starts one screen height minus the map height below its place, e.g. 1920 − 600
        // = 1320 px, then slides to 0 over 500 ms after a 500 ms delay, slowing as it ends.
        val initialTranslation = DimenUtils.getScreenHeight(this) - resources.getDimensionPixelSize(R.dimen.store_details_map_height)

        binding.storeDetailsView.translationY = initialTranslation.toFloat()
        binding.storeDetailsView.visibility = View.VISIBLE
        binding.storeDetailsView.animate()
                .translationY(0f)
                .setDuration(500)
                .setStartDelay(500)
                .setInterpolator(DecelerateInterpolator())
                .start()
    }
}
