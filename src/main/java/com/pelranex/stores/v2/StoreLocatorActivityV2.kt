/*
 * Runs the store locator screen and acts as its own navigation delegate for the shared view model.
 * onCreate sets up edge-to-edge drawing, starts Places only when checkPlayServices passes, then
 * renders the Compose view with onSearchClicked as its search callback. That callback launches the
 * Places autocomplete screen, and the result handler passes the chosen place's coordinates and
 * name back to viewModel.searchBox. The navigation overrides open the app's system settings or an
 * external maps app.
 */
package com.pelranex.stores.v2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.BasicPlaceAutocomplete
import com.google.android.libraries.places.widget.BasicPlaceAutocompleteActivity
import com.dralanor.coffeeshop.extensions.resString
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.R
import com.pelranex.common.PelranexViewModelActivity
import com.pelranex.common.stores.usecase.StoreDetailsViewData
import com.pelranex.common.stores.viewmodel.StoreLocatorNavigationDelegate
import com.pelranex.common.stores.viewmodel.StoreLocatorViewModel
import com.pelranex.common.stores.viewmodel.StoreLocatorViewModelController
import com.pelranex.core.LocalizedString
import com.pelranex.extensions.getViewModelController

@ItchInjectable
class StoreLocatorActivityV2 : PelranexViewModelActivity<StoreLocatorViewModelController, StoreLocatorViewModel, StoreLocatorNavigationDelegate>(), StoreLocatorNavigationDelegate {

    companion object {
        /**
         * Builds an explicit intent for this screen with no extras.
         */
        fun intent(context: Context): Intent = Intent(context, StoreLocatorActivityV2::class.java)
    }

    /**
     * Lazy, so the controller is looked up on first access rather than while the activity is being
     * constructed.
     */
    override val viewModelController: StoreLocatorViewModelController by lazy {
        getViewModelController<StoreLocatorViewModelController>(
            StoreLocatorViewModelController::class
        )
    }

    /**
     * Registered as a field initializer because AndroidX requires result callbacks to be
     * registered before the activity reaches STARTED.
     */
    private val startAutocomplete =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // With no result data nothing is forwarded. A null place forwards null
                    // coordinates and a null name.
                    result.data?.let {
                        val place = BasicPlaceAutocomplete.getPlaceFromIntent(it)
                        viewModel.searchBox.onSearchResult(
                            place?.location?.getAsMapCoordinates(),
                            place?.displayName
                        )
                    }
                }
                // Any other result code, such as RESULT_CANCELED, matches no branch and is
                // ignored.
                BasicPlaceAutocompleteActivity.RESULT_ERROR -> {
                    val status = result.data?.let { BasicPlaceAutocomplete.getResultStatusFromIntent(it) }
                    // When there is no data the status is null and the message ends with an empty
                    // string.
                    Log.e( "StoreLocator", "Unable to get places result: ${status ?: ""}")
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(getColor(R.color.primary)))
        // Without Places set up, a later search launch can fail, but onSearchClicked catches it
        // and only logs it.
        if (checkPlayServices()) {
            Places.initializeWithNewPlacesApiEnabled(this, resString(R.string.config_google_api_key))
        }
        setContent {
            StoreLocatorView(viewModel, ::onSearchClicked)
        }
    }

    /**
     * Pads the content view by the system-bar insets on the left, right and top. Bottom stays 0 so
     * content draws behind the navigation bar, and CONSUMED stops the insets reaching child views.
     */
    override fun setupEdgeToEdge() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(left = insets.left, right = insets.right, top = insets.top, bottom = 0) // No bottom padding
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun navigateToSystemAppSettings() {
        // The "package:" URI targets this app's own details page.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:$packageName".toUri()))
    }

    override fun navigateToExternalMaps(storeDetailsViewData: StoreDetailsViewData) {
        // For example, coordinates 51.5,-0.12 with address lines "1 Main St" and "Town" give
        // "geo:51.5,-0.12?q=1 Main St+Town".
        val gmmIntentUri =
            "geo:${storeDetailsViewData.summary.coordinates.latitude},${storeDetailsViewData.summary.coordinates.longitude}?q=${storeDetailsViewData.summary.addressLine1}+${storeDetailsViewData.summary.addressLine2}".toUri()
        val mapIntent =
            Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Pinning the package means the intent fails with ActivityNotFoundException when that app
        // is absent, which the catch below turns into an error toast.
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            startActivity(mapIntent)
        } catch (error: ActivityNotFoundException) {
            showLegacyToastErrorMessage(localizedStringSource[LocalizedString.STORE_DIRECTIONS_ERROR])
        }
    }

    /**
     * A null bounds value sets a null location bias.
     */
    private fun onSearchClicked(mapProjectBounds: LatLngBounds?) {
        try {
            val intent = BasicPlaceAutocomplete.IntentBuilder()
                .setLocationBias(mapProjectBounds?.let { RectangularBounds.newInstance(it) })
                .setInitialQuery(viewModel.searchBox.searchedText)
                .build(this)
            // The result arrives in startAutocomplete's callback.
            startAutocomplete.launch(intent)
        } catch (e: Exception) {
            // Any failure is only logged, and the user sees no feedback.
            Log.e("StoreLocator", Log.getStackTraceString(e))
        }
    }
}
