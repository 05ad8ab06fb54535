/*
 * Bridges the common postal-code dialog use case to the core interface. It converts the common
 * display decision to its core type and passes the mark-as-shown call straight through.
 */
package com.pelranex.common.services.commonToCore

import com.dralanor.scratch.core.event.SCRATCHPromise
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.VoilaDisplayCore
import com.pelranex.bridge.VoilaDisplayCoreImpl
import com.pelranex.bridge.usecase.VoilaUserPostalCodeUpdateCommonToCoreUseCase
import com.pelranex.common.usecase.voila.VoilaUserPostalCodeUpdateUseCase
import com.pelranex.util.promise.PromiseClosure
import com.pelranex.util.toCoreType

class AndroidVoilaUserPostalCodeUpdateCommonToCoreUseCase : VoilaUserPostalCodeUpdateCommonToCoreUseCase {

	/**
	 * The first call to either method resolves this from the service locator, so the locator must
	 * be ready before then.
	 */
	private val voilaUserPostalCodeUpdateUseCase: VoilaUserPostalCodeUpdateUseCase by lazy {
		ServiceLocatorHolder.serviceLocator.createVoilaUserPostalCodeUpdateUseCase()
	}

	/**
	 * The core caller never sees this promise fail, so a failure in the common layer looks like an
	 * ordinary answer from the default builder.
	 */
	override fun shouldShowVoilaDialog(): SCRATCHPromise<VoilaDisplayCore> = PromiseClosure.with<VoilaDisplayCore> { completion ->
		voilaUserPostalCodeUpdateUseCase
			.shouldShowVoilaDialog()
			.onSuccess { display ->
				completion(PromiseClosure.ClosureResult.Success(display.toCoreType()))
			}
			.onError {
				// On error, complete successfully with a default display
				completion(PromiseClosure.ClosureResult.Success(VoilaDisplayCoreImpl.builder().build()))
			}
	}

	/**
	 * Returns right after forwarding the call, and nothing from the common use case comes back to
	 * the core caller.
	 */
	override fun markAsShown(): Unit {
		voilaUserPostalCodeUpdateUseCase.markAsShown()
	}
}
