/*
 * Serves store data as flows of DataState, mostly by passing requests straight to the data
 * sources. The main logic is one shared favorite-store flow. It restarts whenever the
 * configuration or authentication state changes. It then yields the configured featured store for
 * authenticated users, the profile's favorite store for logged-in users, and pending otherwise.
 * setFavoriteStore writes the profile, refreshes the favorite-store cache and then suspends on
 * that same shared flow until it reports the new store.
 */
package com.pelranex.common.stores

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.extensions.flatMapLatestData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.http.overture.model.OvertureOfferedServiceGroup
import com.pelranex.common.http.overture.model.Store
import com.pelranex.common.http.overture.model.StoreDetails
import com.pelranex.common.model.Locale
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.common.stores.model.MapCoordinates
import com.pelranex.common.user.FavoriteStoreDataSource
import com.pelranex.common.user.OvertureProfileRepository
import com.pelranex.common.user.ProfileUpdateData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.annotation.Single

@Single
class StoreRepositoryImpl(
    private val overtureAuthenticationRepository: OvertureAuthenticationRepository,
    private val storeDetailsWithNumberDataSource: StoreDetailsWithNumberDataSource,
    private val storeDetailsWithIdDataSource: StoreDetailsWithIdDataSource,
    private val offeredServicesDataSource: StoreOfferedServicesDataSource,
    private val favoriteStoreDataSource: FavoriteStoreDataSource,
    private val overtureProfileRepository: OvertureProfileRepository,
    private val configurationRepository: ConfigurationRepository,
    private val storeListDataSource: StoreListDataSource,
    coroutineFactory: CoroutineFactory,
) : StoreRepository {
    /**
     * Nested transformLatest means a new configuration state cancels the running authentication
     * branch and starts a fresh one. shareIn with Lazily and replay 1 runs a single upstream
     * collection, started by the first collector, and replays the latest state to later
     * collectors. distinctUntilChanged suppresses repeated equal states.
     */
    private val internalFavoriteStore: Flow<DataState<FavoriteStore, Throwable>> = configurationRepository.configurationWithState().transformLatest { configurationState ->
        emitAll(
            overtureAuthenticationRepository.authenticationState.transformLatest {
                emitAll(
                    when (configurationState) {
                        is DataState.Data -> {
                            when (it) {
                                // Nothing is fetched before authentication, so collectors see
                                // pending rather than an error.
                                OvertureAuthenticationState.NOT_AUTHENTICATED -> flowOf(stateDataPending())
                                OvertureAuthenticationState.AUTHENTICATED -> storeDetailsWithNumber(configurationState.value.featuredStore)
                                OvertureAuthenticationState.LOGGED_IN -> {
                                    // The id of the favorite read from the profile is passed as
                                    // the store number to look up details.
                                    favoriteStoreDataSource.read().flatMapLatestData {
                                        println("Fetching details of favorite store ${it.storeId}")
                                        storeDetailsWithNumber(it.storeId)
                                    }.transformLatest {
                                        emitAll(
                                            if (it.isError()) {
                                                println("Unable to fetch favorite store details, fallbacking to default store")
                                                storeDetailsWithNumber(configurationState.value.featuredStore)
                                            } else {
                                                flowOf(it)
                                            }
                                        )
                                    }
                                }
                            }
                        }
                        is DataState.Error -> flowOf(stateDataError(configurationState.error))
                        is DataState.Pending -> flowOf(stateDataPending())
                    }
                )
            }.mapValue {
                // The featured flag is true when the store number equals the configured featured
                // store, for example "42" and "42". If the configuration state carries no value,
                // the flag is false and the locale falls back to EN.
                FavoriteStore.Value(it, it.number == configurationState.value()?.featuredStore, configurationState.value()?.locale ?: Locale.EN)
            }
        )
    }.distinctUntilChanged().shareIn(coroutineFactory.buildBackgroundCoroutineScope(), SharingStarted.Lazily, 1)

    override fun favoriteStore(): Flow<DataState<FavoriteStore, Throwable>> {
        // Every caller gets the same shared instance, so they all see one upstream collection.
        return internalFavoriteStore
    }

    override fun storeDetailsWithNumber(storeNumber: String): Flow<DataState<StoreDetails, Throwable>> {
        return storeDetailsWithNumberDataSource.read(storeNumber)
    }

    override fun storeDetailsWithId(storeId: String): Flow<DataState<StoreDetails, Throwable>> {
        return storeDetailsWithIdDataSource.read(storeId)
    }

    override fun offeredServices(): Flow<DataState<List<OvertureOfferedServiceGroup>, Throwable>> {
        // Each configuration emission cancels the previous read and re-reads the offered services
        // for the new locale.
        return configurationRepository.configuration().transformLatest {
            emitAll(offeredServicesDataSource.read(it.locale))
        }
    }

    override fun stores(mapCoordinates: MapCoordinates): Flow<DataState<List<Store>, Throwable>> {
        // Radius and item cap are fixed here, so callers control only the centre point.
        return storeListDataSource.read(mapCoordinates.latitude, mapCoordinates.longitude, radius = 9999, maximumItems = 500)
    }

    override fun allStores(): Flow<DataState<List<Store>, Throwable>> {
        // Uses the origin as the centre with no item cap, relying on the same fixed radius to
        // cover all stores.
        return storeListDataSource.read(latitude = 0.0, longitude = 0.0, radius = 9999, maximumItems = Int.MAX_VALUE)
    }

    override suspend fun setFavoriteStore(storeNumber: String) {
        println("Setting favorite store $storeNumber")
        overtureProfileRepository.updateProfile(updateData = ProfileUpdateData.FavoriteStore(storeNumber = storeNumber))

        // first() suspends until the refreshed read emits once, so the profile cache holds the new
        // favorite before the next wait.
        favoriteStoreDataSource.read(FlowDataSourceRequest.Type.REFRESH_CACHE).first() // Force refresh
        // Pending states have no value, so they are dropped along with errors and other stores.
        // The call suspends until a state for storeNumber arrives. Because of the replay, a cached
        // matching state returns at once.
        internalFavoriteStore.dropWhile { it.isError() || (it.value() as? FavoriteStore.Value)?.number != storeNumber }.first() // Wait until at least one state that contains the value is emitted
    }
}
