package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.common.extensions.launchAsPromise
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.extensions.toObservable
import com.pelranex.extensions.toStateDataObservable
import com.pelranex.model.OfferedServiceGroup
import com.pelranex.model.overture.StoreDetailOverture
import com.pelranex.model.overture.StoreDetailOvertureContainer
import com.pelranex.model.overture.StoreDetailOvertureContainerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactive.asPublisher

class AndroidStoreRepositoryBackBridge: StoreRepositoryBackBridge {
    /**
     * Writes are launched on the main dispatcher; the scope is never cancelled, so a launched
     * write runs to completion even if the caller stops listening.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun getFavoriteStore(): SCRATCHObservable<StoreDetailOvertureContainer> {
        // Each new service locator restarts the favorite store stream through switchMap, dropping
        // the previous repository's subscription.
        return ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap { it.storeRepository.favoriteStore().asPublisher() }
            .filterValue()
            .filter { it is FavoriteStore.Value }
            .map { it as FavoriteStore.Value }
            .map {
                StoreDetailOvertureContainerImpl.builder()
                    .storeDetail(it.storeDetails.toCore())
                    .isDefaultStore(it.isDefaultStore)
                    .build() as StoreDetailOvertureContainer
            }.toObservable()
    }

    override fun setFavoriteStore(storeNumber: String): SCRATCHPromise<Boolean> {
        // Only the first service locator is used, so a locator published after this call does not
        // affect the write; the promise stays pending until one exists.
        return Promise.from(ServiceLocatorHolder.serviceLocatorPublisher.first())
            .onSuccessReturn{
                coroutineScope.launchAsPromise {
                    // Any exception from the repository resolves the promise with false instead of
                    // failing it, so callers see a failed save only as a false result.
                    try {
                        it.storeRepository.setFavoriteStore(storeNumber)
                        return@launchAsPromise true
                    } catch (e: Exception) {
                        return@launchAsPromise false
                    }
                }
            }.toSCRATCHPromise()
    }

    override fun getStoreDetailsWithNumber(storeNumber: String): SCRATCHObservable<SCRATCHStateData<StoreDetailOverture>> {
        return ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap {
                // mapData converts only loaded data to the core model, so loading and error states
                // reach the caller as they are.
                it.storeRepository.storeDetailsWithNumber(storeNumber).asPublisher()
            }.mapData { it.toCore() }.toStateDataObservable()
    }

    override fun getStoreDetailsWithId(storeId: String): SCRATCHObservable<SCRATCHStateData<StoreDetailOverture>> {
        return ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap {
                it.storeRepository.storeDetailsWithId(storeId).asPublisher()
            }.mapData { it.toCore() }.toStateDataObservable()
    }

    override fun getOfferedServices(): SCRATCHObservable<SCRATCHStateData<List<OfferedServiceGroup>>> {
        return ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap {
                it.storeRepository.offeredServices().asPublisher()
            }.mapData {
                // Each offered service group is converted one by one; an empty list stays empty.
                it.map { offeredService ->
                    offeredService.toCore()
                }
            }.toStateDataObservable()
    }
}
