/*
 * Turns repository states for the user's postal code, favourite store, a given store or a typed
 * postal code into VoilaAvailability values or booleans. Each public method builds a new reactive
 * chain from the two repositories, and the class keeps no other state. Most chains first drop
 * states failing hasData(initStateAsData = false), then map the value through the private
 * factories at the end. The favourite-store combinations use switchMap, so each new store state
 * replaces any postal-code stream started for the previous one.
 */
package com.pelranex.common.voila.usecase

import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.common.model.voila.VoilaAvailability
import com.pelranex.common.model.voila.VoilaAvailabilityType
import com.pelranex.common.voila.model.VoilaFavouriteStore
import com.pelranex.common.voila.model.VoilaUserPostalCode
import com.pelranex.common.voila.repository.DeliverabilityRepository
import com.pelranex.common.voila.repository.VoilaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import org.reactivestreams.Publisher

class VoilaAreaUseCaseImpl(
    private val deliverabilityRepository: DeliverabilityRepository,
    private val voilaRepository: VoilaRepository
) : VoilaAreaUseCase {

    /**
     * Unlike the private helper below, this chain has no hasData filter, so every repository state
     * is mapped and one without a Value yields NOT_AVAILABLE.
     */
    override fun isUserPostalCodeInsideVoilaArea(): Publisher<VoilaAvailability> =
        voilaRepository.availabilityForUserPostalCode().map { state ->
            when (val value = state.value()) {
                is VoilaUserPostalCode.Value -> userPostalCode(value.postalCode)
                else -> notAvailable()
            }
        }

    override fun isUserFavouriteStoreOrUserPostalCodeIfDefaultInVoila(): Flow<Boolean> {
        // FAVORITE_STORE_POSTAL_CODE and USER_POSTAL_CODE both map to true; only NOT_AVAILABLE
        // maps to false.
        return availabilityForUserFavouriteStoreOrUserPostalCodeIfDefault().map {
            it.type != VoilaAvailabilityType.NOT_AVAILABLE
        }.asFlow()
    }

    override fun isUserFavoriteStoreInsideVoilaArea(): Publisher<VoilaAvailability> =
        voilaRepository.availabilityForFavouriteStore()
            .filter { it.hasData(initStateAsData = false) }
            .map { state ->
                when (state.value()) {
                    is VoilaFavouriteStore.Available -> favouriteStore()
                    else -> notAvailable()
                }
            }

    /**
     * It checks the same Available case as the favourite store but reports SELECT_STORE, so
     * callers can tell a chosen store from the favourite.
     */
    override fun isStoreInsideVoilaArea(storeId: String): Publisher<VoilaAvailability> =
        voilaRepository.availabilityForStore(storeId)
            .filter { it.hasData(initStateAsData = false) }
            .map { state ->
                when (state.value()) {
                    is VoilaFavouriteStore.Available -> selectStore()
                    else -> notAvailable()
                }
            }

    /**
     * A Default store falls back to the live postal-code stream; any other non-Available state
     * becomes a single NOT_AVAILABLE.
     */
    override fun availabilityForUserFavouriteStoreOrUserPostalCodeIfDefault(): Publisher<VoilaAvailability> =
        voilaRepository.availabilityForFavouriteStore()
            .filter { it.hasData(initStateAsData = false) }
            .switchMap { store ->
                when (store.value()) {
                    is VoilaFavouriteStore.Available -> just(favouriteStore())
                    is VoilaFavouriteStore.Default -> availabilityForUserPostalCode()
                    else -> just(notAvailable())
                }
            }

    override fun availabilityForUserFavouriteStoreOrUserPostalCode(): Publisher<VoilaAvailability> =
        availabilityForUserFavouriteStore().switchMap {
            when (it.type) {
                // Any other type, including the NOT_AVAILABLE that a Default store produces,
                // switches to the postal-code stream; for example, Default then a postal-code
                // Value gives USER_POSTAL_CODE with that code.
                VoilaAvailabilityType.FAVORITE_STORE_POSTAL_CODE -> just(it)
                else -> availabilityForUserPostalCode()
            }
        }

    override fun availabilityForUserFavouriteStore(): Publisher<VoilaAvailability> =
        voilaRepository.availabilityForFavouriteStore()
            .filter { it.hasData(initStateAsData = false) }
            .map { state ->
                when (state.value()) {
                    is VoilaFavouriteStore.Available -> favouriteStore()
                    is VoilaFavouriteStore.Default -> notAvailable()
                    else -> notAvailable()
                }
            }

    override fun isPostalCodeInsideVoilaArea(
        postalCode: String
    ): Publisher<Boolean> =
        deliverabilityRepository.postalCodeInsideVoilaArea(postalCode)
            .filter { it.hasData(initStateAsData = false) }
            .map { it.value() ?: false }

    private fun availabilityForUserPostalCode(): Publisher<VoilaAvailability> =
        voilaRepository.availabilityForUserPostalCode()
            .filter { it.hasData(initStateAsData = false) }
            .map { state ->
                when (val value = state.value()) {
                    is VoilaUserPostalCode.Value -> userPostalCode(value.postalCode)
                    else -> notAvailable()
                }
            }

    private fun notAvailable() = VoilaAvailability(VoilaAvailabilityType.NOT_AVAILABLE)

    private fun favouriteStore() =
        VoilaAvailability(VoilaAvailabilityType.FAVORITE_STORE_POSTAL_CODE)

    private fun selectStore() =
        VoilaAvailability(VoilaAvailabilityType.SELECT_STORE)

    /**
     * Only the user postal-code case carries the code itself into the result.
     */
    private fun userPostalCode(postalCode: String) =
        VoilaAvailability(VoilaAvailabilityType.USER_POSTAL_CODE, postalCode)
}
