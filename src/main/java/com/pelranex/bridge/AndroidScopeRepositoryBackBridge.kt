/*
 * Provides the store scope from the current service locator's scope repository as state data for
 * platform code.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.extensions.toStateDataObservable
import kotlinx.coroutines.reactive.asPublisher

class AndroidScopeRepositoryBackBridge : ScopeRepositoryBackBridge {
    /**
     * switchMap drops the old stream when a new locator arrives.
     */
    override fun storeScope(): SCRATCHObservable<SCRATCHStateData<String>> =
        ServiceLocatorHolder.serviceLocatorPublisher.switchMap { it.scopeRepository.storeScope.asPublisher() }.toStateDataObservable()

}
