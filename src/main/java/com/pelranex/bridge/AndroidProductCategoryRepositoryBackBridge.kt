/*
 * Bridges shared product-category streams to platform state-data observables. Each method switches
 * onto the latest published service locator and subscribes to its category repository flow. Each
 * item is then converted to its core model.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.extensions.toStateDataObservable
import com.pelranex.model.Category
import com.pelranex.model.CompleteCategory
import kotlinx.coroutines.reactive.asPublisher

class AndroidProductCategoryRepositoryBackBridge: ProductCategoryRepositoryBackBridge {

    override fun rootCategories(): SCRATCHObservable<SCRATCHStateData<List<Category>>> {
        return ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap { it.productCategoryRepository.rootCategories().asPublisher() }
            .mapData { it.orEmpty().map { category -> category.toCore() } }
            .toStateDataObservable()
    }

    override fun completeCategories(): SCRATCHObservable<SCRATCHStateData<List<CompleteCategory>>> {
        return ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap { it.productCategoryRepository.completeCategories().asPublisher() }
            .mapData { it.orEmpty().map { category -> category.toCore() } }
            .toStateDataObservable()
    }
}
