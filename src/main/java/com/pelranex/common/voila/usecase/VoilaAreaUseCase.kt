/*
 * Defines the queries for whether the Voila area covers the user's postal code, the user's
 * favourite store, a given store or a given postal code. Most queries return a Publisher of
 * VoilaAvailability. The postal-code check returns a Publisher of Boolean, and one combined check
 * returns a coroutine Flow.
 */
package com.pelranex.common.voila.usecase

import com.pelranex.common.model.voila.VoilaAvailability

import kotlinx.coroutines.flow.Flow

import org.reactivestreams.Publisher

interface VoilaAreaUseCase {

    fun isUserPostalCodeInsideVoilaArea(): Publisher<VoilaAvailability>

    fun availabilityForUserFavouriteStoreOrUserPostalCodeIfDefault(): Publisher<VoilaAvailability>

    fun availabilityForUserFavouriteStoreOrUserPostalCode(): Publisher<VoilaAvailability>

    fun availabilityForUserFavouriteStore(): Publisher<VoilaAvailability>

    fun isUserFavoriteStoreInsideVoilaArea(): Publisher<VoilaAvailability>

    /**
     * This is the only member that returns a Flow, so callers collect it from a coroutine instead
     * of subscribing to a Publisher.
     */
    fun isUserFavouriteStoreOrUserPostalCodeIfDefaultInVoila(): Flow<Boolean>

    fun isStoreInsideVoilaArea(storeId: String): Publisher<VoilaAvailability>

    fun isPostalCodeInsideVoilaArea(postalCode: String): Publisher<Boolean>
}
