/*
 * Acts as a Koin definition that returns the SFMCChatSDKWrapper held by the given Bootstrap.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.service.SFMCChatSDKWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SfmcChatSDKWrapperProvider(
    private val bootstrap: Bootstrap,
) : Function2<Scope, ParametersHolder, SFMCChatSDKWrapper> {

    /**
     * Both arguments are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SFMCChatSDKWrapper {
        return bootstrap.sfmcChatSDKWrapper
    }
}
