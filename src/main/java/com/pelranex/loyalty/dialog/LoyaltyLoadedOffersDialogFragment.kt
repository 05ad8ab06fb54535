/*
 * Shows the loaded-offers loyalty screen as a bottom sheet. The factory function serializes
 * LoadedOffersNavigationData to JSON in the arguments bundle. The fragment decodes it lazily and
 * uses it to build its view model controller. The base class then hands the view model to
 * ComposableContent. The fragment also serves as its own navigation delegate, and it sets a black
 * navigation bar once its view exists.
 */
package com.pelranex.loyalty.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.pelranex.common.PelranexViewModelBottomSheetDialogFragment
import com.pelranex.common.offers.viewmodel.details.LoadedOffersNavigationData
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyLoadedOffersDialogNavigationDelegate
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyLoadedOffersDialogViewModel
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyLoadedOffersDialogViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import androidx.fragment.app.DialogFragment
import com.pelranex.extensions.jsonToNavigationDataBundle
import kotlinx.serialization.encodeToString

class LoyaltyLoadedOffersDialogFragment :
    PelranexViewModelBottomSheetDialogFragment<
            LoyaltyLoadedOffersDialogViewModelController,
            LoyaltyLoadedOffersDialogViewModel,
            LoyaltyLoadedOffersDialogNavigationDelegate
            >(), LoyaltyLoadedOffersDialogNavigationDelegate {
    // Decoded on first access with the same Json that the factory encodes with. The arguments must
    // already be set by then.
    private val navigationData by lazy {
        navigationDataFromJson<LoadedOffersNavigationData> {
            Json.decodeFromString(it)
        }
    }

    // Kept as a Lazy so the controller is created only once. Its first read also triggers decoding
    // of navigationData.
    private val viewModelControllerLazy = lazy {
        getViewModelController(
            LoyaltyLoadedOffersDialogViewModelController::class,
            navigationData
        )
    }

    // Every access returns the same cached controller.
    override val viewModelController: LoyaltyLoadedOffersDialogViewModelController
        get() = viewModelControllerLazy.value

    @Composable
    override fun ComposableContent(viewModel: LoyaltyLoadedOffersDialogViewModel) {
        LoyaltyLoadedOffersView(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the dialog or its window is null, the safe calls skip the colour change.
        super.onViewCreated(view, savedInstanceState)
        // Always show the bottom sheet dialog with a black nav bar
        dialog?.window?.setNavigationBarColor(Color.Black.toArgb())
    }
}

/**
 * Returns the plain DialogFragment type. Callers must use this factory rather than the
 * constructor, or navigationData will have no arguments to decode.
 */
fun newLoyaltyLoadedOffersDialogFragmentInstance(
    navigationData: LoadedOffersNavigationData,
): DialogFragment {
    return LoyaltyLoadedOffersDialogFragment().also {
        it.arguments = jsonToNavigationDataBundle(Json.encodeToString(navigationData))
    }
}
