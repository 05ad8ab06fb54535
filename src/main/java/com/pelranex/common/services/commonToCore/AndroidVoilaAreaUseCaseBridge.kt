/*
 * Exposes the area-availability use case's reactive streams as SCRATCHObservable values for the
 * core side. Each availability stream passes every emitted value through toCoreType inside map
 * before toObservable wraps it. The Boolean postal-code check needs no conversion and is only
 * wrapped.
 */
package com.pelranex.common.services.commonToCore

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.VoilaAvailabilityCore
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge
import com.pelranex.common.voila.usecase.VoilaAreaUseCase
import com.pelranex.extensions.toObservable
import com.pelranex.util.toCoreType

class AndroidVoilaAreaUseCaseBridge : VoilaAreaUseCaseBridge {

    /**
     * The use case is created from the service locator on first access, and every later call
     * reuses it.
     */
    private val voilaAreaUseCase: VoilaAreaUseCase by lazy {
        ServiceLocatorHolder.serviceLocator.createVoilaAreaUseCase()
    }

    /**
     * The conversion runs on each value the stream emits, not once when the observable is built.
     */
    override fun isUserPostalCodeInsideVoilaArea(): SCRATCHObservable<VoilaAvailabilityCore> = voilaAreaUseCase.isUserPostalCodeInsideVoilaArea().map {
        it.toCoreType()
    }.toObservable()

    override fun isUserFavouriteStoreInsideVoilaArea(): SCRATCHObservable<VoilaAvailabilityCore> = voilaAreaUseCase.isUserFavoriteStoreInsideVoilaArea().map {
        it.toCoreType()
    }.toObservable()

    override fun availabilityForUserFavouriteStoreOrUserPostalCodeIfDefault(): SCRATCHObservable<VoilaAvailabilityCore> =
        voilaAreaUseCase.availabilityForUserFavouriteStoreOrUserPostalCodeIfDefault().map {
            it.toCoreType()
        }.toObservable()


    /**
     * Checks the postal code that is passed in rather than the user's stored one, and emits a
     * plain Boolean instead of a core availability value.
     */
    override fun isPostalCodeInsideVoilaArea(postalCode: String): SCRATCHObservable<Boolean> =
        voilaAreaUseCase.isPostalCodeInsideVoilaArea(postalCode)
            .toObservable()
}
