/*
 * A stub VoilaAreaUseCase that answers every availability query with NOT_AVAILABLE and every
 * yes/no query with false. It never reads user, store or postal code data, and it ignores any
 * arguments. Each call returns a stream of one fixed value, so callers need no setup before using
 * it.
 */
package com.pelranex.common.voila.usecase

import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.model.voila.VoilaAvailability
import com.pelranex.common.model.voila.VoilaAvailabilityType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import org.reactivestreams.Publisher

class NoVoilaAreaUseCaseImpl : VoilaAreaUseCase {

    override fun isUserPostalCodeInsideVoilaArea(): Publisher<VoilaAvailability> {
        return notAvailable()
    }

    /**
     * This is the only Flow-based query. It emits false once, which matches the NOT_AVAILABLE
     * answers of the Publisher queries.
     */
    override fun isUserFavouriteStoreOrUserPostalCodeIfDefaultInVoila(): Flow<Boolean> {
        return flowOf(false)
    }

    override fun isUserFavoriteStoreInsideVoilaArea(): Publisher<VoilaAvailability> {
        return notAvailable()
    }

    override fun availabilityForUserFavouriteStoreOrUserPostalCodeIfDefault(): Publisher<VoilaAvailability> {
        return notAvailable()
    }

    override fun availabilityForUserFavouriteStoreOrUserPostalCode(): Publisher<VoilaAvailability> {
        return notAvailable()
    }

    override fun availabilityForUserFavouriteStore(): Publisher<VoilaAvailability> {
        return notAvailable()
    }

    override fun isStoreInsideVoilaArea(storeId: String): Publisher<VoilaAvailability> {
        return notAvailable()
    }

    /**
     * Returns false instead of NOT_AVAILABLE because the interface types this query as a Boolean.
     */
    override fun isPostalCodeInsideVoilaArea(postalCode: String): Publisher<Boolean> {
        return false.just()
    }

    /**
     * Builds a new VoilaAvailability on each call and sets only its type. Any other constructor
     * fields keep their default values.
     */
    private fun notAvailable(): Publisher<VoilaAvailability> = VoilaAvailability(VoilaAvailabilityType.NOT_AVAILABLE).just()
}
