/*
 * Reads the mass offers header description and ignores the Boolean in the pair.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.pelranex.common.offers.usecase.MassOffersViewData

internal object OffersBindMassOffersDescription : (Pair<Boolean, DataState<MassOffersViewData, Throwable>>) -> String {
    override fun invoke(pair: Pair<Boolean, DataState<MassOffersViewData, Throwable>>): String {
        // Falls back to an empty string when there is no value or no description.
        return pair.second.value()?.headerDescription?: ""
    }
}
