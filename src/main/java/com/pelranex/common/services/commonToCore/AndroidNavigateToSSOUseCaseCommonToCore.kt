/*
 * Adapts the platform SSO navigation use case to the core bridge interface by wrapping its success
 * and error callbacks in a SCRATCHPromise. Each of the two getters calls the matching use case
 * method and copies the returned SSONavigationData into an SSONavigationDataCoreImpl through its
 * builder. Any failure becomes a SCRATCHError with code 0 and the throwable's message. The use
 * case comes from the service locator on first use and is then reused by both getters.
 */
package com.pelranex.common.services.commonToCore

import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.operation.SCRATCHError
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.SSONavigationDataCore
import com.pelranex.bridge.SSONavigationDataCoreImpl
import com.pelranex.bridge.usecase.NavigateToSSOUseCaseCommonToCore
import com.pelranex.common.model.voila.SSONavigationData
import com.pelranex.common.usecase.sso.NavigateToSSOUseCase
import com.pelranex.util.promise.PromiseClosure

class AndroidNavigateToSSOUseCaseCommonToCore : NavigateToSSOUseCaseCommonToCore {

    /**
     * Kotlin's default lazy is synchronized, so both getters share one instance created on first
     * call; the service locator must be set up before then.
     */
    private val navigateToCFC2SSOUseCase: NavigateToSSOUseCase by lazy {
        ServiceLocatorHolder.serviceLocator.createNavigateToSSOUseCase()
    }

    override fun getSSONavigationData(): SCRATCHPromise<SSONavigationDataCore> {
        // The promise settles only when the use case invokes one of its two callbacks.
        return PromiseClosure.with { completion ->

            navigateToCFC2SSOUseCase
                .getSSONavigationData()
                .onSuccess { ssoNavigationData ->
                    completion(
                        PromiseClosure.ClosureResult.Success(buildSSONavigationData(ssoNavigationData))
                    )
                }
                .onError { throwable ->
                    completion(
                        PromiseClosure.ClosureResult.Error(SCRATCHError(0, throwable.message))
                    )
                }

        }
    }

    /**
     * Same flow as the no-argument overload, but the url is passed through to the use case
     * unchanged, with no checks here.
     */
    override fun getSSONavigationData(url: String): SCRATCHPromise<SSONavigationDataCore> {
        return PromiseClosure.with { completion ->

            navigateToCFC2SSOUseCase
                .getSSONavigationData(url)
                .onSuccess { ssoNavigationData ->
                    completion(
                        PromiseClosure.ClosureResult.Success(buildSSONavigationData(ssoNavigationData))
                    )
                }
                .onError { throwable ->
                    completion(
                        PromiseClosure.ClosureResult.Error(SCRATCHError(0, throwable.message))
                    )
                }
        }
    }

    /**
     * Copies all six fields one-to-one with no conversion, so any field added to SSONavigationData
     * must also be added here to reach core.
     */
    private fun buildSSONavigationData(ssoNavigationData: SSONavigationData): SSONavigationDataCoreImpl {
        return SSONavigationDataCoreImpl.builder()
            .apiKey(ssoNavigationData.apiKey)
            .cldUrl(ssoNavigationData.cldUrl)
            .redirectUrl(ssoNavigationData.redirectUrl)
            .accountUid(ssoNavigationData.accountUid)
            .accountUidSignature(ssoNavigationData.accountUidSignature)
            .accountUidSignatureTimestamp(ssoNavigationData.accountUidSignatureTimestamp)
        .build()
    }

}
