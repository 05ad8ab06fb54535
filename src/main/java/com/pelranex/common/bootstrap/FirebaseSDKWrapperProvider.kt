/*
 * Acts as a Koin definition that returns the FirebaseSDKWrapper kept by the Bootstrap given at
 * construction.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.service.FirebaseSDKWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FirebaseSDKWrapperProvider(
    private val bootstrap: Bootstrap,
) : Function2<Scope, ParametersHolder, FirebaseSDKWrapper> {
    /**
     * Neither the scope nor the parameters affect the result.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): FirebaseSDKWrapper {
        return bootstrap.firebaseSDKWrapper
    }
}
