/*
 * Derives both scopes from configuration and the favorite store. The sale scope is read from each
 * configuration emission. The store scope is rebuilt from each pair of favorite-store and
 * configuration states. A loaded favorite store wins over the configuration's featured store.
 */
package com.pelranex.common.http.scope

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.stateDataData
import com.dralanor.trikot.datasources.stateDataError
import com.dralanor.trikot.datasources.stateDataPending
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.common.stores.StoreRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
class ScopeRepositoryImpl(
    private val configurationRepository: ConfigurationRepository,
    private val storeRepository: StoreRepository,
) : ScopeRepository {
    override val saleScope: Flow<String> = configurationRepository.configuration().map { it.saleScope }

    override val storeScope: Flow<DataState<String, Throwable>> =
        safeCombine(
            storeRepository.favoriteStore(),
            configurationRepository.configurationWithState(),
        ).map { (favoriteStore, configuration) ->
            when {
                // A loaded favorite store value is used first: its scopeId, or its number when
                // scopeId is null.
                favoriteStore is DataState.Data && favoriteStore.value is FavoriteStore.Value -> {
                    val value = favoriteStore.value as FavoriteStore.Value
                    stateDataData(value.scopeId ?: value.number)
                }
                // This is reached only without a loaded favorite value. A configuration error
                // shows only in that case; otherwise the result stays pending.
                configuration is DataState.Data -> {
                    DataState.data(configuration.value.featuredStore)
                }
                configuration is DataState.Error -> {
                    stateDataError(configuration.error)
                }
                else -> {
                    stateDataPending()
                }
            }
        }
}
