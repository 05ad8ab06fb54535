/*
 * Adapts the configuration repository's coroutine flows into SCRATCH observables of
 * ConfigurationCore. Each method calls switchMap over the service locator publisher, so only the
 * latest locator's repository feeds the output. Inside it, asPublisher turns the repository flow
 * into a Reactive Streams publisher, and each Configuration is mapped through asCoreType.
 * configurationWithState also translates each DataState variant before toStateDataObservable
 * produces the state-data observable.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.common.config.Configuration
import com.pelranex.common.config.ImageSize
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.config.ConfigurationCore
import com.pelranex.config.ConfigurationCoreImpl
import com.pelranex.extensions.toObservable
import com.pelranex.extensions.toStateDataObservable
import kotlinx.coroutines.reactive.asPublisher

class AndroidConfigurationRepositoryBackBridge : ConfigurationRepositoryBackBridge {

    override fun configuration(): SCRATCHObservable<ConfigurationCore> {
        return ServiceLocatorHolder.serviceLocatorPublisher.switchMap {
            return@switchMap it.configurationRepository
                .configuration()
                .asPublisher()
                .map { configuration ->
                    configuration.asCoreType()
                }
        }.toObservable()
    }

    override fun configurationWithState(): SCRATCHObservable<SCRATCHStateData<ConfigurationCore>> {
        return ServiceLocatorHolder.serviceLocatorPublisher.switchMap {
            return@switchMap it.configurationRepository
                .configurationWithState()
                .asPublisher()
                .map { state ->
                    when (state) {
                        is DataState.Data -> stateDataData(state.value.asCoreType())
                        is DataState.Error -> stateDataError(state.error)
                        else -> DataState.pending()
                    }
                }
        }.toStateDataObservable()
    }

    /**
     * Copies each field into the builder. language takes the locale's name. An image size that is
     * missing from imageBasePaths becomes an empty path instead of null.
     */
    private fun Configuration.asCoreType(): ConfigurationCore {
        return ConfigurationCoreImpl.builder()
            .language(locale.name)
            .saleScope(saleScope)
            .defaultCartName(defaultCartName)
            .maximumOrderItems(maximumOrderItems)
            .featuredStore(featuredStore)
            .smallImageBasePath(imageBasePaths[ImageSize.SMALL].orEmpty())
            .mediumImageBasePath(imageBasePaths[ImageSize.MEDIUM].orEmpty())
            .largeImageBasePath(imageBasePaths[ImageSize.LARGE].orEmpty())
            .overtureBaseUrl(overtureBaseUrl)
            .mealPlannerBaseUrl(mealPlannerBaseUrl)
            .mealPlannerAuthorizationToken(mealPlannerAuthorizationToken)
            .stampsEnabled(stampsEnabled)
            .build()
    }
}
