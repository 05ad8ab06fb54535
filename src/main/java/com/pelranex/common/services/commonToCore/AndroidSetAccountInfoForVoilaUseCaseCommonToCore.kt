/*
 * Adapts the account-info use case to the promise-based bridge interface. Each method calls the
 * matching use-case method and reports its outcome through a completion callback handed out by
 * PromiseClosure.with. Success always resolves with the shared no-content instance. Failure
 * resolves with a SCRATCHError that keeps only the original message.
 */
package com.pelranex.common.services.commonToCore

import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.operation.SCRATCHError
import com.dralanor.scratch.core.operation.SCRATCHNoContent
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.usecase.SetAccountInfoForVoilaUseCaseCommonToCore
import com.pelranex.common.usecase.voila.SetAccountInfoForVoilaUseCase
import com.pelranex.util.promise.PromiseClosure

public class AndroidSetAccountInfoForVoilaUseCaseCommonToCore : SetAccountInfoForVoilaUseCaseCommonToCore {

    /**
     * The use case is created from the service locator on the first call to either method, not
     * when this object is built. That one instance is then reused by both methods.
     */
    private val setAccountInfoForVoilaUseCase: SetAccountInfoForVoilaUseCase by lazy {
        ServiceLocatorHolder.serviceLocator.createSetAccountInfoForVoilaUseCase()
    }

    override fun setInfoForVoilaWithRegistrationPostalCode(): SCRATCHPromise<SCRATCHNoContent> {
        return PromiseClosure.with { completion ->
            setAccountInfoForVoilaUseCase
                .setInfoForVoilaWithRegistrationPostalCode()
                .onSuccess {
                    // Any value the use case produces is dropped, so callers learn only that the
                    // operation finished.
                    completion(
                        PromiseClosure.ClosureResult.Success(
                            SCRATCHNoContent.sharedInstance()
                        )
                    )
                }
                .onError {
                    // The code is always 0, so callers can tell failures apart only by the message
                    // text.
                    completion(
                        PromiseClosure.ClosureResult.Error(
                            SCRATCHError(0, it.message)
                        )
                    )
                }
        }
    }

    /**
     * Follows the same success and error mapping as the method above, and passes the caller's
     * postal code to the use case unchanged.
     */
    override fun setInfoForVoila(postalCode: String): SCRATCHPromise<SCRATCHNoContent> {
        return PromiseClosure.with { completion ->
            setAccountInfoForVoilaUseCase
                .setInfoForVoila(postalCode)
                .onSuccess {
                    completion(
                        PromiseClosure.ClosureResult.Success(
                            SCRATCHNoContent.sharedInstance()
                        )
                    )
                }
                .onError {
                    completion(
                        PromiseClosure.ClosureResult.Error(
                            SCRATCHError(0, it.message)
                        )
                    )
                }
        }
    }
}
