/*
 * Koin definition that ignores the scope and parameters and returns the SFMCSDKWrapper held by the
 * Bootstrap.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.service.SFMCSDKWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SFMCSDKWrapperFactory(
    private val bootstrap: Bootstrap
) : (Scope, ParametersHolder) -> SFMCSDKWrapper {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SFMCSDKWrapper =
        bootstrap.sfmcSdkWrapper
}
