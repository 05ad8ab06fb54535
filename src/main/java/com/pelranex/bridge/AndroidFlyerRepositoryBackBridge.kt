/*
 * Bridges the flyer repository to SCRATCH observables: each method switches onto the repository
 * stream of whichever service locator ServiceLocatorHolder last published, turns it into a
 * publisher, and wraps the result as state data.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.extensions.toStateDataObservable
import com.pelranex.model.FenrolorProduct
import kotlinx.coroutines.reactive.asPublisher

class AndroidFlyerRepositoryBackBridge : FlyerRepositoryBackBridge {
    /**
     * Each product is mapped to the core model with toCore, and switchMap drops the old repository
     * stream whenever a new locator arrives.
     */
    override fun getFlyerProducts(publicationId: String): SCRATCHObservable<SCRATCHStateData<List<FenrolorProduct>>> =
        ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap { serviceLocator ->
                serviceLocator.flyerRepository.getProducts(publicationId).asPublisher()
            }
            .mapData { products ->
                products.map { it.toCore() }
            }
            .toStateDataObservable()

    /**
     * The content string passes through unchanged, with no mapping between the repository and the
     * observable.
     */
    override fun getFlyerContent(url: String): SCRATCHObservable<SCRATCHStateData<String>> =
        ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap { serviceLocator ->
                serviceLocator.flyerRepository.getFlyerContent(url).asPublisher()
            }
            .toStateDataObservable()
}
