/*
 * Turns login state, store data and the user's postal code into reactive streams of Voila
 * availability, each value wrapped by stateDataData into the DataState the interface returns.
 * Favourite-store availability pairs the authentication state with the favourite store.
 * Single-store availability reads a flag from the store details. Postal-code availability switches
 * from the Gigya user to a deliverability check on that user's postal code.
 */
package com.pelranex.common.voila.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.helper.mapData
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.common.stores.StoreRepository
import com.pelranex.common.voila.model.VoilaFavouriteStore
import com.pelranex.common.voila.model.VoilaUserPostalCode
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

class VoilaRepositoryImpl(
    private val deliverabilityRepository: DeliverabilityRepository,
    private val gigyaRepository: GigyaRepository,
    private val overtureAuthenticationRepository: OvertureAuthenticationRepository,
    private val storeRepository: StoreRepository,
) : VoilaRepository {

    /**
     * safeCombine pairs the latest authentication state with the latest favourite store that
     * passes filterValue, so a new availability is derived whenever either source emits.
     */
    override fun availabilityForFavouriteStore(): Publisher<DataState<VoilaFavouriteStore, Throwable>> =
        safeCombine(
            overtureAuthenticationRepository.authenticationState,
            storeRepository.favoriteStore().filterValue(),
        ).map { (authState, store) ->
            when (authState) {
                // Only a logged-in user can get Available or Default; every other authentication
                // state yields NotAvailable whatever the store is.
                OvertureAuthenticationState.LOGGED_IN -> when {
                    // The first matching branch wins, so a store that is both served by Voila and
                    // the default store gives Available, not Default.
                    store is FavoriteStore.Value && store.isServedByVoila -> VoilaFavouriteStore.Available
                    store is FavoriteStore.Value && store.isDefaultStore -> VoilaFavouriteStore.Default
                    else -> VoilaFavouriteStore.NotAvailable
                }
                else -> VoilaFavouriteStore.NotAvailable
            }.stateDataData()
        }.asPublisher()

    /**
     * A missing property bag, a missing flag or a false value all give NotAvailable; only an
     * explicit true gives Available.
     */
    override fun availabilityForStore(storeId: String): Publisher<DataState<VoilaFavouriteStore, Throwable>> =
        storeRepository.storeDetailsWithId(storeId).asPublisher().mapData { storeDetails ->
            if (storeDetails.propertyBag?.isServedByVoila?.value == true) {
                VoilaFavouriteStore.Available
            } else {
                VoilaFavouriteStore.NotAvailable
            }
        }

    /**
     * switchMap drops the previous deliverability check whenever the user stream emits again, so
     * the result always follows the latest user and postal code.
     */
    override fun availabilityForUserPostalCode(): Publisher<DataState<VoilaUserPostalCode, Throwable>> =
        gigyaRepository.user().asPublisher().switchMap { gigyaUser ->
            if (gigyaUser is CommonGigyaUser.Value) {
                // User's Postal Code only available if he's logged in
                deliverabilityRepository.postalCodeInsideVoilaArea(gigyaUser.postalCode)
                    .map {
                        // Loading, error or any other non-Data state from the deliverability check
                        // becomes NotAvailable, so it is not passed on in its own form.
                        when (it) {
                            is DataState.Data ->
                                if (it.value) {
                                    VoilaUserPostalCode.Value(gigyaUser.postalCode)
                                } else {
                                    VoilaUserPostalCode.NotAvailable
                                }
                            else ->
                                VoilaUserPostalCode.NotAvailable
                        }.stateDataData()
                    }
            } else {
                // With no user value there is no postal code to check, so a single NotAvailable is
                // emitted.
                just(VoilaUserPostalCode.NotAvailable.stateDataData())
            }
        }
}
