/*
 * Models a profile's favorite store as either NotSet or a Value that wraps store details. A Value
 * copies the nested details into flat fields once, when it is built.
 */
package com.pelranex.common.model.profile

import com.pelranex.common.http.overture.model.StoreDetails
import com.pelranex.common.model.Locale

sealed class FavoriteStore {
    data object NotSet : FavoriteStore()

    data class Value(
        val storeDetails: StoreDetails,
        val isDefaultStore: Boolean,
        private val locale: Locale
    ) : FavoriteStore() {
        val number: String = storeDetails.number ?: ""
        val displayName: String = storeDetails.displayName?.value(locale) ?: ""
        /**
         * Missing nested data becomes an empty string or false, so only clientNumber and scopeId
         * can be null. The postal and region codes come from the first address only.
         */
        val postalCode: String = storeDetails.fulfillmentLocation?.addresses?.getOrNull(0)?.postalCode ?: ""
        val regionCode: String = storeDetails.fulfillmentLocation?.addresses?.getOrNull(0)?.regionCode ?: ""
        val isServedByVoila: Boolean = storeDetails.propertyBag?.isServedByVoila?.value ?: false
        val clientNumber: String? = storeDetails.propertyBag?.clientNumber
        val scopeId: String? = storeDetails.scopeId
    }

    /**
     * NotSet is never the default store. A Value returns the flag it was built with.
     */
    fun isDefault(): Boolean = when(this) {
        NotSet -> false
        is Value -> isDefaultStore
    }
}
