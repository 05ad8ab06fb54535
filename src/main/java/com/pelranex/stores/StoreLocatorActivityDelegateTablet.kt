/*
 * Runs the tablet store locator, where a store's details open in a panel that slides in from the
 * left beside the map. A tap on a list row or a map info window reaches onStoreClicked. In
 * selection mode that saves the store as favorite; otherwise it asks storeDetailsViewController to
 * load the store. The controller's onStoreDetailsLoaded callback then reveals the panel and calls
 * moveMapForDetails to pad the map and center it on the store. moveMapForDetails sets detailsOpen
 * and closeDetails clears it, and the back handling, map readiness and configuration changes all
 * branch on it.
 */
package com.pelranex.stores

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.controller.viewdata.StoreDetailViewData
import com.pelranex.controller.viewdata.StoreSummaryViewData

@ItchInjectable
class StoreLocatorActivityDelegateTablet(
    baseActivity: BaseActivity,
    storeSelectionMode: Boolean,
    fromModule: BaseStoreLocatorActivity.Module
) : StoreLocatorActivityDelegate(baseActivity, storeSelectionMode, fromModule) {
    /**
     * Created in onCreate. Because it is lateinit, calling onStoreClicked, onMapReady,
     * onConfigurationChanged or onDestroy before onCreate throws.
     */
    private lateinit var storeDetailsViewController: StoreDetailsViewController
    /**
     * Becomes true only in moveMapForDetails, once the map has been moved for a loaded store, not
     * when a load merely starts.
     */
    private var detailsOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back button first closes an open panel and finishes the screen only when no panel is
        // showing.
        binding.storeBackBtn.setOnClickListener {
            if (detailsOpen) {
                closeDetails()
            } else {
                finish()
            }
        }

        val storeLocatorStoreDetailsView = binding.storeLocatorStoreDetailsView!!
        storeDetailsViewController = StoreDetailsViewController(baseActivity, storeLocatorStoreDetailsView, object : StoreDetailsViewController.StoreDetailsListener {
            override fun onStoreDetailsLoaded(storeDetailViewData: StoreDetailViewData, storeSummaryViewData: StoreSummaryViewData) {
                val storeLocatorStoreDetailsView = binding.storeLocatorStoreDetailsView
                // This skips the slide-in when the panel is already visible, so loading another
                // store only recenters the map.
                if (storeLocatorStoreDetailsView == null || storeLocatorStoreDetailsView.visibility != View.VISIBLE) {
                    binding.storeLocatorStoreDetailsView?.let {
                        val view = it
                        // The slide distance is the panel's measured width, so an unmeasured panel
                        // would animate from 0 to 0 and appear without sliding.
                        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                            view.visibility = View.VISIBLE
                            animateStoreLocatorDetails(true)
                            moveMapForDetails(storeSummaryViewData)
                        } else {
                            // Wait until the view is measured before sliding it in
                            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                                        // Removing the listener makes the reveal happen once; left
                                        // attached, every later layout pass would re-show and
                                        // re-animate the panel.
                                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        view.visibility = View.VISIBLE
                                        animateStoreLocatorDetails(true)
                                        moveMapForDetails(storeSummaryViewData)
                                    }
                                }
                            })
                        }
                    }

                    // The close listener is reattached each time the panel is first shown, and
                    // again in onConfigurationChanged.
                    binding.storeLocatorStoreDetailsView?.binding?.storeLocatorDetailsHeader?.setCloseListener(object: StoreLocatorDetailsHeaderView.StoreLocatorDetailHeaderViewListener {
                        override fun onCloseClick() {
                            closeDetails()
                        }
                    })
                } else {
                    moveMapForDetails(storeSummaryViewData)
                }
            }

            override fun onStoreFavoriteClicked(storeId: String) {
                // Updating the adapter's favorite id keeps the store list in step with a favorite
                // toggled inside the panel.
                storesAdapter.favoriteStoreId = storeId
            }
        })

        // The controller was just created, so after a recreation with saved state it is asked to
        // refresh.
        savedInstanceState?.let {
            storeDetailsViewController.refresh()
        }
    }

    override fun onDestroy() {
        storeDetailsViewController.onDestroy()
        super.onDestroy()
    }

    override fun updateStoreListPadding(recyclerView: RecyclerView) {}

    /**
     * For Home, this calls the parent's onBackPressed directly, which bypasses this class's
     * panel-closing override. In the onboarding case that call's result becomes the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home ->
            // Respond to the action bar's Up/Home button
            if (!isFromOnboarding()) {
                super.doBackPressed()
                true
            } else {
                super.onBackPressed()
            }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)
        // The left padding equals the panel's right edge, so the map centers inside the area right
        // of the panel. For example, a right edge of 400 px gives 400 px of left padding. It is 0
        // when the layout has no panel.
        map.setPadding(binding.storeLocatorStoreDetailsView?.right ?: 0, 0, 0, 0)
        // A newly ready map is recentered on the loaded store if the panel was open.
        if (detailsOpen) {
            storeDetailsViewController.storeSummaryViewData?.let {
                moveMapForDetails(it)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (detailsOpen) {
            storeDetailsViewController.storeSummaryViewData?.let {
                moveMapForDetails(it)
            }
        }
        // Rebinding the header's close listener keeps its close button wired after the
        // configuration change.
        binding.storeLocatorStoreDetailsView?.binding?.storeLocatorDetailsHeader?.setCloseListener(object: StoreLocatorDetailsHeaderView.StoreLocatorDetailHeaderViewListener {
            override fun onCloseClick() {
                closeDetails()
            }
        })
    }

    /**
     * This pads the map, marks the panel open, then publishes a camera position at the store's
     * coordinates with zoom 16 and zero tilt and bearing.
     */
    fun moveMapForDetails(storeSummaryViewData: StoreSummaryViewData) {
        map?.setPadding(binding.storeLocatorStoreDetailsView?.right ?: 0, 0, 0, 0)
        detailsOpen = true
        forcedCameraPosition.value = CameraPosition(LatLng(storeSummaryViewData.latitude, storeSummaryViewData.longitude), ZOOMED_IN_LEVEL, 0f, 0f)
    }

    fun animateStoreLocatorDetails(openStoreLocatorDetails: Boolean) {
        // For a panel measured at 400 px, opening slides from x = -400 to 0 and closing slides
        // from 0 to -400, over 400 ms. Callers only reach this after finding the panel non-null,
        // which the !! assumes.
        val animation = TranslateAnimation(if (openStoreLocatorDetails) -binding.storeLocatorStoreDetailsView!!.measuredWidth.toFloat() else 0f, if (openStoreLocatorDetails) 0f else -binding.storeLocatorStoreDetailsView!!.measuredWidth.toFloat(), 0f, 0f).apply {
            duration = TRANSLATE_ANIMATION_DURATION
            repeatCount = 0
        }
        binding.storeLocatorStoreDetailsView?.startAnimation(animation)
    }

    override fun onStoreClicked(storeSummaryViewData: StoreSummaryViewData, distanceInKm: Float) {
        // In selection mode a tap chooses the store as favorite instead of opening its details.
        // Otherwise the distance is formatted for display by StoreHelper.
        if (storeSelectionMode) {
            setFavoriteStore(storeSummaryViewData)
        } else {
            storeDetailsViewController.load(storeSummaryViewData, StoreHelper.formatDistance(distanceInKm))
        }
    }

    /**
     * Back closes an open panel and consumes the event; only with no panel open does the parent
     * handle it.
     */
    override fun onBackPressed(): Boolean {
        if (detailsOpen) {
            closeDetails()
            return true
        }

        return super.onBackPressed()
    }

    fun closeDetails() {
        // The flag clears immediately, even when hiding the panel has to wait for layout. The map
        // padding is left as it was.
        detailsOpen = false
        binding.storeLocatorStoreDetailsView?.let {
            val view = it
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.visibility = View.INVISIBLE
                animateStoreLocatorDetails(false)
            } else {
                // Like the reveal, the hide waits until the panel has a measured size, then
                // detaches itself so it runs once.
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            view.visibility = View.INVISIBLE
                            animateStoreLocatorDetails(false)
                        }
                    }
                })
            }
        }
    }

    override fun onItemClick(viewDataWrapper: StoresAdapter.ViewDataWrapper) {
        // List rows and cluster info windows both route to onStoreClicked, so the two behave
        // alike.
        onStoreClicked(viewDataWrapper.storeSummaryViewData, viewDataWrapper.distanceInKm)
    }

    override fun onClusterItemInfoWindowsClicked(viewDataWrapper: StoresAdapter.ViewDataWrapper) {
        onStoreClicked(viewDataWrapper.storeSummaryViewData, viewDataWrapper.distanceInKm)
    }

    override fun showNoStoreLabel() {
        binding.storeLocatorNoStores.visibility = View.VISIBLE
        // With no store summaries the label sits at the top. Otherwise it is pushed below one item
        // plus the header; for example, an 80 px item and a 40 px header give a 120 px margin.
        if (summaryViewDatas.isEmpty()) {
            ViewHelper.setViewTopMargin(binding.storeLocatorNoStores, 0)
        } else {
            ViewHelper.setViewTopMargin(binding.storeLocatorNoStores, storeLocatorItemHeight + storeLocatorHeaderHeight)
        }
    }

    companion object {
        private const val TRANSLATE_ANIMATION_DURATION = 400L
        private const val ZOOMED_IN_LEVEL = 16f
    }
}
