/*
 * Holds the user's Voila postal code and favorite-store state, and derives the availability to
 * display from them. Each derived property is recomputed on every read and depends only on these
 * two fields.
 */
package com.pelranex.common.user

import com.pelranex.common.model.voila.VoilaAvailability
import com.pelranex.common.model.voila.VoilaAvailabilityType
import com.pelranex.common.voila.model.VoilaFavouriteStore
import com.pelranex.common.voila.model.VoilaUserPostalCode

data class UserVoilaAvailability(
    val postalCode: VoilaUserPostalCode,
    val favoriteStore: VoilaFavouriteStore,
    val mustShowNoStoreSelectedDialog: Boolean
) {

    /**
     * A known postal code yields USER_POSTAL_CODE with that code as display info. Otherwise the
     * result is NOT_AVAILABLE with no display info.
     */
    val availabilityForPostalCode
        get() = when (postalCode) {
            VoilaUserPostalCode.NotAvailable -> VoilaAvailability(
                type = VoilaAvailabilityType.NOT_AVAILABLE
            )
            is VoilaUserPostalCode.Value -> VoilaAvailability(
                type = VoilaAvailabilityType.USER_POSTAL_CODE,
                displayInfo = postalCode.postalCode
            )
        }

    /**
     * Only Available maps to FAVORITE_STORE_POSTAL_CODE; both Default and NotAvailable give
     * NOT_AVAILABLE here.
     */
    val availabilityForFavoriteStore
        get() = when (favoriteStore) {
            VoilaFavouriteStore.Available -> VoilaAvailability(
                type = VoilaAvailabilityType.FAVORITE_STORE_POSTAL_CODE
            )
            else -> VoilaAvailability(
                type = VoilaAvailabilityType.NOT_AVAILABLE
            )
        }

    /**
     * The when has no else, so a new VoilaFavouriteStore case needs a branch here. With
     * favoriteStore Default and a postal code Value, the result is USER_POSTAL_CODE; with
     * Available, the store wins whatever the postal code is.
     */
    val availabilityForAddToCart
        get() = when (favoriteStore) {
            VoilaFavouriteStore.Default -> availabilityForPostalCode
            VoilaFavouriteStore.Available -> VoilaAvailability(
                type = VoilaAvailabilityType.FAVORITE_STORE_POSTAL_CODE
            )
            VoilaFavouriteStore.NotAvailable -> VoilaAvailability(
                type = VoilaAvailabilityType.NOT_AVAILABLE
            )
        }

}
