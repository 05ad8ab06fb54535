package com.pelranex.loyalty.dialog

import androidx.fragment.app.DialogFragment
import com.pelranex.common.offers.viewmodel.details.LoadedOffersNavigationData
import com.pelranex.extensions.jsonToNavigationDataBundle
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The data is stored as JSON in the arguments so the fragment can decode it back with
 * Json.decodeFromString into LoadedOffersNavigationData.
 */
fun newLoyaltyLoadedOffersDialogFragmentInstance(
    navigationData: LoadedOffersNavigationData,
): DialogFragment {
    return LoyaltyLoadedOffersDialogFragment().also {
        it.arguments = jsonToNavigationDataBundle(Json.encodeToString(navigationData))
    }
}
